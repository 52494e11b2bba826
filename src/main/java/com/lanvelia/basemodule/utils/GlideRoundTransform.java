package com.lanvelia.basemodule.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 图片的圆角处理
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    /**
     * Instantiates a new Glide round transform.
     *
     * @param context the context
     */
    public GlideRoundTransform(Context context) {
        // The context is not used; this always gives a 4dp radius.
        this(4);
    }

    /**
     * Instantiates a new Glide round transform.
     *
     * @param dp the dp
     */
    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display metrics, not the context's. For example,
        // density 3 and 10dp give 30px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Crops to the target size first, so the corners are rounded at the final size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the same size when one is available, and otherwise allocates a
        // new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //第⼀个参数是 RectF 对象，即圆⻆矩形区域；
        //第⼆个参数和第三个参数分别是 ⽔平圆⻆半径 和 垂直圆⻆半径；
        //第四个参数是画笔。 坐标取屏幕坐标系，取屏幕左上⻆为坐标原点，X轴正⽅向⽔平向右，Y轴正⽅向竖直向下。
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each flag paints a radius-sized square of source pixels over that corner, which makes
        // the corner square again. Set the flags with setExceptCorner before the transform runs.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (exceptRightBotoom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return result;
    }

    /**
     * Sets except corner.
     *
     * @param leftTop     the left top
     * @param rightTop    the right top
     * @param leftBottom  the left bottom
     * @param rightBotoom the right botoom
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBotoom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBotoom = rightBotoom;
    }

    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBotoom;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key holds the class name, the rounded radius and the except-corner flags. For
        // example, a radius of 30.0 adds "30" to the name.
        messageDigest.update((getId() + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBotoom).getBytes(CHARSET));
    }

    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
