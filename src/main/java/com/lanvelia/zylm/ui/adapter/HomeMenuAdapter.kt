/*
 * Binds home-screen menu entries, each showing a name and an icon loaded through GlideUtil with
 * bg_placeholder, and routes a tap by the entry's interiorType. Types 1, 2, 3, 6, 7, 9 and 13 open
 * a fixed activity. Types 4, 5, 8, 10, 11 and 12, and any unlisted type, go to startWeb, which
 * opens the entry's url in WebViewActivity only when it is an http or https address. The url is
 * ignored for the fixed-activity types.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.CiShanActivity
import com.lanvelia.zylm.ui.activity.ElectricityChargeActivity
import com.lanvelia.zylm.ui.activity.GroupBuyActivity
import com.lanvelia.zylm.ui.activity.InvitedInActivity
import com.lanvelia.zylm.ui.activity.PhoneRechargeActivity
import com.lanvelia.zylm.ui.activity.RecommendActivity
import com.lanvelia.zylm.ui.activity.RefuelRechargeActivity
import com.lanvelia.zylm.ui.entity.HomeMenuEntity
import com.lanvelia.zylm.ui.web.WebViewActivity

class HomeMenuAdapter :
    BaseQuickAdapter<HomeMenuEntity, BaseViewHolder>(R.layout.item_home_menu_adapter) {

    /**
     * Rows are recycled, so the click listener is reassigned on every bind; this makes it capture
     * the item now shown, not one bound earlier.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMenuEntity) {
        holder.setText(R.id.tv_menu_name, item.name)
        val view = holder.getView<ImageView>(R.id.iv_menu_icon)
        GlideUtil.loadImg(context, item.iconUrl, view, R.drawable.bg_placeholder)
        holder.itemView.setOnClickListener {
            // For example, interiorType 13 opens ElectricityChargeActivity, while 4 and an
            // unlisted value such as 20 both end up in startWeb.
            when (item.interiorType) {
                1 -> {
                    //手机充值
                    val intent = Intent(context, PhoneRechargeActivity::class.java)
                    context.startActivity(intent)
                }
                2 -> {
                    //加油充值
                    val intent = Intent(context, RefuelRechargeActivity::class.java)
                    context.startActivity(intent)
                }
                3 -> {
                    //拼团
                    val intent = Intent(context, GroupBuyActivity::class.java)
                    context.startActivity(intent)
                }
                4 -> {
                    startWeb(item)
                }
                5 -> {
                    startWeb(item)
                }
                6 -> {
                    //慈善
                    val intent = Intent(context, CiShanActivity::class.java)
                    context.startActivity(intent)
                }
                7 -> {
                    val intent = Intent(context, InvitedInActivity::class.java)
                    context.startActivity(intent)
                }
                8 -> {
                    startWeb(item)
                }
                9 -> {
                    val intent = Intent(context, RecommendActivity::class.java)
                    // RecommendActivity receives isPos as the Int 1; it is the only destination
                    // here that gets an extra.
                    intent.putExtra("isPos", 1)
                    context.startActivity(intent)
                }
                10 -> {
                    startWeb(item)
                }
                11 -> {
                    startWeb(item)
                }
                12 -> {
                    startWeb(item)
                }
                13 -> {
                    //电费充值
                    val intent = Intent(context, ElectricityChargeActivity::class.java)
                    context.startActivity(intent)
                }
                else -> {
                    startWeb(item)
                }
            }
        }
    }

    private fun startWeb(item: HomeMenuEntity) {
        if (item.url.isNullOrEmpty()
            || (!item.url.startsWith("http://") && !item.url.startsWith("https://"))
        ) {
            return
        }
        WebViewActivity.start(context,item.name,item.url)
    }
}
