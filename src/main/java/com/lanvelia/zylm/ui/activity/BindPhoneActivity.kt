/*
 * Lets the user enter a phone number, request an SMS code for it and bind it. Both the bind button
 * and the countdown text go through onClick, which checks the number with Validator before acting.
 * A successful SMS request starts a 60-second CountDownTimer that disables the resend text and
 * shows the seconds left. onFinish re-enables the text, and onDestroy cancels the timer.
 */
package com.lanvelia.zylm.ui.activity

import android.os.CountDownTimer
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Validator
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityBindPhoneBinding
import com.lzy.okgo.model.Response

class BindPhoneActivity : BaseViewBindingActivity<ActivityBindPhoneBinding>(), View.OnClickListener {
    private val TOTAL_TIME = 60000
    private val ONCE_TIME = 1000

    /**
     * Built when the activity is constructed, but it only touches binding from its callbacks,
     * which run after sendMsgCode calls start.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(
        TOTAL_TIME.toLong(), ONCE_TIME.toLong()
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms left shows "59s".
            var time = millisUntilFinished / 1000

            binding.tvCountDownTime.text = "${time}s"
            // Disabled on every tick so a second code cannot be requested while the countdown
            // runs.
            binding.tvCountDownTime.isClickable = false
            binding.tvCountDownTime.isEnabled = false
        }

        override fun onFinish() {
            binding.tvCountDownTime.text = "获取验证码"
            binding.tvCountDownTime.isClickable = true
            binding.tvCountDownTime.isEnabled = true
        }
    }

    override fun initImmersionBar() {
        // 初始化沉浸式
        ImmersionBar.with(this)
            .init()
    }

    override fun initView() {
        binding.btnBindMobilephone.setOnClickListener(this)
        binding.tvCountDownTime.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_bind_mobilephone -> {
                val mobilePhone = binding.editPhone.text.toString().trim()
                if (!Validator.checkMobilePhone(mobilePhone)) {
                    ToastUtil.showAlertToast(this, "请输入正确的手机号码")
                    return
                }

                bindPhoneNumber(mobilePhone)
            }
            R.id.tv_count_down_time -> {
                val mobilePhone = binding.editPhone.text.toString().trim()
                LogUtils.warnInfo(mobilePhone)
                if (!Validator.checkMobilePhone(mobilePhone)) {
                    ToastUtil.showAlertToast(this, "请输入正确的手机号码")
                    return
                }
                sendMsgCode(mobilePhone)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so no tick or finish callback updates the views of a destroyed activity.
        countDownTimer.cancel()
    }

    /**
     * Posts the phone as a form parameter to the SMS endpoint. On success it shows a toast and
     * starts the countdown.
     */
    private fun sendMsgCode(phone: String) {
        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the resend text enabled.
        NetworkService.newInstance(this)
            .onPost("userorg/login/appuser/sms")
            .addParams("phone", phone)
            .onPostRequest(object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@BindPhoneActivity, "发送成功,请稍后查看短信")
                    countDownTimer.start()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@BindPhoneActivity, response?.exception?.message)
                }
            })
    }

    private fun bindPhoneNumber(phone: String) {

    }
}
