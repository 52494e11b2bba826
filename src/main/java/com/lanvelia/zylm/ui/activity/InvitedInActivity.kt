/*
 * Full-screen page that applies ImmersionBar styling and fetches the project configuration. If the
 * returned intoPhone value is non-empty, it is shown in tvInvitePhone. A failed request shows the
 * exception message as a toast.
 */
package com.lanvelia.zylm.ui.activity

import android.text.TextUtils

import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityInvitedInBinding
import com.lanvelia.zylm.ui.entity.SysConfig
import com.lzy.okgo.model.Response

class InvitedInActivity : BaseViewBindingActivity<ActivityInvitedInBinding>() {

    override fun initImmersionBar() {
        val mImmersionBar = ImmersionBar.with(this)
        // init applies ImmersionBar's default settings, since no options are set before it is
        // called.
        mImmersionBar.init()
    }

    override fun initData() {
        NetworkService.newInstance(this)
            .onGet("userorg/app/projectconfig")
            .onGetRequestWithHeader(object: ObjectCallback<SysConfig>(SysConfig::class.java) {
                override fun onSuccess(response: Response<SysConfig>?) {
                    response?.body()?.let {
                        // A null or empty intoPhone leaves whatever text the layout already shows.
                        if(!TextUtils.isEmpty(it.intoPhone)) {
                            binding.tvInvitePhone.text = it.intoPhone
                        }
                    }
                }

                override fun onFailure(response: Response<SysConfig>?) {
                    super.onFailure(response)
                    // The exception or its message may be null; that value is passed to the toast
                    // as it is.
                    ToastUtil.showAlertToast(this@InvitedInActivity, response?.exception?.message)
                }
            })
    }

    override fun initView() {

    }
}
