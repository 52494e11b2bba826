/*
 * Feeds advertisement entries to a banner carousel. Each page is a full-size, center-cropped
 * ImageView built in code, filled with the ad image through GlideUtil with bg_placeholder, and
 * tapping it opens the entry's url through AdUtil. The Context passed to the constructor is kept
 * for both the image load and the page opening.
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

public class HomeBannerAdapter extends BannerAdapter<AdvertiseResultEntity.AdvertiseEntity, HomeBannerAdapter.BannerViewHolder> {
    private Context mContext;

    public HomeBannerAdapter(List<AdvertiseResultEntity.AdvertiseEntity> mDatas,Context mContext) {
        super(mDatas);
        this.mContext=mContext;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: the ImageView is the page root and the holder's only view.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, AdvertiseResultEntity.AdvertiseEntity data, int position, int size) {
        GlideUtil.loadImg(mContext,data.imgUrl,holder.imageView, R.drawable.bg_placeholder);
        // The listener is set again on every bind, so a recycled page always opens the url of the
        // entry it currently shows.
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
