/*
 * Shows the user agreement page in a web view and keeps the agree button locked until a countdown
 * ends. The page loads first. When it finishes, the timer starts, each tick writes the seconds
 * left into the button label, and the last tick sets isfinish. Only after that does tapping agree
 * notify onFinishListener and close the dialog. Both onDetach and onDestroy cancel the timer, so
 * its callbacks stop writing to the binding once the fragment is leaving.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView

import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.commonlib.webview.listener.OnWebInterceptEmptyImple
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogRegisterProtocolLayoutBinding

/**
 * description ： 注册协议
 */
class RegisterProtocolDialog : AbsDialogFragment<DialogRegisterProtocolLayoutBinding>() {

    /**
     * Only the timer's onFinish sets this, and the agree button ignores taps while it is false.
     */
    var isfinish: Boolean = false
    var onFinishListener: OnFinishListener? = null

    fun interface OnFinishListener {
        fun onFinish()
    }


    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // Takes 80% of the width and 90% of the height, e.g. 864 × 2106 px on a 1080 × 2340
        // screen.
        dialog!!.window?.setLayout(
            (0.8 * dm.widthPixels).toInt(),
            (0.9 * dm.heightPixels).toInt()
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = NetworkService.BASE_H5_URL + "views/user-agreement.html"
        binding.webview.loadUrl(url)

        binding.webview.setOnWebInterceptListener(object : OnWebInterceptEmptyImple() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.debugInfo("protocol page finished")
                binding.webProgressBar.visibility = View.GONE
                // Starting here means the wait is counted from the end of the page load, not from
                // when the dialog opened.
                countDownTimer.start()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: CharSequence?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        })

        binding.tvAgree.setOnClickListener {
            LogUtils.debugInfo("tvAgree")
            if (isfinish) {
                onFinishListener?.onFinish()
                // The listener runs before dismissal, and a null listener still lets the dialog
                // close once the countdown is done.
                dismissAllowingStateLoss()
            }
        }

    }

    override fun createViewBinding(): DialogRegisterProtocolLayoutBinding {
        return DialogRegisterProtocolLayoutBinding.inflate(layoutInflater)
    }

    override fun getStyle(): Int {
        return R.style.color_dialog
    }

    override fun issCancelable(): Boolean {
        return false
    }

    override fun onDetach() {
        super.onDetach()
        countDownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Runs for TOTAL_TIME (6000 ms) and ticks every ONCE_TIME (1000 ms). It is created with the
     * fragment but does nothing until the page finishes.
     */
    private val countDownTimer = object : CountDownTimer(TOTAL_TIME.toLong(), ONCE_TIME.toLong()) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 5400 ms left shows as "5s".
            val time = millisUntilFinished / 1000
            binding.tvAgree.setText("我已阅读协议(${time}s)")
        }

        override fun onFinish() {
            binding.tvAgree.setText("我已阅读协议")
            isfinish = true
        }
    }


}
