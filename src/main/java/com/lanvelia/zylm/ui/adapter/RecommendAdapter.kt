/*
 * Shows recommended products in a list that supports load-more paging. Each row has a product
 * image loaded as a 108dp square with a placeholder, the name, the price to two decimals and a VIP
 * badge.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ProductEntity

class RecommendAdapter : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_recomend), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val wh = ScreenUtil.dp2px(context, 108f)
        GlideUtil.loadImg(context, item.mainUrl, ivImg, R.drawable.bg_placeholder, wh,wh)
        holder.setText(R.id.tv_product_name, item.name)
        holder.setText(R.id.tv_price, "￥" + PriceUtil.formatDecimal(item.price, 2))
        // The badge shows only when isVip is exactly 1. Both branches set visibility because a
        // recycled row could still carry the previous item's state.
        if (item.isVip == 1) {
            holder.setVisible(R.id.iv_vip, true)
        } else {
            holder.setVisible(R.id.iv_vip, false)
        }
    }
}
