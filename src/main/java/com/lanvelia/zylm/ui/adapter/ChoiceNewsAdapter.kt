/*
 * Binds NewsEntity items to item_choice_news. The title goes to tv_news_title and listImage is
 * loaded into iv_ad through GlideUtil, with bg_placeholder passed as the placeholder resource; no
 * click handling is set here.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.NewsEntity

class ChoiceNewsAdapter : BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_choice_news) {
    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        holder.setText(R.id.tv_news_title, item.title)

        val iv_ad = holder.getView<ImageView>(R.id.iv_ad)
        GlideUtil.loadImg(context, item.listImage, iv_ad, R.drawable.bg_placeholder)
    }
}
