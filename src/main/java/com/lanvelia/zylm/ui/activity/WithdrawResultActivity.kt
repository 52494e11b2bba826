/*
 * Shows the result of a submitted withdrawal from three string extras, displaying the amount, the
 * account, a fixed arrival time and price minus withdrawalPrice.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.databinding.ActivityWithdrawResultBinding
import java.math.BigDecimal

class WithdrawResultActivity : BasePackLayoutBindingActivity<ActivityWithdrawResultBinding>() {
    /**
     * All binding happens here; initData and initView are empty.
     */
    override fun onLoadingDatas() {
        val price = intent.getStringExtra("price")
        val aliAccount = intent.getStringExtra("aliAccount")
        val withdrawalPrice = intent.getStringExtra("withdrawalPrice")
        binding.tvAmount.text = "${price}元"
        binding.tvAccount.text = aliAccount
        // BigDecimal subtraction keeps exact decimals, e.g. "100" minus "99.5" gives "0.5元".
        binding.tvAmountServiceCharge.text =
            "${BigDecimal(price).subtract(BigDecimal(withdrawalPrice))}元"
        binding.tvTime.text = "2小时内"
        binding.tvFinish.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initView() {
    }

}
