/*
 * Shows one product's detail screen: a square image carousel inside a collapsing app bar, then a
 * list whose header holds price, name, spec, freight and shop, followed by the detail images.
 * initData reads the goods id and group-buy flag from the launching Intent and loads either the
 * regular or the group-buy endpoint. Both success paths fill shopId, the carousel, the header and
 * the image list in the same way. The two bottom buttons change meaning with isGroupBuy and isPos:
 * they add to the cart, start a plain purchase through ConfirmOrderActivity, or start a group-buy
 * payment chosen in a dialog, paid through Alipay order signing or by balance after a password
 * check. Group-buy requests that fail with the no-address error open the address screen.
 */
package com.lanvelia.zylm.ui.activity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.BaseApplication
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Utils
import com.lanvelia.httplib.ex.NetworkResponseException
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.alipay.PayHelper
import com.lanvelia.zylm.databinding.ActivityProductDetailBinding
import com.lanvelia.zylm.databinding.LayoutProductDetailBinding
import com.lanvelia.zylm.ui.adapter.ImageAdapter
import com.lanvelia.zylm.ui.adapter.NumIndicator
import com.lanvelia.zylm.ui.adapter.ProductDetailImageAdapter
import com.lanvelia.zylm.ui.dialog.ChoosePayTypeDialog
import com.lanvelia.zylm.ui.entity.ALiPaySignOrderBean
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lanvelia.zylm.ui.entity.ProductImageBean
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lanvelia.zylm.util.PayPwdHelper
import com.lzy.okgo.model.Response
import com.youth.banner.config.IndicatorConfig
import java.util.ArrayList
import kotlin.math.abs

class ProductDetailActivity : BaseViewBindingActivity<ActivityProductDetailBinding>(), View.OnClickListener {

    /**
     * Inflated in initView and attached as the header of imageAdapter; setHeaderDetailData writes
     * into it, so product data must not be bound before initView has run.
     */
    lateinit var headerBinding: LayoutProductDetailBinding
    /**
     * Set from the Intent in initData, while shopId stays empty until a detail request succeeds;
     * add-to-cart does nothing while either is empty.
     */
    private var goodsId: String = ""
    private var shopId: String = ""
    /**
     * Copied from the loaded product in setHeaderDetailData and 0 until then; a value of 1 blocks
     * add-to-cart in onClick.
     */
    var isPos = 0 //0-普通商品；1-pos商品

    //轮播数据
    var bannerList: MutableList<ProductImageBean> = mutableListOf()
    /**
     * Starts out wrapping the empty bannerList; the carousel content is replaced later through
     * setDatas with the product's imgs.
     */
    var bannerAdapter = ImageAdapter(bannerList, this)
    //商品详情页图片数据
    var imageAdapter = ProductDetailImageAdapter()

    /**
     * Read from the "isGroupBuyGoods" Intent extra, default false; it picks the detail endpoint,
     * the button labels, whether shop info is shown, and what each button does.
     */
    var isGroupBuy = false //是否为拼团商品

    /**
     * Ties the banner to this activity's lifecycle and puts a numeric page indicator on the right,
     * then sets up the list with the product header placed above the detail images.
     */
    override fun initView() {
        binding.banner
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(bannerAdapter)
            .setIndicator(NumIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)

        initAppBarLayout()
        binding.rvDetailImage.setLinearLayoutManager(this)
        binding.rvDetailImage.adapter = imageAdapter
        headerBinding = LayoutProductDetailBinding.inflate(layoutInflater)
        imageAdapter.addHeaderView(headerBinding.root)

        this.binding.btnAddCart.setOnClickListener(this)
        this.binding.btnBuyNow.setOnClickListener(this)
        //修改轮播图宽高
        val screenWidth = ScreenUtil.getScreenWidthPix(this)
        // The app bar and the banner are both made square with the screen width in pixels as their
        // side, e.g. 1080x1080 on a 1080px-wide screen; each layoutParams object is assigned back
        // so the new size is applied.
        val layoutLp = binding.appBarlayout.layoutParams
        layoutLp.width = screenWidth
        layoutLp.height = screenWidth
        binding.appBarlayout.layoutParams = layoutLp

        val layoutLp2 = binding.banner.layoutParams
        layoutLp2.width = screenWidth
        layoutLp2.height = screenWidth
        binding.banner.layoutParams = layoutLp2
    }

