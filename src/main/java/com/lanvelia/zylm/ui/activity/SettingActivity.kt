/*
 * Shows the settings screen, which opens the payment password and about pages and handles logout.
 * Logout asks for confirmation through AlertDialog. On confirm it clears the stored token and
 * pay-code flag, opens LoginActivity and passes LoginActivity to
 * ActivityManager.finishOtherActivitysToSingleClass.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ActivityManager
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivitySettingBinding
import com.lanvelia.zylm.ui.dialog.AlertDialog
import com.lanvelia.zylm.ui.entity.User

class SettingActivity : BasePackLayoutBindingActivity<ActivitySettingBinding>(),
    View.OnClickListener {
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initView() {
        binding.llPasswordPay.setOnClickListener(this)
        binding.llAbout.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
    }

    override fun onLoadingDatas() {
        // The base URL is written into a view that is hidden here, so it stays invisible unless
        // its visibility changes.
        binding.tvIp.visibility=View.GONE
        binding.tvIp.setText(NetworkService.BASE_URL)
    }

    override fun getToolbarTitle(): CharSequence {
        return "设置"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_password_pay -> {
                startActivity(Intent(this, PayPwdActivity::class.java))
            }
            R.id.ll_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
            R.id.tv_logout -> loginOutTask()
        }
    }

    /**
     * 退出登录
     */
    private fun loginOutTask() {
        val bundle = Bundle()
        bundle.putString("content", "确定要退出登录吗？")
        // getInstance may return null; the safe calls then skip both the listener and show, and
        // nothing appears.
        val instance = AlertDialog.getInstance(bundle)
        instance?.setOnDialogClickListener(object : AlertDialog.OnDialogConfirmClickListener {
            override fun onConfirmClick(v: View) {
                // An empty token is what SplashKtActivity treats as logged out, so the next launch
                // goes to LoginActivity.
                User.saveToken("")
                User.saveIsPayCode(false)
                val jumpToLogin = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(jumpToLogin)
                ActivityManager.finishOtherActivitysToSingleClass(LoginActivity::class.java)
            }
        })
        instance?.show(supportFragmentManager)
    }

    override fun initData() {

    }

}
