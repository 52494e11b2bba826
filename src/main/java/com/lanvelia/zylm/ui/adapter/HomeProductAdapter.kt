/*
 * Binds product cards for a paged list: an image loaded through GlideUtil with a placeholder, the
 * name, a formatted price and a VIP badge. LoadMoreModule lets the owning screen attach the
 * library's load-more footer to this adapter.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ProductEntity

class HomeProductAdapter : BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_home_product),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        val view = holder.getView<ImageView>(R.id.iv_product_img)
        GlideUtil.loadImg(context, item.mainUrl, view, R.drawable.bg_placeholder)
        holder.setText(R.id.tv_product_name, item.name)
        holder.setText(R.id.tv_price, "\uffe5${PriceUtil.formatMoney(item.price.toString())}")
        // setVisible hides with INVISIBLE rather than GONE, so the badge keeps its space whenever
        // isVip is anything but 1.
        holder.setVisible(R.id.iv_vip, item.isVip == 1)
    }
}
