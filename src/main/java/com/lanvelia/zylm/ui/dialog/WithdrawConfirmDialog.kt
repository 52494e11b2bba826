/*
 * Asks the user to confirm a withdrawal before it goes ahead. The strings "price",
 * "withdrawalPrice" and "withdrawal" from the arguments become the fee rate, the fee and the total
 * shown. The confirm button notifies onConfirmListener and then closes the dialog, while the close
 * icon only dismisses it.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.zylm.databinding.DialogWithdrawConfirmBinding
import java.math.BigDecimal

/**
 * 提现二次确认弹窗
 */
class WithdrawConfirmDialog: AbsDialogFragment<DialogWithdrawConfirmBinding>() {

    /**
     * Assigned by the caller before showing. When it is null, confirm just closes the dialog.
     */
    var onConfirmListener:OnConfirmListener?=null

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // The width is 90% of the screen and the height wraps the content.
        dialog!!.window?.setLayout((dm.widthPixels * 0.9).toInt(),  ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val price = it.getString("price")
            val withdrawalPrice = it.getString("withdrawalPrice")
            val withdrawal = it.getString("withdrawal")
            // withdrawal is a fraction, so "0.06" is shown as "6.0%". The non-null assertion
            // requires that key.
            binding.tvServiceRate.text = "${BigDecimal(withdrawal!!).multiply(BigDecimal(100)).toDouble()}%"
            withdrawalPrice?.let{
                // The fee is price minus withdrawalPrice, so "100" and "94" show ￥6. Both money
                // lines are set only when withdrawalPrice is present.
                binding.tvServiceMoney.text = "￥${BigDecimal(price).subtract(BigDecimal(withdrawalPrice))}"
                binding.tvMoney.text = "￥${price}"
            }
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setOnClickListener {
            //先确定再关闭
            onConfirmListener?.run { onConfirm() }
            dismissAllowingStateLoss()
        }

    }

    override fun createViewBinding(): DialogWithdrawConfirmBinding {
        return DialogWithdrawConfirmBinding.inflate(layoutInflater)
    }

    override fun issCancelable(): Boolean {
        return true
    }

    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth
    }

    /**
     * A single callback, fired only by the confirm button.
     */
    interface OnConfirmListener{
        fun onConfirm()
    }
}
