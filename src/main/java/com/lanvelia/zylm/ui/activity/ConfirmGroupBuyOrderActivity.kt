/*
 * Declares an activity on the pack-layout binding base with its confirm-group-buy-order view
 * binding, overriding the base's initView, initData and onLoadingDatas hooks.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.databinding.ActivityConfirmGroupBuyOrderBinding

class ConfirmGroupBuyOrderActivity : BasePackLayoutBindingActivity<ActivityConfirmGroupBuyOrderBinding>() {
    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun onLoadingDatas() {
        TODO("Not yet implemented")
    }
}
