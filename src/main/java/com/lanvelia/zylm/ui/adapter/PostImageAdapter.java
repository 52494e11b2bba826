/*
 * Shows a list of image URLs, one per row, loading each into the row's image view through the
 * shared Glide helper.
 */
package com.lanvelia.zylm.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvelia.basemodule.utils.GlideUtil;
import com.lanvelia.zylm.R;

public class PostImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PostImageAdapter() {
        super(R.layout.item_post_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imgUrl) {
        ImageView iv_product_img = holder.getView(R.id.iv_image);

        GlideUtil.loadImg(getContext(), imgUrl,iv_product_img,R.drawable.bg_placeholder);
    }
}
