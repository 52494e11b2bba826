/*
 * Callback for a long press on a list row, given its holder, its position and the pressed view.
 */
package com.lanvelia.zylm.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项长按回调
 */
public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
