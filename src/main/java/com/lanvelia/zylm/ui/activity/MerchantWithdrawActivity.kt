/*
 * Runs a merchant's settlement request: it shows the available balance passed in the intent, loads
 * the fee rate and the bound Alipay account, validates the typed amount, then asks the server for
 * a preview before sending the real request. The flow is a chain of three network calls:
 * onLoadingDatas fills aliAccount, the confirm click calls withDrawServiceCost, and that call's
 * dialog calls withDrawMoney when the user confirms. aliAccount is the shared state that gates the
 * chain. It is filled either by the initial fetch or by the result returned from
 * BindAliPayActivity under request code 100.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityMerchantWithdrawBinding
import com.lanvelia.zylm.ui.dialog.WithdrawConfirmDialog
import com.lanvelia.zylm.ui.entity.WithDrawServiceEntity
import com.lanvelia.zylm.ui.entity.WithdrawInfo
import com.lanvelia.zylm.util.setEditDecimalPlaces
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class MerchantWithdrawActivity : BasePackLayoutBindingActivity<ActivityMerchantWithdrawBinding>(),
    View.OnClickListener {
    /**
     * Balance read from the "withdraw_money" extra, 0.0 if absent; the withdraw-all button copies
     * it into the amount field.
     */
    var totalMoney: Double = 0.0
    /**
     * Empty means no bound account, and the confirm click refuses to continue until it is set by
     * onLoadingDatas or onActivityResult.
     */
    var aliAccount: String = ""
    override fun initData() {
        totalMoney = intent.getDoubleExtra("withdraw_money", 0.0)
        binding.tvEnableMoney.text = PriceUtil.formatDecimal(totalMoney, 2)
    }

    override fun initView() {
        // The hint is rebuilt as a span at half the text size so the placeholder looks smaller
        // than typed amounts; the span covers the whole hint, from 0 to its length.
        val hintText: String = binding.editWithdrawAmount.hint.toString()
        val ssb = SpannableString(hintText)
        val absSizeSpan = RelativeSizeSpan(0.5f)
        ssb.setSpan(absSizeSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editWithdrawAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke, and the programmatic setText from withdraw-all, passes through
                // setEditDecimalPlaces with the current text and the field itself.
                setEditDecimalPlaces(s, binding.editWithdrawAmount)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.editWithdrawAmount.hint = ssb
        binding.tvConfirmWithdraw.setOnClickListener(this)
        binding.tvWithdrawAll.setOnClickListener {
            // The raw Double is written as text, for example 12.5 becomes "12.5", and the next
            // line puts the cursor at index 4, the end, so further typing appends.
            binding.editWithdrawAmount.setText("$totalMoney")
            binding.editWithdrawAmount.setSelection(binding.editWithdrawAmount.text.toString().length)
        }
        binding.tvConfirmWithdraw.setOnClickListener {
            val price = binding.editWithdrawAmount.text.toString()
            // A blank field and any value that parses to zero, such as "0" or "0.00", both stop
            // here with an alert toast before any request is sent.
            if (TextUtils.isEmpty(price.trim()) || price.trim().toDouble() == 0.0) {
                ToastUtil.showAlertToast(this@MerchantWithdrawActivity, "请输入提现金额")
                return@setOnClickListener
            }
            // The account check comes after the amount check, so a user with an empty field sees
            // the amount alert first.
            if (TextUtils.isEmpty(aliAccount)) {
                ToastUtil.showAlertToast(this@MerchantWithdrawActivity, "请绑定支付宝账号")
                return@setOnClickListener
            }
            withDrawServiceCost(price.trim())
        }
        // The account text, the arrow and the order row all open the same binding screen.
        binding.tvAccount.setOnClickListener { bindAliPay() }
        binding.ivArrow.setOnClickListener { bindAliPay() }
        binding.tvPayOrder.setOnClickListener { bindAliPay() }
        binding.tvWithdrawRecord.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CashOutRecordActivity::class.java
                )
            )
        }
    }

    private fun bindAliPay() {
        // Request code 100 is the one onActivityResult checks before it accepts a returned
        // account.
        startActivityForResult(Intent(this, BindAliPayActivity::class.java), 100)
    }

    /**
     * Clears the rule text first so a stale fee is not shown while the request is in flight; type
     * 2 is also sent by the preview call.
     */
    override fun onLoadingDatas() {
        val params = HttpParams()
        binding.tvWithdrawRule.text = ""
        params.put("type", 2)
        NetworkService.newInstance(this)
            .onGet("userorg/app/userwithdrawal").onGetRequestWithHeader(object :
                ObjectCallback<WithdrawInfo>(WithdrawInfo::class.java) {
                override fun onSuccess(response: Response<WithdrawInfo>?) {
                    val withdrawInfo = response?.body()
                    withdrawInfo?.let {
                        // Shows the fee as a percentage, for example level 0.6 gives "手续费0.6%".
                        binding.tvWithdrawRule.text = "手续费${it.level}%"
                        if (!TextUtils.isEmpty(it.aliAccount)) {
                            aliAccount = it.aliAccount
                        } else {
                            ToastUtil.showSuccessToast(
                                this@MerchantWithdrawActivity,
                                "未绑定支付宝账号,请先绑定支付宝账号"
                            )
                            // With no bound account the user is sent straight to the binding
                            // screen, and its result comes back through onActivityResult.
                            bindAliPay()
                        }
                        // Runs in both branches, so an unbound account leaves the label showing
                        // the server's empty value.
                        binding.tvAccount.text = it.aliAccount
                    }
                }

                override fun onFailure(response: Response<WithdrawInfo>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@MerchantWithdrawActivity,
                        response?.exception?.message
                    )
                }


            }, params)

    }

    /**
     * Preview call: the server gets the trimmed amount and returns the figures the confirmation
     * dialog shows, and no money moves yet. If the body is null, nothing is shown and the user can
     * tap confirm again.
     */
    private fun withDrawServiceCost(price: String) {
        NetworkService.newInstance(this)
            .onPost("userorg/app/userwithdrawal/before")
            .addParams("price", price)
            .addParams("type", 2)
            .onPostRequestWithHeader(object : ObjectCallback<WithDrawServiceEntity>(
                WithDrawServiceEntity::class.java
            ) {
                override fun onSuccess(response: Response<WithDrawServiceEntity>?) {
                    val withDrawServiceEntity = response?.body()
                    withDrawServiceEntity?.let {
                        WithdrawConfirmDialog().apply {
                            val bundle = Bundle()
                            // All three figures reach the dialog as strings in its arguments
                            // Bundle, so the dialog formats nothing itself.
                            bundle.putString("price", "${withDrawServiceEntity.price}")
                            bundle.putString(
                                "withdrawalPrice",
                                "${withDrawServiceEntity.withdrawalPrice}"
                            )
                            bundle.putString(
                                "withdrawal",
                                withDrawServiceEntity.withdrawal.toString()
                            )
                            arguments = bundle
                            onConfirmListener =
                                object : WithdrawConfirmDialog.OnConfirmListener {
                                    override fun onConfirm() {
                                        // The amount sent on confirm is the same trimmed string
                                        // that was previewed, captured by this closure, not reread
                                        // from the field.
                                        withDrawMoney(price, withDrawServiceEntity)
                                    }

                                }
                            show(this@MerchantWithdrawActivity.supportFragmentManager)
                        }
                    }
                }

                override fun onFailure(response: Response<WithDrawServiceEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@MerchantWithdrawActivity,
                        response?.exception?.message
                    )
                }

            })
    }

    /**
     * Final submission, which sends only the amount. On success it shows a toast, tells listeners
     * in the same process to reload through a local "refresh_shop_page" broadcast, and closes the
     * page. On failure the page stays open with an alert so the user can retry.
     */
    fun withDrawMoney(
        price: String,
        withDrawServiceEntity: WithDrawServiceEntity
    ) {
        NetworkService.newInstance(this)
            .onPost("userorg/app/userwithdrawal/shop")
            .addParams("price", price)
            .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@MerchantWithdrawActivity, "结算申请提交成功!")
                    LocalBroadcastManager.getInstance(this@MerchantWithdrawActivity)
                        .sendBroadcast(Intent("refresh_shop_page"))
                    finishPage()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@MerchantWithdrawActivity,
                        response?.exception?.message
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the OK result and request code 100 must match, so a cancelled binding leaves
        // aliAccount as it was.
        if (resultCode == RESULT_OK && requestCode == 100) {
            data?.let {
                aliAccount = it.getStringExtra("aliAccount").toString()
                it.getStringExtra("aliName")
                binding.tvAccount.text = aliAccount
            }
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return "结算"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm_withdraw -> {
                WithdrawConfirmDialog().show(this@MerchantWithdrawActivity.supportFragmentManager)
            }
        }
    }
}
