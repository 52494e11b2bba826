/*
 * Shows coupons with a quantity stepper: name, price to two decimals and a count. The minus and
 * plus buttons change the entity's count in place and then call onCountChangeListener, so the host
 * can react to the new quantities.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.RechargeCouponEntity

class RechargeAdapter : BaseQuickAdapter<RechargeCouponEntity, BaseViewHolder>(R.layout.item_recharge_coupon) {


    interface OnCountChangeListener {
        fun onCountChange()
    }

    /**
     * Optional. When it is null, counts still change but no one is told.
     */
    var onCountChangeListener: OnCountChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: RechargeCouponEntity) {
        holder.setText(R.id.tv_face_value, item.name)
        holder.setText(R.id.tv_price, "￥" + PriceUtil.formatDecimal(item.price.toString(), 2))

        val tvCount = holder.getView<TextView>(R.id.tv_count)
        tvCount.text = item.count.toString()

        holder.getView<TextView>(R.id.tv_substract).setOnClickListener {
            // Keeps the count from going below zero and shows a toast instead.
            if (item.count == 0) {
                ToastUtil.showAlertToast(context, "不能再减了")
                return@setOnClickListener
            }
            item.count--
            tvCount.text = item.count.toString()
            onCountChangeListener?.onCountChange()
        }
        holder.getView<TextView>(R.id.tv_plus).setOnClickListener {
            // There is no upper limit here. The row is rebound so the new count appears.
            item.count++
            notifyItemChanged(holder.absoluteAdapterPosition)
            onCountChangeListener?.onCountChange()
        }
    }
}
