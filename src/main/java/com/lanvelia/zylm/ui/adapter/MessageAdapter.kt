/*
 * Binds paged message-center rows whose layout holds two alternative blocks: a text block and an
 * order block. convert shows one block depending on whether the message carries order data. It
 * then fills the label, content and time in both blocks, so whichever one is visible is complete.
 */
package com.lanvelia.zylm.ui.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.MsgEntity

class MessageAdapter :
    BaseQuickAdapter<MsgEntity, BaseViewHolder>(R.layout.item_message_center),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MsgEntity) {
        // The text block is used only when oderImage and orderId are both null or empty; if either
        // is present, the order block is shown and the text block is set GONE.
        if (TextUtils.isEmpty(item.oderImage) && TextUtils.isEmpty(item.orderId)) {
            holder.setVisible(R.id.cl_msg_text, true)
            holder.setGone(R.id.cl_msg_order, true)
        } else {
            holder.setGone(R.id.cl_msg_text, true)
            holder.setVisible(R.id.cl_msg_order, true)
        }
        // Types 1, 2 and 3 map to system, activity and order message labels, and each label is
        // written to both blocks.
        when (item.type) {
            1 -> {
                holder.setText(R.id.tv_msg_type_name, "系统消息")
                holder.setText(R.id.tv_msg_type_name_order, "系统消息")
            }
            2 -> {
                holder.setText(R.id.tv_msg_type_name, "活动消息")
                holder.setText(R.id.tv_msg_type_name_order, "活动消息")
            }
            3 -> {
                holder.setText(R.id.tv_msg_type_name, "订单消息")
                holder.setText(R.id.tv_msg_type_name_order, "订单消息")
            }
        }
        holder.setText(R.id.tv_msg_content, item.message)
        holder.setText(R.id.tv_msg_content_order, item.message)
        holder.setText(R.id.tv_time, item.createAt)
        holder.setText(R.id.tv_time_order, item.createAt)

        val view = holder.getView<ImageView>(R.id.iv_img)
        Glide.with(context).load(item.oderImage).into(view)

    }
}
