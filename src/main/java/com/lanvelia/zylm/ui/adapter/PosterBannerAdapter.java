/*
 * Feeds the poster banner with one page per poster URL. Each page shows the poster image together
 * with a QR code for a share-register page. The QR code carries the current user's invitation
 * code. Every page gets the same QR link, built again on each bind.
 */
package com.lanvelia.zylm.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.ScreenUtil;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.entity.User;
import com.lanvelia.zylm.ui.entity.UserDetailEntity;
import com.lanvelia.zylm.util.QRCodeUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PosterBannerAdapter extends BannerAdapter<String, PosterBannerAdapter.BannerViewHolder> {

    private Context mContext;

    public PosterBannerAdapter(List<String> posterDatas, Context context) {
        super(posterDatas);
        this.mContext = context;
    }

    @SuppressLint("WrongConstant")
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates the page without a parent, so its layout params are set by hand on the next
        // line.
        View inflate = View.inflate(mContext, R.layout.item_poster, null);
        // -1 is MATCH_PARENT, so each page fills the banner in both directions.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String posterUrl, int position, int size) {

        // Records the page position on the poster view under the iv_poster key.
        holder.imageView.setTag(R.id.iv_poster, position);

        LogUtils.INSTANCE.debugInfo("poster image url:====== " + posterUrl);
        // Shows the placeholder both while loading and on failure. Scales the poster to fit inside
        // the view and keeps it in the disk cache.
        Glide.with(mContext)
                .load(posterUrl)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);

        UserDetailEntity userData = User.getUserData();
        // With no user data the code is empty, and the link ends with "invitationCode=".
        String invitationCode = userData != null ? userData.invitationCode : "";


        String QrCodeUrl =
                NetworkService.BASE_H5_URL + "views/share-register.html?invitationCode=" + invitationCode;
        LogUtils.INSTANCE.debugInfo("invitation QrCodeUrl====" + QrCodeUrl);

        // Turns 100 dp into pixels and uses that for both sides, so the bitmap is square.
        int dp2px = ScreenUtil.dp2px(mContext, 100f);
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(QrCodeUrl, dp2px, dp2px);
        holder.ivQrCodeView.setImageBitmap(qrCodeBitmap);
    }


    /**
     * Holds the poster and QR image views found once, when the page is inflated.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView ivQrCodeView;

        View itemView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            itemView = view;
            imageView = view.findViewById(R.id.iv_poster);
            ivQrCodeView = (ImageView)view.findViewById(R.id.iv_qrcode);
        }
    }
}
