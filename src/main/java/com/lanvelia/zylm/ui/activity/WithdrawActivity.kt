/*
 * Shows the withdrawable balance passed in by the caller and lets the user type an amount or take
 * the whole balance, then withdraws it through two server calls. onLoadingDatas fetches the fee
 * rate and the linked Alipay account into aliAccount, and opens the binding screen when none is
 * linked; that screen's result at request code 100 refills aliAccount. Confirming a nonzero amount
 * posts it to a pre-check endpoint and shows the returned figures in a confirmation dialog. Only
 * the dialog's confirm posts the real withdrawal, and success opens the result screen and closes
 * this one.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityWithdrawBinding
import com.lanvelia.zylm.ui.dialog.WithdrawConfirmDialog
import com.lanvelia.zylm.ui.entity.WithDrawServiceEntity
import com.lanvelia.zylm.ui.entity.WithdrawInfo
import com.lanvelia.zylm.util.setEditDecimalPlaces
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

//余额提现
class WithdrawActivity : BasePackLayoutBindingActivity<ActivityWithdrawBinding>(), View.OnClickListener {

    /**
     * Withdrawable balance from the "withdraw_money" extra, 0.0 when the extra is absent;
     * "withdraw all" copies it into the input.
     */
    var totalMoney: Double = 0.0
    /**
     * Filled from the server response or from the binding screen's result; while it is empty the
     * confirm click stops before any request.
     */
    var aliAccount = ""//支付宝账号


    override fun initData() {
        totalMoney = intent.getDoubleExtra("withdraw_money", 0.0)
        // Shown with two decimals, so 12.5 appears as formatted by PriceUtil to 2 places.
        binding.tvEnableMoney.text = PriceUtil.formatDecimal(totalMoney, 2)
    }

    override fun initView() {
        // Builds a copy of the layout's hint at half text size, so only the hint shrinks and typed
        // text keeps its size.
        val hintText: String = binding.editWithdrawAmount.hint.toString()
        val spannableString = SpannableString(hintText)
        val sizeSpan = RelativeSizeSpan(0.5f)
        spannableString.setSpan(sizeSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit passes both the new text and the field itself to the shared
                // setEditDecimalPlaces helper.
                setEditDecimalPlaces(s, binding.editWithdrawAmount)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.editWithdrawAmount.hint = spannableString
        binding.tvConfirmWithdraw.setOnClickListener(this)
        binding.tvWithdrawAll.setOnClickListener {
            // Double.toString output goes straight into the field, e.g. 100.0 shows as "100.0";
            // the cursor is then moved to the end.
            binding.editWithdrawAmount.setText(totalMoney.toString())
            binding.editWithdrawAmount.setSelection(binding.editWithdrawAmount.text.toString().length)
        }
        // A view keeps a single click listener, so this lambda is what handles taps on the confirm
        // button.
        binding.tvConfirmWithdraw.setOnClickListener {
            val amount = binding.editWithdrawAmount.text.toString().trim()
            // The empty check runs first so an empty string is never parsed; "0" and "0.00" both
            // equal 0.0 and are rejected.
            if (TextUtils.isEmpty(amount) || amount.toDouble() == 0.0) {
                ToastUtil.showAlertToast(this, "请输入提现金额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(aliAccount)) {
                ToastUtil.showAlertToast(this, "请绑定支付宝账号")
                return@setOnClickListener
            }
            withDrawServiceCost(amount)
        }
        // Three views open the same binding screen.
        binding.tvAccount.setOnClickListener {
            bindAliPay()
        }
        binding.ivArrow.setOnClickListener {
            bindAliPay()
        }
        binding.tvPayOrder.setOnClickListener {
            bindAliPay()
        }

        binding.tvWithdrawRecord.setOnClickListener {
            startActivity(Intent(this, CashOutRecordActivity::class.java))
        }
    }

    private fun bindAliPay() {
        val intent = Intent(this, BindAliPayActivity::class.java)
        // Request code 100 is the one onActivityResult matches before reading the returned
        // account.
        startActivityForResult(intent, 100)
    }

    override fun onLoadingDatas() {
        val params = HttpParams()
        // type 1 is also sent with the fee pre-check.
        params.put("type", 1)
        NetworkService.newInstance(this).onGet("userorg/app/userwithdrawal").onGetRequestWithHeader(
            object : ObjectCallback<WithdrawInfo>(WithdrawInfo::class.java) {
                override fun onSuccess(response: Response<WithdrawInfo>?) {
                    response?.body()?.let {
                        // level is shown as the fee percentage in the rule text.
                        binding.tvWithdrawRule.text = "每天单笔提现金额不可超过1万元，提现手续费${it.level}%"
                        // With no linked account the user is prompted and sent straight to the
                        // binding screen; the label is still set to the empty value.
                        if (!TextUtils.isEmpty(it.aliAccount)) {
                            aliAccount = it.aliAccount
                        } else {
                            ToastUtil.showAlertToast(this@WithdrawActivity, "未绑定支付宝账号,请先绑定支付宝账号")
                            bindAliPay()
                        }
                        binding.tvAccount.text = it.aliAccount

                    }
                }

                override fun onFailure(response: Response<WithdrawInfo>?) {
                    super.onFailure(response)
                    // The message comes from the response's exception and may be null.
                    ToastUtil.showAlertToast(this@WithdrawActivity, response?.exception?.message)
                }
            }, params
        )
    }

    /**
     * 提现前查询提现手续费和收取钱数
     */
    private fun withDrawServiceCost(price: String) {
        // Sends the entered text unchanged plus type 1; the returned figures reach the dialog as
        // strings in its arguments bundle.
        NetworkService.newInstance(this).onPost("userorg/app/userwithdrawal/before")
            .addParams("price", price).addParams("type", 1)
            .onPostRequestWithHeader(object :
                ObjectCallback<WithDrawServiceEntity>(WithDrawServiceEntity::class.java) {
                override fun onSuccess(response: Response<WithDrawServiceEntity>?) {
                    response?.body()?.let { withDrawServiceEntity ->
                        WithdrawConfirmDialog().apply {
                            arguments = Bundle().apply {
                                putString("price", "${withDrawServiceEntity.price}")
                                putString(
                                    "withdrawalPrice",
                                    "${withDrawServiceEntity.withdrawalPrice}"
                                )
                                putString("withdrawal", withDrawServiceEntity.withdrawal.toString())
                            }
                            // The withdrawal is posted only when the dialog reports confirm,
                            // reusing the original text and the pre-check result.
                            onConfirmListener = object : WithdrawConfirmDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    withDrawMoney(price, withDrawServiceEntity)
                                }
                            }
                        }.show(supportFragmentManager)
                    }
                }

                override fun onFailure(response: Response<WithDrawServiceEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@WithdrawActivity, response?.exception?.message)
                }
            })
    }

    /**
     * Posts only the price; the response body is ignored and any success leads to the result
     * screen.
     */
    internal fun withDrawMoney(price: String, withDrawServiceEntity: WithDrawServiceEntity) {
        NetworkService.newInstance(this)
            .onPost("userorg/app/userwithdrawal").addParams("price", price)
            .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    val intent = Intent(this@WithdrawActivity, WithdrawResultActivity::class.java)
                    intent.putExtra("price", price)
                    intent.putExtra("aliAccount", aliAccount)
                    // WithdrawResultActivity subtracts this value from price, so both must be
                    // plain decimal strings.
                    intent.putExtra("withdrawalPrice", "${withDrawServiceEntity.withdrawalPrice}")
                    startActivity(intent)
                    // Closing this screen keeps back navigation from returning to the finished
                    // form.
                    finish()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@WithdrawActivity, response?.exception?.message)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100) {
            data?.let {
                // The string template yields a non-null String even if the extra is absent.
                aliAccount = "${it.getStringExtra("aliAccount")}"
                it.getStringExtra("aliName")
                binding.tvAccount.text = aliAccount
            }
        }
    }

    override fun getToolbarTitle(): CharSequence? {
        return "提现"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm_withdraw -> {
                // Shows the confirmation dialog with no arguments bundle and no confirm listener.
                WithdrawConfirmDialog().show(supportFragmentManager)

            }
        }
    }
}
