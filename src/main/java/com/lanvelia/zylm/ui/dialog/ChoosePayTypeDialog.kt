/*
 * Bottom sheet that lets the user pick a payment method and reports it to a ChooseResultListener
 * as a pay-type code, ALIPAY or BALANCE_PAY. Each option click calls onChoose and then dismisses,
 * while the close button dismisses without a choice. Because onDismiss forwards every dismissal, a
 * listener sees onChoose followed by onDismiss after a pick, and only onDismiss otherwise.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogChoosePayTypeLayoutBinding

/**
 * @Description: 选择支付方式
 */
class ChoosePayTypeDialog : AbsDialogFragment<DialogChoosePayTypeLayoutBinding?>() {

    /**
     * This is reachable only through the getter and setter below. When it is null, every click
     * still closes the dialog.
     */
    private var chooseResultListener: ChooseResultListener? = null

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    /**
     * The dialog takes the full width and 60% of the screen height, pinned to the bottom, so it is
     * 1152 px high on a 1920 px screen.
     */
    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        val params = dialog!!.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (dm.heightPixels * 0.6).toInt())
        }
        params!!.setGravity(Gravity.BOTTOM)
    }

    override fun createViewBinding(): DialogChoosePayTypeLayoutBinding {
        return DialogChoosePayTypeLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.llAliPay.setOnClickListener {
            if (chooseResultListener != null) {
                chooseResultListener?.onChoose(ALIPAY)
            }
            this.dismissAllowingStateLoss()
        }
        binding.llBalancePay.setOnClickListener {
            if (chooseResultListener != null) {
                chooseResultListener?.onChoose(BALANCE_PAY)
            }
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * This runs for the close button, for both option clicks and for any other dismissal, so
     * onDismiss alone cannot tell whether a method was chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        chooseResultListener?.onDismiss()
    }

    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }

    interface ChooseResultListener {
        fun onChoose(payType: Int)
        fun onDismiss()
    }

    fun getChooseResultListener(): ChooseResultListener? {
        return chooseResultListener
    }

    fun setChooseResultListener(chooseResultListener: ChooseResultListener?) {
        this.chooseResultListener = chooseResultListener
    }


}
