/*
 * A bottom sheet that lists either service types or return reasons from the server and passes the
 * tapped entry's content back through onSelectListener. onViewCreated reads the
 * "refund_config_reason_type" argument into type, which picks the title and is sent as the
 * request's type query parameter. The adapter is attached before the request goes out, so the
 * response fills a list that is already bound. A null body leaves the list empty.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogSelectRefundReasonBinding
import com.lanvelia.zylm.ui.adapter.RefundConfigAdapter
import com.lanvelia.zylm.ui.entity.RefundConfigEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

/**
 * description ： 选择退货原因的dialog
 */
class SelectRefundReasonDialog : AbsDialogFragment<DialogSelectRefundReasonBinding>() {
    /**
     * Values other than 1 or 2 keep the layout's own title but are still sent to the server.
     */
    var type = 1 // type 1 服务类型，2 退货原因

    var onSelectListener: OnSelectListener? = null
    fun interface OnSelectListener {
        fun onSelect(type: Int, content: String)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()

    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // Full width and 40% of the screen height, e.g. 936 px on a 2340 px tall screen, anchored
        // to the bottom by the next call.
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (0.4 * dm.heightPixels).toInt()
        )
        dialog!!.window!!.setGravity(Gravity.BOTTOM);

    }

    override fun createViewBinding(): DialogSelectRefundReasonBinding {
        return DialogSelectRefundReasonBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments bundle must be set, or the !! throws. A missing key gives getInt's default
        // of 0.
        type = arguments?.getInt("refund_config_reason_type")!!
        if (type == 1) {
            //服务类型
            binding.tvTitle.setText("请选择服务类型")
        } else if (type == 2) {
            //退货原因
            binding.tvTitle.setText("请选择退货原因")
        }
        var context = context
        if (context != null) {
            binding.rvRefundConfig.setLinearLayoutManager(context)
        }

        binding.rvRefundConfig.adapter = refundConfigAdapter
        refundConfigAdapter.setOnItemClickListener { adapter, view, position ->
            //type -- 1 服务类型   2 退货原因
            if (onSelectListener != null) {
                val reasonEntity = refundConfigAdapter.data[position]
                // The type is passed back with the content so one listener can tell which list was
                // shown.
                onSelectListener?.onSelect(type, reasonEntity.content)
                dismissAllowingStateLoss()
            }
        }

        getRefundConfig()

    }

    var refundConfigAdapter = RefundConfigAdapter()
    private fun getRefundConfig() {
        // With type 2 the request path becomes "order/app/backorder?type=2".
        NetworkService.newInstance(context).onGet("order/app/backorder?type=$type")
            .onGetRequestWithHeader(object :
                ArrayCallback<RefundConfigEntity>(RefundConfigEntity::class.java) {
                override fun onSuccess(response: Response<List<RefundConfigEntity>>?) {
                    val lists = response?.body()
                    if (lists != null) {
                        refundConfigAdapter.setList(lists)
                    }
                }
            })

    }


    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }

}
