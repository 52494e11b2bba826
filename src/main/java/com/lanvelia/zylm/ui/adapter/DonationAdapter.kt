/*
 * Binds donation records to item_donation. Each row shows the product name, the price and the
 * donated amount with the yuan sign, the creation time as given, the count and the main image.
 * Implementing LoadMoreModule enables BaseQuickAdapter's load-more support for this list.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.DonationRecordEntity

class DonationAdapter : BaseQuickAdapter<DonationRecordEntity, BaseViewHolder>(R.layout.item_donation), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DonationRecordEntity) {
        holder.setText(R.id.tv_product_name, item.goodsName)
        holder.setText(R.id.tv_price, "￥" + PriceUtil.formatDecimal(item.price, 2))
        holder.setText(R.id.tv_donation_desc, "捐款￥" + PriceUtil.formatDecimal(item.welfare, 2))
        holder.setText(R.id.tv_donation_date, item.createAt)
        // A goodsNumber of 3 shows as x3.
        holder.setText(R.id.tv_count, "x" + item.goodsNumber)

        val iv_img = holder.getView<ImageView>(R.id.iv_img)
        GlideUtil.loadImg(context, item.mainUrl, iv_img, R.drawable.bg_placeholder)
    }
}
