/*
 * Registers a new account by phone number, SMS code and invitation code. Tapping the countdown
 * label validates the phone, starts a 60-second CountDownTimer that disables the label, and posts
 * the SMS request. Tapping register checks the phone, code, invitation code and agreement box in
 * turn, then posts the registration; on success it opens LoginActivity and closes this page. The
 * agreement box can only stay checked once the protocol dialog has reported finishing, which sets
 * hasRead. The timer is cancelled in onDestroy so its callbacks stop touching the view binding.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Validator
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityRegisterBinding
import com.lanvelia.zylm.ui.dialog.RegisterProtocolDialog
import com.lanvelia.zylm.ui.entity.User
import com.lzy.okgo.model.Response

class RegisterActivity : BasePackLayoutBindingActivity<ActivityRegisterBinding>(),
    View.OnClickListener {
    /**
     * Countdown length and tick interval in milliseconds: 60000 / 1000 gives one tick per second
     * for a minute.
     */
    private val TOTAL_TIME = 60000.toLong()
    private val ONCE_TIME = 1000.toLong()
    override fun onLoadingDatas() {
    }

    override fun initView() {
        binding.ivWechatLogin.visibility = View.GONE
        binding.btnRegister.setOnClickListener(this)
        binding.tvProtocol.setOnClickListener(this)
        binding.ivCheck.setOnClickListener(this)
        binding.ivWechatLogin.setOnClickListener(this)
        binding.tvCountDownTime.setOnClickListener(this)
        // Any change of the box while hasRead is false shows a toast and forces the box back to
        // unchecked, so the register check in onClick can only pass after the protocol dialog has
        // finished.
        binding.ivCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!hasRead) {
                ToastUtil.showAlertToast(
                    this@RegisterActivity,
                    "请先仔细阅读" + resources.getString(R.string.app_name) + "协议"
                )
                binding.ivCheck.setChecked(false)
            }
        }
    }

    /**
     * Set only by the protocol dialog's finish callback in onClick and never reset on this page.
     */
    var hasRead = false
    /**
     * Drives the cooldown of the SMS label; it is started in onClick and cancelled in onDestroy.
     */
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(TOTAL_TIME, ONCE_TIME) {
            //第一参数是总的倒计时时间，第二个倒计时的间隔
            override fun onTick(millisUntilFinished: Long) { //每隔countDownInterval毫秒会回调一次onTick()方法
                // Integer division truncates, so 42500 ms left shows "42s"; the label stays
                // disabled while ticks arrive.
                binding.tvCountDownTime.text = (millisUntilFinished / 1000).toString() + "s"
                binding.tvCountDownTime.isClickable = false
                binding.tvCountDownTime.isEnabled = false
            }

            override fun onFinish() {
                // Restores the label text and makes it tappable again for a new code request.
                binding.tvCountDownTime.text = "获取验证码"
                binding.tvCountDownTime.isClickable = true
                binding.tvCountDownTime.isEnabled = true
            }
        }

    /**
     * Posts the phone number to the SMS endpoint; only a toast reports the outcome, and a failure
     * does not stop the running countdown.
     */
    private fun sendMsgCode(phone: String) {
        val service = com.lanvelia.httplib.service.NetworkService.newInstance(this)
        service.onPost("userorg/login/appuser/sms")
            .addParams("phone", phone)
            .onPostRequest(object :
                ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@RegisterActivity, "发送成功,请稍后查看短信")
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@RegisterActivity, response?.exception?.message)
                }
            })
    }


    var code = ""
    var invitationId = ""

    /**
     * Posts the form to the registration endpoint, taking registeredType and invitationCode from
     * fields, so onClick must assign invitationCode before calling this. A progress dialog shows
     * while the request runs. On success LoginActivity is started with a hasRead extra set to true
     * and this page finishes; on failure only the exception message is shown.
     */
    fun register(
        code: String,
        phone: String
    ) {
        val service = com.lanvelia.httplib.service.NetworkService.newInstance(this)
        service.onPost("userorg/login/appuser/registered")
            .addParams("code", code)
            .addParams("phone", phone)
            .addParams("registeredType", registeredType)
            .addParams("invitationCode", invitationCode)
            .onPostRequestWithHeader(object : ObjectCallback<User>(User::class.java) {
                override fun onSuccess(response: Response<User>?) {
                    ToastUtil.showAlertToast(this@RegisterActivity, "注册成功")
                    val mainIntent = Intent(
                        this@RegisterActivity,
                        LoginActivity::class.java
                    )
                    mainIntent.putExtra("hasRead", true)
                    this@RegisterActivity.startActivity(mainIntent)
                    finishPage()
                }

                override fun onFailure(response: Response<User>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@RegisterActivity, response?.exception?.message)
                }
            }.showProgressDialog(this, R.string.register_text))
    }

    var registeredType = 1
    var uniCode = ""

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish can't write to the binding after the page is
        // gone.
        countDownTimer.cancel()
    }


    override fun isNeedActionbar(): Boolean {
        return false
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_register -> {
                val phone = binding.editPhone.text.toString().trim()
                val code = binding.editVerifyCode.text.toString().trim()
                // Stored before validation, so the field keeps the typed value even when a later
                // check returns early.
                invitationCode=binding.editInviteCode.text.toString().trim()
                // Checks run in the order phone, code, invitation code, then agreement box; the
                // first failure shows its toast and stops.
                if (!Validator.checkMobilePhone(phone)) {
                    ToastUtil.showAlertToast(this, "请输入正确的手机号码")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showAlertToast(this, "请输入验证码")
                    return
                }
                if (TextUtils.isEmpty(invitationCode)) {
                    ToastUtil.showAlertToast(this, "请输入邀请码")
                    return
                }

                if (binding.ivCheck.isChecked) {
                    register(code, phone)
                } else {
                    ToastUtil.showAlertToast(
                        this,
                        "请先阅读并同意" + resources.getString(R.string.app_name) + "协议"
                    )
                }
            }
            R.id.tv_protocol -> {
                // The same dialog instance is shown on every tap, and its listener is replaced
                // each time right after show; the callback only sets hasRead.
                registerProtocolDialog.show(supportFragmentManager)
                registerProtocolDialog.onFinishListener = object : RegisterProtocolDialog.OnFinishListener {
                    override fun onFinish() {
                        hasRead = true
                    }
                }
            }
            R.id.tv_count_down_time -> {
                val phoneNum = binding.editPhone.text.toString().trim()
                LogUtils.warnInfo(phoneNum)
                if (!Validator.checkMobilePhone(phoneNum)) {
                    ToastUtil.showAlertToast(this, "请输入正确的手机号码")
                    return
                }
                // The timer starts before the request is sent, so the label is locked for the full
                // minute whether or not sending succeeds.
                countDownTimer.start()
                sendMsgCode(phoneNum)
            }
        }
    }

    var registerProtocolDialog = RegisterProtocolDialog()
    var invitationCode = ""
}
