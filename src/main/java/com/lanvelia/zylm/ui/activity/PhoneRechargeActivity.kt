/*
 * Screen for topping up phone credit: the user picks an arrival speed on a two-tab bar, picks an
 * amount from a server-supplied grid, enters a phone number, then chooses a payment route.
 * onLoadingDatas triggers getADData, which shows either the third-party banner (created in
 * initData) or a server-configured image, and both branches then call getRechargeList to fill the
 * adapter. The recharge button reads the shared adapter.checkedPosition and the type field set by
 * the tabs. Payment type 1 goes through aliPayRecharge (signed order, then PayHelper); type 2
 * first passes PayPwdHelper's password check and then calls recharge to pay from balance.
 */
package com.lanvelia.zylm.ui.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.PayHelper
import com.lanvelia.zylm.databinding.ActivityRechargePhoneBinding
import com.lanvelia.zylm.listener.NoDoubleClickListener
import com.lanvelia.zylm.ui.adapter.PhoneRechargeAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.entity.ALiPaySignOrderBean
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lanvelia.zylm.ui.entity.GroupBuyTabEntity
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

class PhoneRechargeActivity : BasePackLayoutBindingActivity<ActivityRechargePhoneBinding>() {
    /**
     * Created in initData but only loaded in getADData when the ad switch is on; onDestroy
     * releases it and sets it to null so the later null-safe calls in the listener are skipped.
     */
    var mBannerAD: BannerAD? = null
    val data: MutableList<RefuelRechargeEntity> = ArrayList()
    /**
     * Holds the amount options from getRechargeList; its checkedPosition, negative when nothing is
     * picked, drives the recharge button.
     */
    var adapter: PhoneRechargeAdapter = PhoneRechargeAdapter()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Arrival speed sent with both payment requests: 1 for the first tab (delayed arrival), 2 for
     * the second (fast arrival). It starts at 1 to match tab 0 being selected in initView.
     */
    var type = 1

    override fun initData() {
        mBannerAD = BannerAD(this, "53765")
        LeakUtil.flushHandlerThreadLeak()
    }

    override fun onDestroy() {
        mBannerAD?.destroy()
        mBannerAD = null
        super.onDestroy()
    }

