package com.lanvelia.zylm.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Plain ViewHolder that only wraps itemView and adds no members.
 */
class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
