/*
 * Shows a confirmation dialog 72% of the screen wide, with an optional title and a message taken
 * from its arguments. getInstance attaches the Bundle, and onViewCreated reads the ALERT_TITLE and
 * ALERT_CONTENT keys from it. Cancel dismisses the dialog, while confirm only calls the listener
 * and leaves closing the dialog to the listener.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.zylm.databinding.DialogAlertBinding

const val ALERT_TITLE = "title"
const val ALERT_CONTENT = "content"
class AlertDialog : AbsDialogFragment<DialogAlertBinding>() {

    override fun issCancelable(): Boolean {
        return true
    }

    companion object {
        /**
         * A null bundle is allowed; the title is then hidden and the message is set from a null
         * value.
         */
        fun getInstance(data: Bundle?): AlertDialog {
            val alertDialog = AlertDialog()
            alertDialog.arguments = data
            return alertDialog
        }
    }

    var listener: OnDialogConfirmClickListener? = null


    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val dialogWindow: Window? = dialog!!.window
        val len: Int = dm.widthPixels
        // For example, a screen 1080 px wide gives 777.6, which is truncated to a width of 777 px;
        // the height wraps the content.
        var param = len * 0.72
        dialogWindow?.setLayout(param.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(ALERT_TITLE)
        val content = arguments?.getString(ALERT_CONTENT)
        // A null or empty title removes the title view from the layout instead of showing blank
        // space.
        if (title.isNullOrEmpty()){
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        binding.textDialogMessage.text = content
        binding.actionCancel.setOnClickListener { this@AlertDialog.dismissAllowingStateLoss() }
        // This does not dismiss the dialog, so the listener has to close it if it should close.
        binding.actionConfirm.setOnClickListener { listener?.onConfirmClick(binding.actionConfirm) }
    }

    fun setOnDialogClickListener(listener: OnDialogConfirmClickListener?) {
        this.listener = listener
    }

    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth
    }

    interface OnDialogConfirmClickListener {
        fun onConfirmClick(v: View)
    }

    override fun createViewBinding(): DialogAlertBinding {
        return DialogAlertBinding.inflate(layoutInflater)
    }
}
