/*
 * Shows a fuel-card top-up screen: a top advertisement, a grid of recharge amounts and a form for
 * name, card number and phone. onLoadingDatas starts getADData, which picks either the SDK banner
 * or a server-supplied image based on User.getIsOpenAdSDK(). Both branches then call
 * getRechargeListData, which fills the adapter. The recharge button checks the form, reads the
 * selected option id from the adapter and opens ChoosePayTypeDialog. Type 2 goes through
 * PayPwdHelper to doRecharge, type 1 goes to aliPayRecharge, and a successful submission clears
 * the three inputs.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Validator
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.PayHelper
import com.lanvelia.zylm.databinding.ActivityRefuelRechargeBinding
import com.lanvelia.zylm.listener.NoDoubleClickListener
import com.lanvelia.zylm.ui.adapter.RefuelRechargeAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.entity.ALiPaySignOrderBean
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.RefuelRechargeEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.AdUtil
import com.lanvelia.zylm.util.LeakUtil
import com.lanvelia.zylm.util.PayPwdHelper
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

/**
 * 充值加油 的activity
 *
 */
class RefuelRechargeActivity : BasePackLayoutBindingActivity<ActivityRefuelRechargeBinding>() {

    /**
     * Built in initData and released in onDestroy, where it is also set to null; every use goes
     * through ?. so later calls do nothing.
     */
    var mBannerAD: BannerAD? = null

    val data: MutableList<RefuelRechargeEntity> = mutableListOf()

    /**
     * The one adapter attached in initView; its checkedPosition and data decide which option id
     * the recharge click submits.
     */
    var adapter: RefuelRechargeAdapter = RefuelRechargeAdapter()

    /**
     * Log tag for the banner callbacks in getADData.
     */
    val TAG: String = "refuelRechargeActivity"

    override fun initData() {
        // Created without a listener; getADData attaches the listener and loads the banner into
        // flSdkAd later.
        mBannerAD = BannerAD(this, "53765")
        LeakUtil.flushHandlerThreadLeak()
    }

