/*
 * Builds a progress dialog entirely in code: a white card with rounded corners holding a spinner,
 * a horizontal bar that starts hidden and a message line that stays hidden until text is set, on a
 * transparent window with no title. A caller takes a new dialog from getInstance and chains
 * setProgressMessage and setProgressDialogCancelable before calling show. setProgressStyle returns
 * nothing, so it ends any chain; it swaps which of the two bars is visible.
 */
package com.lanvelia.httplib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：一个进度条加一行提示文字，视图在代码里构建
 */
public class MaterialProgressDialog extends Dialog {
    private final ProgressBar mSpinner;
    private final ProgressBar mHorizontalBar;
    private final TextView mMessage;

    private MaterialProgressDialog(Context context) {
        super(context);
        // This must come before setContentView below, since a window feature cannot be requested
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and scaled to pixels here: at density 2.0 the padding is 40 px,
        // the minimum width 240 px, the corner radius 16 px and the horizontal bar 320 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        mSpinner = new ProgressBar(context);
        layout.addView(mSpinner);
        mHorizontalBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mHorizontalBar.setIndeterminate(true);
        // It starts hidden, so the spinner is the default style until setProgressStyle(false) is
        // called.
        mHorizontalBar.setVisibility(View.GONE);
        layout.addView(mHorizontalBar, new LinearLayout.LayoutParams((int) (160 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.parseColor("#333333"));
        mMessage.setTextSize(14);
        mMessage.setPadding(0, padding / 2, 0, 0);
        mMessage.setVisibility(View.GONE);
        layout.addView(mMessage);

        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's own background so only the rounded card is seen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public static MaterialProgressDialog getInstance(Context context) {
        return new MaterialProgressDialog(context);
    }

    /**
     * true：圆形转圈；false：水平进度条
     */
    public void setProgressStyle(boolean spinner) {
        mSpinner.setVisibility(spinner ? View.VISIBLE : View.GONE);
        mHorizontalBar.setVisibility(spinner ? View.GONE : View.VISIBLE);
    }

    public MaterialProgressDialog setProgressMessage(CharSequence message) {
        mMessage.setText(message);
        // A null or empty message hides the line, so no blank gap is left under the bar.
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 能否用返回键取消（点击外部不取消）
     */
    public MaterialProgressDialog setProgressDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
