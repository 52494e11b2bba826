/*
 * Shows a row of head images in which every image after the first is shifted left by 15 dp, so
 * each one overlaps the one before it. ic_default_headimg is passed as the fallback resource.
 */
package com.lanvelia.zylm.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.zylm.R

class HeadImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_head_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Margins are set on every bind because views are recycled, so a view reused at position 0
        // must lose its negative margin.
        if (holder.absoluteAdapterPosition == 0) {
            setMargins(holder.itemView, 0, 0, 0, 0)
        } else {
            setMargins(holder.itemView, -ScreenUtil.dp2px(context, 15f), 0, 0, 0)
        }
        GlideUtil.loadImg(
            context, item, holder.getView<ImageView>(R.id.iv_head_img),
            R.mipmap.ic_default_headimg
        )
    }

    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params are not margin params are left unchanged.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }
}
