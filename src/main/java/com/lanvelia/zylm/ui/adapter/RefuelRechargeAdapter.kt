/*
 * Shows fuel recharge options as single-choice cards with a name and a sale-price label,
 * highlighted when isChecked is true. The selection is held in each entity's isChecked flag and in
 * checkedPosition. A tap sends the row's adapter position to setCheckPosition and then rebinds all
 * rows, so convert only has to read the flag.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.RefuelRechargeEntity

class RefuelRechargeAdapter : BaseQuickAdapter<RefuelRechargeEntity, BaseViewHolder>(R.layout.item_recharge_reguel) {

    /**
     * Last selected index. It starts at -1, and setCheckPosition only updates it when an index in
     * the list matches.
     */
    var checkedPosition = -1
    /**
     * Sets isChecked only on the item at checkPosition and clears it on the rest. For example,
     * with 3 items and checkPosition 0, items 1 and 2 end up unchecked. A value outside the list
     * clears all the flags and leaves checkedPosition unchanged.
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
            // The previously checked row could be anywhere, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }
}
