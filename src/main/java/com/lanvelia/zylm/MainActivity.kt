/*
 * Hosts the main screen: a bottom radio group switches among home, cart and mine fragments shown
 * in the fl_content container. When data loading starts, it checks the server for a newer version,
 * binds location only after login, and fetches the user's details. Each request gets an anonymous
 * ObjectCallback that overrides onSuccess and onFailure. A second back press within two seconds
 * calls ActivityManager.finishActivitys and ends the process.
 */
package com.lanvelia.zylm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.lanvelia.basemodule.ui.BaseApplication
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ActivityManager
import com.lanvelia.zylm.util.LeakUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Utils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityMainBinding
import com.lanvelia.zylm.ui.dialog.VersionUpdateDialog
import com.lanvelia.zylm.ui.entity.UpdateEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.entity.UserDetailEntity
import com.lanvelia.zylm.ui.fragment.HomeFragment
import com.lanvelia.zylm.ui.fragment.MineFragment
import com.lanvelia.zylm.ui.fragment.ShoppingCartFragment
import com.lanvelia.zylm.util.SoftKeyboardUtil
import com.lzy.okgo.model.Response

import kotlin.system.exitProcess

class MainActivity : BasePackLayoutBindingActivity<ActivityMainBinding>() {
    override fun isNeedActionbar(): Boolean {
        return false
    }
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return false
    }
    override fun initData() {

    }
    /**
     * Id of the tab the radio group last reported checked; stays -1 until the first check in
     * initView reaches the listener.
     */
    var checkedId: Int = -1;
    var isFirst = true;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.errorInfo("MainActivity", "onNewIntent")
    }

    /**
     * The listener is set before check(R.id.rb_home), so that first check passes through it and
     * shows the home fragment.
     */
    override fun initView() {
        setTabWithFragment();
        binding.rgBottomTab.check(R.id.rb_home)
    }

    private fun setTabWithFragment() {
        // Every tab change hides the soft keyboard and passes a newly instantiated fragment of
        // that tab's class to Utils.hideOrShowFragment for fl_content.
        binding.rgBottomTab.setOnCheckedChangeListener { group, i ->
            this.checkedId = i;
            when (i) {
                R.id.rb_cart -> {
                    SoftKeyboardUtil.hideSoftKeyboard(this@MainActivity);
                    Utils.hideOrShowFragment(
                            supportFragmentManager,
                            Fragment.instantiate(this@MainActivity, ShoppingCartFragment::class.java!!.getName()),
                            R.id.fl_content
                    );
                }
                R.id.rb_home -> {
                    SoftKeyboardUtil.hideSoftKeyboard(this@MainActivity);
                    Utils.hideOrShowFragment(
                            supportFragmentManager,
                            Fragment.instantiate(this@MainActivity, HomeFragment::class.java!!.getName()),
                            R.id.fl_content
                    );
                }
                R.id.rb_mine -> {
                    SoftKeyboardUtil.hideSoftKeyboard(this@MainActivity);
                    Utils.hideOrShowFragment(
                            supportFragmentManager,
                            Fragment.instantiate(this@MainActivity, MineFragment::class.java!!.getName()),
                            R.id.fl_content
                    )
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        LogUtils.errorInfo("Main", "onResume")
        LeakUtil.flushHandlerThreadLeak()
    }




    override fun onPostResume() {
        super.onPostResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always more than 2000 ms later.
     */
    var temptime = 0L
    /**
     * Issues the update check first, the location binding only when the launching intent asks for
     * it, then the user-detail request.
     */
    override fun onLoadingDatas() {
        //更新
        checkUpDate()
        // intent is nullable, and a missing extra reads as false, so location is bound only when
        // isFromLoginPage is true.
        if (intent != null && intent.getBooleanExtra("isFromLoginPage", false)) {
            bindLocation()
        }
        getUserInfo()
    }


    /**
     * Posts to the location endpoint with headers; success does nothing and failure keeps
     * ObjectCallback's own handling.
     */
    fun bindLocation() {
        NetworkService.newInstance(this).onPost("userorg/app/userarea/location")
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java!!) {
                    override fun onSuccess(response: Response<Any>?) {
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)

                    }
                })
    }

    /**
     * Fetches the user's details; a null body is skipped, otherwise User stores the details and
     * the pay-code flag.
     */
    private fun getUserInfo() {
        NetworkService.newInstance(this).onGet("userorg/app/userdetail")
                .onGetRequestWithHeader(object : ObjectCallback<UserDetailEntity>(UserDetailEntity::class.java) {
                    override fun onSuccess(response: Response<UserDetailEntity>?) {
                        val detail = response?.body()
                        if (null != detail) {
                            User.onSaveUserData(detail)
                            // Only isPayCode 1 saves true; 0, 2 or any other value saves false.
                            if (detail.isPayCode == 1) {
                                User.saveIsPayCode(true)
                            } else {
                                User.saveIsPayCode(false)
                            }
                            return
                        }
                    }

                    override fun onFailure(response: Response<UserDetailEntity>?) {
                        // Failure only logs the exception message, which may be null.
                        LogUtils.warnInfo(response?.exception?.message)
                    }

                })

    }

    /**
     * version, apkUrl and versionNum are locals captured by the callback and only get real values
     * inside onSuccess.
     */
    private fun checkUpDate() {
        var version = ""
        var apkUrl = ""
        var versionNum = 0
        NetworkService.newInstance(this).onGet("userorg/app/version/login")
                .onGetRequestWithHeader(object : ObjectCallback<UpdateEntity>(UpdateEntity::class.java) {
                    override fun onSuccess(response: Response<UpdateEntity>?) {
                        var output = response?.body()
                        if (output != null) {
                            val context = this@MainActivity
                            version = output.newVersion
                            // versionNum is the installed app's version code, read through Utils.
                            versionNum = Utils.getVersionCode(context)
                            apkUrl = output.apkUrl
                            version = output.newVersion
                            // 服务端版本号为纯数字且大于本地版本时弹出更新
                            if (version.isNotEmpty() && TextUtils.isDigitsOnly(version) && Integer.parseInt(version) > versionNum) {
                                val bundle = Bundle()
                                output.apkUrl = apkUrl
                                // The whole UpdateEntity travels in the bundle under "update", so
                                // it must be Serializable.
                                bundle.putSerializable("update", output)
                                VersionUpdateDialog.newInstance(bundle)
                                        .show(context.supportFragmentManager)
                            }
                        }
                    }

                    override fun onFailure(response: Response<UpdateEntity>?) {
                        super.onFailure(response)

                        // Failure shows the exception message in an alert toast.
                        ToastUtil.showAlertToast(this@MainActivity, response?.exception?.message)
                    }
                });
    }

    /**
     * The first back ACTION_DOWN shows a toast, records the time and consumes the event; a second
     * within the window finishes this activity and all others through ActivityManager, then exits
     * with status 0. Example: presses at t and t+1500 ms exit; at t and t+2500 ms the second only
     * shows the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // The <= comparison makes a gap of exactly 2000 ms still count as a double press.
            if (System.currentTimeMillis() - temptime <= 2000) {
                finish()
                ActivityManager.finishActivitys()
                exitProcess(0)
            } else {
                println(1)
                ToastUtil.showSuccessToast(
                    BaseApplication.instance,
                    "再次返回退出" + resources.getString(R.string.app_name)
                )
                temptime = System.currentTimeMillis()
                return true
            }
        }
        // Other keys and back key-up events fall through to the default handling.
        return super.onKeyDown(keyCode, event)
    }


}
