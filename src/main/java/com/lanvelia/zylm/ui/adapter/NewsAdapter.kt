package com.lanvelia.zylm.ui.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.NewsEntity

class NewsAdapter : BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_news), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        holder.setText(R.id.tv_title, item.title)
        // createAt must be a numeric string: toLong throws NumberFormatException for text such as
        // an already formatted date. The number is then formatted by PriceUtil.parseTimeFormat as
        // yyyy/MM/dd HH:mm:ss.
        if (!TextUtils.isEmpty(item.createAt)) {
            holder.setText(
                R.id.tv_date,
                PriceUtil.parseTimeFormat("yyyy/MM/dd HH:mm:ss", item.createAt.toLong())
            )
        } else {
            // Clearing the date matters because a recycled row would otherwise keep the previous
            // item's date.
            holder.setText(R.id.tv_date, "")
        }
        holder.setText(R.id.tv_read_number, item.views.toString())
        val view = holder.getView<ImageView>(R.id.iv_cover_img)
        GlideUtil.loadImg(context,item.listImage,view,R.drawable.bg_placeholder)
    }
}
