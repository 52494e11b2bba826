/*
 * Shows a full-screen page with immersive bars and a shared top bar set up as a plain back button:
 * a white back icon, an empty title and the right-hand area hidden.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityCiShanBinding

class CiShanActivity : BaseViewBindingActivity<ActivityCiShanBinding>() {
    override fun initView() {
        binding.topbar.ivLeftBtn.setImageResource(R.drawable.ic_back_white)
        binding.topbar.tvTitle.text = ""
        // INVISIBLE keeps the right area's space, so the rest of the bar stays where it is.
        binding.topbar.llRight.visibility = View.INVISIBLE

        binding.topbar.llBack.setOnClickListener {
            finish()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }



    override fun initData() {

    }

}
