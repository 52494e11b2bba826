/*
 * Helpers that attach divider decorations to a RecyclerView, give it a vertical or horizontal
 * LinearLayoutManager, and size a dialog window. Several are offered both as a plain function and
 * as an extension that forwards to it.
 */
package com.lanvelia.zylm.ui.ktx

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.zylm.R
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

fun addVerticalDivider(context: Context, recyclerView: RecyclerView) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the drawable can't be loaded, the decoration keeps its default drawable instead of
    // failing.
    ContextCompat.getDrawable(
        context,
        R.drawable.divider_bg
    )?.let { dividerItemDecoration.setDrawable(it) }
    recyclerView.addItemDecoration(dividerItemDecoration)
}

/**
 * The extension compiles to the same JVM signature as the plain function (Context, RecyclerView),
 * so it needs its own JVM name to avoid a clash; the same holds for the other renamed pairs in
 * this file.
 */
@JvmName("addVerticalDividerTo")
fun Context.addVerticalDivider(recyclerView: RecyclerView) {
    addVerticalDivider(this, recyclerView)
}

/**
 * 添加默认分割控件
 * @param context
 * @param recyclerView
 */
fun addDefaultVerticalDivider(context: Context, recyclerView: RecyclerView) {
    val dividerItemDecoration = DefaultItemDecoration(
        ContextCompat.getColor(
            context,
            R.color.color_f2
        ), 0,ScreenUtil.dp2px(context,10f))
    recyclerView.addItemDecoration(dividerItemDecoration)
}
fun addDefaultVerticalDivider(context: Context, recyclerView: RecyclerView,height:Float) {
    val dividerItemDecoration = DefaultItemDecoration(
        ContextCompat.getColor(
            context,
            R.color.color_f2
        ), 0,ScreenUtil.dp2px(context,height))
    recyclerView.addItemDecoration(dividerItemDecoration)
}

@JvmName("addDefaultVerticalDividerTo")
fun Context.addDefaultVerticalDivider(recyclerView: RecyclerView) {
    addDefaultVerticalDivider(this, recyclerView)
}

/**
 * 分割线高度以 px 给出
 */
fun Context.addDefaultVerticalDivider(recyclerView: RecyclerView, heightPx: Int) {
    // Converts px back to dp for the float overload, e.g. 30 px at density 3.0 becomes 10f.
    addDefaultVerticalDivider(this, recyclerView, heightPx / resources.displayMetrics.density)
}


//设置dialog的宽高
fun setDialogWidthAndHeight(context: Context, dialog: Dialog) {
    val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
    // This takes 72% of the screen width, truncated, e.g. 1080 px gives 777. The height wraps the
    // content, and with no window nothing changes.
    val width = (metrics.widthPixels * 0.72).toInt()
    val window: Window? = dialog.window
    window?.setLayout(
        width,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun RecyclerView.setLinearLayoutManager(context: Context) {
    // Vertical and not reversed, so items stack top to bottom.
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}
@JvmName("setLinearLayoutManagerOf")
fun setLinearLayoutManager(recyclerView: RecyclerView, context: Context) {
    recyclerView.setLinearLayoutManager(context)
}
fun RecyclerView.setHorizontalManager(context: Context) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}
