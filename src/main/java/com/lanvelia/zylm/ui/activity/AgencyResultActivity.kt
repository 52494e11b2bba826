/*
 * Shows the outcome of an agency application from the "status" extra: 2 reveals the approval panel
 * with the area name, and 3 reveals the refusal panel.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.databinding.ActivityAgencyResultBinding

/**
 * 代理申请结果页面
 */
class AgencyResultActivity : BasePackLayoutBindingActivity<ActivityAgencyResultBinding>() {
    override fun getToolbarTitle(): CharSequence = "代理申请"

    override fun initData() {
    }

    override fun initView() {
        // Both panels start hidden, so a status other than 2 or 3, including the default -1,
        // leaves neither shown.
        binding.llAgree.visibility = View.GONE
        binding.llRefuse.visibility = View.GONE
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean = true

    override fun onLoadingDatas() {
        val status = intent.getIntExtra("status", -1)
        when (status) {
            2 -> {
                //同意结果
                val areaName = intent.getStringExtra("areaName")
                binding.llRefuse.visibility = View.GONE
                binding.llAgree.visibility = View.VISIBLE
                // areaName is taken straight from the intent extra.
                binding.tvYourArea.text = areaName
            }

            3 -> {
                //拒绝结果
                binding.llRefuse.visibility = View.VISIBLE
                binding.llAgree.visibility = View.GONE

            }
        }
    }


}
