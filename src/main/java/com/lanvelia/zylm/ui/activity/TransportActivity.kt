/*
 * Shows logistics tracking for one order. initData reads the "orderNumber" extra, initView
 * attaches a header view to the list adapter, and onLoadingDatas fetches "order/app/logsitics/"
 * plus that number. A successful response fills the header with the carrier, the tracking number
 * and the order number, then replaces the adapter's list. A failure shows the exception message in
 * a toast.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityTransportBinding
import com.lanvelia.zylm.databinding.HeaderLogisticBinding
import com.lanvelia.zylm.ui.adapter.LogisticAdapter
import com.lanvelia.zylm.ui.entity.ExpressEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

class TransportActivity : BasePackLayoutBindingActivity<ActivityTransportBinding>() {


    var orderNumber: String? = null

    var logisticAdapter = LogisticAdapter()

    /**
     * lateinit, so initView must inflate it before the response handler writes to it.
     */
    lateinit var headerBinding: HeaderLogisticBinding

    override fun initData() {
        // Null when the launching intent carries no such extra.
        orderNumber = intent.getStringExtra("orderNumber")
    }

    override fun initView() {
        binding.rvLogistic.setLinearLayoutManager(this)
        binding.rvLogistic.adapter = logisticAdapter
        headerBinding = HeaderLogisticBinding.inflate(layoutInflater)
        logisticAdapter.setHeaderView(headerBinding.root)
    }

    override fun onLoadingDatas() {
        NetworkService.newInstance(this)
            .onGet("order/app/logsitics/" + orderNumber)
            .onGetRequestWithHeader(object :
                ObjectCallback<ExpressEntity>(ExpressEntity::class.java) {
                override fun onSuccess(response: Response<ExpressEntity>?) {
                    response?.body()?.let {
                        // Rendered as carrier name and tracking number joined by a colon.
                        headerBinding.tvExpressCompany.text = "${it.name}:${it.logNumber}"
                        headerBinding.tvExpressNumber.text = "订单编号:$orderNumber"
                        logisticAdapter.setList(it.list)
                    }
                }

                override fun onFailure(response: Response<ExpressEntity>?) {
                    super.onFailure(response)
                    // The toast text is null when either the response or its exception is absent.
                    ToastUtil.showAlertToast(this@TransportActivity, response?.exception?.message)
                }
            })
    }

    override fun getToolbarTitle(): CharSequence {
        return "物流信息"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
