/*
 * Shows the user agreement text in a fixed-size, non-cancelable dialog. Two phrases in the text
 * are turned into links that open web pages. The agree button only notifies `onConfirmListener`,
 * leaving dismissal to the caller. The refuse button closes every activity and ends the process.
 */
package com.lanvelia.zylm.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ActivityManager
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogUserNoticeBinding
import com.lanvelia.zylm.ui.web.WebViewActivity

/***
 * 功能：用户协议弹窗
 */
class UserNoticeDialog : AbsDialogFragment<DialogUserNoticeBinding>() {

    /**
     * Both URLs are built once, when the dialog is constructed, from `NetworkService.BASE_H5_URL`.
     */
    val userProtocolUrl : String =  NetworkService.BASE_H5_URL + "views/user-agreement.html"
    val privacyPolicyUrl : String =  NetworkService.BASE_H5_URL + "views/agreement.html"

    /**
     * The agree button leaves the dialog open, so the listener is responsible for dismissing it.
     */
    var onConfirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onAgree()
    }

    override fun getStyle(): Int {
        return R.style.color_dialog
    }

    override fun issCancelable(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // 动态调整对话框的大小
        setDialogWidth()
    }

    /**
     * Size follows the screen. For example, a 1080×2340 screen gives a window of 864×1404 pixels.
     */
    private fun setDialogWidth() {
        // 获取屏幕的尺寸
        val screenWidth = resources.displayMetrics

        // 对话框宽为屏幕宽度的 0.8，高为屏幕高度的 0.6
        dialog!!.window?.setLayout(
            (screenWidth.widthPixels * 0.8).toInt(),
            (screenWidth.heightPixels  * 0.6).toInt()
        )
    }

    override fun createViewBinding(): DialogUserNoticeBinding {
        return DialogUserNoticeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //协议内容
        val builder = SpannableStringBuilder()
        val content = "  感谢您选择青禾优选!\n" +
                "   我们非常重视您的隐私保护和个人信息保护。为了更好的保障您的个人权益，在使用我们的产品前，请务必审慎阅读《青禾优选用户协议》、《青禾优选隐私政策》的所有条款。尤其是\n" +
                "   1、我们对您的个人信息包括但不限于设备IMEI/AndoirdID等信息的收集、保存、使用、保护等规则条款，以及您的用户权利等条款\n" +
                "   2、约定我们的限制责任、免责条款;\n" +
                "   您点击\"同意并继续\",即表示您已阅读完并同意以上协议的全部内容。\n" +
                "   如您同意以上协议内容，请点击\"同意并继续\"，开始使用我们的产品和服务!"
        builder.append(content)
        //用户协议
        val clickUserProtocol: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.warnInfo("=====================")
                context?.let { WebViewActivity.start(it, "用户服务协议", userProtocolUrl) }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 禁用点击时的下划线
            }
        }
        // The span offsets come from searching the text. If the phrase were missing, `indexOf`
        // would return -1 and `setSpan` would throw, so the content and the search strings must
        // match.
        val clickUserProtocolStartIndex = content.indexOf("《青禾优选用户协议》")
        val clickUserProtocolEndIndex = clickUserProtocolStartIndex + "《青禾优选用户协议》".length
        // `updateDrawState` above does not set a colour, so the blue comes from the separate
        // `ForegroundColorSpan` added next.
        builder.setSpan(clickUserProtocol, clickUserProtocolStartIndex, clickUserProtocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.BLUE), clickUserProtocolStartIndex, clickUserProtocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //隐私政策
        val clickPrivacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.warnInfo("=====================")
                context?.let { WebViewActivity.start(it, "隐私政策", privacyPolicyUrl) }
            }

            // Replaces the default link styling, so the blue set here is this span's only colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 禁用点击时的下划线
                ds.color = Color.BLUE
            }
        }
        val clickPrivacyPolicyStartIndex = content.indexOf("《青禾优选隐私政策》")
        val clickPrivacyPolicyEndIndex = clickPrivacyPolicyStartIndex + "《青禾优选隐私政策》".length
        builder.setSpan(clickPrivacyPolicy, clickPrivacyPolicyStartIndex, clickPrivacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //法律声明，未设置到文本上
        val legalStatementClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.warnInfo("=====================")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 禁用点击时的下划线
                ds.color = Color.BLUE
            }
        }

        // Without `LinkMovementMethod`, taps are not delivered to the `ClickableSpan`s.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = builder

        binding.tvAgree.setOnClickListener {
            onConfirmListener?.let {
                onConfirmListener!!.onAgree()
            }
        }

        // Dismisses first, then finishes all tracked activities, then `System.exit(0)` terminates
        // the process.
        binding.tvRefuse.setOnClickListener {
            dismissAllowingStateLoss()
            ActivityManager.finishActivitys()
            System.exit(0)
        }
    }

}
