/*
 * Lets the user pick quantities of recharge coupons, shows the running total and pays for the
 * selection. Coupons come from a GET to userorg/app/topup with type 1 and go into rechargeAdapter.
 * The adapter's count-change callback recomputes totalAmount from every row. Pay collects the rows
 * with a positive count, posts them as a JSON array to the same path and hands the returned
 * payCode to PayHelper. payHelper is created in onCreate and released in onDestroy.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.PayHelper
import com.lanvelia.zylm.databinding.ActivityRechargeBinding
import com.lanvelia.zylm.listener.NoDoubleClickListener
import com.lanvelia.zylm.ui.adapter.RechargeAdapter
import com.lanvelia.zylm.ui.entity.PayResponseEntity
import com.lanvelia.zylm.ui.entity.RechargeCouponEntity
import com.lanvelia.zylm.ui.ktx.addDefaultVerticalDivider
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

/**
 * 充值券页面
 */
class RechargeActivity : BasePackLayoutBindingActivity<ActivityRechargeBinding>() {

    /**
     * Assigned right after super.onCreate, so it exists before any pay tap; onDestroy releases it
     * after super.onDestroy.
     */
    lateinit var payHelper: PayHelper
    /**
     * Sum of price × count over all rows; onFinish resets it to 0.0 after each pay request.
     */
    var totalAmount = 0.0
    var rechargeAdapter = RechargeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payHelper = PayHelper(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        payHelper.onDestroy()
    }

    override fun isNeedActionbar() = true

    override fun isDisplayHomeAsUpEnabled() = true

    override fun getToolbarTitle(): CharSequence {
        return "充值券"
    }

    override fun initData() {}

    override fun initView() {
        binding.rvCoupon.layoutManager =
            LinearLayoutManager(this@RechargeActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvCoupon.adapter = rechargeAdapter
        addDefaultVerticalDivider(binding.rvCoupon)
        // At this point totalAmount is still 0.0, so the label starts at a zero amount with two
        // decimals.
        binding.tvTotalMoney.text = "￥" + PriceUtil.formatDecimal(totalAmount, 2)

        rechargeAdapter.onCountChangeListener = object : RechargeAdapter.OnCountChangeListener {
            override fun onCountChange() {
                // Rebuilt from zero on each change instead of adjusted; e.g. one row at 10.0 × 2
                // and one at 5.5 × 1 gives 25.5.
                totalAmount = 0.0
                rechargeAdapter.data.forEach {
                    totalAmount += (it.price * it.count)
                }
                binding.tvTotalMoney.text = "￥" + PriceUtil.formatDecimal(totalAmount, 2)
            }
        }

        binding.tvGoPay.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A total of 0.0 means no row has a positive count, so nothing is sent.
                if (totalAmount == 0.0) {
                    ToastUtil.showAlertToast(this@RechargeActivity, "请选择充值券")
                    return
                }
                // Only rows with count above 0 are sent.
                val checkedList: MutableList<RechargeCouponEntity> = ArrayList()
                rechargeAdapter.data.forEach {
                    if (it.count > 0) {
                        checkedList.add(it)
                    }
                }
                if (checkedList.size > 0) {
                    doRecharge(checkedList)
                }
            }
        })
    }

    override fun onLoadingDatas() {
        getRechargeCouponList()
    }

    /**
     * 获取充值卷
     */
    private fun getRechargeCouponList() {
        val params = HttpParams()
        params.put("type", 1)
        NetworkService.newInstance(this).onGet("userorg/app/topup").onGetRequestWithHeader(object : ArrayCallback<RechargeCouponEntity>(
                RechargeCouponEntity::class.java
        ) {
            override fun onSuccess(response: Response<MutableList<RechargeCouponEntity>>?) {
                val entity = response?.body()
                // The body is passed straight to setList, even when it is null.
                rechargeAdapter.setList(entity)
            }

            override fun onFailure(response: Response<MutableList<RechargeCouponEntity>>?) {
                super.onFailure(response)
                ToastUtil.showAlertToast(this@RechargeActivity, response?.exception?.message)
            }
        }, params)
    }

    /**
     * 充值
     */
    fun doRecharge(checkedList: List<RechargeCouponEntity>) {
        // Each selected row becomes one object, e.g. count 2 gives {"id": its id, "goodsNumber":
        // 2}.
        val jsonArray = JsonArray()
        checkedList.forEach {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", it.id)
            jsonObject.addProperty("goodsNumber", it.count)
            jsonArray.add(jsonObject)
        }
        // The array goes as a raw JSON string body to the same path used for the coupon list.
        NetworkService.newInstance(this).onPost("userorg/app/topup").onPostRequestWithHeader(
                jsonArray.toString(),
                object : ObjectCallback<PayResponseEntity>(PayResponseEntity::class.java) {
                    override fun onSuccess(response: Response<PayResponseEntity>?) {
                        val entity = response?.body()
                        // Payment starts only from the server's payCode, which is null if the body
                        // is missing.
                        payHelper.payV2(entity?.payCode)
                    }

                    override fun onFailure(response: Response<PayResponseEntity>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(
                            this@RechargeActivity,
                            response?.exception?.message
                        )
                    }

                    // Runs after either success or failure and resets the total and its label to
                    // zero.
                    override fun onFinish() {
                        super.onFinish()
                        totalAmount = 0.0
                        binding.tvTotalMoney.text = "￥" + PriceUtil.formatDecimal(totalAmount, 2)
                    }
                }.showProgressDialog(this, R.string.recharge)
        )
    }
}
