/*
 * Supplies the pages of a banner carousel from a list of VipBannerBean. onCreateHolder inflates
 * one item view and wraps it in a BannerViewHolder, and onBindView puts each bean's drawable
 * resource into that holder's ImageView.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.VipBannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Description: BannerExampleAdapter
 */
class BannerExampleAdapter(datas: List<VipBannerBean>) :
   BannerAdapter<VipBannerBean,BannerExampleAdapter.BannerViewHolder>(datas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflated with a null root, so the XML root's layout params are not applied; the next
        // lines set them by hand.
        val view = View.inflate(parent?.context, R.layout.item_vip_banner, null)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // Top and bottom margins of 10 dp, converted to pixels with the parent's context.
        params.setMargins(0,ScreenUtil.dp2px(parent?.context, 10f),0,ScreenUtil.dp2px(parent?.context, 10f))

        view.setLayoutParams(params)

        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: VipBannerBean?,
        position: Int,
        size: Int
    ) {
        // A null holder skips the bind, but data must not be null because of the !! operator.
        holder?.imageView?.setImageResource(data!!.resID)
    }

    class BannerViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding a page does not search the view tree again.
         */
        var imageView: ImageView = itemView.findViewById(R.id.iv_banner)
    }

}
