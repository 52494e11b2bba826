/*
 * Supplies only a toolbar title and an up button; initData, initView and onLoadingDatas are empty,
 * so the screen fetches and binds nothing.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.databinding.ActivityTelephoneChargeBinding

/**
 * 话费充值
 */

class TelephoneChargeActivity : BasePackLayoutBindingActivity<ActivityTelephoneChargeBinding>() {

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onLoadingDatas() {

    }

    override fun getToolbarTitle(): CharSequence {
        return "话费充值"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
