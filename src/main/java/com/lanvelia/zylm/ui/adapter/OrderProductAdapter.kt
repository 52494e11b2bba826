/*
 * Binds the product lines of an order: name, sku text, formatted price, quantity, a 104dp
 * center-cropped image, a VIP badge and an optional group-buy icon. The icon follows one
 * adapter-wide flag rather than any field of the item, so setIsShowGroupBuyIcon switches it for
 * every row at once.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ProductEntity

class OrderProductAdapter :
    BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_order_product) {

    /**
     * Assigning this field directly does not refresh rows already bound; setIsShowGroupBuyIcon
     * also calls notifyDataSetChanged.
     */
    var isGroupBuyOrder = false

    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tv_product_name, item.name)
        holder.setText(R.id.tv_desc, item.sku)
        holder.setText(R.id.tv_price, "\uffe5${PriceUtil.formatMoney(item.price.toString())}")
        holder.setText(R.id.tv_count, "x" + item.goodsNumber)
        val view = holder.getView<ImageView>(R.id.iv_img)
        // The 104dp size is converted to pixels and used for both width and height, so Glide
        // decodes a square bitmap before center-cropping it.
        val width = ScreenUtil.dp2px(context, 104f)
        Glide.with(context)
            .load(item.mainUrl)
            .override(width, width)
            .centerCrop()
            .placeholder(R.drawable.bg_placeholder)
            .into(view)
        if (isGroupBuyOrder) {
            holder.setGone(R.id.iv_icon_group_buy, false)
        } else {
            holder.setGone(R.id.iv_icon_group_buy, true)
        }
        holder.setVisible(R.id.iv_vip, item.isVip==1)
    }

    fun setIsShowGroupBuyIcon(b: Boolean) {
        isGroupBuyOrder = b
        notifyDataSetChanged()
    }
}
