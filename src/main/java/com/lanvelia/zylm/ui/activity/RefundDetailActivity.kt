/*
 * Shows the return-and-refund detail of one order and, when the server's status allows it, a form
 * for sending back the return shipment's courier and tracking number. onLoadingDatas reads the
 * order from one of two intent extras, lists its goods and sets orderId, then getRefundDetailData
 * uses that id to fetch the refund and fill the money, number, reason, remark, logistics log and
 * images. orderId must be set before that request, because the URL is built from it. The submit
 * button in initView relies on company, which only the courier dialog's listener sets.
 */
package com.lanvelia.zylm.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityRefundDetailBinding
import com.lanvelia.zylm.ui.adapter.ExpressLogAdapter
import com.lanvelia.zylm.ui.adapter.OrderProductAdapter
import com.lanvelia.zylm.ui.adapter.PostImageAdapter
import com.lanvelia.zylm.ui.dialog.ChooseExpressCompanyDialog
import com.lanvelia.zylm.ui.entity.ExpressCompanyEntity
import com.lanvelia.zylm.ui.entity.OrderDetailEntity
import com.lanvelia.zylm.ui.entity.OrderEntity
import com.lanvelia.zylm.ui.entity.RefundDetailEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

class RefundDetailActivity :
    BasePackLayoutBindingActivity<ActivityRefundDetailBinding>() {
    /**
     * Only one of this and orderEntity is filled, depending on which intent extra was passed.
     */
    var orderDetailEntity: OrderDetailEntity? = null
    var orderEntity: OrderEntity? = null
    /**
     * Starts empty; if neither extra is present it stays "" and the detail request goes to
     * "order/app/backorder/".
     */
    var orderId: String? = ""
    var productAdapter = OrderProductAdapter()
    var expressLogAdapter = ExpressLogAdapter()
    var imageAdapter = PostImageAdapter()
    /**
     * Filled only by the courier dialog; while empty, submitting is refused.
     */
    var company: String? = ""
    var expressNumber: String? = ""

    override fun getToolbarTitle(): CharSequence {
        return "退货退款"
    }

    override fun isDisplayHomeAsUpEnabled() = true

    override fun initData() {
    }

    override fun initView() {
        binding.rvProduct.setLinearLayoutManager(this)
        binding.rvProduct.adapter = productAdapter
        binding.rvExpressProgress.setLinearLayoutManager(this)
        binding.rvExpressProgress.adapter = expressLogAdapter
        // Attached images are laid out three per row.
        binding.rvPostImg.layoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.rvPostImg.adapter = imageAdapter
        binding.tvFillTransport.setOnClickListener {
            // Trimmed, so a number of only spaces counts as empty.
            val number = binding.editRefundNumber.text.trim().toString()
            // The courier is checked before the number, so when both are missing only the courier
            // toast appears.
            if (TextUtils.isEmpty(company)) {
                ToastUtil.showAlertToast(this, "请选择快递公司")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showAlertToast(this, "请填写您的退货快递单号")
                return@setOnClickListener
            }
            // Both values were checked just above; orderId is asserted non-null here.
            fillExpress(company!!, number, orderId!!)
        }
        binding.llCompany.setOnClickListener {
            val dialog = ChooseExpressCompanyDialog()
            dialog.onSelectListener = object : ChooseExpressCompanyDialog.OnSelectListener {
                override fun onSelect(expressCompany: ExpressCompanyEntity) {
                    binding.tvExpressCompany.text = expressCompany.expressName
                    // The label and the field are updated together, so the shown courier is the
                    // one that is submitted.
                    company = expressCompany.expressName
                }
            }
            dialog.show(supportFragmentManager)
        }

    }

    override fun onLoadingDatas() {
        // The OrderEntity extra wins; if both extras are present, orderDetailEntity is ignored.
        if (intent.getSerializableExtra("orderEntity") != null) {
            orderEntity = intent.getSerializableExtra("orderEntity") as OrderEntity?
            orderId = orderEntity?.id
            productAdapter.setList(orderEntity?.goods)
        } else if (intent.getSerializableExtra("orderDetailEntity") != null) {
            orderDetailEntity = intent.getSerializableExtra("orderDetailEntity") as OrderDetailEntity
            orderDetailEntity?.let {
                orderId = orderDetailEntity?.id
                productAdapter.setList(orderDetailEntity?.goods)
            }
        }
        // Runs after orderId is assigned, since the request URL interpolates it.
        getRefundDetailData()
    }


    /**
     * 退货填写快递
     */
    private fun fillExpress(company: String, backNumber: String, orderID: String) {
        // Sends courier, tracking number and order id as form parameters; on success only a toast
        // is shown and the screen is not reloaded.
        NetworkService.newInstance(this).onPost("order/app/backorder/save/express")
            .addParams("backCompany", company)
            .addParams("backNumber", backNumber)
            .addParams("orderId", orderID)
            .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>) {
                    ToastUtil.showAlertToast(this@RefundDetailActivity, "填写成功")
                }

            }.showProgressDialog(this, R.string.submit))
    }

    private fun getRefundDetailData() {
        // A null orderId would be written into the path as the text "null".
        NetworkService.newInstance(this).onGet("order/app/backorder/$orderId")
            .onGetRequestWithHeader(object : ObjectCallback<RefundDetailEntity>(
                RefundDetailEntity::class.java
            ) {
                override fun onSuccess(response: Response<RefundDetailEntity>?) {
                    val detail = response?.body()
                    detail?.let {
                        expressLogAdapter.setList(it.logs)
                        binding.tvRefundMoney.text = "￥" + PriceUtil.formatDecimal(it.backMoney, 2)
                        binding.tvRefundOrderNumber.text = detail.number
                        binding.tvRefundReason.text = detail.cause
                        binding.tvRefundDesc.text = detail.remark
                        // Status 2 hides the detail block and shows the shipment form and its
                        // button; any other value does the reverse.
                        if (it.backStatus == 2) {
                            binding.clDetail.visibility = View.GONE
                            binding.tvFillTransport.visibility = View.VISIBLE
                            binding.llFillExpress.visibility = View.VISIBLE
                        } else {
                            binding.clDetail.visibility = View.VISIBLE
                            binding.tvFillTransport.visibility = View.GONE
                            binding.llFillExpress.visibility = View.GONE
                        }
                        // When url is empty, the image adapter keeps whatever list it already had.
                        if (!TextUtils.isEmpty(detail.url)) {
                            // The url field holds several image paths joined by ";". For example
                            // "a.jpg;b.jpg;" splits into "a.jpg", "b.jpg" and "", and the empty
                            // tail is dropped, leaving two images.
                            val split = detail.url?.let { str -> str.split(";") }
                            val list = ArrayList<String>()
                            split?.forEach { str ->
                                if (str.isNotEmpty()) {
                                    list.add(str)
                                }
                            }
                            imageAdapter.setList(list)
                        }

                    }
                }


                override fun onFailure(response: Response<RefundDetailEntity>?) {
                    // The base handler runs first; the toast then shows the exception message,
                    // which may be null.
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@RefundDetailActivity, response?.exception?.message)
                }
            })
    }
}
