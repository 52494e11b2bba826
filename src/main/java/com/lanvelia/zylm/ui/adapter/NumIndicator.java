/*
 * Draws a small page counter such as "3/5" for a banner, on a rounded dark rectangle with white
 * centered text. The counter takes its total and current page from the inherited indicator config,
 * reading both again on each measure and draw. When the banner has one item or none, it keeps the
 * base measurement and draws nothing. Otherwise it has a fixed size of 30 by 15 dp.
 */
package com.lanvelia.zylm.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    private int width, height, radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Text size, alignment and the box size are fixed here in pixels, so onMeasure and onDraw
     * share the same width, height and radius.
     */
    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);

        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one item or none, the base class measurement stands and the fixed box is not
        // applied.
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // The rectangle spans the whole measured area, because onMeasure set exactly width by
        // height.
        RectF rect = new RectF(0, 0, width, height);
        //圆角矩形
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, radius, radius, mPaint);

        // The current position is zero-based, so page index 2 of 5 shows "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;

        mPaint.setColor(Color.WHITE);

        // With CENTER alignment, x at width / 2 centers the text; a baseline at 0.7 of height puts
        // it at 10.5 dp in the 15 dp box, roughly centering the 10 dp text.
        canvas.drawText(text, width / 2,
                (float) (height * 0.7), mPaint);
    }
}
