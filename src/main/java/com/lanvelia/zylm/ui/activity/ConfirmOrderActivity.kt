/*
 * Shows an order before it is placed, saves it and then drives payment, in one of two modes chosen
 * by the isGroupBuy extra. onLoadingDatas reads the goods passed in the intent and posts them to a
 * confirm endpoint. The success callback fills the address block, the product list and the price
 * labels, and stores the server's entity in confirmOrderEntity or confirmGroupOrderEntity. The
 * submit button calls submitOrder, which builds its payload from that stored entity and
 * defaultAddress, so a confirm request must have succeeded first. After a save, a pay-type dialog
 * leads either to AliPayUtil or to a password step that ends in payOrder, and address picking goes
 * out through chooseAddress and returns in onActivityResult.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.ex.NetworkResponseException
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.AliPayUtil
import com.lanvelia.zylm.databinding.ActivityConfirmOrderBinding
import com.lanvelia.zylm.listener.AntiShake
import com.lanvelia.zylm.ui.adapter.OrderShopProductAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean
import com.lanvelia.zylm.ui.entity.AddressEntity
import com.lanvelia.zylm.ui.entity.ConfirmGroupOrderEntity
import com.lanvelia.zylm.ui.entity.ConfirmOrderEntity
import com.lanvelia.zylm.ui.entity.ShopProductEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lanvelia.zylm.util.PayPwdHelper
import com.lzy.okgo.model.Response

/**
 * 确认订单页面
 */
