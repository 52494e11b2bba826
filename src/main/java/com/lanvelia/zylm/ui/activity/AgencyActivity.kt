/*
 * Lets the user pick an agency region from a bottom dialog and submit an application for it.
 * Region clicks reuse one AgentAddressBottomDialog, whose selection listener stores the chosen
 * region's id and name and shows the name. The submit button refuses to send until an id has been
 * chosen, then posts it to "userorg/app/agent" behind a progress dialog. onDestroy tears down and
 * drops the cached dialog.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityAgencyBinding
import com.lanvelia.zylm.ui.dialog.AgentAddressBottomDialog
import com.lanvelia.zylm.ui.entity.AgentAddressBean
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lzy.okgo.model.Response

/**
 * 申请代理页面
 */
class AgencyActivity : BaseViewBindingActivity<ActivityAgencyBinding>() {

    /**
     * Created on the first region click and reused after that, so its arguments and listener are
     * set again on every click.
     */
    var dialog: AgentAddressBottomDialog? = null

    /**
     * Stays empty until a region is picked; btnAdd checks it for emptiness to block submission.
     */
    var addressId = ""
    var addressName = ""

    override fun initData() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        binding.topBar.icRight.visibility = View.INVISIBLE
        binding.topBar.tvTitle.text = "代理申请"
        binding.topBar.ivLeftBtn.setOnClickListener {
            finish()
        }
        binding.llSelectArea.setOnClickListener {
            if (dialog == null) {
                dialog = AgentAddressBottomDialog()
            }
            val bundle = Bundle()
            // Passes address_type 2 to the dialog on every open.
            bundle.putInt("address_type", 2)
            dialog?.arguments = bundle
            dialog?.setSelectListener(object : AgentAddressBottomDialog.OnSelectedListener {
                override fun selected(address: AgentAddressBean) {
                    addressName = address.fullname
                    addressId = address.id.toString()
                    binding.tvSelectArea.text = addressName
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.detach(dialog!!)
                }
            })
            // Shows the dialog only when it isn't already showing, so repeated taps don't open it
            // twice.
            if (dialog == null || dialog?.dialog == null || !dialog?.dialog!!.isShowing!!) {
                dialog?.show(supportFragmentManager)
            }
        }
        binding.btnAdd.setOnClickListener {
            // TextUtils.isEmpty treats an empty string as missing, so a toast asks for a city and
            // no request is made.
            if (TextUtils.isEmpty(addressId)) {
                ToastUtil.showAlertToast(this, "请选择代理城市")
                return@setOnClickListener
            } else {
                applyAgency(addressId)
            }
        }

    }

    private fun selectCity() {
    }


    /**
     * 申请代理
     */
    private fun applyAgency(agentAreaId: String) {
        // Sends the chosen region id as the "id" form parameter; on success a toast is shown and
        // the screen closes.
        NetworkService.newInstance(this).onPost("userorg/app/agent")
            .addParams("id", agentAreaId)
            .onPostRequestWithHeader(object : ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                override fun onSuccess(response: Response<EmptyEntity>) {
                    ToastUtil.showAlertToast(
                        this@AgencyActivity,
                        "代理申请提交成功!"
                    )
                    finish()
                }

                override fun onFailure(response: Response<EmptyEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@AgencyActivity,
                        response?.exception?.message
                    )
                }
            }.showProgressDialog(this, R.string.submit))
    }

    override fun onDestroy() {
        // Calls the dialog's teardown methods directly and clears the reference so the activity no
        // longer holds it once destroyed.
        if (dialog != null) {
            dialog!!.onDestroyView()
            dialog!!.onDestroy();
            dialog = null
        }
        super.onDestroy()
    }
}
