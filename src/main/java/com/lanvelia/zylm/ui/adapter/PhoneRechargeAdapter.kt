/*
 * Shows recharge options as single-choice cards, each with a name and a sale-price label; the card
 * is highlighted when its isChecked flag is set. The selection lives in the entities' isChecked
 * flags and in checkedPosition. A tap passes the row's adapter position to setCheckPosition and
 * then rebinds every row, so convert only has to read the flag.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.RefuelRechargeEntity

class PhoneRechargeAdapter : BaseQuickAdapter<RefuelRechargeEntity, BaseViewHolder>(R.layout.item_recharge_phone) {

    /**
     * Index of the last selected item. It is -1 until the first selection, and setCheckPosition
     * only changes it when the index is in range.
     */
    var checkedPosition = -1
    /**
     * Checks only the item at checkPosition and clears all the others. For example, with 4 items
     * and checkPosition 2, only item 2 stays checked. A value outside the list clears every flag
     * but leaves checkedPosition as it was.
     */
    fun setCheckPosition(checkPosition: Int) {
        data.forEachIndexed { index, rechargeCouponEntity ->
            if (checkPosition == index) {
                checkedPosition = index
                rechargeCouponEntity.isChecked = true
            } else {
                rechargeCouponEntity.isChecked = false
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RefuelRechargeEntity) {

        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        holder.setText(R.id.tv_price, "售价￥" + item.price)

        val llItem = holder.getView<LinearLayout>(R.id.ll_item)
        if (item.isChecked) {
            llItem.setBackgroundResource(R.drawable.bg_selected_recharfge)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.mainColor))
        } else {
            llItem.setBackgroundResource(R.drawable.bg_shape_e8_border_3radius)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.textColor11))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.textColor999))
        }
        llItem.setOnClickListener {
            setCheckPosition(holder.absoluteAdapterPosition)
            // The old selection may be in any row, so every row is rebound instead of just the
            // tapped one.
            notifyDataSetChanged()
        }
    }
}
