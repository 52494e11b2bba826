/*
 * Shows the signed-in user's profile page: nickname, masked phone, member level, avatar, earnings
 * figures, a grid of extra menu entries and the newest order from the order list request, with
 * shortcuts to bill, order, ranking, sharing, reward and QR code screens. Each time the fragment
 * becomes visible with a network available, onLoadingDatas resets three success flags and starts
 * the user-detail, order and balance requests back to back without waiting, so their callbacks may
 * arrive in any order. Each callback writes straight into the view binding, and may also add menu
 * entries or click handlers. The shown order can be paid through AliPayUtil or through a
 * password-checked server call. A successful normal payment, nickname change or avatar change runs
 * onLoadingDatas again. An avatar change runs in order: picker, local preview, file upload, then a
 * profile update carrying the returned URL.
 */
package com.lanvelia.zylm.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.network.NetworkUtil
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.MainActivity
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.AliPayUtil
import com.lanvelia.zylm.databinding.FragmentMineLayoutBinding
import com.lanvelia.zylm.listener.GlideEngine
import com.lanvelia.zylm.ui.activity.MyQrcodeActivity
import com.lanvelia.zylm.ui.activity.NewBillDetailActivity
import com.lanvelia.zylm.ui.activity.OrderManagerActivity
import com.lanvelia.zylm.ui.activity.PayPwdActivity
import com.lanvelia.zylm.ui.activity.RankActivity
import com.lanvelia.zylm.ui.activity.ReceiveRedEnvelopeActivity
import com.lanvelia.zylm.ui.activity.ShareImgActivity
import com.lanvelia.zylm.ui.activity.VipActivity
import com.lanvelia.zylm.ui.activity.WithdrawActivity
import com.lanvelia.zylm.ui.adapter.OtherMenuAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog
import com.lanvelia.zylm.ui.dialog.SetNickNameDialog
import com.lanvelia.zylm.ui.entity.Menu
import com.lanvelia.zylm.ui.entity.OrderEntity
import com.lanvelia.zylm.ui.entity.OrderListPageEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.entity.UserBalance
import com.lanvelia.zylm.ui.entity.UserDetailEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import java.io.File
import java.io.Serializable

/**
 * Registers itself as the click listener for the header, order and shortcut views in setupViews;
 * onClick dispatches on the view id, and a view whose id has no branch there is ignored.
 */
class MineFragment : LazyFragment<FragmentMineLayoutBinding>(), View.OnClickListener {

    /**
     * Dialog references are kept so that onInvisible can dismiss and detach them and the destroy
     * callbacks can forward lifecycle calls; pay and onClick build a fresh instance on every use.
     */
    private var pwdDialog: PasswordInputDialog? = null
    private var setNickNameDialog: SetNickNameDialog? = null
    /**
     * Created in setupViews only when the network is available; otherwise it stays null, and the
     * Alipay branch of pay then does nothing because of its safe calls. Released and set to null
     * in onDestroyView.
     */
    private var aliPayUtil: AliPayUtil? = null
    /**
     * Per-request success flags: onLoadingDatas resets all three to false, and each is set to true
     * in its own onSuccess, even when the body is null; failures leave them false.
     */
    private var isUserInfoRequestSuccess = false
    private var orderDataRequestSuccsess = false
    private var userBalanceRequestSuccess = false



    fun isUserInfoRequestSuccess(): Boolean {
        return isUserInfoRequestSuccess
    }

    fun setUserInfoRequestSuccess(isUserInfoRequestSuccess: Boolean) {
        this.isUserInfoRequestSuccess = isUserInfoRequestSuccess
    }

    fun getOrderDataRequestSuccsess(): Boolean {
        return orderDataRequestSuccsess
    }

    fun setOrderDataRequestSuccsess(orderDataRequestSuccsess: Boolean) {
        this.orderDataRequestSuccsess = orderDataRequestSuccsess
    }

    fun getUserBalanceRequestSuccess(): Boolean {
        return userBalanceRequestSuccess
    }