    /**
     * verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so abs(offset)/range
     * is a fraction from 0 to 1 used as alpha; with a range of 600 and an offset of -300, the
     * title bar background and title text are both drawn at half alpha.
     */
    private fun initAppBarLayout() {
        binding.appBarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //标题栏透明度随滑动距离变化
            binding.rlTitle.setBackgroundColor(
                Utils.changeAlpha(
                    resources.getColor(R.color.white),
                    abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                )
            )
            binding.tvTitle.setTextColor(
                Utils.changeAlpha(
                    resources.getColor(R.color.textColor11),
                    abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                )
            )

            // Fully expanded, the bar is transparent over the image, so the back icon is white;
            // fully collapsed, the bar is opaque white and the icon turns black; in between, the
            // icon keeps whichever was last set.
            if (verticalOffset == 0) { //表示滑动到顶部
                binding.ivLeftBtn.setImageResource(R.drawable.ic_back_white)
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) { //表示滑动到底部
                binding.ivLeftBtn.setImageResource(R.drawable.ic_back_black)
            } else {
                val alpha = (255 - verticalOffset) / (appBarLayout.totalScrollRange * 255)
            }
        })
    }

    /**
     * Runs the detail request that fills the screen; in group-buy mode the labels are swapped so
     * btnBuyNow starts the group buy and btnAddCart becomes a plain purchase, matching onClick.
     */
    override fun initData() {
        goodsId = intent.getStringExtra("goodsId").toString()
        isGroupBuy = intent.getBooleanExtra("isGroupBuyGoods", false)
        LogUtils.debugInfo(goodsId)
        binding.tvTitle.text = "商品详情"
        // Both the left container and the back icon close the screen.
        binding.llLeft.setOnClickListener{finish()}
        binding.ivLeftBtn.setOnClickListener{finish()}
        if (isGroupBuy) {
            binding.btnBuyNow.text = "立即拼团"
            binding.btnAddCart.text = "立即购买"
        }
        if (isGroupBuy) {
            getGroupBuyDetail()
        } else {
            getProductDetailData()
        }
    }


    /**
     * GETs goodsmanage/app/goods/{goodsId} with headers; a null response or body leaves the screen
     * empty without an error, while onFailure shows the exception message and closes the activity,
     * since there is nothing to display.
     */
    private fun getProductDetailData() {
        NetworkService.newInstance(this)
            .onGet("goodsmanage/app/goods/$goodsId")
            .onGetRequestWithHeader(object : ObjectCallback<ProductEntity>(
                ProductEntity::class.java
            ) {

                override fun onSuccess(response: Response<ProductEntity?>?) {

                    var productEntity: ProductEntity? = null
                    if (response != null) {
                        productEntity = response.body()
                    }

                    productEntity?.let {
                        shopId = it.shopId
                        bannerAdapter.setDatas(it.imgs)
                        setHeaderDetailData(it)
                        imageAdapter.setList(it.detailImgs)
                    }

                }

                override fun onFailure(response: Response<ProductEntity?>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        BaseApplication.instance,
                        response?.exception?.message
                    )
                    finish()
                }
            })
    }

    /**
     * Same flow as getProductDetailData but against goodsmanage/app/teamgoods/{goodsId}; the
     * result is bound through the same setHeaderDetailData and adapters.
     */
    fun getGroupBuyDetail() {
        NetworkService.newInstance(this)
            .onGet("goodsmanage/app/teamgoods/$goodsId")
            .onGetRequestWithHeader(object : ObjectCallback<ProductEntity>(
                ProductEntity::class.java
            ) {

                override fun onSuccess(response: Response<ProductEntity?>?) {
                    var productEntity: ProductEntity? = null
                    if (response != null) {
                        productEntity = response.body()
                    }

                    productEntity?.let {
                        shopId = it.shopId
                        bannerAdapter.setDatas(it.imgs)
                        setHeaderDetailData(it)
                        imageAdapter.setList(it.detailImgs)
                    }
                }

                override fun onFailure(response: Response<ProductEntity?>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        BaseApplication.instance,
                        response?.exception?.message
                    )
                    finish()
                }

            })
    }

    /**
     * Builds the price as "￥" plus the formatted amount and sets the "￥" and everything from the
     * decimal point on to 14dp (converted to px, since the span is not in dip); for "￥12.50", "￥"
     * and ".50" are small while "12" keeps the TextView's own size.
     */
    private fun setHeaderDetailData(it: ProductEntity) {
        var str = "￥" + PriceUtil.formatMoney(it.price.toString())
        val strPrice = SpannableString.valueOf(str)
        val indexPoint = str.indexOf(".")
        val textSize1Big = ScreenUtil.dp2px(this, 14f)
        strPrice.setSpan(
            AbsoluteSizeSpan(textSize1Big, false),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strPrice.setSpan(
            AbsoluteSizeSpan(textSize1Big, false),
            indexPoint,
            str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        headerBinding.tvPrice.text = strPrice


        // A red "VIP" prefix is added only when isVip == 1; otherwise strVip is empty and the
        // color span covers zero characters.
        val strVip = if (it.isVip == 1) "VIP" else ""
        LogUtils.warnInfo("isVip：====" + it.isVip)
        val spannableName = SpannableString(strVip + it.name)
        spannableName.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),
            0,
            strVip.length,
            0
        )
        headerBinding.tvProductTitle.text = spannableName

        // Stored so onClick can refuse add-to-cart for POS goods.
        isPos = it.isPos

        headerBinding.tvStandard.text = it.sku
        // A freight of exactly 0.0 shows the free-shipping label; any other value is formatted
        // with the "￥" prefix.
        headerBinding.tvTransportCost.text =
            if (it.freight == 0.0) {
                "包邮"
            } else {
                "￥" + PriceUtil.formatMoney(it.freight.toString())
            }


        //如果是拼团商品，则不显示所属店铺信息
        if (!isGroupBuy) {
            // Regular goods show the shop name and logo, with bg_placeholder passed to GlideUtil
            // for the image; group-buy goods hide both along with block2.
            headerBinding.tvShopName.text = it.shopName
            GlideUtil.loadImg(
                this,
                it.shopUrl,
                headerBinding.ivShopImg,
                R.drawable.bg_placeholder
            )
        } else {
            headerBinding.tvShopName.visibility = View.GONE
            headerBinding.ivShopImg.visibility = View.GONE
            headerBinding.block2.visibility  = View.GONE

        }
    }


    /**
     * POSTs goodsId and shopId to goodsmanage/app/cart behind a progress dialog labelled add_cart;
     * success shows a toast, and onError shows a toast only for NetworkResponseException before
     * handing every error to super.
     */
    private fun addCart(goodsId: String, shopId: String) {
        NetworkService.newInstance(this)
            .onPost("goodsmanage/app/cart")
            .addParams("goodsId", goodsId)
            .addParams("shopId", shopId)
            .onPostRequestWithHeader(object : ObjectCallback<EmptyEntity>(
                EmptyEntity::class.java
            ) {

                override fun onSuccess(response: Response<EmptyEntity?>?) {
                    LogUtils.errorInfo("Detail", "onSuccess: ")
                    ToastUtil.showSuccessToast(
                        BaseApplication.instance,
                        "添加购物车成功!"
                    )
                }

                override fun onError(response: Response<EmptyEntity?>?) {
                    if (response?.exception is NetworkResponseException) {
                        ToastUtil.showAlertToast(
                            BaseApplication.instance,
                            response.exception?.message
                        )
                    }

                    super.onError(response)
                }

            }.showProgressDialog(this, R.string.add_cart, true))
    }

    /**
     * Applies ImmersionBar with its default settings to this activity.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * When the UI is hidden, Glide's memory cache is emptied outright; on every level the level is
     * also passed on to Glide's own trimMemory.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)

    }

    /**
     * Glide.get returns the process-wide Glide instance, so leaving this screen also clears
     * in-memory images cached for other screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        Glide.get(this).onLowMemory()
        Glide.get(this).clearMemory()
    }

    /**
     * The add-cart branch checks isPos first, so POS goods are refused in both modes; after that,
     * regular goods go to the cart and group-buy goods go to a plain purchase. The buy-now branch
     * opens the payment dialog for group-buy goods and starts a plain purchase otherwise.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_cart -> {
                if (isPos == 1) { //pos商品不需要加入购物车
                    ToastUtil.showAlertToast(BaseApplication.instance, "POS商品不能加入购物车,请直接购买")
                    return
                }
                if (!isGroupBuy) { //非拼团商品,加入购物车操作
                    // Before the detail request has succeeded, shopId is empty, so a tap here does
                    // nothing.
                    if (goodsId.isNotEmpty() && shopId.isNotEmpty()) {
                        addCart(goodsId, shopId)
                    }
                } else {
                    //拼团商品,立即购买操作
                    normalBuyNow(isGroupBuy)
                }
            }
            R.id.btn_buy_now -> { //立即购买
                if (isGroupBuy) { //如果是组团商品
                    // The dialog is shown before its listener is attached; payType 1 starts the
                    // Alipay group purchase, 2 the balance group purchase after the password
                    // check, and any other value does nothing.
                    val chooseDialog = ChoosePayTypeDialog()
                    chooseDialog.show(supportFragmentManager)
                    chooseDialog.setChooseResultListener(object:ChoosePayTypeDialog.ChooseResultListener{
                        override fun onChoose(payType: Int) {
                            when (payType) {
                                // goodsId is a non-null String, so the let block always runs;
                                // aliPayGroupBuyNow does its own empty check.
                                1 -> goodsId?.let { aliPayGroupBuyNow(it) }  //支付宝支付拼团支付

                                2 -> if (!TextUtils.isEmpty(goodsId)) {  //余额支付拼团支付
                                    goodsId?.let {
                                        // groupBuyNow is reached only when PayPwdHelper reports
                                        // success; the entered pwd is not forwarded, and a failed
                                        // check does nothing here.
                                        PayPwdHelper.checkPayPwd(this@ProductDetailActivity,
                                            supportFragmentManager,object : PayPwdHelper.OnResultListener{
                                                override fun onSuccess(pwd: String) {
                                                    groupBuyNow(it)
                                                }

                                                override fun onFail() {

                                                }

                                            })
                                    }

                                }
                            }

                        }
                        override fun onDismiss() { }
                    })
                } else {
                    normalBuyNow()
                }

            }
        }
    }

    /**
     * 拼团购买
     */
    internal fun groupBuyNow(goodsId: String) {
        // An empty id stops here; a user without a payment password is sent to set one and the
        // request is not sent, so the user has to tap again afterwards.
        if (TextUtils.isEmpty(goodsId)) return
        if (!User.getIsPayCode()) {
            //如果没有设置支付密码，则跳转到设置支付密码页面
            PayPwdHelper.setPayPwd(this@ProductDetailActivity)
            return
        }

        // POSTs goodsId to goodsmanage/app/teamuser behind the submit progress dialog; success
        // shows a toast and onFailure shows the exception message.
        NetworkService.newInstance(this)
            .onPost("goodsmanage/app/teamuser")
            .addParams("goodsId", goodsId)
            .onPostRequestWithHeader(object : ObjectCallback<Any>(
                Any::class.java
            ) {
                override fun onFailure(response: Response<Any?>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        BaseApplication.instance,
                        response?.exception?.message
                    )
                }

                override fun onSuccess(response: Response<Any?>?) {
                    ToastUtil.showAlertToast(BaseApplication.instance, "拼团成功")
                }

                override fun onError(response: Response<Any?>?) {
                    //错误处理
                    val exception = response?.exception
                    // Only a NetworkResponseException whose state code equals NO_ADDRESS_TEAM
                    // opens the address screen; super.onError still runs for every error, that
                    // case included.
                    if (exception != null && exception is NetworkResponseException) {
                        if (exception.state.code == NetworkResponseException.ErrorState.NO_ADDRESS_TEAM.code) {
                            LogUtils.debugInfo("groupBuyNow 未设置默认收货地址")
                            chooseAddress()
                        }
                    }
                    super.onError(response)
                }
            }.showProgressDialog(this, R.string.submit))
    }

    /**
     * 支付宝拼团支付
     */
    private fun aliPayGroupBuyNow(goodsId: String) {
        // Has the same empty-id and payment-password guards as groupBuyNow, then POSTs goodsId to
        // goodsmanage/app/teamuser/ali, which answers with a signed order.
        if (TextUtils.isEmpty(goodsId)) return
        if (!User.getIsPayCode()) {
            //如果没有设置支付密码，则跳转到设置支付密码页面
            PayPwdHelper.setPayPwd(this@ProductDetailActivity)
            return
        }

        NetworkService.newInstance(this)
            .onPost("goodsmanage/app/teamuser/ali")
            .addParams("goodsId", goodsId)
            .onPostRequestWithHeader(object : ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean::class.java) {
                override fun onFailure(response: Response<ALiPaySignOrderBean?>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        BaseApplication.instance,
                        response?.exception?.message
                    )
                }

                // The signed order in payCode is handed to PayHelper.payV2; a missing body or an
                // empty payCode ends the flow without any message.
                override fun onSuccess(response: Response<ALiPaySignOrderBean?>?) {
                    response?.body()?.let {
                        val payHelper = PayHelper(this@ProductDetailActivity)
                        //有签名订单时调起支付
                        if (!TextUtils.isEmpty(it.payCode)) {
                            payHelper.payV2(it.payCode)
                        }
                    }
                }

                override fun onError(response: Response<ALiPaySignOrderBean?>?) {
                    //错误处理
                    val exception = response?.exception
                    // Same no-address handling as groupBuyNow: matching errors open the address
                    // screen, then super.onError runs.
                    if (exception != null && exception is NetworkResponseException) {
                        if (exception.state.code == NetworkResponseException.ErrorState.NO_ADDRESS_TEAM.code) {
                            LogUtils.debugInfo("未设置默认收货地址")
                            chooseAddress()
                        }
                    }
                    super.onError(response)
                }
            }.showProgressDialog(this, R.string.submit))
    }

    /**
     * After the id and payment-password guards, this builds a one-item list with quantity 1 and
     * passes it as the "add_goods_list" parcelable extra, plus the isGroupBuy flag, to
     * ConfirmOrderActivity; it is called with true from btnAddCart in group-buy mode and with the
     * default false from btnBuyNow in regular mode.
     */
    private fun normalBuyNow(isGroupBuy:Boolean = false) {
        if (TextUtils.isEmpty(goodsId)) return
        if (!User.getIsPayCode()) {
            //如果没有设置支付密码，则跳转到设置支付密码页面
            PayPwdHelper.setPayPwd(this@ProductDetailActivity)
            return
        }
        val addOrderGoodsList = ArrayList<AddOrderGoodsBean>()
        val addOrderGoods = AddOrderGoodsBean()
        addOrderGoods.goodsId = goodsId
        addOrderGoods.goodsNumber = 1

        addOrderGoodsList.add(addOrderGoods)
        val intent = Intent(this, ConfirmOrderActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("add_goods_list", addOrderGoodsList)
        intent.putExtras(bundle)
        intent.putExtra("isGroupBuy", isGroupBuy)
        startActivity(intent)
    }

    /**
     * 跳转设置地址页面
     */
    private fun chooseAddress() {
        // Opens AddressActivity with fromOrder set, under request code 10.
        val intent = Intent(this, AddressActivity::class.java)
        intent.putExtra("fromOrder", true)
        startActivityForResult(intent, 10)
    }

    /**
     * Only forwards to super; request code 10 is not handled here, so returning from the address
     * screen does not resend the group-buy request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
