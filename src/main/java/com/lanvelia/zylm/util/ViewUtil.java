/*
 * Fades views in and out over the platform's short animation time, read through the context passed
 * in. Also draws a view into a new bitmap; that method is static and needs no instance.
 */
package com.lanvelia.zylm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 控件工具：淡入淡出显示/隐藏控件，把控件画成图片
 */
public class ViewUtil {

    private final Context mContext;

    public ViewUtil(Context context) {
        mContext = context;
    }

    private long getDuration() {
        // config_shortAnimTime is a system integer resource that gives the short animation length
        // in milliseconds.
        return mContext.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * 淡入显示
     */
    public void showAnimView(View view) {
        // Cancelling first stops a running fade-out. A cancelled ViewPropertyAnimator skips its
        // end action, so the view is not set GONE after being shown.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            // An already visible view keeps its current alpha, so a half-faded view fades up from
            // where it is.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(getDuration()).start();
    }

    /**
     * 淡出隐藏
     *
     * @param invisible true 时隐藏后仍占位（INVISIBLE），false 时不占位（GONE）
     */
    public void hideAnimView(View view, boolean invisible) {
        view.animate().cancel();
        // A view that is not visible switches straight to INVISIBLE or GONE, with no fade.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(invisible ? View.INVISIBLE : View.GONE);
            return;
        }
        view.animate().alpha(0f).setDuration(getDuration()).withEndAction(() -> {
            view.setVisibility(invisible ? View.INVISIBLE : View.GONE);
            // Alpha is put back to 1, so a later plain setVisibility(VISIBLE) shows the view fully
            // opaque.
            view.setAlpha(1f);
        }).start();
    }

    /**
     * 把控件画成图片；还没有大小的控件先按内容测量、布局
     */
    public static Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // max(1, …) because createBitmap rejects a zero size. A view that measures 0×0 therefore
        // gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
