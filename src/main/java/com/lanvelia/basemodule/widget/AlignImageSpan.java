/*
 * Draws an image inline with text, aligned to the top, centre, baseline or bottom of the line.
 * getSize widens the passed font metrics so the line is tall enough for the drawable at the chosen
 * alignment. draw then shifts the canvas to the matching y before painting. The measuring drawable
 * is held weakly and fetched again once it has been collected.
 */
package com.lanvelia.basemodule.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AlignImageSpan extends ImageSpan {

    /**
     * These values differ from the superclass's ALIGN_BOTTOM (0) and ALIGN_BASELINE (1), so all
     * four alignments can be told apart.
     */
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_CENTER = 4;

    private WeakReference<Drawable> mDrawableRef;

    public AlignImageSpan(Drawable b) {
        this(b, ALIGN_CENTER);
    }

    public AlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // This is the extra room the font keeps above the ascent and below the descent. It is
            // added back so top and bottom keep the same margins around the new ascent and
            // descent.
            float areaTop = metrics.top - metrics.ascent;
            float areaBottom = metrics.bottom - metrics.descent;

            int drawableHeight = rect.height();
            switch (mVerticalAlignment) {
                case ALIGN_TOP: {
                    float bottom = drawableHeight + metrics.ascent;
                    fm.descent = (int) bottom;
                    fm.bottom = (int) (bottom + areaBottom);
                    break;
                }
                case ALIGN_BASELINE: {
                    fm.ascent = -drawableHeight;
                    fm.top = (int) (fm.ascent + areaTop);
                    break;
                }

                case ALIGN_CENTER: {
                    float filedAreaSize = (metrics.descent - metrics.ascent);
                    // This is the midpoint of the ascent–descent box. With ascent -28, descent 8
                    // and a 40px drawable it is -10, which gives ascent -30 and descent 10.
                    float baseline = metrics.descent - filedAreaSize / 2f;
                    float top = baseline - drawableHeight / 2;
                    float bottom = baseline + drawableHeight / 2;

                    fm.ascent = (int) top;
                    fm.top = (int) (top + areaTop);

                    fm.descent = (int) bottom;
                    fm.bottom = (int) (bottom + areaBottom);
                    break;
                }

                default: {
                    float top = metrics.descent - drawableHeight;
                    fm.ascent = (int) top;
                    fm.top = (int) (top + areaTop);
                    break;
                }
            }
        }
        // The width reported to the layout is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        float transitionY;
        switch (mVerticalAlignment) {
            case ALIGN_BASELINE:
                transitionY = y - rect.height();
                break;

            case ALIGN_CENTER:
                // Centres the drawable in the line box: top 0, bottom 48 and height 40 give an
                // offset of 4.
                transitionY = top + (bottom - top - rect.height()) / 2;
                break;

            case ALIGN_TOP: {
                transitionY = top;
                break;
            }

            default:
                transitionY = bottom - rect.height();
                break;
        }

        // Saving and restoring keeps the translation from moving whatever the canvas draws
        // afterwards.
        canvas.save();
        canvas.translate(x, transitionY);
        d.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }


}
