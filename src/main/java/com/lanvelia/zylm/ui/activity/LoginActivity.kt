/*
 * Handles sign-in by phone number and SMS code. Requesting a code starts a 60-second countdown
 * that disables the resend label. Login is sent only after the agreement checkbox is ticked, and
 * the checkbox only stays ticked once hasRead is true, which comes from the launching intent or
 * from the protocol dialog finishing. A successful login stores the returned token and opens
 * MainActivity, failures show a toast, and onDestroy cancels the timer and releases the dialog.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.ex.NetworkResponseException
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.MainActivity
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityLoginBinding
import com.lanvelia.zylm.ui.def.LoginType
import com.lanvelia.zylm.ui.dialog.RegisterProtocolDialog
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lanvelia.zylm.ui.entity.User
import com.lzy.okgo.model.Response

class LoginActivity : BasePackLayoutBindingActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Gates the agreement checkbox: while false, any attempt to tick it is undone.
     */
    var hasRead: Boolean = false
    var registerProtocolDialog : RegisterProtocolDialog = RegisterProtocolDialog()

    private val TOTAL_TIME = 60000
    private val ONCE_TIME = 1000

    /**
     * Ticks every 1000 ms for 60000 ms, and the label shows whole seconds left by integer
     * division, so 45300 ms remaining shows "45s". Each tick also keeps the label unclickable
     * until onFinish restores it.
     */
    private val countDownTimer = object : CountDownTimer(TOTAL_TIME.toLong(), ONCE_TIME.toLong()) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCountDownTime.text = "${millisUntilFinished/1000}s"
            binding.tvCountDownTime.isClickable = false
            binding.tvCountDownTime.isEnabled = false
        }

        override fun onFinish() {
            // onFinish is also called directly from sendMsgCode's error path, so cancel stops a
            // timer that is still running and keeps later ticks from disabling the label again.
            cancel()
            binding.tvCountDownTime.text = "获取验证码"
            binding.tvCountDownTime.isClickable = true
            binding.tvCountDownTime.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun isNeedActionbar(): Boolean {
        return false
    }

    override fun initView() {
        binding.ivWechatLogin.visibility = View.GONE
        hasRead = intent.getBooleanExtra("hasRead", false)
        binding.btnLogin.setOnClickListener(this)
        binding.tvProtocol.setOnClickListener(this)
        binding.ivCheck.setOnClickListener(this)
        binding.ivWechatLogin.setOnClickListener(this)
        binding.tvCountDownTime.setOnClickListener(this)
        binding.tvLabel4.setOnClickListener(this)
        // Fires on every checked change; while hasRead is false it forces the box back to
        // unchecked and shows a toast.
        binding.ivCheck.setOnCheckedChangeListener { compoundButton, isCheck ->
            if (!hasRead) {
                ToastUtil.showAlertToast(this, "请先仔细阅读" + resources.getString(R.string.app_name) + "协议")
                binding.ivCheck.isChecked = false
            }
        }
        // Opens RegisterActivity and finishes this screen, so back navigation does not return
        // here.
        binding.tvRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            finish()
        }
    }

    override fun onLoadingDatas() {
        User.getToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        registerProtocolDialog.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                val phone: String = binding.editPhone.text.toString().trim()
                val smsCode: String = binding.editVerifyCode.text.toString().trim()
                // Only emptiness and a length of exactly 11 characters after trimming are checked,
                // so "13800000000" passes.
                if (TextUtils.isEmpty(phone) || phone.length != 11) {
                    ToastUtil.showAlertToast(this, "请输入正确的手机号码")
                    return
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.showAlertToast(this, "请输入验证码")
                    return
                }
                // The checkbox is the last gate: the login goes out with type 1 and an empty
                // uniCode.
                if (binding.ivCheck.isChecked) {
                    login(smsCode, 1, phone, "")
                } else {
                    ToastUtil.showAlertToast(this, "请先阅读并同意" + resources.getString(R.string.app_name) + "协议")
                }
            }
            R.id.iv_wechat_login -> {

            }
            R.id.tv_protocol -> {
                registerProtocolDialog.show(supportFragmentManager)
                // The listener is assigned on each click, replacing the previous one, and sets
                // hasRead so the checkbox can then be ticked.
                registerProtocolDialog.onFinishListener = object : RegisterProtocolDialog.OnFinishListener {
                    override fun onFinish() {
                        hasRead = true
                    }
                }
            }
            R.id.tv_count_down_time -> {
                val phone: String = binding.editPhone.text.toString().trim()
                // The countdown starts before the request is sent; sendMsgCode's error handler
                // resets it if sending fails.
                countDownTimer.start()
                sendMsgCode(phone)
            }
        }
    }

    /**
     * Posts the code, login type, phone and uniCode, parses the reply into User through
     * ObjectCallback, and shows a progress dialog with the login text while the request runs.
     */
    private fun login(smsCode :String, @LoginType loginType : Int, phone: String, unicode : String) {
        val context : Context = this
        val loginRequest  = NetworkService.newInstance(context).onPost("userorg/login/appuser")
            .addParams("code", smsCode).addParams("loginType", loginType)
            .addParams("phone", phone).addParams("uniCode", unicode)
        loginRequest.onPostRequest(object : ObjectCallback<User>(User::class.java) {
            override fun onSuccess(response: Response<User?>?) {
                // A missing body or token passes null to saveToken.
                User.saveToken(response?.body()?.token)
                val mainIntent = Intent(this@LoginActivity, MainActivity::class.java)
                // Tells MainActivity it was opened from this page, and finishPage then closes this
                // screen.
                mainIntent.putExtra("isFromLoginPage", true)
                startActivity(mainIntent)
                finishPage()
            }

            override fun onFailure(response: Response<User?>?) {
                super.onFailure(response)
                // The toast shows the exception's message, which may be null.
                ToastUtil.showAlertToast(this@LoginActivity,response?.exception?.message)
            }
        }.showProgressDialog(context, R.string.login_text))
    }

    private fun sendMsgCode(phone : String) {
        NetworkService.newInstance(this).onPost("userorg/login/appuser/sms")
            .addParams("phone", phone)
            .onPostRequest(object : ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                override fun onSuccess(response: Response<EmptyEntity?>?) {
                    ToastUtil.showAlertToast(this@LoginActivity, "发送成功,请稍后查看短信")
                }

                override fun onError(response: Response<EmptyEntity?>?) {
                    // The countdown is reset so another code can be requested, and a
                    // NetworkResponseException message is shown, or a general one otherwise.
                    val ex: Throwable? = response?.exception
                    // Calling onFinish resets the label to its clickable state at once instead of
                    // waiting out the countdown.
                    countDownTimer.onFinish()
                    if (ex is NetworkResponseException) {
                        ToastUtil.showAlertToast(this@LoginActivity, ex.message)
                    } else {
                        ToastUtil.showAlertToast(this@LoginActivity, "验证码发送失败,请重试")
                    }
                }
            })
    }
}
