/*
 * Lets the user set a six-digit payment password, or change it when one already exists. initView
 * reads the stored flag from User once and shows or hides the old-password row by it. The confirm
 * button checks the three fields, then calls setPayPwd with that same flag. setPayPwd sends a JSON
 * body to the server. On success it records that a password now exists and closes the screen; on
 * failure the screen stays open and shows the error message.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityPayPwdBinding
import com.lanvelia.zylm.ui.entity.User
import com.lzy.okgo.model.Response

/**
 * 设置、修改支付密码
 */
class PayPwdActivity : BasePackLayoutBindingActivity<ActivityPayPwdBinding>() {

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun isNeedActionbar(): Boolean {
        return true
    }

    override fun getToolbarTitle(): CharSequence {
        return "支付密码"
    }

    override fun initView() {
        // True when a payment password is already set. The click listener captures this value, so
        // it is not read again between clicks.
        val isPayCode = User.getIsPayCode()
        if (isPayCode){
            binding.editOldPwd.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.tvLabelOldPwd.visibility = View.VISIBLE
        }else{
            binding.editOldPwd.visibility = View.GONE
            binding.line1.visibility = View.GONE
            binding.tvLabelOldPwd.visibility = View.GONE
        }

        // Fields are trimmed before checking, so " 123456 " counts as six characters. The checks
        // run in order and stop at the first failure.
        binding.btnConfirm.setOnClickListener {
            val oldPwd = binding.editOldPwd.text.toString().trim()
            val newPwd = binding.editNewPwd.text.toString().trim()
            val confirmNewPwd = binding.editConfirmNewPwd.text.toString().trim()
            //判断是否需要输入旧密码
            if (isPayCode && oldPwd.length != 6) {
                ToastUtil.showAlertToast(this,"请输入6位旧支付密码")
                return@setOnClickListener
            }
            if (newPwd.length != 6) {
                ToastUtil.showAlertToast(this,"请输入6位新支付密码")
                return@setOnClickListener
            }
            if (confirmNewPwd.length != 6) {
                ToastUtil.showAlertToast(this,"请输入6位新支付密码")
                return@setOnClickListener
            }
            // Both new entries are already six long here, so this only catches two different
            // six-digit values, such as 123456 and 123457.
            if (newPwd != confirmNewPwd) {
                ToastUtil.showAlertToast(this,"请保证两次输入的新支付密码一致")
                return@setOnClickListener
            }
            setPayPwd(isPayCode,oldPwd,newPwd)

        }

    }

    private fun setPayPwd(isPayCode: Boolean, oldPayCode: String, payCode: String){
        val jsonObject = JsonObject()
        // oldPayCode is sent only when changing an existing password; a first-time set sends
        // payCode alone.
        if (isPayCode){
            jsonObject.addProperty("oldPayCode", oldPayCode)
        }
        jsonObject.addProperty("payCode", payCode)
        // The body goes to userorg/app/userdetail through onPutRequestWithHeader on the builder
        // returned by onPost.
        NetworkService.newInstance(this).onPost("userorg/app/userdetail")
            .onPutRequestWithHeader(jsonObject.toString(), object :ObjectCallback<Any>(Any::class.java){
                override fun onSuccess(response: Response<Any>?) {
                    // Marks locally that a password now exists, so the next visit asks for the old
                    // one.
                    User.saveIsPayCode(true)
                    ToastUtil.showAlertToast(this@PayPwdActivity,"支付密码设置成功")
                    finish()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    // Shows the exception's message, which is null when the response carries no
                    // exception.
                    ToastUtil.showAlertToast(this@PayPwdActivity,response?.exception?.message)
                }
            })
    }

    override fun initData() {

    }

    override fun onLoadingDatas() {
    }
}
