/*
 * Shows a bill screen whose top radio group switches the content area between an income-received
 * fragment and an incoming-income fragment through Utils.hideOrShowFragment. It also enables the
 * up button and sets a fixed toolbar title.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.Utils
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityBillBinding
import com.lanvelia.zylm.ui.fragment.HaveInComeFragment
import com.lanvelia.zylm.ui.fragment.InComingFragment

/**
 * Description: BillActivity
 *
 */

class BillActivity : BasePackLayoutBindingActivity<ActivityBillBinding>() {
    override fun initView() {
        binding.rgTop.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Each check passes a newly constructed fragment; how it is placed in R.id.content
                // is left to Utils.hideOrShowFragment.
                R.id.rb_have_income -> Utils.hideOrShowFragment(
                    supportFragmentManager,
                    HaveInComeFragment(),
                    R.id.content
                )
                R.id.rb_incoming -> Utils.hideOrShowFragment(
                    supportFragmentManager,
                    InComingFragment(),
                    R.id.content
                )
            }

        }

        // Checked after the listener is set, so the change fires it and the incoming tab's
        // fragment is shown first.
        binding.rgTop.check(R.id.rb_incoming)
    }

    override fun initData() {

    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): CharSequence? = "账单明细"

    override fun onLoadingDatas() {

    }
}