    override fun initView() {
        mTabEntities.add(GroupBuyTabEntity("延迟充值到账"))
        mTabEntities.add(GroupBuyTabEntity("快速充值到账"))
        binding.tabMode.setTabData(mTabEntities)
        // Tab 0 is preselected so the UI agrees with the initial type of 1 without the select
        // listener firing.
        binding.tabMode.currentTab = 0
        binding.tabMode.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only two tabs exist, so any other position would leave type unchanged.
                when (position) {
                    0 -> type = 1
                    1 -> type = 2
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        binding.editInput.hint = "请输入手机号码"
        binding.rvSelectList.layoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSelectList.adapter = adapter

        binding.tvRecharge.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The id stays empty when checkedPosition is negative, so the toast below also
                // covers the case where no amount is selected.
                var id: String = ""
                val checkedPosition = adapter.checkedPosition
                if (checkedPosition >= 0) {
                    id = adapter.data[checkedPosition].id!!
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showAlertToast(this@PhoneRechargeActivity, "请选择充值金额")
                    return
                }
                // The number is only trimmed and checked for emptiness; its format is not
                // validated here.
                val phone = binding.editInput.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showAlertToast(this@PhoneRechargeActivity, "请输入手机号码")
                    return
                }

                ChoosePayTypeDialog().apply {
                    show(this@PhoneRechargeActivity.supportFragmentManager)
                    setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                        // type is read from the field when the user picks a method, so the current
                        // tab at that moment is what gets sent; any payType other than 1 or 2 does
                        // nothing.
                        override fun onChoose(payType: Int) {
                            when (payType) {
                                1 -> aliPayRecharge(id, phone, type)
                                2 -> {
                                    PayPwdHelper.checkPayPwd(
                                        this@PhoneRechargeActivity,
                                        supportFragmentManager,
                                        object :
                                            PayPwdHelper.OnResultListener {
                                            // Only a successful password check leads to recharge;
                                            // the password itself is not forwarded, just id, phone
                                            // and type.
                                            override fun onSuccess(pwd: String?) {
                                                LogUtils.warnInfo("验证成功")
                                                recharge(id, phone, type)
                                            }

                                            // A failed or abandoned password check ends the flow
                                            // with no request sent.
                                            override fun onFail() {
                                            }

                                        })
                                }
                            }
                        }

                        override fun onDismiss() {

                        }
                    })
                }
            }
        })
    }

    override fun onLoadingDatas() {
        //广告
        getADData()
    }

    fun getADData() {
        // This switch decides which of the two ad areas is visible; the other one is hidden first.
        if (User.getIsOpenAdSDK()){ //开关开启
            binding.ivTop.visibility = View.GONE
            binding.flSdkAd.visibility = View.VISIBLE

            mBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "onSuccess: ")
                }

                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "onFailed: $leError")
                    //销毁掉广告
                    mBannerAD?.destroy()
                    binding.flSdkAd.visibility = View.GONE
                }

                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "onADExposure: ")
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "onADClicked: ")
                    AdUtil.handleClickSDKAd(this@PhoneRechargeActivity)
                }

                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "onADClosed: ")
                    binding.flSdkAd.visibility = View.GONE
                }

            })
            mBannerAD?.loadAD(binding.flSdkAd)
            // In this branch the list loads immediately, without waiting for the banner result.
            getRechargeList()
        } else { //自建广告
            binding.ivTop.visibility = View.VISIBLE
            binding.flSdkAd.visibility = View.GONE
            // Asks for the first page of at most ten ads of category 6; only the first entry
            // returned is displayed.
            val httpParams = HttpParams()
            httpParams.put("pageNumber", 1)
            httpParams.put("pageSize", 10)
            httpParams.put("type", 6)
            NetworkService.newInstance(this).onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object :
                    ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        val entity = response?.body()
                        entity?.let {
                            // An empty or null list hides the image; a null body leaves it visible
                            // as set in the else branch above.
                            if (!it.list.isNullOrEmpty()) {
                                binding.ivTop.visibility = View.VISIBLE
                                GlideUtil.loadImg(
                                    this@PhoneRechargeActivity,
                                    entity.list!![0].imgUrl,
                                    binding.ivTop,
                                    R.drawable.bg_placeholder
                                )
                                // The first ad's url is captured here, so a tap opens that page
                                // even if the image is later reloaded.
                                val advertise = entity.list!![0]
                                binding.ivTop.setOnClickListener {
                                    AdUtil.starAdWebPage(this@PhoneRechargeActivity, advertise.url, "", false)
                                }
                            } else {
                                binding.ivTop.visibility = View.GONE
                            }
                        }

                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                        binding.ivTop.visibility = View.GONE

                    }

                    // Loading the list in onFinish rather than onSuccess means the amounts still
                    // load when the ad request fails.
                    override fun onFinish() {
                        super.onFinish()
                        getRechargeList()
                    }
                }, httpParams)
        }
    }

    fun getRechargeList() {
        val httpParams = HttpParams()
        // This fixed type parameter is part of the list request and is separate from the
        // arrival-speed type field.
        httpParams.put("type", 2)
        NetworkService.newInstance(this@PhoneRechargeActivity).onGet("userorg/app/topup")
            .onGetRequestWithHeader(object :
                ArrayCallback<RefuelRechargeEntity>(RefuelRechargeEntity::class.java) {
                override fun onSuccess(response: Response<List<RefuelRechargeEntity>>?) {
                    // setList replaces the whole option list; a null body leaves the previous
                    // options unchanged.
                    response?.body()?.let {
                        adapter.setList(it)
                    }
                }

                override fun onFailure(response: Response<List<RefuelRechargeEntity>>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@PhoneRechargeActivity,
                        response?.exception?.message
                    )
                }

            }.showProgressDialog(this, R.string.recharge), httpParams)
    }

    /**
     * Pays from the account balance in one POST. The server response carries no data, so success
     * is judged only by the callback.
     */
    fun recharge(id: String, phone: String, type: Int) {
        LogUtils.warnInfo("余额支付充值")
        NetworkService.newInstance(this@PhoneRechargeActivity).onPost("userorg/app/topup/phone")
            .addParams("id", id).addParams("phone", phone).addParams("type", type)
            .onPostRequestWithHeader(object : ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                override fun onSuccess(response: Response<EmptyEntity>?) {
                    ToastUtil.showSuccessToast(
                        this@PhoneRechargeActivity,
                        "话费充值提交成功!" + ""
                    )
                    // Only the phone input is cleared after success; the chosen amount and tab
                    // stay as they were.
                    binding.editInput.setText("")
                }

                override fun onFailure(response: Response<EmptyEntity>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@PhoneRechargeActivity, response?.exception?.message)
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }

    /**
     * Two-step payment: the server returns a signed order in payCode, then PayHelper.payV2 starts
     * the Alipay flow with it, and the outcome arrives through the listener.
     */
    fun aliPayRecharge(id: String, phone: String, type: Int) {
        NetworkService.newInstance(this@PhoneRechargeActivity).onPost("userorg/app/topup/phone/ali")
            .addParams("id", id).addParams("phone", phone).addParams("type", type)
            .onPostRequestWithHeader(object :
                ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean::class.java) {
                override fun onSuccess(response: Response<ALiPaySignOrderBean>?) {
                    val bean = response?.body()
                    val payCode = bean?.payCode
                    // If the body or payCode is missing, nothing else happens and no message is
                    // shown.
                    if (bean != null && !payCode.isNullOrEmpty()) {
                        val helper = PayHelper(this@PhoneRechargeActivity)
                        helper.payV2(bean.payCode)
                        helper.setOnPayResultListener(object : PayHelper.OnPayResultListener {
                            // Only success shows a toast and clears the number; every outcome,
                            // including cancel and error, calls helper.onDestroy to release the
                            // helper.
                            override fun onPaySuccess() {
                                ToastUtil.showSuccessToast(
                                    this@PhoneRechargeActivity,
                                    "话费充值提交成功!"
                                )
                                binding.editInput.setText("")
                                helper.onDestroy()
                            }

                            // A cancelled payment is handled silently apart from releasing the
                            // helper.
                            override fun onPayCancel() {
                                helper.onDestroy()
                            }

                            override fun onPayError() {
                                helper.onDestroy()
                            }

                            override fun onPayFailed() {
                                helper.onDestroy()
                            }

                        })
                    }
                }

                override fun onFailure(response: Response<ALiPaySignOrderBean>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@PhoneRechargeActivity, response?.exception?.message)
                }

                // The progress dialog shown with R.string.submit covers only the order request,
                // not the Alipay step that follows.
                override fun onFinish() {
                    super.onFinish()
                }
            }.showProgressDialog(this, R.string.submit))
    }

    override fun getToolbarTitle(): CharSequence? {
        // Title meaning "recharge phone credit".
        return "充值话费"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * Log tag used by the banner callbacks in getADData.
     */
    val TAG = "PhoneReCharge"
}
