/*
 * Collects an Alipay account and real name, sends them as a JSON body in a PUT request to the
 * user-detail endpoint, and on success returns both values to the caller as a RESULT_OK intent
 * before closing. initView validates the input and only then calls bindAliPay, which owns the
 * request and its callbacks.
 */
package com.lanvelia.zylm.ui.activity

import android.app.Activity
import android.content.Intent

import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityBindAliPayBinding
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lzy.okgo.model.Response

class BindAliPayActivity : BasePackLayoutBindingActivity<ActivityBindAliPayBinding>() {
    override fun initView() {
        binding.btnBind.setOnClickListener {
            val aliAccount = binding.editAccount.text.toString().trim()
            // Fields are trimmed first, so input of only spaces counts as empty. The account is
            // checked before the name, and only the first missing field is reported.
            if (aliAccount.isEmpty()) {
                ToastUtil.showAlertToast(this, "请输入支付宝账户")
                return@setOnClickListener
            }
            val realName = binding.editName.text.toString().trim()
            if (realName.isEmpty()) {
                ToastUtil.showAlertToast(this, "请输入真实姓名")
                return@setOnClickListener
            }

            bindAliPay(aliAccount, realName)
        }
    }


    private fun bindAliPay(aliAccount: String, realName: String) {
        val params = JsonObject()
        params.addProperty("aliAccount", aliAccount)
        params.addProperty("aliName", realName)

        NetworkService.newInstance(this)
            .onGet("userorg/app/userdetail")
            .onPutRequestWithHeader(params.toString(), object :
                ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                override fun onSuccess(response: Response<EmptyEntity>?) {
                    ToastUtil.showAlertToast(this@BindAliPayActivity, "绑定成功")
                    // The result extras use the same keys as the request body, so the caller can
                    // read the bound account back without another request.
                    val data = Intent()
                    data.putExtra("aliAccount", aliAccount)
                    data.putExtra("aliName", realName)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

                override fun onFailure(response: Response<EmptyEntity>?) {
                    super.onFailure(response)
                    // Shows the exception message from the response, which is null when no
                    // exception is attached.
                    ToastUtil.showAlertToast(this@BindAliPayActivity, response?.exception?.message)
                }
            }.showProgressDialog(this, R.string.submit)
            )

    }

    override fun initData() {
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onLoadingDatas() {
    }

    override fun getToolbarTitle(): CharSequence? = "绑定支付宝账户"
}
