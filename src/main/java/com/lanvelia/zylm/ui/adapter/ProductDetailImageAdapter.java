/*
 * Shows product detail images stacked at full screen width. Each image is fetched as a bitmap. The
 * row's view is then resized to keep the bitmap's aspect ratio. A position tag on the view makes
 * sure a late bitmap is applied only to the row it was requested for.
 */
package com.lanvelia.zylm.ui.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.basemodule.utils.ScreenUtil;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.ProductImageBean;
import com.youth.banner.util.LogUtils;

public class ProductDetailImageAdapter extends BaseQuickAdapter<ProductImageBean, BaseViewHolder> {

    public ProductDetailImageAdapter() {
        super(R.layout.item_product_detail_img);
    }

    int parentWidth;

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductImageBean item) {
        ImageView iv_product_img = holder.getView(R.id.iv_product_img);

        LogUtils.e("adapterPosition:" + holder.getAbsoluteAdapterPosition() + "ImgUrl:" + item);
        // Tags the view with the item's list index. indexOf matches by equality, so equal items
        // share the first matching index.
        iv_product_img.setTag(R.id.iv_product_img, getData().indexOf(item));

        // The bitmap arrives later. By then the recycled view may belong to another item, so the
        // index is checked again before use.
        Glide.with(getContext()).asBitmap().load(item.url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bm, Transition<? super Bitmap> transition) {

                int position = getData().indexOf(item);
                int tag = (int) iv_product_img.getTag(R.id.iv_product_img);

                // A mismatch means the view was rebound or the item removed (index -1), and the
                // bitmap is dropped.
                if (position == tag) {
                    //Bitmap自适应宽度
                    iv_product_img.setImageBitmap(bm);
                    // Scale maps the bitmap width to the screen width. For example, a 1080 px
                    // screen and a 540x800 bitmap give scale 2.0 and a 1080x1600 view.
                    float scale = (float) ScreenUtil.getScreenWidthPix(getContext()) / bm.getWidth();
                    //计算缩放后的宽高
                    int width = (int) (bm.getWidth() * scale);
                    int height = (int) (bm.getHeight() * scale);
                    ViewGroup.LayoutParams layoutParams = iv_product_img.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    iv_product_img.setLayoutParams(layoutParams);
                }
            }


        });
    }
}
