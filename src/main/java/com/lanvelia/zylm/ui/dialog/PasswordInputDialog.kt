/*
 * Dialog that asks for a password and either returns it, trimmed, through
 * OnConfirmListener.onConfirm or reports onCancel. resultSent records that the listener already
 * has an answer. This lets onDismiss send onCancel for any other way the dialog closes without
 * sending it twice.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.databinding.DialogInputPasswordBinding

/**
 * @Description: 密码输入框
 */
class PasswordInputDialog : AbsDialogFragment<DialogInputPasswordBinding?>() {


    interface OnConfirmListener {
        fun onConfirm (pwd: String)
        fun onCancel ()
    }

    private var onConfirmListener: OnConfirmListener? = null

    /**
     * This is reset in onViewCreated. It is set by the cancel button and by a confirm that reached
     * a listener.
     */
    private var resultSent = false

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // The width is 90% of the screen width, so a 1080 px screen gives 972 px. The height wraps
        // the content.
        dialog!!.window?.setLayout((dm.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    override fun createViewBinding(): DialogInputPasswordBinding {
        return DialogInputPasswordBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultSent = false
        binding.actionCancel.setOnClickListener {
            if (onConfirmListener != null) {
                onConfirmListener?.onCancel()
            }
            resultSent = true
            this.dismissAllowingStateLoss()
        }
        binding.actionConfirm.setOnClickListener {
            // Leading and trailing whitespace is dropped. Input of only spaces therefore counts as
            // empty and keeps the dialog open with a prompt toast.
            val pwd = binding.inputPassword.text.trim().toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showAlertToast(context, "请输入密码")
                return@setOnClickListener
            }
            // With no listener set, a valid password neither closes the dialog nor marks a result,
            // so a later dismissal sends no callback.
            if (onConfirmListener != null) {
                onConfirmListener?.onConfirm(pwd)
                resultSent = true
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultSent) {
            onConfirmListener?.onCancel()
        }
    }

    fun getOnConfirmListener(): OnConfirmListener? {
        return onConfirmListener
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?) {
        this.onConfirmListener = onConfirmListener
    }

    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth
    }

    override fun issCancelable(): Boolean {
        return true
    }
}
