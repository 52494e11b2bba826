/*
 * Shows how many red packets the user has opened and still holds, and lets them claim the rest
 * with one tap. Loading runs getADData and a GET to userorg/app/userred, whose unclaimed count is
 * cached in redPacketCount. The open button checks that cached count before posting a claim, and a
 * successful claim calls onLoadingDatas again to refresh both the counts and the ad. The ad slot
 * is either an SDK banner in flSdkAd or a server image in ivAd, chosen by User.getIsOpenAdSDK().
 * mBannerAD is created in initData and destroyed either when the banner fails or in onDestroy.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityReceiveRedEnvelopeBinding
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.RedPacketEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.AdUtil
import com.lanvelia.zylm.util.LeakUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

/**
 * 一键领取红包页面
 */
class ReceiveRedEnvelopeActivity : BasePackLayoutBindingActivity<ActivityReceiveRedEnvelopeBinding>() {

    /**
     * Assigned in initData and set back to null after destroy in onFailed and onDestroy, so every
     * use is guarded by a null check.
     */
    var mBannerAD: BannerAD? = null
    /**
     * Unclaimed count from the last successful userred GET; it stays 0 until that reply arrives,
     * so an early tap shows the "none available" toast.
     */
    var redPacketCount = 0
    val TAG = "RedEnvelope"

    override fun isDisplayHomeAsUpEnabled() = true

    override fun initData() {
        mBannerAD = BannerAD(this, "53765")
        LeakUtil.flushHandlerThreadLeak()
    }

    /**
     * The banner is destroyed before super.onDestroy, and clearing the field makes any later null
     * check skip it.
     */
    override fun onDestroy() {
        if (mBannerAD != null) {
            mBannerAD!!.destroy()
        }
        mBannerAD = null
        super.onDestroy()
    }

    override fun getToolbarTitle(): CharSequence {
        return "一键领取红包"
    }

    override fun initView() {
        binding.tvOpen.setOnClickListener {
            // Decides from the cached count alone, so no claim request is sent when the count is 0
            // or below.
            if (redPacketCount <= 0) {
                ToastUtil.showAlertToast(this, "暂无可领红包")
            } else getRedPacket()
        }
    }

    /**
     * Runs on first load and again after each successful claim; a repeat run re-registers the
     * banner listener and loads the banner again into the same container.
     */
    override fun onLoadingDatas() {
        getADData()

        NetworkService.newInstance(this).onGet("userorg/app/userred").onGetRequestWithHeader(
            object : ObjectCallback<RedPacketEntity>(RedPacketEntity::class.java) {

                override fun onSuccess(response: Response<RedPacketEntity>?) {
                    val entity = response?.body()
                    entity?.let {
                        // For example, a body with onNumber 2 and unNumber 3 shows "已拆2个" and
                        // "我的红包3个" and sets redPacketCount to 3; a null body leaves the labels and
                        // count unchanged.
                        binding.tvOpenedCount.text = "已拆" + entity.onNumber + "个"
                        binding.tvTotalCount.text = "我的红包" + entity.unNumber + "个"
                        redPacketCount = entity.unNumber
                    }
                }

                // Only the default failure handling runs, so redPacketCount keeps its previous
                // value.
                override fun onFailure(response: Response<RedPacketEntity>?) {
                    super.onFailure(response)
                }
            }
        )
    }

    /**
     * 获取广告数据
     */
    fun getADData() {
        // Each branch shows one ad view and hides the other, so only one ad source is visible at a
        // time.
        if (User.getIsOpenAdSDK()) { //启动SDK广告
            binding.ivAd.visibility = View.GONE
            binding.flSdkAd.visibility = View.VISIBLE
            if (mBannerAD != null) {
                mBannerAD!!.setBannerADListener(object : BannerADListener {
                    override fun onSuccess() {
                        LogUtils.errorInfo(TAG, "onSuccess: ")
                    }

                    // After a failure the banner is destroyed and the field cleared, so later
                    // getADData calls in this activity skip the SDK banner and its container stays
                    // hidden.
                    override fun onFailed(error: ADError) {
                        LogUtils.errorInfo(TAG, "onFailed: $error")
                        if (mBannerAD != null) {
                            mBannerAD!!.destroy()
                        }
                        mBannerAD = null
                        binding.flSdkAd.visibility = View.GONE
                    }

                    override fun onADExposure() {
                        LogUtils.errorInfo(TAG, "onADExposure: ")
                    }

                    override fun onADClicked() {
                        LogUtils.errorInfo(TAG, "onADClicked: ")
                        AdUtil.handleClickSDKAd(this@ReceiveRedEnvelopeActivity)
                    }

                    override fun onADClosed() {
                        LogUtils.errorInfo(TAG, "onADClosed: ")
                        binding.flSdkAd.visibility = View.GONE
                    }
                })
            }
            if (mBannerAD != null) {
                mBannerAD!!.loadAD(binding.flSdkAd)
            }
        } else {
            binding.ivAd.visibility = View.VISIBLE
            binding.flSdkAd.visibility = View.GONE

            // Asks for the first page of 10 ads of type 7, although only the first item is ever
            // shown.
            val params = HttpParams().apply {
                put("pageNumber", 1)
                put("pageSize", 10)
                put("type", 7)
            }
            NetworkService.newInstance(this).onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        val entity = response?.body()
                        entity?.let {
                            // A null or empty list hides ivAd instead of leaving the placeholder
                            // visible.
                            if (entity.list != null && entity.list.isNotEmpty()) {
                                GlideUtil.loadImg(
                                    this@ReceiveRedEnvelopeActivity,
                                    entity.list[0].imgUrl,
                                    binding.ivAd,
                                    R.drawable.bg_placeholder
                                )
                                val data = entity.list[0]
                                // Captures the first item so a tap opens that ad's url.
                                binding.ivAd.setOnClickListener {
                                    AdUtil.starAdWebPage(this@ReceiveRedEnvelopeActivity, data.url, "", false)
                                }
                            } else binding.ivAd.visibility = View.GONE
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                        binding.ivAd.visibility = View.GONE
                    }
                }, params)
        }
    }

    /**
     * Claims with a POST that carries no parameters in this code, then refreshes the counts on
     * success.
     */
    private fun getRedPacket() {
        NetworkService.newInstance(this).onPost("userorg/app/userred").onPostRequestWithHeader(
            object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@ReceiveRedEnvelopeActivity, "领取成功")
                    onLoadingDatas()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    // Shows the request exception's message, which may be null when the failure
                    // has no exception.
                    ToastUtil.showAlertToast(
                        this@ReceiveRedEnvelopeActivity,
                        response?.exception?.message
                    )
                }
            }
        )
    }
}
