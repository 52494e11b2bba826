/*
 * Collects and sends a refund request for one order, taking the order from the launching Intent,
 * listing its goods and showing the highest amount that can be asked for. The refund style is
 * first filled from a server config request and can then be changed, like the reason, through a
 * selection dialog; both are kept in fields that the submit step reads. On submit, any chosen
 * images are uploaded first, and that upload's success callback stores the returned URLs and only
 * then calls submitRefundApply; with no images the request is submitted at once. A successful
 * submit sends a local broadcast and closes the page.
 */
package com.lanvelia.zylm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityRefundBinding
import com.lanvelia.zylm.listener.GlideEngine
import com.lanvelia.zylm.ui.adapter.GridImageAdapter
import com.lanvelia.zylm.ui.adapter.OrderProductAdapter
import com.lanvelia.zylm.ui.dialog.SelectRefundReasonDialog
import com.lanvelia.zylm.ui.entity.GroupBuyOrderDetailEntity
import com.lanvelia.zylm.ui.entity.OrderDetailEntity
import com.lanvelia.zylm.ui.entity.OrderEntity
import com.lanvelia.zylm.ui.entity.RefundConfigEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lanvelia.zylm.util.setEditDecimalPlaces
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.model.Response
import java.io.File
import java.lang.ref.WeakReference

/**
 * Screen setup runs through the base class hooks: initData picks the order, initView wires views
 * and adapters, and onLoadingDatas starts the config request.
 */