class ConfirmOrderActivity : BasePackLayoutBindingActivity<ActivityConfirmOrderBinding>(),
    View.OnClickListener {
    /**
     * One adapter instance is bound in initView and refilled by each confirm response; the group
     * path wraps its single goods item in one ShopProductEntity so the same adapter can show it.
     */
    var confirmOrderShopAdapter = OrderShopProductAdapter()
    /**
     * Holds the last normal-mode confirm response; submitOrder rebuilds the goods array from its
     * shopGoods, so the array stays empty until the confirm call succeeds.
     */
    var confirmOrderEntity: ConfirmOrderEntity? = null
    /**
     * Group-mode counterpart of confirmOrderEntity, read by submitOrder for the goods id and
     * count.
     */
    var confirmGroupOrderEntity: ConfirmGroupOrderEntity? = null
    /**
     * Address used for submission. It is set from a confirm response or from the address picker
     * result, and it is cleared to null when the group confirm reports NEED_ADDRESS; the submit
     * click refuses to proceed while it is null.
     */
    var defaultAddress: AddressEntity? = null
    /**
     * Goods passed in by the caller under add_goods_list; it starts empty, so the normal-mode
     * request sends an empty goods array when the extra is absent.
     */
    var addGoodsList: ArrayList<AddOrderGoodsBean> = ArrayList()
    /**
     * Read from the isGroupBuy extra in onLoadingDatas; it selects endpoints, payload shapes and
     * response types in every request method below.
     */
    var isGroupBuy = false
    /**
     * Set to true as soon as a pay type is picked, so the pay dialog's onDismiss does not close
     * the page while payment continues.
     */
    var isChoosePayType = false
    var aliPayUtil: AliPayUtil? = null

    /**
     * Every clickable view is routed to onClick; the empty-address panel, the arrow and the filled
     * address panel all open the address picker.
     */
    override fun initView() {
        binding.rvProduct.setLinearLayoutManager(this)
        binding.rvProduct.adapter = confirmOrderShopAdapter
        binding.ivArrow1.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.clAddressEmpty.setOnClickListener(this)
        binding.clLocation.setOnClickListener(this)
    }

    override fun initData() {
        // The listener is registered once here, so both the normal and the group AliPay flow
        // started from the pay dialog close the page on success, while a cancel only logs and
        // leaves the page open.
        aliPayUtil = AliPayUtil(this)
        aliPayUtil?.setOnPayResultListener(object: AliPayUtil.OnPayResultListener {
            override fun onPaySuccess() {
                LogUtils.debugInfo("ConfirmOrder  onPaySuccess")
                finishPage()
            }

            override fun onPayCancel() {
                LogUtils.debugInfo("ConfirmOrder  onPayCancel")
            }

        })
    }

    /**
     * Lets AliPayUtil release its resources before the activity is torn down.
     */
    override fun onDestroy() {
        if (aliPayUtil != null) {
            aliPayUtil?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onLoadingDatas() {
        intent.also {
            isGroupBuy = it.getBooleanExtra("isGroupBuy", false)
            // The list is read only when the intent has extras containing add_goods_list;
            // otherwise addGoodsList keeps its empty default.
            if (intent != null && intent.extras != null && intent.extras?.getParcelableArrayList<AddOrderGoodsBean>(
                    "add_goods_list"
                ) != null
            ) {
                addGoodsList = intent.extras?.getParcelableArrayList("add_goods_list")!!
            }
        }
        // Group buy sends a flat object for a single item, and the normal mode sends a goods
        // array. Example: beans (goodsId 5, goodsNumber 2) and (goodsId 8, goodsNumber 1) become
        // {"goods":[{"goodsId":5,"goodsNumber":2},{"goodsId":8,"goodsNumber":1}]}.
        if (isGroupBuy) {
            getGroupBuyOrderConfirmData()
        } else {
            val root = JsonObject()
            val goods = JsonArray()
            addGoodsList.forEach {
                val product = JsonObject()
                product.addProperty("goodsId", it.goodsId)
                product.addProperty("goodsNumber", it.goodsNumber)
                goods.add(product)
            }
            root.add("goods", goods)
            getConfirmData(root.toString())
        }
    }

    /**
     * 团购确认订单数据
     */
    private fun getGroupBuyOrderConfirmData() {
        // Only the first entry of addGoodsList is sent, so group mode needs at least one entry,
        // and indexing an empty list throws before any request is made. onActivityResult also
        // calls this method to fetch the group totals again after an address is picked.
        val root = JsonObject()
        root.addProperty("goodsId", addGoodsList[0]?.goodsId)
        root.addProperty("goodsNumber", addGoodsList[0]?.goodsNumber)
        getConfirmData(root.toString())
    }

    private fun getConfirmData(json: String) {
        // Both the path and the response type follow isGroupBuy; the two branches below differ
        // mainly in how the response is mapped onto the views.
        val orderPath = if (isGroupBuy) "order/app/teamorder" else "order/app/order"
        if (isGroupBuy) {
            NetworkService.newInstance(this)
                .onPost(orderPath)
                .onPostRequestWithHeader(json, object :
                    ObjectCallback<ConfirmGroupOrderEntity>(ConfirmGroupOrderEntity::class.java) {
                    override fun onSuccess(response: Response<ConfirmGroupOrderEntity>?) {
                        // The body is kept for submitOrder; if it is null, nothing on screen
                        // changes.
                        confirmGroupOrderEntity = response?.body()
                        LogUtils.warnInfo("Success$confirmGroupOrderEntity")
                        confirmGroupOrderEntity?.also {
                            binding.apply {
                                // A group response carries a single address rather than a list, so
                                // the filled address panel is shown directly and that address
                                // replaces defaultAddress.
                                clAddressEmpty.visibility = View.GONE
                                clLocation.visibility = View.VISIBLE
                                defaultAddress = it.address
                                defaultAddress?.apply {
                                    tvReceiverName.text = this.name
                                    tvReceiverPhone.text = this.phone
                                    tvAddress.text = this.address
                                }
                                // The lone goods item is wrapped in a one-shop list because the
                                // adapter takes shop entries, each holding its own goods list.
                                val list = ArrayList<ShopProductEntity>()
                                val shopProductEntity = ShopProductEntity()
                                shopProductEntity.goods = ArrayList()
                                shopProductEntity.goods.add(it.goods)
                                list.add(shopProductEntity)
                                confirmOrderShopAdapter.setList(list)
                                // Amounts are passed through PriceUtil.formatDecimal with 2 as the
                                // second argument, and the welfare label is built as 商家捐, then the
                                // formatted amount, then 元至公益.
                                val welfareMoney =
                                    PriceUtil.formatDecimal(it.welfare, 2) + "元至公益"
                                tvWelfare.text = "商家捐$welfareMoney"
                                tvTransportCost.text =
                                    "+￥" + PriceUtil.formatDecimal(it.freight, 2)
                                tvTotalGoodsMoney.text =
                                    "￥" + PriceUtil.formatDecimal(it.goodsPrice, 2)
                                // With one goods item the count is just its goodsNumber; for
                                // example, goodsNumber 3 shows 共3件商品.
                                var totalCount = 0
                                totalCount = totalCount + it.goods.goodsNumber
                                tvTotalCount.text = "共" + totalCount + "件商品"
                                // The bottom pay amount and the total label both show allPrice,
                                // while goodsPrice and freight are shown on their own lines above.
                                tvPayAmount.text =
                                    "￥" + PriceUtil.formatDecimal(it.allPrice, 2)
                                tvTotalMoney.text =
                                    "￥" + PriceUtil.formatDecimal(it.allPrice, 2)
                            }
                        }
                    }

                    override fun onError(response: Response<ConfirmGroupOrderEntity>?) {
                        // Only a NetworkResponseException whose state code equals NEED_ADDRESS is
                        // handled here; the base onError still runs for every error.
                        if (response?.exception != null && response.exception is NetworkResponseException) {
                            LogUtils.warnInfo("exception is NetworkResponseException")
                            val networkResponseException =
                                response.exception as NetworkResponseException
                            if (networkResponseException.state.code == NetworkResponseException.ErrorState.NEED_ADDRESS.code) {
                                LogUtils.warnInfo("networkResponseException.state.code----------------" + networkResponseException.state.code)
                                // Switches to the empty-address panel, clears defaultAddress so
                                // submit is blocked, and opens the picker; its result returns
                                // through onActivityResult, which sends a new group confirm
                                // request.
                                binding.clAddressEmpty.visibility = View.VISIBLE
                                binding.clLocation.visibility = View.GONE
                                defaultAddress = null
                                chooseAddress()
                            }
                        }
                        super.onError(response)
                    }

                    // The exception message is logged and shown as a toast, and the page stays
                    // open with whatever was displayed before.
                    override fun onFailure(response: Response<ConfirmGroupOrderEntity>?) {
                        super.onFailure(response)
                        LogUtils.warnInfo(response?.exception?.message)
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, response?.exception?.message)
                    }
                })
        } else {
            NetworkService.newInstance(this)
                .onPost(orderPath)
                .onPostRequestWithHeader(json, object :
                    ObjectCallback<ConfirmOrderEntity>(ConfirmOrderEntity::class.java) {
                    override fun onSuccess(response: Response<ConfirmOrderEntity>?) {
                        confirmOrderEntity = response?.body()
                        LogUtils.warnInfo("Success$confirmOrderEntity")
                        confirmOrderEntity?.also {
                            // setAddressData runs first so that defaultAddress is ready before the
                            // user can submit.
                            setAddressData(it)
                            // shopGoods is handed to the adapter as-is; each entry holds its own
                            // goods list.
                            confirmOrderShopAdapter.setList(it.shopGoods)
                            val welfareMoney =
                                PriceUtil.formatDecimal(it.welfare, 2) + "元至公益"
                            binding.tvWelfare.text = "商家捐$welfareMoney"
                            binding.tvTransportCost.text =
                                "+￥" + PriceUtil.formatDecimal(
                                    it.freight,
                                    2
                                )
                            binding.tvTotalGoodsMoney.text = "￥" + PriceUtil.formatDecimal(it.goodsPrice, 2)
                            // The count adds up across every shop and every goods item. Example:
                            // shop A with counts 2 and 1 and shop B with count 3 give 共6件商品.
                            var totalCount = 0
                            it.shopGoods.forEach {
                                it.goods.forEach {
                                    totalCount += it.goodsNumber
                                }
                            }
                            binding.tvTotalCount.text = "共" + totalCount + "件商品"
                            binding.tvPayAmount.text =
                                "￥" + PriceUtil.formatDecimal(
                                    it.allPrice,
                                    2
                                )
                            binding.tvTotalMoney.text =
                                "￥" + PriceUtil.formatDecimal(
                                    it.allPrice,
                                    2
                                )
                        }
                    }

                    // This branch overrides no onError, so error handling there is left to
                    // ObjectCallback itself.
                    override fun onFailure(response: Response<ConfirmOrderEntity>?) {
                        super.onFailure(response)
                        LogUtils.warnInfo(response?.exception?.message)
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, response?.exception?.message)
                    }
                })
        }
    }

    /**
     * With a null or empty address list the empty panel is shown and defaultAddress keeps its
     * current value. Otherwise the entry with isDefault == 1 is chosen, and because forEach keeps
     * overwriting, the last such entry wins. The first entry is used only when defaultAddress is
     * still null after the scan. Example: [a(isDefault 0), b(isDefault 1)] selects b, while [a(0),
     * c(0)] selects a.
     */
    private fun setAddressData(confirmEntity: ConfirmOrderEntity) {
        if (confirmEntity.address.isNullOrEmpty()) {
            binding.clAddressEmpty.visibility = View.VISIBLE
            binding.clLocation.visibility = View.GONE
        } else {
            binding.clAddressEmpty.visibility = View.GONE
            binding.clLocation.visibility = View.VISIBLE
            confirmEntity.address.forEach {
                if (it.isDefault == 1) {
                    defaultAddress = it
                }
            }
            if (defaultAddress == null) {
                defaultAddress = confirmEntity.address[0]
            }
            defaultAddress?.apply {
                binding.tvReceiverName.text = this.name
                binding.tvReceiverPhone.text = this.phone
                binding.tvAddress.text = this.address
            }
        }
    }


    /**
     * The payload is built from the stored confirm response, not from addGoodsList, and takes each
     * goods item's id field. Example: addressId "12", an empty remark and one item with id 5 and
     * count 2 give {"addressId":"12","goods":[{"goodsId":5,"goodsNumber":2}],"remark":""}. Without
     * a confirm response, the group payload has no goods fields and the normal one has an empty
     * goods array.
     */
    private fun submitOrder(addressId: String, remark: String) {
        val root = JsonObject()
        if (isGroupBuy) {
            root.addProperty("addressId", addressId)
            confirmGroupOrderEntity?.also {
                root.addProperty("goodsId", it.goods.id)
                root.addProperty("goodsNumber", it.goods.goodsNumber)
            }
            root.addProperty("remark", remark)
        } else {
            root.addProperty("addressId", addressId)
            val goods = JsonArray()
            confirmOrderEntity?.also {
                it.shopGoods.forEach {
                    it.goods.forEach{
                        val product = JsonObject()
                        product.addProperty("goodsId", it.id)
                        product.addProperty("goodsNumber", it.goodsNumber)
                        goods.add(product)
                    }
                }
            }
            root.add("goods", goods)
            root.addProperty("remark", remark)
        }
        // Saving posts to the matching save endpoint; the group body is read as a String and the
        // normal one as Any.
        val orderPath = if (isGroupBuy) "order/app/teamorder/save" else "order/app/order/save"
        if (isGroupBuy) {
            NetworkService.newInstance(this)
                .onPost(orderPath)
                .onPostRequestWithHeader(root.toString(), object: ObjectCallback<String>(String::class.java) {
                    override fun onSuccess(response: Response<String>?) {
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, "团购订单提交成功")
                        // The order number returned by the save call is captured for the pay
                        // dialog callbacks below.
                        val orderNumber = response?.body()
                        // A pay dialog is shown only when User.getIsPayCode() is true; otherwise
                        // the user is sent to PayPwdActivity and this page stays open with the
                        // order already saved.
                        if (User.getIsPayCode()) {
                            val dialog = ChoosePayTypeDialog()
                            dialog.show(this@ConfirmOrderActivity.supportFragmentManager)
                            dialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                                override fun onChoose(payType: Int) {
                                    isChoosePayType = true
                                    // Type 1 starts the AliPay flow with the team-order sign
                                    // request, and type 2 asks for the payment password in
                                    // PasswordInputDialog.
                                    when (payType) {
                                        1 -> {
                                            if (aliPayUtil != null) {
                                                aliPayUtil?.getTeamOrderSignOrderInfo(this@ConfirmOrderActivity, orderNumber)
                                            }
                                         }
                                        2 -> {
                                            val dialog = PasswordInputDialog()
                                            dialog.show(this@ConfirmOrderActivity.supportFragmentManager)
                                            dialog.setOnConfirmListener(object: PasswordInputDialog.OnConfirmListener{
                                                override fun onConfirm(pwd: String) {
                                                    // An empty password only shows a toast. A non-empty
                                                    // one pays the group order by its number with an
                                                    // empty list, which matches payOrder's group
                                                    // contract.
                                                    if (TextUtils.isEmpty(pwd)) {
                                                        ToastUtil.showAlertToast(context, "请输入支付密码")
                                                    } else {
                                                        if (orderNumber != null) {
                                                            payOrder(orderNumber, pwd, isGroupBuy, ArrayList())
                                                        }
                                                    }
                                                }

                                                // Cancelling the password dialog closes the page and
                                                // leaves the saved order unpaid.
                                                override fun onCancel() {
                                                    finishPage()
                                                }

                                            })
                                        }
                                    }
                                }

                                // Dismissing without a choice closes the page; after a choice,
                                // isChoosePayType is already true, so the chosen flow decides when
                                // to finish.
                                override fun onDismiss() {
                                    if (!isChoosePayType) {
                                        finishPage()
                                        isChoosePayType = false
                                    }
                                }

                            })
                        } else {
                            ToastUtil.showAlertToast(this@ConfirmOrderActivity, "请先设置支付密码")
                            val intent = Intent(this@ConfirmOrderActivity, PayPwdActivity::class.java)
                            startActivity(intent)
                        }
                        LogUtils.debugInfo("提交成功")
                    }

                    override fun onFailure(response: Response<String>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, response?.exception?.message)
                    }

                })
        } else {
            NetworkService.newInstance(this)
                .onPost(orderPath)
                .onPostRequestWithHeader(root.toString(), object: ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, "订单提交成功")
                        // The Any body is converted with toString to get the order number used
                        // below.
                        val orderNumber = response?.body().toString()
                        if (User.getIsPayCode()) {
                            val dialog = ChoosePayTypeDialog()
                            dialog.show(this@ConfirmOrderActivity.supportFragmentManager)
                            dialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                                override fun onChoose(payType: Int) {
                                    isChoosePayType = true
                                    when (payType) {
                                        1 -> {
                                            if (aliPayUtil != null) {
                                                // Uses the normal-order sign request, unlike the
                                                // group branch's getTeamOrderSignOrderInfo.
                                                aliPayUtil?.getSignOrderInfo(this@ConfirmOrderActivity, orderNumber)
                                            }
                                        }
                                        2 -> {
                                            // Normal orders go through PayPwdHelper rather than
                                            // PasswordInputDialog. On success the single order
                                            // number is wrapped in a list, and payOrder is called
                                            // with an empty orderNumber, as its doc comment
                                            // describes.
                                            PayPwdHelper.checkPayPwd(this@ConfirmOrderActivity, supportFragmentManager, object: PayPwdHelper.OnResultListener {
                                                override fun onSuccess(pwd: String?) {
                                                    val numberList = ArrayList<String>()
                                                    numberList.add(orderNumber)
                                                    if (pwd != null) {
                                                        payOrder("", pwd, isGroupBuy, numberList)
                                                    }
                                                }

                                                // A failed password check does nothing here, so the
                                                // page stays open with the order unpaid.
                                                override fun onFail() {
                                                }

                                            })
                                        }
                                    }
                                }

                                override fun onDismiss() {
                                    if (!isChoosePayType) {
                                        finishPage()
                                        isChoosePayType = false
                                    }
                                }

                            })
                        } else {
                            ToastUtil.showAlertToast(this@ConfirmOrderActivity, "请先设置支付密码")
                            val intent = Intent(this@ConfirmOrderActivity, PayPwdActivity::class.java)
                            startActivity(intent)
                        }
                        LogUtils.debugInfo("提交成功")
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, response?.exception?.message)
                    }
                })
        }
    }


    /**
     *  @orderNumber
     * 调用时如果不为团购将传空字符串
     * @isGroupBuy
     * 是否为团购
     * @orderNumberList
     * 调用时如果为团购将传空的字符串集合
     */
    fun payOrder(
        orderNumber: String,
        payPwd: String,
        isGroupBuy: Boolean,
        orderNumberList: List<String>,
    ) {
        // Group payment sends {orderNumber, payCode}, and normal payment sends {orders:[...],
        // payCode}. Example: the list ["A1"] with password p becomes
        // {"orders":["A1"],"payCode":"p"}. Both requests show a progress dialog with pay_text and
        // close the page on success; on failure a toast shows the exception message and the page
        // stays open.
        if (isGroupBuy) {
            val root = JsonObject()
            root.addProperty("orderNumber", orderNumber)
            root.addProperty("payCode", payPwd)
            NetworkService.newInstance(this)
                .onPost("order/app/teamorder/pay").onPostRequestWithHeader(root.toString(), object: ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        finishPage()
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, "支付成功")
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                }.showProgressDialog(this, R.string.pay_text))
        } else {
            val root = JsonObject()
            val orders = JsonArray()
            orderNumberList.forEach{
                orders.add(it)
            }
            root.add("orders", orders)
            root.addProperty("payCode", payPwd)
            NetworkService.newInstance(this)
                .onPost("order/app/order/pay").onPostRequestWithHeader(root.toString(), object: ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        ToastUtil.showAlertToast(this@ConfirmOrderActivity, "支付成功")
                        finishPage()
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                }.showProgressDialog(this, R.string.pay_text))
        }
    }

    /**
     * Only results with RESULT_OK and request code 10, the code chooseAddress uses, are handled.
     * The AddressEntity stored under addressEntity replaces defaultAddress and fills the address
     * panel. In group mode the confirm data is then requested again, and its success handler sets
     * defaultAddress once more from the response; normal mode keeps its totals unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10 -> {
                    data?.apply {
                        defaultAddress = this.getSerializableExtra("addressEntity") as AddressEntity
                        defaultAddress?.also {
                            LogUtils.warnInfo(it.toString())
                            binding.clAddressEmpty.visibility = View.GONE
                            binding.clLocation.visibility = View.VISIBLE
                            binding.apply {
                                tvReceiverName.text = it.name
                                tvReceiverPhone.text = it.phone
                                tvAddress.text = it.address
                            }
                        }
                        if (isGroupBuy) {
                            getGroupBuyOrderConfirmData()
                        }
                    }
                }
            }
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return "确认订单"
    }

    override fun isNeedPackLayout(): Boolean {
        return false
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // When AntiShake.check returns true for this view id, the click is ignored.
        if (AntiShake.check(v?.id)) {
            return
        }
        when (v?.id) {
            R.id.cl_address_empty, R.id.iv_arrow1 -> {
                chooseAddress()
            }
            R.id.cl_location -> {
                LogUtils.warnInfo("11xxxaaa")
                chooseAddress()
            }
            R.id.tv_submit -> {
                val remark = binding.editRemark.text.toString()
                // Submission needs a chosen address, and the remark is sent exactly as typed, even
                // when empty.
                if (defaultAddress != null) {
                    submitOrder(defaultAddress?.id.toString(), remark)
                } else {
                    ToastUtil.showAlertToast(this, "请先选择收货地址")
                }
            }
        }
    }

    /**
     * Opens AddressActivity with fromOrder set to true and request code 10, which onActivityResult
     * matches when it reads the picked address.
     */
    private fun chooseAddress() {
        val intent = Intent(this, AddressActivity::class.java)
        intent.putExtra("fromOrder", true)
        startActivityForResult(intent, 10)
    }
}
