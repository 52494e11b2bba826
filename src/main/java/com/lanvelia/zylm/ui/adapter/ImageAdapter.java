/*
 * Shows product images as banner pages. Each page is a plain ImageView that fills the pager,
 * loaded with Glide from the bean's url through the Context kept by the constructor.
 */
package com.lanvelia.zylm.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.ProductImageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ProductImageBean, ImageAdapter.BannerViewHolder> {
    private Context mContext;

    public ImageAdapter(List<ProductImageBean> mDatas, Context mContext) {
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ProductImageBean data, int position, int size) {
        // centerInside keeps the whole image visible without cropping, and bg_placeholder shows
        // while loading and also on error. DiskCacheStrategy.ALL caches both the fetched and the
        // resized image. Unlike the ad banners, these pages get no click listener.
        Glide.with(mContext).load(data.url)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
