/*
 * Feeds advertisement entries to the news banner carousel. Each page is a full-size,
 * center-cropped ImageView built in code, loaded with the ad image through GlideUtil, and tapping
 * it opens the entry's url through AdUtil. The Context given at construction serves both the image
 * load and the page opening.
 */
package com.lanvelia.zylm.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelia.basemodule.utils.GlideUtil;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity;
import com.lanvelia.zylm.util.AdUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsBannerAdapter extends BannerAdapter<AdvertiseResultEntity.AdvertiseEntity, NewsBannerAdapter.BannerViewHolder> {
    private Context mContext;

    public NewsBannerAdapter(List<AdvertiseResultEntity.AdvertiseEntity> mDatas, Context mContext) {
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: this ImageView is the page root and the only view the holder
        // keeps.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertiseResultEntity.AdvertiseEntity data, int position, int size) {
        GlideUtil.loadImg(mContext,data.imgUrl,holder.imageView, R.drawable.bg_placeholder);
        // Binding replaces the listener each time, so a recycled page always opens the url of the
        // ad it currently shows.
        holder.imageView.setOnClickListener(v -> {
            //点击了图片
            AdUtil.starAdWebPage(mContext,data.url,"",false);
        });
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            // The holder only keeps a typed reference to its root view so onBindView can reach it
            // without a cast.
            this.imageView = imageView;
        }
    }
}
