/*
 * Shows one order's details and lets the user pay, cancel, confirm receipt, track shipping,
 * request a refund or buy again. The order can be a normal order or a group-buy order. initData
 * reads the order id, status and type from the launching intent, then sets up the Alipay helper
 * and a local broadcast receiver. onLoadingDatas fetches the detail from the endpoint that matches
 * isGroupBuy, and the success callback fills the views and calls setOrderStatus, which picks the
 * status header and visible buttons from orderStatus. Button taps go through onClick to the
 * network methods below, and a successful action either reloads the detail or closes the page.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.ui.viewbinding.PageState
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.AliPayUtil
import com.lanvelia.zylm.databinding.ActivityOrderDetailBinding
import com.lanvelia.zylm.service.AppLocalReceiver
import com.lanvelia.zylm.ui.adapter.OrderProductAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean
import com.lanvelia.zylm.ui.entity.GroupBuyOrderDetailEntity
import com.lanvelia.zylm.ui.entity.OrderDetailEntity
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

/**
 * 订单详情
 */
class OrderDetailActivity : BasePackLayoutBindingActivity<ActivityOrderDetailBinding>(),
    View.OnClickListener {
    /**
     * Read from the intent in initData and placed into every detail, cancel and confirm-receipt
     * URL. Cancel skips its request only when this is null; confirm-receipt skips it when null or
     * empty.
     */
    var orderId: String? = ""//订单id
    /**
     * Starts at -1, is replaced by the intent's orderStatus extra (default -1), and is then
     * replaced by the server status once a detail arrives. setOrderStatus branches on 1, 2, 3, 4
     * and 6, and any other value shows no status header.
     */
    var orderStatus = -1
    /**
     * Only the exact string "2" sets isGroupBuy. Any other value, including null when the extra is
     * missing, leaves the order treated as normal.
     */
    var orderType: String? = ""//2是团购订单
    /**
     * Set only by setData, so it stays null for group-buy orders. The refund label, the VIP/POS
     * check, refund navigation and buy-again all find nothing in that case.
     */
    var orderDetailEntity: OrderDetailEntity? = null

    /**单个商品订单详情*/
    var groupOrderDetail: GroupBuyOrderDetailEntity? = null
    /**
     * Picks the teamorder or order endpoints for every request and decides which payment call and
     * request body are built. It is written only in initData, so it never changes after that.
     */
    var isGroupBuy = false//是否是团购订单

    /**
     * One adapter serves both order kinds: setData passes its goods list straight in, while
     * setGroupBuyData wraps its single goods item in a one-element list.
     */
    var orderProductAdapter = OrderProductAdapter()

    /**支付宝支付帮助类*/
    var aliPayUtil: AliPayUtil? = null
    /**
     * onLoadingDatas depends on isGroupBuy and orderId, and both are set at the end of this
     * method.
     */
    override fun initData() {
        aliPayUtil = AliPayUtil(this)
        aliPayUtil?.setOnPayResultListener(object : AliPayUtil.OnPayResultListener {
            // A successful Alipay payment reloads the detail so the server's new status redraws
            // the header and buttons. A cancel only logs and leaves the page unchanged.
            override fun onPaySuccess() {
                //支付成功
                LogUtils.debugInfo("orderDetail  onPaySuccess")
                onLoadingDatas()
            }

            override fun onPayCancel() {
                //支付取消
                LogUtils.debugInfo("orderDetail  onPayCancel")
            }
        })

        // The receiver instance is kept in mBroadCastReceiver so onDestroy can unregister the same
        // object that is registered below.
        mBroadCastReceiver = object : AppLocalReceiver() {
            override fun onHandlerReceive(context: Context?, intent: Intent?) {
                if (intent?.action != null) {
                    // A refresh broadcast reloads through onLoadingDatas, so it uses the normal or
                    // group-buy endpoint according to isGroupBuy.
                    if (intent.action == "refresh_orderList_or_orderDetail") {
                        //刷新订单详情数据
                        LogUtils.warnInfo("OrderDetail----------------", "刷新订单详情数据")
                        onLoadingDatas()
                    }
                    // The payment cancel and success actions here only log; they do not reload the
                    // page.
                    if (intent.action == "orderPayCancel") {
                        //支付宝支付取消
                        LogUtils.warnInfo("OrderDetail----------------", "支付宝取消支付")
                    }

                    if (intent.action == "orderPaySuccess") {
                        //支付宝支付成功
                        LogUtils.warnInfo("OrderDetail-------------------", "支付宝支付成功")
                    }
                }
            }
        }
        val filter = IntentFilter()
        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this app
        // through the same manager reach the receiver.
        filter.addAction("refresh_orderList_or_orderDetail")
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadCastReceiver!!, filter)

        // getStringExtra gives null when the extra is absent, which leaves orderId null and later
        // makes cancel and confirm-receipt do nothing.
        orderId = intent.getStringExtra("orderId")
        // The intent status draws nothing by itself. setData or setGroupBuyData overwrites it
        // before they call setOrderStatus, which is the only place it is read for display.
        orderStatus = intent.getIntExtra("orderStatus", -1)
        LogUtils.warnInfo("detail orderStatus", orderStatus.toString())
        orderType = intent.getStringExtra("orderType")
        LogUtils.warnInfo("detail orderType", orderType)
        if (orderType == "2") {
            //团购订单
            isGroupBuy = true
        }
    }

    /**
     * Releases the Alipay helper and unregisters the receiver from initData, so refresh broadcasts
     * no longer reach onLoadingDatas once the activity is gone. Both steps are guarded by null
     * checks.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (aliPayUtil != null) {
            //释放支付宝支付帮助类的资源
            aliPayUtil?.onDestroy()
        }
        if (mBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCastReceiver!!)
        }
    }

    /**
     * Every action button uses this activity as its click listener, and onClick tells them apart
     * by view id.
     */
    override fun initView() {
        binding.apply {
            rvProduct.setLinearLayoutManager(this@OrderDetailActivity)
            rvProduct.adapter = orderProductAdapter

            //订单条目的按钮
            tvPayOrder.setOnClickListener(this@OrderDetailActivity)
            tvCancelOrder.setOnClickListener(this@OrderDetailActivity)
            tvReturnOrder.setOnClickListener(this@OrderDetailActivity)
            tvTransportInfo.setOnClickListener(this@OrderDetailActivity)
            tvConfirmReceive.setOnClickListener(this@OrderDetailActivity)
            tvBuyAgain.setOnClickListener(this@OrderDetailActivity)
        }
    }

    /**
     * 刷新订单详情数据
     */
    override fun onLoadingDatas() {
        // Passes the field rather than relying on the parameter's default of false, so a group-buy
        // order always reloads from the teamorder endpoint.
        getOrderDetail(isGroupBuy)
    }

    /**
     * 获取订单详情数据
     * @param isGroupBuy Boolean
     */
    private fun getOrderDetail(isGroupBuy: Boolean = false) {
        // Both branches set the page state first and then fill the views only when the response
        // has a body. A success with no body leaves the views showing their previous content.
        if (!isGroupBuy) {
            //普通订单详情
            getNormalOrderDetail()
        } else {
            //团购订单
            getGroupBuyOrderDetail()
        }
    }

    /**
     * 获取团购订单详情
     */
    private fun getGroupBuyOrderDetail() {
        // Sends a GET to order/app/teamorder/{orderId}; for example, orderId "88" requests
        // order/app/teamorder/88.
        NetworkService.newInstance(this)
            .onGet("order/app/teamorder/$orderId")
            .onGetRequestWithHeader(object :
                ObjectCallback<GroupBuyOrderDetailEntity>(GroupBuyOrderDetailEntity::class.java) {
                override fun onSuccess(response: Response<GroupBuyOrderDetailEntity?>?) {
                    // The page is marked SUCCESSFUL before the body check, so it is marked even
                    // when the body is null and nothing else changes.
                    onRequestInvalidateLayout(PageState.SUCCESSFUL)
                    response?.body()?.let {
                        setGroupBuyData(it)
                    }
                }

                override fun onFailure(response: Response<GroupBuyOrderDetailEntity?>?) {
                    super.onFailure(response)
                    // On failure the page state becomes FAILURE and the exception message is shown
                    // as a toast. Fields filled by an earlier load are kept.
                    onRequestInvalidateLayout(PageState.FAILURE)
                    ToastUtil.showAlertToast(this@OrderDetailActivity, response?.exception?.message)
                }
            })
    }

    /**
     * 获取普通订单详情
     */
    private fun getNormalOrderDetail() {
        // Same shape as the group-buy request, but it targets order/app/order/{orderId} and parses
        // the result as OrderDetailEntity.
        NetworkService.newInstance(this)
            .onGet("order/app/order/$orderId")
            .onGetRequestWithHeader(object :
                ObjectCallback<OrderDetailEntity>(OrderDetailEntity::class.java) {
                override fun onSuccess(response: Response<OrderDetailEntity?>?) {
                    onRequestInvalidateLayout(PageState.SUCCESSFUL)
                    response?.body()?.let {
                        setData(it)
                    }
                }

                override fun onFailure(response: Response<OrderDetailEntity?>?) {
                    super.onFailure(response)
                    onRequestInvalidateLayout(PageState.FAILURE)
                    ToastUtil.showAlertToast(this@OrderDetailActivity, response?.exception?.message)
                }
            })
    }

    /**
     * Filled only from a server response, so it stays "" until a detail load succeeds. The Alipay
     * branch checks it for null or empty, the balance branch only for null, and the logistics page
     * receives it unchanged.
     */
    var orderNumber: String? = ""//订单号
    /**
     * 团购订单详情数据填充
     * @param order GroupBuyOrderDetailEntity
     */
    private fun setGroupBuyData(order: GroupBuyOrderDetailEntity) {
        // Must be stored before setOrderStatus runs, because the status-1 pay-button logic reads
        // its teamId.
        groupOrderDetail = order
        orderNumber = order.number
        orderStatus = order.status
        LogUtils.debugLongInfo("group buy  detail status xxxx" + order.status)
        setOrderStatus()
        // An empty or null teamEnd blanks the countdown text instead of showing the suffix on its
        // own.
        if (!TextUtils.isEmpty(order.teamEnd))
            binding.tvCountdown.text = "${order.teamEnd}自动关闭"
        else
            binding.tvCountdown.text = ""

        // The group-buy detail holds a single goods object, so it is wrapped in a list for the
        // adapter.
        val list: MutableList<ProductEntity> = ArrayList()
        list.add(order.goods)
        orderProductAdapter.setList(list)

        // Group-buy orders hide the shop name line, and setData does not make it visible again.
        binding.tvShopName.visibility = View.GONE
        binding.tvAddress.text = order.address
        binding.tvReceiverName.text = order.name
        binding.tvReceiverPhone.text = order.phone
        binding.tvOrderNumber.text = "订单编号: ${order.number}"
        binding.tvOrderTime.text = "下单时间: ${order.createAt}"

        binding.tvTotalOrderMoney.text = "￥${PriceUtil.formatDecimal(order.allPrice, 2)}"
        binding.tvTransportCost.text = "￥${PriceUtil.formatDecimal(order.freight, 2)}"
        binding.tvPayMoney.text = "￥${PriceUtil.formatDecimal(order.payMoney, 2)}"
    }

    /**
     * 普通订单详情数据填充
     * @param order OrderDetailEntity
     */
    private fun setData(order: OrderDetailEntity) {
        // Stored before setOrderStatus, which reads backStatus and the first goods item from this
        // object.
        orderDetailEntity = order
        orderNumber = order.number
        // A normal order's server status replaces the value passed in the intent, and it must be
        // set before setOrderStatus reads it. setGroupBuyData does the same for a group-buy order.
        orderStatus = order.status
        setOrderStatus()

        // The countdown line is always written here. setOrderStatus shows it for status 1, hides
        // it for status 3 and leaves its visibility unchanged for other statuses.
        binding.tvCountdown.text = "${order.ptime}自动关闭"
        // The adapter gets the server's goods list directly, and buy-again later reads the same
        // list from orderDetailEntity.
        orderProductAdapter.setList(order.goods) //商品条目
        binding.tvShopName.text = order.shopName
        binding.tvAddress.text = order.address
        binding.tvReceiverName.text = order.name
        binding.tvReceiverPhone.text = order.phone
        binding.tvOrderNumber.text = "订单编号: ${order.number}"
        binding.tvOrderTime.text = "下单时间: ${order.createAt}"

        binding.tvTotalOrderMoney.text = "￥${PriceUtil.formatDecimal(order.allPrice, 2)}"
        binding.tvTransportCost.text = "￥${PriceUtil.formatDecimal(order.freight, 2)}"
        binding.tvPayMoney.text = "￥${PriceUtil.formatDecimal(order.payMoney, 2)}"
    }

    /**
     * 根据订单状态设置对应的文字和按钮
     */
    private fun setOrderStatus() {
        // The header is hidden at the start of every call, and only statuses 1 and 3 show it
        // again. A button not named in a branch keeps whatever visibility it had, so a redraw
        // after a reload changes only the buttons that branch lists.
        binding.llStatus.visibility = View.GONE
        // For status 1, pay and cancel are shown and confirm-receipt is hidden. The return,
        // logistics and buy-again buttons are not touched in this branch.
        if (orderStatus == 1) {
            //等待买家付款
            binding.llStatus.visibility = View.VISIBLE
            binding.ivStatus.setImageResource(R.mipmap.ic_clock)
            binding.tvCountdown.visibility = View.VISIBLE
            binding.tvStatus.text = "等待买家付款"

            // Pay is shown first and hidden only when a group-buy detail is loaded and its teamId
            // is non-empty. For example, with isGroupBuy true and teamId "t1" the status reads
            // 正在拼团中 and there is no pay button, while a null or "" teamId keeps pay visible.
            binding.tvPayOrder.visibility = View.VISIBLE
            if (groupOrderDetail != null) {
                if (isGroupBuy) {
                    LogUtils.debugLongInfo("isGroupBuy", isGroupBuy.toString())
                    if (groupOrderDetail?.teamId.isNullOrEmpty()) {
                        binding.tvPayOrder.visibility = View.VISIBLE
                    } else {
                        binding.tvStatus.text = "正在拼团中"
                        binding.tvPayOrder.visibility = View.GONE
                    }
                } else {
                    binding.tvPayOrder.visibility = View.VISIBLE
                }
            } else {
                binding.tvPayOrder.visibility = View.VISIBLE
            }

            binding.tvCancelOrder.visibility = View.VISIBLE
            binding.tvConfirmReceive.visibility = View.GONE
        } else if (orderStatus == 3) {
            //等待买家收货
            binding.llStatus.visibility = View.VISIBLE
            // For status 3, the header shows without the countdown. Return, logistics and
            // confirm-receipt are offered, and pay and cancel are hidden.
            binding.ivStatus.setImageResource(R.mipmap.ic_flower)
            binding.tvCountdown.visibility = View.GONE
            binding.tvStatus.text = "等待买家收货"

            binding.tvPayOrder.visibility = View.GONE
            binding.tvCancelOrder.visibility = View.GONE
            binding.tvReturnOrder.visibility = View.VISIBLE
            binding.tvTransportInfo.visibility = View.VISIBLE
            binding.tvConfirmReceive.visibility = View.VISIBLE
        } else if (orderStatus == 6) {
            // For status 6, no header is shown and pay, cancel, return, logistics and
            // confirm-receipt are hidden. Buy-again appears only for normal orders.
            binding.tvPayOrder.visibility = View.GONE
            binding.tvCancelOrder.visibility = View.GONE
            binding.tvReturnOrder.visibility = View.GONE
            binding.tvTransportInfo.visibility = View.GONE

            if (isGroupBuy) {
                //团购订单 -> 隐藏再次购买按钮
                binding.tvBuyAgain.visibility = View.GONE
            } else {
                //普通订单 -> 显示再次购买按钮
                binding.tvBuyAgain.visibility = View.VISIBLE
            }

            binding.tvConfirmReceive.visibility = View.GONE
        } else if (orderStatus == 2) {
            // For status 2, return is the only button among these that stays visible.
            binding.tvPayOrder.visibility = View.GONE
            binding.tvCancelOrder.visibility = View.GONE
            binding.tvReturnOrder.visibility = View.VISIBLE
            binding.tvTransportInfo.visibility = View.GONE
            binding.tvBuyAgain.visibility = View.GONE
            binding.tvConfirmReceive.visibility = View.GONE
        } else if (orderStatus == 4) {
            // For status 4, logistics and buy-again are shown. Buy-again is shown here for
            // group-buy orders too, unlike under status 6.
            binding.tvPayOrder.visibility = View.GONE
            binding.tvCancelOrder.visibility = View.GONE
            binding.tvReturnOrder.visibility = View.GONE
            binding.tvTransportInfo.visibility = View.VISIBLE
            binding.tvBuyAgain.visibility = View.VISIBLE
            binding.tvConfirmReceive.visibility = View.GONE
        } else {
            // Any other value, including the -1 default, only hides the header and leaves every
            // button as it was.
            binding.llStatus.visibility = View.GONE
        }

        /***
         * 团购订单隐藏退款退货按钮
         */
        if (isGroupBuy) {
            // This runs after the status branches, so for group-buy orders it overrides any return
            // visibility set above, such as under status 2 or 3.
            binding.tvReturnOrder.visibility = View.GONE
        } else {
            //根据订单状态 设置退款退货文字
            if (orderDetailEntity != null) {
                // When backStatus is 1, the button is relabelled for refund details and onClick
                // opens RefundDetailActivity. Any other value shows the apply label, and onClick
                // opens RefundApplyActivity.
                if (orderDetailEntity!!.backStatus == 1) {
                    //退款详情
                    binding.tvReturnOrder.text = "退款详情"
                } else {
                    binding.tvReturnOrder.text = "退货退款"
                }
            }
            //VIP 和 POS 商品隐藏退货退款按钮
            if (orderDetailEntity?.goods != null && !orderDetailEntity?.goods.isNullOrEmpty()) {
                //当前VIP条目或者POS 商品隐藏退货退款按钮
                if (orderDetailEntity?.goods!![0].isVip == 1 ||
                    orderDetailEntity?.goods!![0].isPos == 1
                ) {
                    // Only the first goods item is checked. If its isVip or isPos flag equals 1,
                    // the return button is hidden even when a status branch has just shown it.
                    binding.tvReturnOrder.visibility = View.GONE
                }
            }
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return "订单详情"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * 订单条目操作事件
     * 取消订单、确认收货
     */
    override fun onClick(v: View?) {
        // The view is matched by id, so a null view matches no branch and nothing happens.
        when (v?.id) {
            R.id.tv_pay_order -> {
                // Paying needs a pay password first. Without one, the user is sent to
                // PayPwdActivity and no pay-type dialog opens.
                if (!User.getIsPayCode()) {
                    ToastUtil.showAlertToast(this, "请先设置支付密码")
                    /**设置支付密码*/
                    startActivity(Intent(this, PayPwdActivity::class.java))
                } else {
                    val chooseDialog = ChoosePayTypeDialog()
                    chooseDialog.show(supportFragmentManager)
                    chooseDialog.setChooseResultListener(object :
                        ChoosePayTypeDialog.ChooseResultListener {
                        override fun onChoose(payType: Int) {
                            // payType 1 goes to Alipay and payType 2 to balance payment with a
                            // password. Any other value does nothing.
                            if (payType == 1) {
                                // Alipay needs an orderNumber from a loaded detail. The helper is
                                // asked for either the team-order or the normal-order signing
                                // call, and a success reported to the listener from initData
                                // reloads the page.
                                if (orderNumber != null && orderNumber != "") {
                                    if (isGroupBuy) {
                                        //使用支付宝去调用后台接口获取签名
                                        if (aliPayUtil == null) return
                                        aliPayUtil?.getTeamOrderSignOrderInfo(
                                            this@OrderDetailActivity,
                                            orderNumber
                                        )
                                    } else {
                                        //使用支付宝去调用后台接口获取签名
                                        if (aliPayUtil == null) return
                                        aliPayUtil?.getSignOrderInfo(
                                            this@OrderDetailActivity,
                                            orderNumber
                                        )
                                    }
                                }
                            } else if (payType == 2) {
                                //余额支付
                                val passwordInputDialog = PasswordInputDialog()
                                passwordInputDialog.show(supportFragmentManager)
                                passwordInputDialog.setOnConfirmListener(object :
                                    PasswordInputDialog.OnConfirmListener {
                                    override fun onConfirm(pwd: String) {
                                        // An empty password is rejected with a toast, and no
                                        // payment request is sent.
                                        if (TextUtils.isEmpty(pwd)) {
                                            ToastUtil.showAlertToast(
                                                this@OrderDetailActivity,
                                                "请输入支付密码"
                                            )
                                            return
                                        }
                                        // orderNumber is checked only for null here, so payment
                                        // goes ahead with whatever value the last detail load
                                        // stored, "" included.
                                        orderNumber?.let {
                                            payOrder(
                                                it,
                                                pwd,
                                                isGroupBuy
                                            )
                                        }
                                    }

                                    override fun onCancel() {}
                                })
                            }
                        }

                        override fun onDismiss() {}
                    })
                }
            }

            /**
             * 取消订单
             */
            R.id.tv_cancel_order -> {
                // Cancel needs only a non-null orderId.
                orderId?.let {
                    cancelOrder(it, isGroupBuy)
                }
            }

            /**
             * 确认收货
             */
            R.id.tv_confirm_receive -> {
                // Returns early when orderId is null or empty, so the !! below never sees null.
                if (TextUtils.isEmpty(orderId)) return
                confirmReceiveOrder(orderId!!, isGroupBuy)
            }

            /***
             * 物流信息
             */
            R.id.tv_transport_info -> {
                // The logistics page is keyed by orderNumber rather than orderId.
                val intent = Intent(this, TransportActivity::class.java)
                intent.putExtra("orderNumber", orderNumber)
                startActivity(intent)
            }

            /**
             * 退货退款
             */
            R.id.tv_return_order -> {
                // The return button does nothing for group-buy orders, or before a normal order's
                // detail has loaded.
                if (!isGroupBuy) {
                    orderDetailEntity?.let {
                        if (it.backStatus == 1) {

                            //退款详情
                            val intent = Intent(this, RefundDetailActivity::class.java)
                            intent.putExtra("orderDetailEntity", orderDetailEntity)
                            startActivity(intent)
                        } else {

                            val intent = Intent(this, RefundApplyActivity::class.java)
                            intent.putExtra("orderDetailEntity", orderDetailEntity)
                            intent.putExtra("group_orderDetailEntity", groupOrderDetail)
                            startActivity(intent)
                        }
                    }
                }
            }

            /**再次购买**/
            R.id.tv_buy_again -> {
                // Builds a new order from each goods item's id and goodsNumber, and the list is
                // empty when no normal detail is loaded. ConfirmOrderActivity gets the list as
                // add_goods_list along with isGroupBuy, and this page then closes.
                val addOrderGoodsBeanList = ArrayList<AddOrderGoodsBean>()

                orderDetailEntity?.goods?.forEach {
                    val addOrderGoodsBean = AddOrderGoodsBean()
                    addOrderGoodsBean.goodsId = it.id
                    addOrderGoodsBean.goodsNumber = it.goodsNumber
                    addOrderGoodsBeanList.add(addOrderGoodsBean)
                }

                val intent = Intent(this, ConfirmOrderActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelableArrayList("add_goods_list", addOrderGoodsBeanList)
                intent.putExtras(bundle)
                intent.putExtra("isGroupBuy", isGroupBuy)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 确认收货
     * @param orderId String
     * @param isGroupBuy Boolean 是否是团购订单
     */
    private fun confirmReceiveOrder(orderId: String, isGroupBuy: Boolean) {
        // Group-buy confirm posts to order/app/teamorder/take/{orderId} and closes the page on
        // success. The normal path posts to order/app/order/take/{orderId} and reloads so the new
        // status redraws the buttons.
        if (isGroupBuy) {
            NetworkService.newInstance(this)
                .onPost("order/app/teamorder/take/$orderId")
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(context, "团购订单确认收货成功")
                        finish()
                    }

                    // Failures only show a toast, and the page and its fields stay as they were.
                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                })
        } else {
            NetworkService.newInstance(this)
                .onPost("order/app/order/take/$orderId")
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(context, "确认收货成功")
                        onLoadingDatas()
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                })
        }
    }

    /**
     * 取消订单
     * @param orderId String
     * @param isGroupBuy Boolean 是否是团购订单
     */
    private fun cancelOrder(orderId: String, isGroupBuy: Boolean) {
        // Cancel uses the detail path with onPutRequestWithHeader and an empty body. A group-buy
        // success closes the page, while a normal success reloads it so the buttons are redrawn
        // from the returned status.
        if (isGroupBuy) {
            NetworkService.newInstance(this)
                .onGet("order/app/teamorder/$orderId")
                .onPutRequestWithHeader("", object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(context, "团购订单取消成功")
                        finish()
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                })
        } else {
            NetworkService.newInstance(this)
                .onGet("order/app/order/$orderId")
                .onPutRequestWithHeader("", object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(context, "订单取消成功")
                        onLoadingDatas()
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                })
        }
    }

    /**
     * 余额支付
     * @param orderNumber String
     * @param payPwd String
     * @param isGroupBuy Boolean 是否是团购订单
     */
    fun payOrder(orderNumber: String, payPwd: String, isGroupBuy: Boolean) {
        if (isGroupBuy) {
            //团购订单付款
            val jsonObject = JsonObject()
            jsonObject.addProperty("orderNumber", orderNumber)
            jsonObject.addProperty("payCode", payPwd)

            // showProgressDialog is chained onto the callback with pay_text before the callback is
            // handed to the request, and the normal-order branch does the same.
            NetworkService.newInstance(this)
                .onPost("order/app/teamorder/pay")
                .onPostRequestWithHeader(
                    jsonObject.toString(),
                    object : ObjectCallback<Any?>(Any::class.java) {
                        override fun onSuccess(response: Response<Any?>?) {
                            ToastUtil.showAlertToast(this@OrderDetailActivity, "支付成功")
                            // Balance payment success calls finishPage instead of reloading,
                            // whereas an Alipay success reloads the detail.
                            finishPage()
                        }

                        override fun onFailure(response: Response<Any?>?) {
                            super.onFailure(response)
                            ToastUtil.showAlertToast(context, response?.exception?.message)
                        }
                    }.showProgressDialog(this, R.string.pay_text)
                )
        } else {
            //普通订单付款
            val jsonObject = JsonObject()
            // A normal order wraps its single number in the orders array.
            val jsonArray = JsonArray()
            jsonArray.add(orderNumber)
            jsonObject.add("orders", jsonArray)
            jsonObject.addProperty("payCode", payPwd)

            NetworkService.newInstance(this)
                .onPost("order/app/order/pay")
                .onPostRequestWithHeader(
                    jsonObject.toString(),
                    object : ObjectCallback<Any?>(Any::class.java) {
                        override fun onSuccess(response: Response<Any?>?) {
                            ToastUtil.showAlertToast(this@OrderDetailActivity, "支付成功")
                            finishPage()
                        }

                        override fun onFailure(response: Response<Any?>?) {
                            super.onFailure(response)
                            ToastUtil.showAlertToast(context, response?.exception?.message)
                        }
                    }.showProgressDialog(this, R.string.pay_text)
                )
        }
    }

    /**
     * 是否需要包装布局
     */
    override fun isNeedPackLayout(): Boolean {
        return true
    }

    /**
     * Declared here but created in initData. It stays null if initData never ran, and onDestroy
     * checks for null before unregistering.
     */
    var mBroadCastReceiver: AppLocalReceiver? = null
}
