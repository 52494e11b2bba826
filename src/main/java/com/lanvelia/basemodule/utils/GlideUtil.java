package com.lanvelia.basemodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvelia.basemodule.R;

import java.io.File;

/**
 * Glide 处理类
 */
public class GlideUtil {
    /**
     * 基础图片路径
     */
    private static final String iamgeBaseUrl = "https://images.example/";

    /**
     * 获取图片路径，目前原样返回
     *
     * @param img 原始图片路径
     * @return 图片路径
     */
    private static String getRealImageUrl(String img) {
        // Returns the path unchanged, so a relative path is not joined to any base URL.
        return img;
    }

    /**
     * @param context   Activity true
     * @param path      图片的地址 true
     * @param iv        imageView true
     */
    public static void loadImg(Context context, String path, ImageView iv) {
        // The placeholder and the error image are the same gray color. Glide.with ties the load to
        // the context's lifecycle. DiskCacheStrategy.ALL keeps both the source data and the
        // decoded result on disk.
        Glide.with(context).load(getRealImageUrl(path)).placeholder(R.color.color_gray9_text).error(R.color.color_gray9_text).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载图片
     *
     * @param context   Activity true
     * @param path      图片的地址 true
     * @param iv        imageView true
     * @param drawRoeId 占位图 true
     */
    public static void loadImg(Context context, String path, ImageView iv, int drawRoeId) {
        Glide.with(context).load(getRealImageUrl(path)).centerCrop().placeholder(drawRoeId).error(drawRoeId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载大图片
     *
     * @param context   Activity true
     * @param path      图片的地址 true
     * @param iv        imageView true
     * @param drawRoeId 占位图 true
     * @param width     宽
     * @param height    高
     */
    public static void loadImg(Context context, String path, ImageView iv, int drawRoeId, int width, int height) {
        // Decodes at the given size whatever the size of the view, then center-crops. For example,
        // 300 and 200 yield a 300x200 bitmap.
        Glide.with(context).load(getRealImageUrl(path)).placeholder(drawRoeId).override(width, height).centerCrop().error(drawRoeId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载圆形图片
     *
     * @param context Activity true
     * @param path    图片的地址 true
     * @param iv      imageView true
     */
    public static void loadImgCircle(Context context, String path, ImageView iv, int placeholderId, int errorId) {
        Glide.with(context).load(getRealImageUrl(path)).placeholder(placeholderId).error(errorId).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载圆角图片
     *
     * @param context    Activity true
     * @param path       图片的地址 true
     * @param iv         imageView true
     * @param drawRoeId  占位图 true
     * @param angleValue 圆角值 true
     */
    public static void loadImgRound(Context context, String path, ImageView iv, int drawRoeId, int angleValue) {
        // MultiTransformation applies its transformations in order: CenterCrop first, then the
        // rounding. angleValue is in dp and is converted to pixels inside GlideRoundTransform.
        Glide.with(context).load(getRealImageUrl(path)).placeholder(drawRoeId).error(drawRoeId).transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(angleValue))) // 圆角图片
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载圆角图片
     *
     * @param context     Activity true
     * @param path        图片的地址 true
     * @param iv          imageView true
     * @param drawRoeId   占位图 true
     * @param errorDrawId 错误图 true
     * @param value       圆角值 true
     */
    public static void loadImgRound(Context context, String path, ImageView iv, int drawRoeId, int errorDrawId, int value) {
        Glide.with(context).load(getRealImageUrl(path)).placeholder(drawRoeId).error(errorDrawId).transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(value))) // 圆角图片
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * @param context Activity true
     * @param resId   资源图片R.drawable.xxx true
     * @param iv      imageView true
     */
    public static void loadImg(Context context, int resId, ImageView iv) {
        // Shows a copy at one tenth of the target size first, while the full image loads.
        Glide.with(context).load(resId).centerCrop().placeholder(R.color.color_gray9_text).error(R.color.color_gray9_text).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).into(iv);
    }

    /**
     * 本地图片加载
     *
     * @param context     Activity true
     * @param file        文件File true
     * @param iv          imageView true
     * @param placeholder 占位图ID
     * @param errorId     错误图片ID
     */
    public static void loadImg(Context context, File file, ImageView iv, int placeholder, int errorId) {
        Glide.with(context).load(file).placeholder(placeholder).error(errorId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载图片
     *
     * @param context     Activity true
     * @param model       加载的对象 true
     * @param iv          imageView true
     * @param placeholder 替代图 true
     * @param errorHolder 错误图 true
     */
    public static <T> void loadImg(Context context, T model, int placeholder, int errorHolder, ImageView iv) {
        // The parameter order differs from the other overloads: the two image ids come before the
        // view.
        Glide.with(context).load(model)
                .placeholder(placeholder) //loading时显示的图片
                .error(errorHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

}
