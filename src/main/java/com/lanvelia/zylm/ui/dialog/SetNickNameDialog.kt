/*
 * Asks for a nickname and hands the trimmed text to onConfirmListener when confirm is tapped.
 * Cancel just closes the dialog. Confirm closes it only after a non-empty name has reached a
 * listener.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.lanvelia.basemodule.ui.BaseApplication
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.databinding.DialogSetNicknameBinding

/**
 * description ： 设置昵称
 */
class SetNickNameDialog : AbsDialogFragment<DialogSetNicknameBinding>() {
    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // Width is 90% of the screen, e.g. 972 px on a 1080 px wide screen, and the height wraps
        // the content.
        dialog!!.window?.setLayout(
            (0.9 * dm.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun createViewBinding(): DialogSetNicknameBinding {
        return DialogSetNicknameBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.actionCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.actionConfirm.setOnClickListener {
            // Trimming makes an entry of only spaces count as empty.
            val name = binding.editNickName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                // The toast goes through the application instance, and the dialog stays open so
                // the user can try again.
                ToastUtil.showAlertToast(BaseApplication.getInstance(), "请输入昵称")
                return@setOnClickListener
            }
            // If no listener is set, the tap does nothing and the dialog stays open.
            if (onConfirmListener != null) {
                onConfirmListener!!.onConfirm(name)
                dismissAllowingStateLoss()
            }
        }


    }

    var onConfirmListener: OnConfirmListener? = null

    fun interface OnConfirmListener {
        fun onConfirm(nickName: String)
    }

    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth
    }

    override fun issCancelable(): Boolean {
        return true
    }

    override fun onDetach() {
        super.onDetach()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