    override fun initView() {
        // Lays the recharge options out three per row.
        binding.rvSelectList.layoutManager = GridLayoutManager(this, 3)
        binding.rvSelectList.adapter = adapter
        binding.tvRecharge.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Inputs are trimmed, so text made only of spaces counts as empty for the checks
                // below.
                val name = binding.editInputName.text.toString().trim()
                val cardNumber = binding.editInputCardNumber.text.toString().trim()
                val phone = binding.editInputPhoneNumber.text.toString().trim()

                // Checks run in the order name, card number, phone, amount, and the first failing
                // one shows its toast and returns, so only one message appears per click.
                if (name.isEmpty()) {
                    ToastUtil.showAlertToast(this@RefuelRechargeActivity, "请输入姓名")
                    return
                }
                if (cardNumber.isEmpty()) {
                    ToastUtil.showAlertToast(this@RefuelRechargeActivity, "请输入加油卡号")
                    return
                }
                // The phone must pass Validator.checkMobilePhone, not just be non-empty.
                if (!Validator.checkMobilePhone(phone)) {
                    ToastUtil.showAlertToast(this@RefuelRechargeActivity, "请输入正确格式的手机号码")
                    return
                }

                // id stays empty when nothing is selected (negative checkedPosition) or when the
                // selected item's id is empty, and both cases end in the same select-an-amount
                // toast.
                var id = ""
                if (adapter.checkedPosition >= 0) {
                    id = adapter.data[adapter.checkedPosition].id
                }

                if (id.isEmpty()) {
                    ToastUtil.showAlertToast(this@RefuelRechargeActivity, "请选择充值金额")
                    return
                }

                // The listener is attached right after show; choosing a type reuses the id and
                // form values captured at click time, so edits made while the dialog is open are
                // not sent.
                val payDialog = ChoosePayTypeDialog()
                payDialog.show(supportFragmentManager)
                payDialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                    override fun onDismiss() {

                    }

                    // Any payType other than 1 or 2 does nothing.
                    override fun onChoose(payType: Int) {
                        // 2: balance payment with pay password, 1: Alipay
                        if (payType == 2) {
                            // doRecharge runs only after PayPwdHelper reports success; a failed
                            // check leaves the form as it is.
                            PayPwdHelper.checkPayPwd(this@RefuelRechargeActivity, supportFragmentManager, object : PayPwdHelper.OnResultListener {
                                override fun onSuccess(pwd: String) {
                                    doRecharge(id, name, cardNumber, phone)
                                }

                                override fun onFail() {

                                }
                            })
                        } else if (1 == payType) {
                            aliPayRecharge(id, name, cardNumber, phone)
                        }
                    }
                })
            }
        })
    }

    /**
     * Destroys the banner and clears the reference before the base class tears down the activity.
     */
    override fun onDestroy() {
        mBannerAD?.destroy()
        mBannerAD = null
        super.onDestroy()
    }

    /**
     * The ad step always comes first, and each of its branches starts the recharge list request.
     */
    override fun onLoadingDatas() {
        getADData()
    }

    private fun getADData() {
        // SDK mode hides the static image and shows the banner container instead.
        if (User.getIsOpenAdSDK()) {
            /*聚合sdk广告模式*/
            binding.ivTop.visibility = View.GONE
            binding.flSdkAd.visibility = View.VISIBLE
            // The listener is set before loadAD so the load result reaches these callbacks.
            mBannerAD?.setBannerADListener(object : BannerADListener {
                /**
                 * 当广告被加载并准备展示时回调
                 */
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "onSuccess: ");
                }

                /**
                 * 当广告加载或展示失败时回调
                 *
                 * @param leError 失败原因封装在ADError对象中
                 */
                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "onFailed: " + leError);
                    // On failure the banner is destroyed and its container hidden, so no empty
                    // space stays at the top.
                    mBannerAD?.destroy()
                    //这里需要隐藏广告
                    binding.flSdkAd.visibility = View.GONE
                }

                /**
                 * 当广告展示时回调
                 */
                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "onADExposure: ");
                }

                /**
                 * 当广告被点击时回调
                 */
                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "onADClicked: ");
                    // Click handling for the SDK ad is delegated to AdUtil.
                    AdUtil.handleClickSDKAd(this@RefuelRechargeActivity)
                }

                /**
                 * 当广告被关闭时回调
                 */
                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "onADClosed: ");
                    //这里需要隐藏广告
                    binding.flSdkAd.visibility = View.GONE
                }
            })
            mBannerAD?.loadAD(binding.flSdkAd)
            // In SDK mode the list request starts at once and does not wait for the banner result.
            getRechargeListData()
        } else {
            /*兼容原先的内部广告*/
            binding.ivTop.visibility = View.VISIBLE
            binding.flSdkAd.visibility = View.GONE
            // Asks for page 1 with up to 10 entries of type 5; only the first entry is ever shown.
            val params = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 5)
            NetworkService.newInstance(this)
                    .onGet("userorg/app/advertising")
                    .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                        override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                            response?.body()?.let {
                                // A null or empty list hides the image; otherwise the first
                                // entry's image is loaded with a placeholder.
                                if (it.list != null && it.list.isNotEmpty()) {
                                    binding.ivTop.visibility = View.VISIBLE
                                    GlideUtil.loadImg(this@RefuelRechargeActivity, it.list[0].imgUrl,
                                            binding.ivTop, R.drawable.bg_placeholder)
                                    // The first entry is captured so the click opens that ad's url
                                    // in AdUtil's web page.
                                    val bean = it.list[0]
                                    binding.ivTop.setOnClickListener {
                                        AdUtil.starAdWebPage(this@RefuelRechargeActivity, bean.url, "", false)
                                    }
                                } else {
                                    binding.ivTop.visibility = View.GONE
                                }
                            }
                        }

                        override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                            super.onFailure(response)
                            // A failed ad request hides the image rather than leaving the
                            // placeholder.
                            binding.ivTop.visibility = View.GONE
                        }

                        override fun onFinish() {
                            super.onFinish()
                            // Requesting the options from onFinish, not from onSuccess, loads the
                            // list after the ad request ends on both the success and the failure
                            // path.
                            getRechargeListData()
                        }
                    }, params)
        }
    }

    /**
     * Sends type 3 and replaces the adapter contents with the returned list through setList; a
     * null body leaves the current list unchanged.
     */
    fun getRechargeListData() {
        val params = HttpParams()
        params.put("type", 3)
        NetworkService.newInstance(this)
                .onGet("userorg/app/topup")
                .onGetRequestWithHeader(object : ArrayCallback<RefuelRechargeEntity>(RefuelRechargeEntity::class.java) {
                    override fun onSuccess(response: Response<MutableList<RefuelRechargeEntity>>?) {
                        response?.body()?.let {
                            adapter.setList(it)
                        }
                    }

                    override fun onFailure(response: Response<MutableList<RefuelRechargeEntity>>?) {
                        super.onFailure(response)
                        // Shows the request exception's message, which can be null when the
                        // response carries no exception.
                        ToastUtil.showAlertToast(this@RefuelRechargeActivity, response?.exception?.message)
                    }
                }, params)
    }

    private fun doRecharge(id: String, name: String, cardNumber: String, phone: String) {
        // Posts the chosen option id with the form values while a progress dialog with the submit
        // label is shown. On success only the three text fields are cleared; the selected amount
        // stays checked in the adapter.
        NetworkService.newInstance(this)
                .onPost("userorg/app/topup/oil")
                .addParams("id", id)
                .addParams("name", name)
                .addParams("number", cardNumber)
                .addParams("phone", phone)
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        ToastUtil.showSuccessToast(this@RefuelRechargeActivity, "加油充值提交成功")

                        binding.editInputName.setText("")
                        binding.editInputPhoneNumber.setText("")
                        binding.editInputCardNumber.setText("")
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(this@RefuelRechargeActivity, response?.exception?.message)
                    }
                }.showProgressDialog(this, R.string.submit))
    }

    /*充值加油使用支付宝充值*/
    private fun aliPayRecharge(id: String, name: String, cardNumber: String, phone: String) {
        // Sends the same four fields as doRecharge to the Alipay endpoint, which answers with a
        // signed order in payCode.
        NetworkService.newInstance(this)
                .onPost("userorg/app/topup/oil/ali")
                .addParams("id", id)
                .addParams("name", name)
                .addParams("number", cardNumber)
                .addParams("phone", phone)
                .onPostRequestWithHeader(object : ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean::class.java) {
                    override fun onSuccess(response: Response<ALiPaySignOrderBean>?) {
                        val bean = response?.body()
                        // Payment starts only for a non-null, non-empty payCode; otherwise the
                        // request ends with no message.
                        if (null!=bean?.payCode && bean.payCode.isNotEmpty()) {
                            // A new PayHelper is made for each payment, and each of the four
                            // result callbacks calls its onDestroy, so the helper is released
                            // after any outcome.
                            val mPayHelper = PayHelper(this@RefuelRechargeActivity)
                            mPayHelper.payV2(bean.payCode)
                            mPayHelper.setOnPayResultListener(object : PayHelper.OnPayResultListener {
                                // Only a successful payment shows the toast and clears the inputs;
                                // cancel, error and failure just release the helper.
                                override fun onPaySuccess() {
                                    ToastUtil.showSuccessToast(this@RefuelRechargeActivity, "加油充值提交成功")
                                    binding.editInputName.setText("")
                                    binding.editInputPhoneNumber.setText("")
                                    binding.editInputCardNumber.setText("")
                                    mPayHelper.onDestroy()
                                }

                                override fun onPayCancel() {
                                    mPayHelper.onDestroy()
                                }

                                override fun onPayError() {
                                    mPayHelper.onDestroy()
                                }

                                override fun onPayFailed() {
                                    mPayHelper.onDestroy()
                                }
                            })
                        }
                    }

                    override fun onFailure(response: Response<ALiPaySignOrderBean>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(this@RefuelRechargeActivity, response?.exception?.message)
                    }
                }.showProgressDialog(this, R.string.submit))
    }

    /**
     * Shows the toolbar's up arrow.
     */
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * The toolbar title is fixed and does not depend on any loaded data.
     */
    override fun getToolbarTitle(): CharSequence {
        return "充值加油"
    }
}
