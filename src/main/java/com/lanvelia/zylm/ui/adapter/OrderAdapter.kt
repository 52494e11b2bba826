/*
 * Binds one order per row in a load-more list: it shows the shop name, a status label, the
 * products, the item count and the paid total, and it decides which action buttons are visible.
 * getOrderStatusText picks the label and sets the visibility of all six buttons from the status,
 * the group-buy type, the refund state and the first product's flags. Button clicks either open
 * other screens (detail, refund, logistics, re-order, pay-password setup) or send cancel,
 * password-pay and confirm-receipt requests. Each request goes to a "teamorder" path when type is
 * "2" and to an "order" path otherwise. Outcomes are reported through the two optional listener
 * fields.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.AliPayUtil
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity
import com.lanvelia.zylm.ui.activity.OrderDetailActivity
import com.lanvelia.zylm.ui.activity.OrderManagerActivity
import com.lanvelia.zylm.ui.activity.PayPwdActivity
import com.lanvelia.zylm.ui.activity.RefundApplyActivity
import com.lanvelia.zylm.ui.activity.RefundDetailActivity
import com.lanvelia.zylm.ui.activity.TransportActivity
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean
import com.lanvelia.zylm.ui.entity.OrderEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

/**
 * <p>
 * 我的订单适配器
 *
 */
class OrderAdapter : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_order), LoadMoreModule {

    //订单修改回调
    interface OrderModifyListener {
        /**
         * Invoked from the success callback of every cancel, password-pay and confirm-receipt
         * request, for both group-buy and normal orders.
         */
        fun onModifyOrderSuccess()

        /**
         * Invoked from the onFinish hook of the same requests, separately from the success call
         * above, so the host can end any loading state there.
         */
        fun onModifyRequestFinish()
    }

    //支付宝支付回调接口
    interface OnALiPayResultListener {
        /**
         * Invoked from AliPayUtil's success callback in the Alipay branch of the pay button; the
         * password-pay path reports through OrderModifyListener instead.
         */
        fun onPaySuccess()

        /**
         * Invoked from AliPayUtil's cancel callback; the AliPayUtil instance is destroyed after
         * it.
         */
        fun onPayCancel()
    }

    /**
     * Set by the host screen; it may stay null, and every call site checks for null, so requests
     * still run without it.
     */
    var onOrderModifyListener: OrderModifyListener? = null
    /**
     * Optional like the field above; it is only used when Alipay (payType 1) is chosen in the pay
     * dialog.
     */
    var onALiPayResultListener: OnALiPayResultListener? = null

    /**
     * Runs for each row as it is bound; holders are recycled, so every click listener and button
     * visibility is set again here for the current order, replacing those left from the previous
     * one.
     */
    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        //是否团购类型
        val isGroupBuy = item.type == "2"

        // The status label below comes from getOrderStatusText, which also sets the visibility of
        // all six buttons as a side effect, so it must run on every bind.
        holder.setText(R.id.tv_shop_name, item.name)

        //设置订单状态
        holder.setText(R.id.tv_status, getOrderStatusText(item, holder, isGroupBuy))

        //Recyclerview
        val rvProduct = holder.getView<RecyclerView>(R.id.rv_product)
        rvProduct.setLinearLayoutManager(context)
        // A fresh product adapter is built on every bind and fed this order's goods list.
        val orderProductAdapter = OrderProductAdapter()
        // A tap on any product row opens the detail of the whole order, passing the order id,
        // status and type rather than anything about the tapped product.
        orderProductAdapter.setOnItemClickListener { _, _, _ ->
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderId", item.id)
            intent.putExtra("orderStatus", item.status)
            intent.putExtra("orderType", item.type)
            context.startActivity(intent)
        }
        rvProduct.adapter = orderProductAdapter
        orderProductAdapter.setList(item.goods)
        // The group-buy icon follows teamId being non-empty, while isGroupBuy above follows type
        // == "2"; the two checks are independent.
        if (TextUtils.isEmpty(item.teamId)) {
            orderProductAdapter.setIsShowGroupBuyIcon(false)
        } else {
            orderProductAdapter.setIsShowGroupBuyIcon(true)
        }

