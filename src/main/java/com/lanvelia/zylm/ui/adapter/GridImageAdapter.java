/*
 * Drives a grid of picked media thumbnails that ends with an add tile while fewer than selectMax
 * items are held. Item count, view type and the add tile's position all derive from list.size(),
 * so they change together whenever the list changes. Picture rows load a path chosen from each
 * LocalMedia's crop and compress state, square themselves after layout, and offer delete, click
 * and long-click callbacks. Deleting mutates the shared list in place and notifies the
 * RecyclerView so the rows after it shift.
 */
package com.lanvelia.zylm.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.listener.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Log tag used by the media path diagnostics in onBindViewHolder.
     */
    public static final String TAG = "PictureSelector";
    /**
     * View type of the trailing add tile; TYPE_PICTURE covers every media row.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    /**
     * Backing media list. setList replaces it by reference, so the caller's list and this adapter
     * hold and mutate the same instance.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on held items: once list.size() reaches it, the add tile is no longer counted or shown.
     * Default 9.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called from the add tile's click; when null, that click does nothing.
     */
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Notified after a picture is removed through its delete icon, so the host can react to the
     * new count.
     */
    public interface onDeletePicListener {
        void onDeleteClick();
    }

    private onDeletePicListener mOnDeleteClickListener;

    public void setmOnDeleteClickListener(onDeletePicListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * Removes one item and animates its removal, ignoring NO_POSITION and positions past the end.
     * The range change rebinds the rows from position onward so they pick up their shifted data.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Only swaps the reference; it does not notify, so the view keeps the old rows until the
     * caller refreshes it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns the live list, or a fresh empty list when list is null; additions to that empty list
     * are not kept by the adapter.
     */
    public List<LocalMedia> getData() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike delete, this only changes the data and sends no notification to the RecyclerView.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }


    /**
     * The context is used only to obtain the LayoutInflater for both row layouts.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three items give four rows (three pictures plus the add
        // tile), while nine items give nine rows and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvCamera;

        public ViewHolder(View view, int viewType) {
            super(view);
            // Only the views for the holder's own type are looked up, so the other fields stay
            // null for that holder.
            if (viewType == TYPE_CAMERA) {
                tvCamera = (TextView) view.findViewById(R.id.tvCamera);
            } else {
                mImg = (ImageView) view.findViewById(R.id.iv_img);
                mIvDel = (ImageView) view.findViewById(R.id.iv_delete);
            }
        }
    }

    /**
     * 判断是否展示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // The row at index list.size() exists only while the count includes the add tile, so this
        // is true only for that trailing row.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add tile and the picture rows inflate different layouts, and the view type tells the
        // holder which views to find.
        if (viewType == TYPE_CAMERA) {
            View view = mInflater.inflate(R.layout.item_img_camera, parent, false);
            ViewHolder viewholder = new ViewHolder(view, viewType);
            return viewholder;
        } else {
            View view = mInflater.inflate(R.layout.item_feed_img, parent, false);
            ViewHolder viewholder = new ViewHolder(view, viewType);
            return viewholder;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // 点击添加
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Posted so it runs after layout, when the measured width is known; the height is then
            // set to that width to make the tile square.
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    int mItemWith = viewHolder.itemView.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                    layoutParams.height = mItemWith;
                    layoutParams.width = mItemWith;
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
            });
        } else {
            //照片
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            // The position is read at click time, not taken from the bind, because earlier
            // removals may have shifted this row.
            viewHolder.mIvDel.setOnClickListener(v -> {
                int position1 = viewHolder.getAdapterPosition();
                // 这里有时会返回-1
                if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                    list.remove(position1);
                    notifyItemRemoved(position1);
                    notifyItemRangeChanged(position1, list.size());
                    if (mOnDeleteClickListener != null) {
                        mOnDeleteClickListener.onDeleteClick();
                    }
                }
            });

            // A null media or empty path ends binding here; the delete listener above is already
            // set, but no image is loaded and no click listeners are attached.
            LocalMedia media = list.get(position);
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path;
            // The second branch reduces to isCompressed(), so compressPath wins whenever
            // compression happened, cropped or not; cutPath is used only for cropped, uncompressed
            // items.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logging only: it reports each path and the compressed file size in kilobytes using
            // integer division, so a 1500-byte file reports 1k.
            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            // Also posted after layout: the image is squared to its measured width before loading,
            // and audio items get a placeholder drawable instead of a Glide load.
            viewHolder.mImg.post(new Runnable() {
                @Override
                public void run() {
                    int mItemWith = viewHolder.mImg.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = viewHolder.mImg.getLayoutParams();
                    layoutParams.width = mItemWith;
                    layoutParams.height = mItemWith;
                    viewHolder.mImg.setLayoutParams(layoutParams);
                    if (chooseModel == PictureMimeType.ofAudio()) {
                        viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
                    } else {
                        Glide.with(viewHolder.itemView.getContext())
                                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                                .centerCrop()
                                .placeholder(R.color.text_color_gray_ccccc)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(viewHolder.mImg);
                    }
                }
            });
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Click and long-click handlers are attached only if a listener is already set
                // when the row binds, so a listener set later affects only rows bound after that.
                viewHolder.itemView.setOnClickListener(v -> {
                    //这里有时会返回-1造成数据下标不一致,导致空指针,添加getAdapterPositio
                    int adapterposition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterposition);
                });

            }

            if (mItemLongClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(v -> {
                    int adapterposition = viewHolder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(viewHolder, adapterposition, v);
                    // Returning true consumes the long press so no regular click follows it.
                    return true;
                });
            }

        }

    }

    /**
     * 点击事件回调
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Set this before rows bind, because onBindViewHolder checks for it when attaching the click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 长按事件
     */
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * Set this before rows bind, for the same reason as the click listener.
     */
    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

}