    fun setUserBalanceRequestSuccess(userBalanceRequestSuccess: Boolean) {
        this.userBalanceRequestSuccess = userBalanceRequestSuccess
    }

    fun getAliPayUtil(): AliPayUtil? {
        return aliPayUtil
    }

    fun setAliPayUtil(aliPayUtil: AliPayUtil?) {
        this.aliPayUtil = aliPayUtil
    }

    fun getPwdDialog(): PasswordInputDialog? {
        return pwdDialog
    }

    fun setPwdDialog(pwdDialog: PasswordInputDialog?) {
        this.pwdDialog = pwdDialog
    }

    fun getSetNickNameDialog(): SetNickNameDialog? {
        return setNickNameDialog
    }

    fun setSetNickNameDialog(setNickNameDialog: SetNickNameDialog?) {
        this.setNickNameDialog = setNickNameDialog
    }

    override fun createViewBinding(): FragmentMineLayoutBinding {
        return FragmentMineLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        if (null != setNickNameDialog) {
            childFragmentManager.beginTransaction().detach(setNickNameDialog!!)
        }
    }

    /**
     * Clears the adapter's registered child click and long-click id sets, releases the payment
     * helper, and forwards the view-destroy event to whichever dialogs are still referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        menuAdapter.getChildClickViewIds().clear()
        menuAdapter.getChildLongClickViewIds().clear()
        if (null != aliPayUtil) {
            aliPayUtil!!.onDestroy()
            aliPayUtil = null
        }
        pwdDialog?.onDestroyView()
        setNickNameDialog?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        pwdDialog?.onDestroy()
        setNickNameDialog?.onDestroy()
    }

    fun getMenuAdapter(): OtherMenuAdapter {
        return menuAdapter
    }

    fun setMenuAdapter(menuAdapter: OtherMenuAdapter) {
        this.menuAdapter = menuAdapter
    }

    fun getMenuList(): MutableList<Menu> {
        return menuList
    }

    fun setMenuList(menuList: MutableList<Menu>) {
        this.menuList = menuList
    }

    /**
     * Adapter and backing list for the menu grid; initMenu fills the list with eight fixed
     * entries, and getUserInfo may insert up to two more at index 4.
     */
    private var menuAdapter = OtherMenuAdapter()
    private var menuList = mutableListOf<Menu>()