class RefundApplyActivity : BasePackLayoutBindingActivity<ActivityRefundBinding>(),
    View.OnClickListener {
    //是否是拼团订单
    var isGroupBuy = false

    //普通订单详情
    var orderDetail: OrderDetailEntity? = null

    //普通订单
    var orderEntity: OrderEntity? = null

    //拼团订单详情
    var groupOrderDetail: GroupBuyOrderDetailEntity? = null

    var orderProductAdapter = OrderProductAdapter()

    //上传多个产品图片
    var imageAdapter: GridImageAdapter? = null
    /**
     * Stays empty until a reason is picked in the dialog, and submitRefundApply refuses to send
     * while it is empty.
     */
    var refundReason = ""
    var remark = ""
    /**
     * Set first from the config request and then overwritten by any choice in the type dialog; it
     * is posted as "style".
     */
    var refundStyle = ""
    /**
     * Holds the uploaded image URLs, each followed by a semicolon, so two URLs a and b become
     * "a;b;". It stays empty when no images were uploaded.
     */
    var imagesUrl = ""

    /**
     * A group-buy detail wins over the others. A plain orderEntity is shown only when no detail
     * was passed, and otherwise the detail is used. Each case fills the product list and puts the
     * order's allPrice, formatted to two decimals, into the amount hint.
     */
    override fun initData() {
        if (intent.getSerializableExtra("orderEntity") != null) {
            orderEntity = intent.getSerializableExtra("orderEntity") as OrderEntity
        }
        if (intent.getSerializableExtra("orderDetailEntity") != null) {
            orderDetail = intent.getSerializableExtra("orderDetailEntity") as OrderDetailEntity
        }
        // OrderDetailActivity passes orderDetailEntity alone, and the submit reads orderEntity: it is made from the detail.
        orderEntity = orderEntity ?: orderDetail?.let { d -> OrderEntity().apply { id = d.id; allPrice = d.allPrice; goods = d.goods } }
        if (intent.getSerializableExtra("group_orderDetailEntity") != null) {
            groupOrderDetail =
                intent.getSerializableExtra("group_orderDetailEntity") as GroupBuyOrderDetailEntity
        }
        if (groupOrderDetail != null) {
            isGroupBuy = true
            groupOrderDetail?.let {
                // The group-buy branch adds to the list with addData, while the other two branches
                // replace it with setList.
                orderProductAdapter.addData(it.goods)
                binding.tvRefundMoney.hint =
                    "最多可申请" + PriceUtil.formatDecimal(it.allPrice, 2) + "元"
            }
        } else if (orderDetail == null && orderEntity != null) {
            orderEntity?.let {
                orderProductAdapter.setList(it.goods)
                binding.tvRefundMoney.hint =
                    "最多可申请" + PriceUtil.formatDecimal(it.allPrice, 2) + "元"
            }
        } else {
            orderDetail?.let {
                orderProductAdapter.setList(it.goods)
                binding.tvRefundMoney.hint =
                    "最多可申请" + PriceUtil.formatDecimal(it.allPrice, 2) + "元"
            }
        }
    }

    override fun initView() {
        binding.llReason.setOnClickListener(this)
        binding.llType.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        //产品视图
        binding.rvProduct.setLinearLayoutManager(this)
        binding.rvProduct.adapter = orderProductAdapter

        //上传产品图片
        binding.rvPostImg.setLayoutManager(GridLayoutManager(this, 4, RecyclerView.VERTICAL, false))
        //图片适配器
        imageAdapter = GridImageAdapter(this) {
            addImg()
        }
        binding.rvPostImg.adapter = imageAdapter

        //设置价格的小数位
        binding.tvRefundMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every change to the amount field and passes that field to
                // setEditDecimalPlaces.
                p0?.setEditDecimalPlaces(binding.tvRefundMoney)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    override fun onLoadingDatas() {
        getRefundConfig()
    }

    private fun getRefundConfig() {
        // Requests config entries of type 1, the same type the style dialog uses. Only the first
        // entry is used, so an empty or missing list leaves refundStyle and its label unchanged.
        NetworkService.newInstance(this).onGet("order/app/backorder?type=1")
            .onGetRequestWithHeader(object : ArrayCallback<RefundConfigEntity>(RefundConfigEntity::class.java) {
                override fun onSuccess(response: Response<MutableList<RefundConfigEntity>>?) {
                    response?.body()?.firstOrNull()?.let {
                        refundStyle = it.content
                        binding.tvRefundType.text = refundStyle
                    }
                }
            })
    }

    //提交申请
    private fun submitRefundApply() {
        //退款金额
        val backMoney = binding.tvRefundMoney.text.toString()
        if (TextUtils.isEmpty(backMoney)) {
            ToastUtil.showAlertToast(this, "请填写退款金额")
            return
        }
        // The amount is compared with orderEntity's allPrice. For an allPrice of 100, an input of
        // 120 is rejected, while 100 passes because only a strictly larger value fails.
        if (backMoney.toDouble() > orderEntity?.allPrice!!) {
            ToastUtil.showAlertToast(this, "退款金额不能超过订单金额")
            return
        }
        //退货原因
        if (TextUtils.isEmpty(refundReason)) {
            ToastUtil.showAlertToast(this, "请选择退货原因")
            return
        }
        //退款说明
        remark = binding.editRefundDesc.text.toString()
        // The order id comes from orderEntity in every case, and imagesUrl is sent even when
        // empty.
        orderEntity?.let { isGroupBuyOrder ->
            NetworkService.newInstance(this).onPost("order/app/backorder")
                .addParams("backMoney", backMoney)
                .addParams("cause", refundReason)
                .addParams("orderId", isGroupBuyOrder.id)
                .addParams("remark", remark)
                .addParams("style", refundStyle)
                .addParams("url", imagesUrl)
                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        ToastUtil.showAlertToast(this@RefundApplyActivity, "提交成功")
                        // Order list and detail screens are told to refresh through this local
                        // broadcast action before the page closes.
                        LocalBroadcastManager.getInstance(this@RefundApplyActivity)
                            .sendBroadcast(Intent("refresh_orderList_or_orderDetail"))
                        finishPage()
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        // On failure the page stays open and shows the exception message, so the
                        // user can try again.
                        ToastUtil.showAlertToast(
                            this@RefundApplyActivity,
                            response?.exception?.message
                        )
                    }
                }.showProgressDialog(this, R.string.submit))
        }
    }

    //上传多张图片
    private fun postImages(files: List<File>) {
        // Upload and submit are chained: the refund request is sent only from the upload's success
        // callback, so a failed upload sends nothing.
        LogUtils.warnInfo("上传多张凭证")
        NetworkService.newInstance(this).onPost("goodsmanage/app/upload/imgs")
            .onUploadFiles(object : ArrayCallback<String>(String::class.java) {
                override fun onSuccess(response: Response<MutableList<String>>?) {
                    // A null body keeps the earlier imagesUrl, and the submit below still runs.
                    response?.body()?.let { urls ->
                        imagesUrl = ""
                        urls.forEach {
                            imagesUrl += "$it;"
                        }
                    }
                    submitRefundApply()
                }

                override fun onFailure(response: Response<MutableList<String>>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(
                        this@RefundApplyActivity,
                        response?.exception?.message
                    )
                }
            }.showProgressDialog(this@RefundApplyActivity, R.string.post_img), files)
    }


    //选择文件
    fun addImg() {
        // Opens the gallery for images only, allowing one to three of them. Images are compressed
        // at quality 80, except those under 1000 KB. selectionData pre-checks the images already
        // in the adapter, so reopening the picker edits the current selection instead of adding to
        // it.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()) // 相册启动退出动画
            .isWeChatStyle(true)
            .isUseCustomCamera(false) // 是否使用自定义相机
            .setLanguage(-1) // 设置语言
            .isPageStrategy(true) // 是否开启分页策略
            .setRecyclerAnimationMode(-1) // 列表动画效果
            .isWithVideoImage(false) // 图片和视频是否可以同选
            .isMaxSelectEnabledMask(true) // 选择数到了时，是否开启蒙层
            .maxSelectNum(3) // 最大选择图片数量
            .minSelectNum(1) // 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4) // 每行显示个数
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(-1) // 设置竖屏还是横屏
            .isOriginalImageControl(false) // 是否可以预览原图
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .isSingleDirectReturn(false) // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isPreviewImage(true) // 是否可以预览图片
            .isPreviewVideo(true) // 是否可以预览视频
            .isEnablePreviewAudio(true) // 是否可以预览音频
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false)
            .isCompress(true) // 是否压缩
            .compressQuality(80)
            .synOrAsy(false) //同步true或异步false 压缩
            .queryMaxFileSize(10.0f) // 只查多少M以内的图片、视频、音频 单位M
            .withAspectRatio(16, 9) // 裁剪比例
            .hideBottomControls(false) // 是否隐藏uCrop工具栏
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(false) // 是否显示裁剪矩形网格
            .isOpenClickSound(false) // 是否开启点击声音
            .selectionData(imageAdapter?.getData())
            .cutOutQuality(90) // 裁剪输出质量
            .minimumCompressSize(1000) // 小于多少kb的图片不压缩
            .forResult(MyResultCallback(imageAdapter))
    }

    /**
     * 自定义回调
     */
    private class MyResultCallback(adapter: GridImageAdapter?) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * The adapter is held weakly so this callback does not keep the adapter alive after the
         * page is gone.
         */
        private val mAdapterWeakReference: WeakReference<GridImageAdapter> =
            WeakReference(adapter)

        /**
         * The adapter's list is replaced with the full returned selection, which matches the
         * pre-checked selectionData passed to the picker.
         */
        override fun onResult(result: MutableList<LocalMedia>) {
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get()!!.setList(result)
                mAdapterWeakReference.get()!!.notifyDataSetChanged()
            }
        }

        /**
         * A cancelled pick leaves the current images unchanged.
         */
        override fun onCancel() {}
    }


    /**
     * A CHOOSE_REQUEST result is handled the same way as in MyResultCallback: the adapter's list
     * is replaced with the returned selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    imageAdapter?.setList(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return "退货退款"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //退款原因
            R.id.ll_reason -> {
                // Reason dialogs use config type 2. The choice updates both the label and
                // refundReason, which the submit check reads.
                val dialog = SelectRefundReasonDialog()
                val data = Bundle()
                data.putInt("refund_config_reason_type", 2)
                dialog.arguments = data
                dialog.show(supportFragmentManager)
                dialog.onSelectListener = object : SelectRefundReasonDialog.OnSelectListener {
                    override fun onSelect(type: Int, content: String) {
                        binding.tvRefundReason.text = content
                        refundReason = content
                    }
                }
            }
            R.id.ll_type -> {
                // Style dialogs use config type 1, the same type that getRefundConfig loads, and
                // the choice replaces the server default in refundStyle.
                val dialog = SelectRefundReasonDialog()
                val data = Bundle()
                data.putInt("refund_config_reason_type", 1)
                dialog.arguments = data
                dialog.show(supportFragmentManager)
                dialog.onSelectListener = object : SelectRefundReasonDialog.OnSelectListener {
                    override fun onSelect(type: Int, content: String) {
                        binding.tvRefundType.text = content
                        refundStyle = content
                    }
                }
            }
            R.id.tv_submit -> {
                // A tap does nothing unless orderEntity exists and has a non-empty id.
                orderEntity?.let { isGroupBuyOrder ->
                    if (!TextUtils.isEmpty(isGroupBuyOrder.id)) {
                        val file = mutableListOf<File>()
                        imageAdapter?.data?.forEach {
                            //Android Q 及以上使用 androidQToPath
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                file.add(File(it.androidQToPath))
                            } else {
                                file.add(File(it.realPath))
                            }
                        }
                        // With any images, the upload runs first and its callback submits. Without
                        // images the request is submitted directly.
                        if (file.size > 0) {
                            postImages(file)
                        } else {
                            submitRefundApply()
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the toolbar's up arrow.
     */
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
