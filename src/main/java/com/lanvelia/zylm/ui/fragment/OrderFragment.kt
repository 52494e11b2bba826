/*
 * Shows a paged, pull-to-refresh list of orders fetched from "order/app/order", filtered by an
 * order status read from the fragment arguments. refreshData resets pageNumber to 1 and clears
 * isLoadFinish, then getOrderData replaces the adapter's list; the load-more listener instead
 * advances pageNumber and appends. These three fields are the state shared between the refresh and
 * load-more paths. A reload starts each time the fragment becomes visible, on swipe, after the
 * adapter reports a modify request or a payment success, and on a local broadcast whose receiver
 * lives from onAttach to onDetach. Tapping a row opens OrderDetailActivity with that order's id,
 * status and type.
 */
package com.lanvelia.zylm.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentOrderBinding
import com.lanvelia.zylm.databinding.LayoutEmptyListBinding
import com.lanvelia.zylm.service.AppLocalReceiver
import com.lanvelia.zylm.ui.activity.OrderDetailActivity
import com.lanvelia.zylm.ui.adapter.OrderAdapter
import com.lanvelia.zylm.ui.entity.OrderListPageEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class OrderFragment : LazyFragment<FragmentOrderBinding>() {

    /**
     * 订单状态筛选条件，小于0时不按状态查询
     */
    var orderStatus = -1

    /**
     * Null until onAttach creates it; it is registered with LocalBroadcastManager there and
     * unregistered in onDetach.
     */
    var mBroadCast: AppLocalReceiver? = null

    override fun createViewBinding(): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(layoutInflater)
    }

    override fun setupViews(contentView: View) {
        binding.refreshLayout.setColorScheme(R.color.mainColor)
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        setLinearLayoutManager(binding.rvOrder, mContext)
        binding.rvOrder.adapter = orderAdapter

        val bundle = arguments
        //获取fragment页面的参数
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "orderStatus" filters
            // on status 0; the default -1 (all orders) stays only when there are no arguments.
            orderStatus = bundle.getInt("orderStatus")
        }

        // Once the adapter finishes a modify request, the list is reloaded from page 1.
        orderAdapter.onOrderModifyListener = object : OrderAdapter.OrderModifyListener {
            override fun onModifyRequestFinish() {
                refreshData()
            }

            override fun onModifyOrderSuccess() {

            }
        }

        // A successful payment reloads the list; a cancelled one is only logged.
        orderAdapter.onALiPayResultListener = object : OrderAdapter.OnALiPayResultListener {
            override fun onPaySuccess() {
                LogUtils.debugInfo("order List onPaySuccess")
                refreshData()
            }

            override fun onPayCancel() {
                LogUtils.debugInfo("order List onPayCancel")
            }
        }

        orderAdapter.loadMoreModule.isEnableLoadMore = true

        // isLoadFinish is set when a page comes back short, so later scrolls just end. Otherwise
        // the next page is requested; on failure getOrderData steps pageNumber back, e.g. a failed
        // request for page 3 leaves it at 2 so the retry asks for 3 again.
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isLoadFinish) {
                orderAdapter.loadMoreModule.loadMoreEnd()
            } else {
                pageNumber += 1
                getOrderData(true)
            }
        }

        val emptyViewBinding = LayoutEmptyListBinding.inflate(layoutInflater)
        orderAdapter.setEmptyView(emptyViewBinding.root)

        orderAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.debugInfo("order list orderStatus===", orderAdapter.data[position].status.toString())
            LogUtils.debugInfo("order list  orderType===", orderAdapter.data[position].type.toString())
            // 点击打开，订单详情，不管是什么状态都打开详情页面
            val intentInfo = Intent(mContext, OrderDetailActivity::class.java)
            intentInfo.putExtra("orderId", orderAdapter.data[position].id)
            intentInfo.putExtra("orderStatus", orderAdapter.data[position].status)
            intentInfo.putExtra("orderType", orderAdapter.data[position].type)
            mContext.startActivity(intentInfo)
        }
    }

    /**
     * Runs on every visibility change, not only the first, so the list is reloaded whenever the
     * page is shown again.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        onLoadingDatas()
    }

    override fun onLoadingDatas() {
        // The indicator is switched on through post, after the layout has been laid out;
        // refreshData then starts the request.
        binding.refreshLayout.post {
            binding.refreshLayout.isRefreshing = true
        }
        refreshData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mBroadCast = object : AppLocalReceiver() {

            override fun onHandlerReceive(context: Context?, intent: Intent?) {

                // Each action is matched separately; only the refresh action reloads the list.
                if (intent != null && intent.action != null) {
                    if (intent.action == "refresh_orderList_or_orderDetail") {
                        LogUtils.warnInfo("OrderList", "刷新订单列表数据")
                        LogUtils.warnInfo("orderStatus", orderStatus.toString())
                        refreshData()
                    }
                }
                if (intent != null && intent.action != null) {
                    if (intent.action == "orderPayCancel") {
                        // 支付宝取消支付
                        LogUtils.warnInfo("OrderList", "支付宝取消支付")
                    }
                }
                if (intent != null && intent.action != null) {
                    if (intent.action == "orderPaySuccess") {
                        // 支付宝支付成功
                        LogUtils.warnInfo("OrderList", "支付宝支付成功")
                    }
                }
            }
        }
        // The filter adds only the refresh action.
        val intentFilter = IntentFilter()
        intentFilter.addAction("refresh_orderList_or_orderDetail")
        val mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext)
        // mBroadCast was assigned just above, so the non-null assertion holds here.
        mLocalBroadcastManager.registerReceiver(mBroadCast!!, intentFilter)
    }

    override fun onDetach() {

        // Guarded because the receiver is only created in onAttach.
        if (mBroadCast != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadCast!!)
        }

        super.onDetach()
    }

    /**
     * 加载订单列表数据
     */
    private fun getOrderData(isLoadMore: Boolean = false) {

        // Page number and size always go to the request; status is added only when a filter is
        // set.
        val httpParams = HttpParams()
        //批量获取的页码
        httpParams.put("pageNumber", pageNumber)
        //每页获取的数量
        httpParams.put("pageSize", pageSize)
        //状态小于0时查询全部订单
        if (orderStatus >= 0) {
            httpParams.put("status", orderStatus)
        }

        NetworkService.newInstance(mContext).onGet("order/app/order")
                .onGetRequestWithHeader(object : ObjectCallback<OrderListPageEntity>(OrderListPageEntity::class.java) {
                    override fun onSuccess(response: Response<OrderListPageEntity>?) {
                        response?.body()?.let {
                            // Load-more appends the page. With pageSize 15, a page of 9 marks the
                            // end and calls loadMoreEnd; a full page of 15 calls loadMoreComplete,
                            // so another request is made and may come back empty.
                            if (isLoadMore) {
                                orderAdapter.addData(it.list)
                                if (it.list.size < pageSize) {
                                    isLoadFinish = true
                                    orderAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    orderAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                // A refresh replaces the whole list and stops the pull-to-refresh
                                // indicator; the load-more path leaves that indicator alone.
                                orderAdapter.setList(it.list)
                                //是否正在刷新
                                binding.refreshLayout.post {
                                    binding.refreshLayout.isRefreshing = false
                                }
                            }
                        }
                    }

                    override fun onFailure(response: Response<OrderListPageEntity>?) {
                        super.onFailure(response)

                        // Shows the failure message. For load-more it undoes the page increment
                        // and marks the load as failed so it can be retried; the indicator is
                        // cleared in both cases.
                        ToastUtil.showAlertToast(mContext, response?.exception?.message)
                        if (isLoadMore) {
                            pageNumber -= 1
                            orderAdapter.loadMoreModule.loadMoreFail()
                        }

                        binding.refreshLayout.post {
                            binding.refreshLayout.isRefreshing = false
                        }
                    }
                }, httpParams)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        //刷新重置为第一页
        pageNumber = 1
        //重置加载完毕标志
        isLoadFinish = false
        // Called without isLoadMore, so the response replaces the list rather than appending to
        // it.
        getOrderData()
    }

    /**
     * Sends a PUT whose JSON body carries only the order id; the success body is ignored and
     * failures are shown as a toast.
     */
    private fun cancelOrder(orderId: String) {

        val paramsJson = JsonObject()
        paramsJson.addProperty("id", orderId)

        NetworkService.newInstance(context).onGet("order/app/order/")
                .onPutRequestWithHeader(paramsJson.toString(), object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {

                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)

                        ToastUtil.showAlertToast(context, response?.exception?.message)

                    }
                })
    }

    /**
     * 是否已经加载完毕全部数据
     */
    var isLoadFinish = false

    /**
     * 控制多少订单请求一次
     */
    var pageSize = 15
    /**
     * One-based page index, reset to 1 on every refresh and raised by one for each load-more.
     */
    var pageNumber = 1


    /**
     * 订单列表适配器
     */
    var orderAdapter = OrderAdapter()
}
