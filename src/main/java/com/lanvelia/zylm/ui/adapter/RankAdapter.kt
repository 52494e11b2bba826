/*
 * Shows a ranking list. Rows alternate between two background colours. The first three data rows
 * show a medal image and the rest show a numeric rank. Each row also shows a circular avatar with
 * a default image, the user name and the total amount to two decimals.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.RankDataEntity

class RankAdapter : BaseQuickAdapter<RankDataEntity, BaseViewHolder>(R.layout.item_rank) {

    override fun convert(holder: BaseViewHolder, item: RankDataEntity) {
        // The striping uses the absolute position, which counts header rows, so adding a header
        // swaps the colours of every row.
        if (holder.absoluteAdapterPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.item, ContextCompat.getColor(context, R.color.color_f7))
        } else {
            holder.setBackgroundColor(R.id.item, ContextCompat.getColor(context, R.color.white))
        }

        // Subtracting headerLayoutCount turns the adapter position into a data index, so the
        // medals go to the first three data rows and not to any headers.
        when (holder.absoluteAdapterPosition-headerLayoutCount) {
            0 -> {
                holder.setGone(R.id.iv_rank, false)
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.ic_rank_1)
            }
            1 -> {
                holder.setGone(R.id.iv_rank, false)
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.ic_rank_2)
            }
            2 -> {
                holder.setGone(R.id.iv_rank, false)
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.ic_rank_3)
            }
            else -> {
                // Hides the medal and shows the 1-based rank; for example, data index 3 shows 4.
                holder.setGone(R.id.iv_rank, true)
                holder.setText(R.id.tv_rank, (holder.absoluteAdapterPosition - headerLayoutCount + 1).toString())
            }
        }
        val ivHead = holder.getView<ImageView>(R.id.iv_head_img)
        GlideUtil.loadImgCircle(context, item.headUrl, ivHead, R.mipmap.ic_default_headimg, R.mipmap.ic_default_headimg)
        holder.setText(R.id.tv_user_name, item.name)
        holder.setText(R.id.tv_income, PriceUtil.formatDecimal(item.allPrice.toString(), 2))
    }
}