    /**
     * One-time view wiring. With no network it returns before anything is attached, so the grid
     * gets no adapter, none of the listed views get the click listener and aliPayUtil stays null
     * for the life of this view.
     */
    override fun setupViews(contentView: View?) {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            return
        }
        aliPayUtil = AliPayUtil(activity)
        // Four columns: the eight base entries fill two rows, and one or two inserted entries
        // start a third row.
        binding.rvOtherMenu.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvOtherMenu.adapter = menuAdapter
        binding.tvBillDetail.setOnClickListener(this)
        binding.llAllOrder.setOnClickListener(this)
        binding.llWaitPay.setOnClickListener(this)
        binding.llFinished.setOnClickListener(this)
        binding.llWaitReceive.setOnClickListener(this)
        // The pay button gets the fragment as listener here, but onClick has no branch for its id,
        // so a click does nothing until getOrderData replaces this listener with one that calls
        // pay.
        binding.tvPayRightnow.setOnClickListener(this)
        binding.llRank.setOnClickListener(this)
        binding.llShare.setOnClickListener(this)
        binding.llPlatformReward.setOnClickListener(this)
        binding.llQrcode.setOnClickListener(this)
        binding.ivHeadImg.setOnClickListener(this)
        binding.tvLevelIcon.setOnClickListener(this)
        binding.tvNickname.setOnClickListener(this)
        initMenu()
    }

    override fun isNeedPackLayout(): Boolean {
        return false
    }

    /**
     * Reloads every time the page becomes visible, not only the first time; without a network it
     * only shows a toast and leaves the figures already on screen.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showAlertToast(mContext, "网络不可用,请检查网络连接")
            return
        }
        onLoadingDatas()
    }

    /**
     * Closes both dialogs when the page is hidden and drops the references, so the next use builds
     * fresh ones. dismissAllowingStateLoss is used because hiding can happen after the host has
     * saved its state, where a plain dismiss would throw.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (null != pwdDialog) {
            if (pwdDialog?.dialog?.isShowing == true) {
                pwdDialog!!.dismissAllowingStateLoss()
            }
            childFragmentManager.beginTransaction().detach(pwdDialog!!)
            pwdDialog = null

        }
        if (null != setNickNameDialog) {
            if (setNickNameDialog?.dialog?.isShowing == true) {
                setNickNameDialog!!.dismissAllowingStateLoss()
            }
            childFragmentManager.beginTransaction().detach(setNickNameDialog!!)
            setNickNameDialog = null

        }
    }

    /**
     * Resets all three flags first, so a flag reads true only for a request of the current round.
     */
    override fun onLoadingDatas() {
        isUserInfoRequestSuccess = false
        orderDataRequestSuccsess = false
        userBalanceRequestSuccess = false
        getUserInfo()
        getOrderData()
        getUserBalance_2()
    }

    fun setPageStateSuccess() {
        if (isUserInfoRequestSuccess) {
            if (orderDataRequestSuccsess) {
            }
        }
    }

    /**
     * Builds the fixed menu with ids 1, 2, 3, 4, 6, 7, 8 and 10 in that order. Ids 5 and 9 are
     * left out because getUserInfo inserts them at position 4, depending on the user's shop flag
     * and level; a single inserted entry lands between ids 4 and 6.
     */
    private fun initMenu() {
        menuList.clear()
        menuList.add(
            Menu("收货地址", R.mipmap.ic_location, "", 1)
        )
        menuList.add(
            Menu("充值券", R.mipmap.ic_coupon, "", 2)
        )
        menuList.add(
            Menu("实名认证", R.mipmap.shimingrenzheng_huaban, "", 3)
        )
        menuList.add(
            Menu("捐款金额", R.mipmap.ic_juankuan, "", 4)
        )

        menuList.add(
            Menu("VIP等级", R.mipmap.vip, "", 6)
        )
        menuList.add(
            Menu("咨询客服", R.mipmap.ic_server, "", 7)
        )
        menuList.add(
            Menu("设置", R.mipmap.ic_setting, "", 8)
        )
        menuList.add(
            Menu("团队信息", R.mipmap.ic_team, "", 10)
        )
        menuAdapter.setList(listOf())
        menuAdapter.setList(menuList)
    }


    /**
     * Last user detail received; null until the first successful user-info response with a body.
     */
    private var user: UserDetailEntity? = null

    fun getUser(): UserDetailEntity? {
        return user
    }

    fun setUser(user: UserDetailEntity?) {
        this.user = user
    }

    /**
     * GETs the user detail and applies it: saves it through User, adds conditional menu entries,
     * stores the pay-password flag and fills the nickname, phone, level and avatar views. A
     * failure logs the response code and shows the exception message, and the views keep their
     * previous contents.
     */
    private fun getUserInfo() {
        NetworkService.newInstance(mContext)
            .onGet("userorg/app/userdetail")
            .onGetRequestWithHeader(object : ObjectCallback<UserDetailEntity?>(UserDetailEntity::class.java) {
                override fun onSuccess(response: Response<UserDetailEntity?>?) {
                    isUserInfoRequestSuccess = true
                    setPageStateSuccess()
                    user = response?.body()
                    // Everything below runs only when the body is non-null; the success flag above
                    // is true either way.
                    user?.let {
                        User.onSaveUserData(user!!)
                        // Shop users get the shop entry. The name scan stops a second copy on
                        // reload, because onLoadingDatas runs on every onVisible while the menu
                        // list is not rebuilt. With the eight entries from initMenu the entry goes
                        // in at position 4; if setupViews returned early the list is empty and
                        // nothing is added.
                        if (user?.isShop == 1) {
                            var flag = false
                            for (it in menuAdapter.data) {
                                if (it.menuName == "我的店铺") {
                                    flag = true
                                }
                            }
                            if (!flag && menuAdapter.data.size > 4) {
                                menuAdapter.addData(4, Menu("我的店铺", R.mipmap.dianpu, "", 5))
                            }
                        }
                        // Levels above 1 get the agency-application entry, deduplicated by name
                        // the same way. When the user is also a shop, this insert runs second at
                        // index 4, so the grid order becomes id 4, 9, 5, 6.
                        if (user!!.vipLevel > 1) {
                            var flag = false
                            for (menu in menuAdapter.data) {
                                if (menu.menuName == "代理申请") {
                                    flag = true
                                }
                            }
                            if (!flag) {
                                val menu = Menu("代理申请", R.mipmap.agency, "", 9)
                                if (menuAdapter.data.size > 4) {
                                    menuAdapter.addData(4, menu)
                                }

                            }
                        }
                        // Stores whether a payment password exists; pay reads this flag to choose
                        // between the payment dialogs and the password setup screen. Any value
                        // other than 1 counts as not set.
                        if (it.isPayCode == 1) {
                            User.saveIsPayCode(true)
                        } else {
                            User.saveIsPayCode(false)
                        }
                        binding.tvNickname?.let {
                            binding.tvNickname.setText(if (TextUtils.isEmpty(user!!.name)) "暂无昵称" else user!!.name)
                        }
                        // Masks only an 11-character phone, keeping the first three and last four
                        // characters: 12345678901 becomes 123****8901. Any other length leaves the
                        // phone view as it was.
                        if (!TextUtils.isEmpty(user!!.phone) && user!!.phone.length == 11) {
                            val sb = StringBuilder()
                            sb.append(user!!.phone.substring(0, 3))
                                .append("****")
                                .append(user!!.phone.substring(7, 11))
                            binding.tvPhone.text = sb.toString()
                        }

                        var levelName = ""
                        // Levels 0 to 3 map to a display name; any other level gives an empty
                        // label.
                        when (user!!.vipLevel) {
                            0 -> levelName = "普通会员"
                            1 -> levelName = "VIP"
                            2 -> levelName = "市代"
                            3 -> levelName = "省代"
                        }
                        binding.tvLevelIcon.text = levelName

                        // Loads the avatar cropped to a circle, with the default head image as
                        // both the placeholder and the error image.
                        GlideUtil.loadImgCircle(
                            activity,
                            user!!.headUrl,
                            binding.ivHeadImg,
                            R.mipmap.ic_default_headimg,
                            R.mipmap.ic_default_headimg
                        )

                    }


                }

                override fun onFailure(response: Response<UserDetailEntity?>?) {
                    LogUtils.warnInfo(response?.code().toString())
                    ToastUtil.showAlertToast(mContext, response?.exception?.message)
                }
            })
    }

    private var userBalance: UserBalance? = null

    fun getUserBalance(): UserBalance? {
        return userBalance
    }

    fun setUserBalance(userBalance: UserBalance?) {
        this.userBalance = userBalance
    }
    /**
     * GETs the balance figures and shows them with two decimals; the available and withdrawable
     * views both show accountBalance. The withdraw button gets a listener only here, so it does
     * nothing until a balance has loaded.
     */
    private fun getUserBalance_2() {
        NetworkService.newInstance(mContext)
            .onGet("userorg/app/userbalance")
            .onGetRequestWithHeader(object : ObjectCallback<UserBalance>(UserBalance::class.java) {
                override fun onSuccess(response: Response<UserBalance>?) {
                    userBalanceRequestSuccess = true
                    setPageStateSuccess()
                    response?.body()?.let {
                        binding.tvTodayMoney.setText(PriceUtil.formatDecimal(it.dayMoney, 2))
                        binding.tvTotalMoney.setText(PriceUtil.formatDecimal(it.allMoney, 2))
                        binding.tvWaitReceiveMoney.setText(PriceUtil.formatDecimal(it.stayMoney, 2))
                        binding.tvAvailableMoney.setText(PriceUtil.formatDecimal(it.accountBalance, 2))
                        binding.tvCanCashOutMoney.setText(PriceUtil.formatDecimal(it.accountBalance, 2))
                        val balance = it
                        // The listener captures this response's balance, so the amount passed to
                        // WithdrawActivity under withdraw_money comes from the latest successful
                        // load, not from a value read at click time.
                        binding.tvCashOut.setOnClickListener {
                            val intent = Intent(mContext, WithdrawActivity::class.java)
                            intent.putExtra("withdraw_money", balance.accountBalance as Serializable?)
                            startActivity(intent)
                        }

                    }
                }

                override fun onFailure(response: Response<UserBalance>?) {
                    super.onFailure(response)
                    LogUtils.debugInfo(response?.exception?.message)
                    ToastUtil.showAlertToast(mContext, response?.exception?.message)
                }
            })

    }

    /**
     * GETs the first page of orders (page 1, ten per page, status 1) and shows only the first
     * order in the pending-payment card. An empty list, a null list or a failure hides the card.
     */
    private fun getOrderData() {
        val params: HttpParams = HttpParams().apply {
            put("pageNumber", 1)
            put("pageSize", 10)
            put("status", 1)
        }
        NetworkService.newInstance(mContext)
            .onGet("order/app/order")
            .onGetRequestWithHeader(object : ObjectCallback<OrderListPageEntity>(OrderListPageEntity::class.java) {
                override fun onSuccess(response: Response<OrderListPageEntity>?) {
                    orderDataRequestSuccsess = true
                    setPageStateSuccess()
                    response?.body()?.let {
                        if (null == it.list || it.list.size <= 0) {
                            binding.clWaitPayOrder.visibility = View.GONE
                        } else {
                            binding.clWaitPayOrder.visibility = View.VISIBLE
                            // Reads goods[0] of the first order, so the shown order must carry at
                            // least one goods item or this throws.
                            val orderEntity = it.list[0]
                            GlideUtil.loadImgRound(
                                activity,
                                orderEntity.goods[0].mainUrl,
                                binding.ivProductImg,
                                R.drawable.bg_placeholder,
                                3,
                            )
                            binding.tvProductName.text = orderEntity.goods[0].name
                            binding.tvOrderStatus.text = "待付款"
                            binding.tvOrderPrice.setText("￥" + PriceUtil.formatDecimal(orderEntity.allPrice, 2))
                            // Type "2" marks a group-buy order. If it already has a team id, the
                            // pay button is hidden but keeps its space (INVISIBLE) and the status
                            // text is replaced. A group-buy order without a team id, and an order
                            // of any other type, gets a visible, clickable button.
                            if ("2" == orderEntity.type) {
                                if (null != orderEntity.teamId && orderEntity.teamId.isNotEmpty()) {
                                    binding.tvPayRightnow.visibility = View.INVISIBLE
                                    binding.tvPayRightnow.isClickable = false
                                    binding.tvOrderStatus.setText("拼团中")
                                } else {
                                    binding.tvPayRightnow.visibility = View.VISIBLE
                                    binding.tvPayRightnow.isClickable = true
                                }
                            } else {
                                binding.tvPayRightnow.visibility = View.VISIBLE
                                binding.tvPayRightnow.isClickable = true
                            }
                            // Replaces the fragment as the button's listener with one bound to
                            // this order; the group-buy flag selects the team endpoints in pay and
                            // payOrder.
                            binding.tvPayRightnow.setOnClickListener {
                                pay(orderEntity, "2" == orderEntity.type)
                            }
                        }
                    }
                }

                // Hides the card on failure, so an order from an earlier load does not stay on
                // screen.
                override fun onFailure(response: Response<OrderListPageEntity>?) {
                    super.onFailure(response)
                    binding.clWaitPayOrder.visibility = View.GONE
                    ToastUtil.showAlertToast(mContext, response?.exception?.message)
                }
            }, params)
    }

    /**
     * Entry point for paying the shown order. It needs the pay-password flag saved by getUserInfo;
     * without it the user is sent to PayPwdActivity. The host must be MainActivity, because its
     * fragment manager shows the dialogs and the cast throws otherwise.
     */
    fun pay(item: OrderEntity, isGroupBuy: Boolean) {
        if (User.getIsPayCode()) {
            val mainActivity: MainActivity = this.context as MainActivity
            val choosePayTypeDialog = ChoosePayTypeDialog()
            choosePayTypeDialog.show(mainActivity.supportFragmentManager)
            choosePayTypeDialog.setChooseResultListener(object : ChoosePayTypeDialog.ChooseResultListener {
                override fun onChoose(payType: Int) {
                    // Pay type 1 asks AliPayUtil for signed order info, using the team variant for
                    // group-buy orders. Type 2 opens a password dialog that leads to payOrder.
                    // Other values do nothing.
                    when (payType) {
                        1 -> if (isGroupBuy) {
                            aliPayUtil?.getTeamOrderSignOrderInfo(activity, item.number)
                        } else {
                            aliPayUtil?.getSignOrderInfo(activity, item.number)
                        }
                        2 -> {
                            pwdDialog = PasswordInputDialog()
                            pwdDialog?.show(mainActivity.supportFragmentManager)
                            pwdDialog?.setOnConfirmListener(object : PasswordInputDialog.OnConfirmListener {
                                override fun onConfirm(pwd: String) {
                                    // An empty password shows a toast and sends nothing.
                                    if (TextUtils.isEmpty(pwd)) {
                                        ToastUtil.showAlertToast(this@MineFragment.context, "请输入支付密码")
                                        return
                                    }
                                    payOrder(item, pwd, isGroupBuy)
                                }

                                override fun onCancel() {}
                            })
                        }
                    }
                }

                override fun onDismiss() {}
            })
        } else {
            ToastUtil.showAlertToast(mContext, "请先设置支付密码")
            startActivity(Intent(mContext, PayPwdActivity::class.java))
        }
    }

    /**
     * Pays through the server with the password. Group-buy orders go to the team endpoint with a
     * single orderNumber; normal orders go to the order endpoint with the number inside an orders
     * array. Both show a progress dialog while waiting.
     */
    private fun payOrder(item: OrderEntity, payPwd: String, isGroupBuy: Boolean) {
        if (isGroupBuy) {

            val paramJson = JsonObject()
            paramJson.addProperty("orderNumber", item.number)
            paramJson.addProperty("payCode", payPwd)
            NetworkService.newInstance(context)
                .onPost("order/app/teamorder/pay")
                .onPostRequestWithHeader(paramJson.toString(), object : ObjectCallback<Any?>(Any::class.java) {
                    // A group-buy success only shows the toast and does not reload the page,
                    // unlike the normal-order branch below.
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(mContext, "支付成功")
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                }.showProgressDialog(mContext, R.string.pay_text))
        } else {
            //普通订单
            val jsonObject = JsonObject()
            // The normal-order body takes the form {"orders":[number],"payCode":pwd}, with a
            // one-element array.
            val jsonArray = JsonArray()
            jsonArray.add(item.number)
            jsonObject.add("orders", jsonArray)
            jsonObject.addProperty("payCode", payPwd)
            NetworkService.newInstance(context).onPost("order/app/order/pay")
                .onPostRequestWithHeader(jsonObject.toString(), object : ObjectCallback<Any?>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(mContext, "支付成功")
                        // Reloads all three requests after a normal payment.
                        onLoadingDatas()
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context, response?.exception?.message)
                    }
                }.showProgressDialog(mContext, R.string.pay_text))
        }
    }

    /**
     * Saves a new avatar URL to the profile. On success it loads the URL into the header view at
     * once, then reloads the page data, which loads the avatar again from the user detail.
     */
    fun modifyHeaderImg(headImageUrl: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("headUrl", headImageUrl)
        NetworkService.newInstance(mContext).onPost("userorg/app/userdetail")
            .onPutRequestWithHeader(jsonObject.toString(),
                object : ObjectCallback<Any?>(Any::class.java) {
                    override fun onSuccess(response: Response<Any?>?) {
                        ToastUtil.showAlertToast(mContext, "头像设置成功")
                        GlideUtil.loadImgCircle(
                            context,
                            headImageUrl,
                            binding.ivHeadImg,
                            R.drawable.bg_placeholder,
                            R.drawable.bg_img_error_holder
                        )
                        onLoadingDatas()
                    }

                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(mContext, response?.exception?.message)
                    }
                })
    }

    /**
     * Sends {"name": nickName} to the user-detail path. The nickname view gets the new value only
     * through the reload on success.
     */
    fun setNickName(nickName: String) {
        val json = JsonObject()
        json.addProperty("name", nickName)
        NetworkService.newInstance(mContext).onPost("userorg/app/userdetail")
            .onPutRequestWithHeader(json.toString(), object : ObjectCallback<Any?>(Any::class.java) {
                override fun onSuccess(response: Response<Any?>?) {
                    ToastUtil.showAlertToast(mContext, "昵称设置成功")
                    onLoadingDatas()
                }

                override fun onFailure(response: Response<Any?>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(mContext, response?.exception?.message)
                }
            }.showProgressDialog(mContext, R.string.set_nick_name))
    }

    /**
     * Every branch calls judgeNetWork before acting. The order shortcuts open OrderManagerActivity
     * with orderTypeKey 0 to 3, for all, wait-pay, wait-receive and finished orders.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_bill_detail -> {
                judgeNetWork()
                startActivity(Intent(mContext, NewBillDetailActivity::class.java))
            }
            R.id.ll_all_order -> {
                judgeNetWork()
                startActivity(Intent(mContext, OrderManagerActivity::class.java).apply {
                    putExtra(OrderManagerActivity.orderTypeKey, 0)
                })
            }
            R.id.ll_wait_pay -> {
                judgeNetWork()
                startActivity(Intent(mContext, OrderManagerActivity::class.java).apply {
                    putExtra(OrderManagerActivity.orderTypeKey, 1)
                })
            }
            R.id.ll_wait_receive -> {
                judgeNetWork()
                startActivity(Intent(mContext, OrderManagerActivity::class.java).apply {
                    putExtra(OrderManagerActivity.orderTypeKey, 2)
                })
            }
            R.id.ll_finished -> {
                judgeNetWork()
                startActivity(Intent(mContext, OrderManagerActivity::class.java).apply {
                    putExtra(OrderManagerActivity.orderTypeKey, 3)
                })
            }
            R.id.ll_platform_reward -> {
                judgeNetWork()
                startActivity(Intent(mContext, ReceiveRedEnvelopeActivity::class.java))
            }

            R.id.ll_share -> {
                judgeNetWork()
                startActivity(Intent(mContext, ShareImgActivity::class.java))
            }

            R.id.ll_rank -> {
                judgeNetWork()
                startActivity(Intent(mContext, RankActivity::class.java))
            }
            R.id.ll_qrcode -> {
                judgeNetWork()
                startActivity(Intent(mContext, MyQrcodeActivity::class.java))
            }
            R.id.iv_head_img -> {
                judgeNetWork()
                addImg()
            }
            R.id.tv_level_icon -> {
                judgeNetWork()
                val intent = Intent(mContext, VipActivity::class.java)
                startActivity(intent)
            }
            // Builds a new nickname dialog on each click, shows it on the child fragment manager,
            // and keeps it in the field so onInvisible can close it.
            R.id.tv_nickname -> {
                judgeNetWork()
                setNickNameDialog = SetNickNameDialog()
                setNickNameDialog!!.onConfirmListener = object : SetNickNameDialog.OnConfirmListener {
                    override fun onConfirm(nickName: String) {
                        setNickName(nickName)
                    }
                }
                setNickNameDialog!!.show(this.childFragmentManager)
            }
        }
    }

    private fun judgeNetWork() {
    }

    /**
     * Opens the gallery for exactly one image (min and max select are both 1), with camera capture
     * allowed, compression at quality 80 and cropping off. The chosen image arrives in
     * MyResultCallback.
     */
    fun addImg() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()) // 相册启动退出动画
            .isWeChatStyle(true) // 是否开启微信图片选择风格
            .isUseCustomCamera(false) // 是否使用自定义相机
            .setLanguage(-1) // 设置语言
            .isPageStrategy(true) // 是否开启分页策略
            .setRecyclerAnimationMode(-1) // 列表动画效果
            .isWithVideoImage(false) // 图片和视频是否可以同选
            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4) // 每行显示个数
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(-1) // 屏幕方向
            .isOriginalImageControl(false) // 是否显示原图控制按钮
            .selectionMode(2) // 多选 or 单选
            .isSingleDirectReturn(false)
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .isEnablePreviewAudio(true) // 是否可播放音频
            .isCamera(true) //  是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false) //  是否裁剪
            .isCompress(true) //  是否压缩
            .compressQuality(80) // 图片压缩后输出质量 0~ 100
            .synOrAsy(false) //同步true或异步false 压缩
            .queryMaxFileSize(10f)
            .withAspectRatio(16, 9) // 裁剪比例
            .hideBottomControls(false) // 是否隐藏uCrop工具栏
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false) // 是否圆形裁剪 true or false
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(false) // 是否显示裁剪矩形网格
            .isOpenClickSound(false) // 是否开启点击声音 true or false
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(1000) // 小于多少kb的图片不压缩
            .forResult(MyResultCallback(mContext))
    }

    /**
     * Receives the chosen image and shows the local file in the avatar view right away, then
     * uploads it: on Android Q and later it uploads androidQToPath, on earlier versions realPath.
     * It reads only the first entry, which relies on the single-select setup in addImg.
     */
    inner class MyResultCallback(private val context: Context) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {

            LogUtils.debugInfo(result.get(0).path)
            GlideUtil.loadImgCircle(
                context,
                result.get(0).path,
                binding.ivHeadImg,
                R.drawable.bg_placeholder,
                R.drawable.bg_img_error_holder
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                upLoadImg(File(result.get(0).androidQToPath))
            } else {
                upLoadImg(File(result.get(0).realPath))
            }


        }

        override fun onCancel() {}
    }
    /**
     * Uploads the file to goodsmanage/app/upload. The response body, turned into a string, is
     * taken as the image URL and passed to modifyHeaderImg. A failure shows the message, and the
     * local preview stays in the avatar view until the next user-info load.
     */
    private fun upLoadImg(file: File) {
        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/upload")
            .onUploadFile(object : ObjectCallback<Any?>(Any::class.java) {
                override fun onSuccess(response: Response<Any?>?) {
                    // The body is parsed as Any, so toString gives its text form. With a null
                    // body, Kotlin's toString gives "null", which is passed on like any other
                    // value.
                    headImageUrl = response?.body().toString()
                    LogUtils.debugInfo(headImageUrl)
                    modifyHeaderImg(headImageUrl)

                }

                override fun onFailure(response: Response<Any?>?) {
                    super.onFailure(response)
                    LogUtils.debugInfo(response?.exception?.message)
                    ToastUtil.showAlertToast(mContext, response?.exception?.message)
                }
            }.showProgressDialog(mContext, R.string.submit), file)
    }


    /**
     * Last uploaded avatar URL, set by upLoadImg before it calls modifyHeaderImg; empty until an
     * upload succeeds.
     */
    private var headImageUrl: String = ""

    fun getHeadImageUrl(): String {
        return headImageUrl
    }

    fun setHeadImageUrl(headImageUrl: String) {
        this.headImageUrl = headImageUrl
    }
}