        //计算共有几件商品
        var count = 0
        // The count sums quantities, not product rows: two products with goodsNumber 2 and 3 give
        // "共5件商品".
        for (product in item.goods) {
            count += product.goodsNumber
        }
        holder.setText(R.id.tv_total_count, "共${count}件商品")

        //统计支付金额
        holder.setText(R.id.tv_total_pay_money, "￥${PriceUtil.formatDecimal(item.allPrice, 2)}")


        val tvPayOrder = holder.getView<TextView>(R.id.tv_pay_order)

        val tvCancelOrder = holder.getView<TextView>(R.id.tv_cancel_order)

        val tvReturnOrder = holder.getView<TextView>(R.id.tv_return_order)


        //取消订单按钮点击
        tvCancelOrder.setOnClickListener {
            LogUtils.warnInfo("CancelOrder")
            // Sends the cancel request; isGroupBuy picks the teamorder or order endpoint inside
            // cancelOrder.
            cancelOrder(item.id, isGroupBuy)
        }

        //是否设置支付密码
        val isSetPayPwd = User.getIsPayCode()

        //支付订单按钮点击
        tvPayOrder.setOnClickListener {
            // isSetPayPwd is read once when the row is bound, so a password set later only takes
            // effect after the row is bound again.
            if (isSetPayPwd) {
                //已经设置支付密码
                //选择支付方式
                val chooseDialog = ChoosePayTypeDialog()
                // The context is cast to OrderManagerActivity here and in both pay branches, so
                // this adapter's pay flow needs that activity as its host.
                chooseDialog.show((context as OrderManagerActivity).supportFragmentManager)
                chooseDialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                    override fun onDismiss() {
                    }

                    override fun onChoose(payType: Int) {
                        // payType 1 starts Alipay and 2 opens password entry; any other value does
                        // nothing.
                        when (payType) {
                            1 -> {
                                //支付宝支付
                                val aliPayUtil = AliPayUtil((context as OrderManagerActivity))
                                // Alipay results are forwarded to onALiPayResultListener; this
                                // adapter does not refresh the list itself.
                                aliPayUtil.setOnPayResultListener(object : AliPayUtil.OnPayResultListener {
                                    override fun onPaySuccess() {
                                        //支付完成
                                        if (onALiPayResultListener != null) {
                                            onALiPayResultListener?.onPaySuccess()
                                            aliPayUtil.onDestroy()
                                        }
                                    }

                                    override fun onPayCancel() {
                                        if (onALiPayResultListener != null) {
                                            onALiPayResultListener?.onPayCancel()
                                        }
                                        aliPayUtil.onDestroy()
                                    }
                                })
                                //拼团接口、普通支付接口区分
                                if (isGroupBuy) {
                                    // Group-buy and normal orders ask for their signed order info
                                    // through different AliPayUtil calls, both keyed by the order
                                    // number.
                                    aliPayUtil.getTeamOrderSignOrderInfo(context as OrderManagerActivity, item.number)
                                } else {
                                    aliPayUtil.getSignOrderInfo(context as OrderManagerActivity, item.number)
                                }
                            }

                            //密码支付
                            2 -> {
                                //输入支付密码
                                val pwdDialog = PasswordInputDialog()
                                pwdDialog.show((context as OrderManagerActivity).supportFragmentManager)
                                pwdDialog.setOnConfirmListener(object : PasswordInputDialog.OnConfirmListener {
                                    // An empty password shows a toast and returns before any
                                    // request is sent; otherwise payOrder posts the password with
                                    // the order number.
                                    override fun onConfirm(pwd: String) {
                                        if (TextUtils.isEmpty(pwd)) {
                                            ToastUtil.showAlertToast(context, "请输入支付密码")
                                            return
                                        }
                                        //确认支付
                                        payOrder(item, pwd, isGroupBuy)
                                    }

                                    override fun onCancel() {}
                                })
                            }
                        }
                    }
                })
            } else {
                //如果没有设置支付密码，去设置支付密码
                ToastUtil.showAlertToast(context, "请先设置支付密码")
                // Without a pay password, no pay dialog is shown; the user is sent to
                // PayPwdActivity instead.
                val intent = Intent(context, PayPwdActivity::class.java)
                context.startActivity(intent)
            }
        }

        // backStatus "1" means a refund has been applied for, so the same button reads as refund
        // details; any other value reads as a refund request.
        if (item.backStatus == "1") {
            holder.setText(R.id.tv_return_order, "退款详情")
        } else {
            holder.setText(R.id.tv_return_order, "退货退款")
        }

        //退货退款按钮点击
        tvReturnOrder.setOnClickListener {
            // Only "0" and "1" open a screen; any other backStatus makes the tap do nothing, even
            // though the button label shows the refund-request text.
            if (item.backStatus == "0") {
                //申请退款
                val intent = Intent(context, RefundApplyActivity::class.java)
                intent.putExtra("orderEntity", item)
                context.startActivity(intent)
            } else if (item.backStatus == "1") {
                //退款详情
                val intent = Intent(context, RefundDetailActivity::class.java)
                intent.putExtra("orderEntity", item)
                context.startActivity(intent)
            }
        }

        val tvBuyAgain = holder.getView<TextView>(R.id.tv_buy_again)
        tvBuyAgain.setOnClickListener {
            // Each product becomes one AddOrderGoodsBean holding its id and quantity, so
            // re-ordering repeats the same quantities.
            val addGoodsList = ArrayList<AddOrderGoodsBean>()
            for (product in item.goods) {
                val addOrderGoodsBean = AddOrderGoodsBean()
                addOrderGoodsBean.goodsId = product.id
                addOrderGoodsBean.goodsNumber = product.goodsNumber
                addGoodsList.add(addOrderGoodsBean)
            }

            //直接下单
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList("add_goods_list", addGoodsList)
            intent.putExtras(bundle)
            // The group-buy flag travels with the list, so the confirm screen can tell which kind
            // of order it is.
            intent.putExtra("isGroupBuy", isGroupBuy)
            context.startActivity(intent)
        }

        //物流信息
        val tvTransportInfo = holder.getView<TextView>(R.id.tv_transport_info)
        tvTransportInfo.setOnClickListener {
            val intent = Intent(context, TransportActivity::class.java)
            // Logistics are looked up by the order number, not by the order id used for detail,
            // cancel and confirm-receipt.
            intent.putExtra("orderNumber", item.number)
            context.startActivity(intent)
        }


        //确认收货按钮
        val tvConfirmReceive = holder.getView<TextView>(R.id.tv_confirm_receive)
        tvConfirmReceive.setOnClickListener {
            // Confirm-receipt is sent without a confirmation prompt.
            confirmReceiveOrder(item, isGroupBuy)
        }
    }

    /**
     * 不同订单状态展示不同按钮和商品文字显示
     */
    private fun getOrderStatusText(item: OrderEntity, holder: BaseViewHolder, isGroupBuy: Boolean): String {
        /**
         * 订单基本状态管理 0：删除，1：待付款，2：待发货，3：待收货，4：已完成，6：已取消
         */
        //普通订单状态名称
        val orderStatusName: String
        // setGone(id, true) hides a button and false shows it; each known status sets all six
        // buttons and a label.
        when (item.status) {
            0 -> {
                //已删除
                holder.setGone(R.id.tv_pay_order, true)
                holder.setGone(R.id.tv_cancel_order, true)
                holder.setGone(R.id.tv_transport_info, true)
                // For deleted orders, re-order is shown for normal orders but the group-buy check
                // just below hides it again.
                holder.setGone(R.id.tv_buy_again, false)
                holder.setGone(R.id.tv_return_order, true)
                holder.setGone(R.id.tv_confirm_receive, true)
                if (isGroupBuy) {
                    holder.setGone(R.id.tv_buy_again, true)
                }else{
                    holder.setGone(R.id.tv_buy_again, false)
                }
                orderStatusName = "已删除"
            }
            1 -> {
                //待付款
                if (TextUtils.isEmpty(item.teamId)) {
                    // An unpaid order without a teamId can be paid here; one with a teamId is
                    // labelled as a forming group and the pay button is hidden, while cancel stays
                    // visible in both cases.
                    holder.setGone(R.id.tv_pay_order, false)
                    orderStatusName = "待付款"
                } else {
                    holder.setGone(R.id.tv_pay_order, true)
                    orderStatusName = "拼团中"
                }
                holder.setGone(R.id.tv_cancel_order, false)
                holder.setGone(R.id.tv_transport_info, true)
                holder.setGone(R.id.tv_buy_again, true)
                holder.setGone(R.id.tv_return_order, true)
                holder.setGone(R.id.tv_confirm_receive, true)
            }
            // The awaiting-shipment label depends on type: "1" gives "待发货", "2" gives "已拼中", and
            // any other type gives an empty label.
            2 -> {
                //待发货
                orderStatusName = if (item.type == "1") "待发货" else if (item.type == "2") "已拼中" else ""
                holder.setGone(R.id.tv_pay_order, true)
                holder.setGone(R.id.tv_cancel_order, true)
                holder.setGone(R.id.tv_transport_info, true)
                holder.setGone(R.id.tv_buy_again, true)
                if (isGroupBuy) {
                    holder.setGone(R.id.tv_return_order, true)
                }else{
                    // The refund button is judged by the first product only: if its isVip or isPos
                    // equals 1, or if there are no goods, the button stays hidden.
                    if (item.goods!=null && item.goods.isNotEmpty()){
                        if (item.goods[0].isVip==1||item.goods[0].isPos==1){
                            holder.setGone(R.id.tv_return_order,true)
                        }else{
                            holder.setGone(R.id.tv_return_order,false)
                        }
                    }else{
                        holder.setGone(R.id.tv_return_order, true)
                    }
                }
                holder.setGone(R.id.tv_confirm_receive, true)
                holder.setGone(R.id.tv_buy_again, true)
            }
            3 -> {
                //待收货
                holder.setGone(R.id.tv_pay_order, true)
                holder.setGone(R.id.tv_cancel_order, true)
                holder.setGone(R.id.tv_transport_info, false)
                holder.setGone(R.id.tv_buy_again, true)
                if (isGroupBuy) {
                    holder.setGone(R.id.tv_return_order, true)
                }else{
                    // Shown first, then overridden by the same first-product rule as in status 2,
                    // so only the inner checks decide.
                    holder.setGone(R.id.tv_return_order, false)
                    if (item.goods!=null && item.goods.isNotEmpty()){
                        if (item.goods[0].isVip==1||item.goods[0].isPos==1){
                            holder.setGone(R.id.tv_return_order,true)
                        }else{
                            holder.setGone(R.id.tv_return_order,false)
                        }
                    }else{
                        holder.setGone(R.id.tv_return_order, true)
                    }
                }
                holder.setGone(R.id.tv_confirm_receive, false)
                orderStatusName = "待收货"
            }
            // Completed orders show logistics and re-order, and unlike statuses 0 and 6 this is
            // not narrowed for group-buy orders.
            4 -> {
                //已完成
                holder.setGone(R.id.tv_pay_order, true)
                holder.setGone(R.id.tv_cancel_order, true)
                holder.setGone(R.id.tv_transport_info, false)
                holder.setGone(R.id.tv_buy_again, false)
                holder.setGone(R.id.tv_return_order, true)
                holder.setGone(R.id.tv_confirm_receive, true)
                orderStatusName = "已完成"
            }
            6 -> {
                //已取消
                holder.setGone(R.id.tv_pay_order, true)
                holder.setGone(R.id.tv_cancel_order, true)
                holder.setGone(R.id.tv_transport_info, true)
                holder.setGone(R.id.tv_buy_again, false)
                holder.setGone(R.id.tv_return_order, true)
                holder.setGone(R.id.tv_confirm_receive, true)
                if (isGroupBuy) {
                    holder.setGone(R.id.tv_buy_again, true)
                }else{
                    holder.setGone(R.id.tv_buy_again, false)
                }
                orderStatusName = "已取消"
            }
            else -> {
                // Status codes outside 0–4 and 6 give an empty label.
                orderStatusName = ""
            }
        }
        /**
         * 是否申请退款  0：未退款，1已申请退款
         */
        return if (item.backStatus=="1"){
            "$orderStatusName|已退货退款"
        }else{
            // Any backStatus other than "1" returns the bare label; with "1" the text "|已退货退款" is
            // appended, e.g. status 3 becomes "待收货|已退货退款".
            orderStatusName
        }
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: String, isGroupBuy: Boolean) {

        //拼团接口
        if (isGroupBuy) {
            // Group-buy cancel builds the teamorder path from the order id and sends it through
            // onPutRequestWithHeader with an empty string body.
            NetworkService.newInstance(context)
                .onGet("order/app/teamorder/$orderId")
                .onPutRequestWithHeader("", object : ObjectCallback<Any>(Any::class.java) {

                    // On success a toast is shown and the host is told through
                    // onModifyOrderSuccess; the row is not changed here.
                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "团购订单取消成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    // On failure the exception message from the response, if any, is shown as a
                    // toast.
                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    // The finish hook reports through onModifyRequestFinish, separately from the
                    // success report.
                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        } else {
            // Normal cancel uses the same request form on the order path instead of teamorder.
            NetworkService.newInstance(context)
                .onGet("order/app/order/$orderId")
                .onPutRequestWithHeader("", object : ObjectCallback<Any>(Any::class.java) {

                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "订单取消成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        }
    }

    /**
     * 支付订单
     */
    private fun payOrder(item: OrderEntity, payPwd: String, isGroupBuy: Boolean) {
        //拼团接口
        if (isGroupBuy) {
            // Group-buy password pay sends a single orderNumber string with payCode.
            val jsonObject = JsonObject()
            jsonObject.addProperty("orderNumber", item.number)
            jsonObject.addProperty("payCode", payPwd)
            NetworkService.newInstance(context)
                .onPost("order/app/teamorder/pay")
                .onPostRequestWithHeader(jsonObject.toString(), object : ObjectCallback<Any>(Any::class.java) {

                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "支付成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        } else {
            // Normal password pay wraps the order number in an "orders" array, so the body is
            // {"orders":[number],"payCode":pwd}, with one entry per call.
            val jsonObject = JsonObject()
            val array = JsonArray()
            array.add(item.number)
            jsonObject.add("orders", array)
            jsonObject.addProperty("payCode", payPwd)
            NetworkService.newInstance(context)
                .onPost("order/app/order/pay")
                .onPostRequestWithHeader(jsonObject.toString(), object : ObjectCallback<Any>(Any::class.java) {

                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "支付成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        }
    }

    /**
     * 确认收货
     */
    private fun confirmReceiveOrder(item: OrderEntity, isGroupBuy: Boolean) {
        if (isGroupBuy) {
            // Group-buy confirm-receipt posts to the take path with the order id and no body.
            NetworkService.newInstance(context)
                .onPost("order/app/teamorder/take/${item.id}")
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {

                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "确认收货成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        } else {
            // Normal confirm-receipt uses the same form on the order path; its callbacks act like
            // those of the group-buy branch.
            NetworkService.newInstance(context)
                .onPost("order/app/order/take/${item.id}")
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {

                    override fun onSuccess(response: Response<Any>) {
                        ToastUtil.showAlertToast(context, "确认收货成功")
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyOrderSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (onOrderModifyListener != null) {
                            onOrderModifyListener?.onModifyRequestFinish()
                        }
                    }
                })
        }
    }
}
