/*
 * Runs an electricity top-up screen. The user picks a tab, picks a province from a bottom dialog,
 * fills in the account fields, and picks an amount from a server-loaded grid. The recharge click
 * validates the form and opens a pay-type dialog. That choice sends the same parameters either to
 * an order-signing endpoint, whose payCode goes to PayHelper, or, after a pay-password check, to a
 * direct top-up endpoint. The fields province and type are written by the dialog and tab listeners
 * and read when each request is built. Loading shows either an SDK banner or a server ad image,
 * then fetches the amount list.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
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
import com.lanvelia.zylm.databinding.ActivityElectricityChargeBinding
import com.lanvelia.zylm.databinding.FooterElectricityLayoutBinding
import com.lanvelia.zylm.listener.NoDoubleClickListener
import com.lanvelia.zylm.ui.adapter.RefuelRechargeAdapter
import com.lanvelia.zylm.ui.dialog.AgentAddressBottomDialog
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.entity.ALiPaySignOrderBean
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.AgentAddressBean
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

class ElectricityChargeActivity: BasePackLayoutBindingActivity<ActivityElectricityChargeBinding>() {
    /**
     * Tab entries in insertion order; position 0 and 1 in onTabSelect refer to these two entries.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Holds the amount options shown in the grid; checkedPosition is read at recharge time to pick
     * the option id.
     */
    var adapter: RefuelRechargeAdapter = RefuelRechargeAdapter()
    /**
     * Full name from the address dialog, sent as "area"; an empty value means no province is
     * chosen yet, and it is reset to empty after a successful recharge.
     */
    var province = ""
    var addressId = ""
    /**
     * 1 for the first tab and 2 for the second; sent as "type" and decides whether the ID digits
     * field is required. Starts at 1 to match currentTab = 0.
     */
    var type = 1
    val TAG = "ElectrictyCharge"
    /**
     * Created on the first province tap and reused on later taps; released in onDestroy.
     */
    var dialog: AgentAddressBottomDialog? = null
    /**
     * Built in initData, loaded in getADData, destroyed when loading fails and in onDestroy.
     */
    private var mBannerAD: BannerAD? = null

    override fun initData() {
        mBannerAD = BannerAD(this, "53765")
        LeakUtil.flushHandlerThreadLeak()
    }

    override fun getToolbarTitle(): CharSequence {
        return "电费充值"
    }

    override fun initView() {
        mTabEntities.add(GroupBuyTabEntity("国家电网"))
        mTabEntities.add(GroupBuyTabEntity("南方电网"))
        binding.tabMode.setTabData(mTabEntities)
        // Starts hidden because tab 0 is selected; the tab listener keeps this visibility in step
        // with type.
        binding.editInputIdcardLast6.visibility = View.GONE
        binding.tabMode.currentTab = 0
        binding.tabMode.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs only toggles visibility. Text already typed in the ID field stays
                // there and is still read and sent as idNumber.
                when(position) {
                    0-> {
                        type = 1
                        binding.editInputIdcardLast6.visibility = View.GONE
                    }
                    1-> {
                        type = 2
                        binding.editInputIdcardLast6.visibility = View.VISIBLE
                    }
                }

            }

            override fun onTabReselect(position: Int) {
            }

        })

        // Three columns; the footer view is appended after all amount items.
        binding.rvSelectList.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.rvSelectList.adapter = adapter
        val footerBinding = FooterElectricityLayoutBinding.inflate(layoutInflater)
        adapter.addFooterView(footerBinding.root)

        binding.tvProvince.setOnClickListener {
            // The arguments bundle and select listener are set again on every tap, so the latest
            // listener is the one that writes province.
            if (dialog == null)
                dialog = AgentAddressBottomDialog()
            val bundle = Bundle()
            bundle.putInt("address_type", 1)
            dialog?.arguments = bundle
            dialog?.setSelectListener(object : AgentAddressBottomDialog.OnSelectedListener {
                override fun selected(address: AgentAddressBean) {
                    // The selected name goes into province, which validation and both requests
                    // read, and into the label.
                    province = address.fullname
                    addressId = address.id.toString()
                    binding.tvProvince.text = province
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.detach(dialog!! as Fragment)
                }
            })
            // Prevents a second show call when the user taps again while the dialog is still
            // visible.
            val isShowing: Boolean = (dialog?.dialog?.isShowing == true)
            if (!isShowing) {
                dialog?.show(supportFragmentManager)
            }
        }

        // NoDoubleClickListener filters rapid repeat taps, so one tap opens at most one pay
        // dialog.
        binding.tvRecharge.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val houseName = binding.editInputHouseName.text.toString()
                val houseNumber = binding.editInputHouseNumber.text.toString()
                val phone = binding.editInputPhoneNumber.text.toString().trim()
                val idCardLast6 = binding.editInputIdcardLast6.text.toString().trim()
                // Checks run in order, and the first failure shows its toast and stops. For
                // example, with both the account number and the name empty, only the
                // account-number message appears. The account number and name are not trimmed, so
                // input made only of spaces passes; the phone is trimmed.
                if (houseNumber.isEmpty()) {
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请输入户号")
                    return
                }
                if (houseName.isEmpty()) {
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请输入户名")
                    return
                }
                if (!Validator.checkMobilePhone(phone)) {
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请输入正确格式的手机号码")
                    return
                }
                if (TextUtils.isEmpty(province)) {
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请选择省份")
                    return
                }
                // The ID digits are required only for type 2, and only non-emptiness is checked
                // here.
                if (type == 2) {
                    if (TextUtils.isEmpty(idCardLast6)) {
                        ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请输入户主身份证后6位")
                        return
                    }
                }
                // A negative checkedPosition means no amount is selected, which yields an empty id
                // and the amount prompt. A selected entry with an empty id gets the same prompt.
                val id = if (adapter.checkedPosition >= 0) {
                    adapter.data[adapter.checkedPosition].id
                } else ""
                if (id.isEmpty()) {
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, "请选择充值金额")
                    return
                }
                // A new pay dialog is made on each valid tap. payType 1 goes straight to
                // rechargeByAliPay. payType 2 first runs the pay-password check and calls
                // doRecharge only on success. Any other value, onFail and onDismiss do nothing.
                val dialog = ChoosePayTypeDialog()
                dialog.show(supportFragmentManager)
                dialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener{
                    override fun onChoose(payType: Int) {
                        when(payType) {
                            1->
                                rechargeByAliPay(id, houseName, houseNumber, phone, type, idCardLast6)
                            2->
                                PayPwdHelper.checkPayPwd(this@ElectricityChargeActivity, supportFragmentManager, object: PayPwdHelper.OnResultListener {
                                    override fun onSuccess(pwd: String) {
                                        doRecharge(id, houseName, houseNumber, phone, type, idCardLast6)
                                    }
                                    override fun onFail() {
                                    }
                                })
                        }
                    }
                    override fun onDismiss() {
                    }
                })
            }
        })
    }

    /**
     * Sends the form to the direct top-up endpoint. province is read from the field at send time,
     * while type comes from the parameter captured at tap time. On success the text inputs and
     * province are cleared, but the tab and the selected amount stay as they are.
     */
    internal fun doRecharge(id: String, houseName: String, houseNumber: String, phone: String, type: Int, idCardLast6: String) {
        NetworkService.newInstance(this).onPost("userorg/app/topup/electricity")
            .addParams("area", province)
            .addParams("id", id)
            .addParams("name", houseName)
            .addParams("number", houseNumber)
            .addParams("phone", phone)
            .addParams("type", type)
            .addParams("idNumber", idCardLast6)
            .onPostRequestWithHeader(object: ObjectCallback<Any>(Any::class.java){
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showSuccessToast(this@ElectricityChargeActivity, "电费充值提交成功")
                    binding.editInputHouseName.setText("")
                    binding.editInputPhoneNumber.setText("")
                    binding.editInputHouseNumber.setText("")
                    binding.editInputIdcardLast6.setText("")
                    binding.tvProvince.text = ""
                    province = ""
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    // Shows the request exception's message; the toast text is null when the
                    // response or its exception is null.
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, response?.exception?.message)
                }

            }.showProgressDialog(this, R.string.submit))
    }

    /**
     * Sends the same parameters as doRecharge to the order-signing endpoint and expects an
     * ALiPaySignOrderBean back. If the body is null, nothing further happens. Payment starts only
     * when payCode is non-empty.
     */
    internal fun rechargeByAliPay(id: String, houseName: String, houseNumber: String, phone: String, type: Int, idCardLast6: String) {
        NetworkService.newInstance(this).onPost("userorg/app/topup/electricity/ali")
            .addParams("area", province)
            .addParams("id", id)
            .addParams("name", houseName)
            .addParams("number", houseNumber)
            .addParams("phone", phone)
            .addParams("type", type)
            .addParams("idNumber", idCardLast6)
            .onPostRequestWithHeader(object: ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean::class.java){
                override fun onSuccess(response: Response<ALiPaySignOrderBean>?) {
                    val bean = response?.body()
                    LogUtils.debugInfo(bean.toString())
                    if (bean != null) {
                        val helper = PayHelper(this@ElectricityChargeActivity)
                        if (!TextUtils.isEmpty(bean.payCode))
                            helper.payV2(bean.payCode)
                        // Every pay outcome ends with helper.onDestroy(). Only onPaySuccess shows
                        // the success toast and clears the form, in the same way as doRecharge.
                        helper.setOnPayResultListener(object : PayHelper.OnPayResultListener{
                            override fun onPaySuccess() {
                                ToastUtil.showSuccessToast(this@ElectricityChargeActivity, "电费充值提交成功")
                                binding.editInputHouseName.setText("")
                                binding.editInputPhoneNumber.setText("")
                                binding.editInputHouseNumber.setText("")
                                binding.editInputIdcardLast6.setText("")
                                binding.tvProvince.text = ""
                                province = ""
                                helper.onDestroy()
                            }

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
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, response?.exception?.message)
                }

            }.showProgressDialog(this, R.string.submit))
    }

    /**
     * Loading hook: ad setup comes first, and each ad branch goes on to request the amount list.
     */
    override fun onLoadingDatas() {
        getADData()
    }

    private fun getADData() {
        // The flag chooses between the SDK banner in flSdkAdContainer and the server image in
        // ivTop; each branch hides the other view.
        if (User.getIsOpenAdSDK()) {
            binding.flSdkAdContainer.visibility = View.VISIBLE
            binding.ivTop.visibility = ViewGroup.GONE

            mBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "onSuccess: ")
                }

                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "onADExposure: ")
                }

                // On failure the banner is destroyed and its container hidden. onADClosed only
                // hides the container and keeps the banner object.
                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "onFailed: $leError")
                    mBannerAD?.destroy()
                    binding.flSdkAdContainer.visibility = ViewGroup.GONE
                }

                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "onADClosed: ")
                    binding.flSdkAdContainer.visibility = ViewGroup.GONE
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "onADClicked: ")
                    AdUtil.handleClickSDKAd(this@ElectricityChargeActivity)
                }
            })
            mBannerAD?.loadAD(binding.flSdkAdContainer)

            // On this path the amount list is requested right after loadAD starts, without waiting
            // for any banner callback.
            getRechargeListData()
        } else {
            binding.flSdkAdContainer.visibility = View.GONE
            binding.ivTop.visibility = ViewGroup.VISIBLE
            // Asks for the first page of up to 10 entries of advert type 11; only entry 0 of the
            // result is shown.
            val params = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 11)
            NetworkService.newInstance(this).onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        val entity = response?.body()
                        if (entity != null) {
                            // A null or empty list hides the image. Otherwise the image is loaded
                            // from entry 0, and tapping it opens that entry's url.
                            if (entity.list?.isNotEmpty() == true) {
                                binding.ivTop.visibility = ViewGroup.VISIBLE
                                GlideUtil.loadImg(this@ElectricityChargeActivity, entity.list[0].imgUrl, binding.ivTop, R.drawable.bg_placeholder)
                                val data = entity.list[0]
                                binding.ivTop.setOnClickListener {
                                    AdUtil.starAdWebPage(this@ElectricityChargeActivity, data.url, "", false)
                                }
                            } else
                                binding.ivTop.visibility = ViewGroup.GONE
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                        binding.ivTop.visibility = ViewGroup.GONE
                    }

                    // Requesting the list from onFinish makes it follow the ad request on this
                    // path, whether the ad request succeeded or failed.
                    override fun onFinish() {
                        super.onFinish()
                        getRechargeListData()
                    }
                }, params)
        }
    }

    private fun getRechargeListData() {
        val params = HttpParams()
        // Requests the top-up options for type 4. A null body leaves the current grid unchanged;
        // otherwise setList replaces it.
        params.put("type", 4)
        NetworkService.newInstance(this).onGet("userorg/app/topup")
            .onGetRequestWithHeader(object : ArrayCallback<RefuelRechargeEntity>(RefuelRechargeEntity::class.java){
                override fun onSuccess(response: Response<MutableList<RefuelRechargeEntity>>?) {
                    val list = response?.body()
                    if (list != null) {
                        adapter.setList(list)
                    }
                }

                override fun onFailure(response: Response<MutableList<RefuelRechargeEntity>>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@ElectricityChargeActivity, response?.exception?.message)
                }

            }, params);
    }

    /**
     * Tears down the cached address dialog and the banner, and nulls both references, before the
     * base class onDestroy runs.
     */
    override fun onDestroy() {
        dialog?.let {
            it.onDestroyView()
            it.onDestroy()
            dialog = null
        }
        mBannerAD?.destroy()
        mBannerAD = null
        super.onDestroy()
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
