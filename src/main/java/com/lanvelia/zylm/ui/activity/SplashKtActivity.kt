/*
 * Routes app launch: until the user agrees in the notice dialog nothing else happens, and after
 * agreement, stored through User, the stored token decides between LoginActivity and MainActivity.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.zylm.MainActivity
import com.lanvelia.zylm.databinding.ActivitySplashBinding
import com.lanvelia.zylm.ui.dialog.UserNoticeDialog
import com.lanvelia.zylm.ui.entity.User

class SplashKtActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {

    }

    override fun initData() {
        if (!User.getIsReadAndAgree()) {
            val dialog = UserNoticeDialog()
            dialog.show(supportFragmentManager)
            // The agreement is saved before routing, so later launches skip the dialog; without
            // onAgree this page stays open.
            dialog.onConfirmListener = object:UserNoticeDialog.OnConfirmListener{
                override fun onAgree() {
                    User.saveIsReadAndAgree(true)
                    initUser()
                }

            }
        } else {
            initUser()
        }

    }

    private fun initUser() {
        // An empty token, as logout in SettingActivity leaves, leads to login; either branch
        // finishes this page so back does not return to it.
        if (TextUtils.isEmpty(User.getToken())) {
            val mainIntent = Intent(this, LoginActivity::class.java)
            startActivity(mainIntent)
            finish()
        } else {
            val mainIntent = Intent(this, MainActivity::class.java)
            startActivity(mainIntent)
            finish()
        }
    }
}
