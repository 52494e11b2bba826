/*
 * Centered dialog that shows the group-buy rules text. onViewCreated sets a fixed title and
 * fetches the project config from userorg/app/projectconfig. The response fills the content view
 * with its teamRules, or with a built-in list of rules when that field is null or empty. A failed
 * request only shows the error message as a toast and leaves the content as laid out.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.DialogGroupBuyRulesTipBinding
import com.lanvelia.zylm.ui.entity.SysConfig
import com.lzy.okgo.model.Response

/**
 * @Description: 拼团规则提示页
 */
class GroupBuyRuleDialog : AbsDialogFragment<DialogGroupBuyRulesTipBinding?>() {

    override fun createViewBinding(): DialogGroupBuyRulesTipBinding {
        return DialogGroupBuyRulesTipBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The width is 72% of the screen width, truncated, so a 1080 px screen gives 777 px. The
        // height wraps the content.
        val dm = this.resources.displayMetrics
        dialog!!.window?.apply {
            setLayout((dm.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.tvTitle.text = "规则说明"
        getGroupBuyRuleConfig()
    }

    private fun getGroupBuyRuleConfig() {
        NetworkService.newInstance(context)
            .onGet("userorg/app/projectconfig")
            .onGetRequestWithHeader(object : ObjectCallback<SysConfig>(SysConfig::class.java){

                override fun onSuccess(response: Response<SysConfig>?) {
                    val sysConfig = response?.body()
                    // A null body leaves the content untouched. The built-in text is used only
                    // when a config arrives without rules.
                    if (sysConfig != null) {
                        binding.tvContent.text = if (sysConfig.teamRules.isNullOrEmpty())
                            "1.拼中者得产品\n2.未拼中者，返还夺金，并补发一个红包进行补偿， 红包金额后台设定\n3.自动拼团需要成为会员\n4.自动拼团：自动参与平台所有类目的拼团"
                        else
                            sysConfig.teamRules
                    }
                }

                override fun onFailure(response: Response<SysConfig>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(context, response?.exception?.message)
                }
            })
    }

    /**
     * This uses a platform Holo dialog theme, unlike the bottom sheet style of the pay-type and
     * express company dialogs.
     */
    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth
    }

    override fun issCancelable(): Boolean {
        return true
    }
}
