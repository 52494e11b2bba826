/*
 * Binds the item_rank layout, a LinearLayout row holding two images and three text views, to typed
 * fields. inflate builds the tree without attaching it and then defers to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, so the exception names
 * only that id even if later ones are also missing.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it straight from the root by a cast rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUserName;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivHeadImg, @NonNull ImageView ivRank, @NonNull TextView tvIncome,
      @NonNull TextView tvRank, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.item = item;
    this.ivHeadImg = ivHeadImg;
    this.ivRank = ivRank;
    this.tvIncome = tvIncome;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id check runs.
      LinearLayout item = (LinearLayout) rootView;

      // The order of these lookups decides which id is reported: with both iv_head_img and tv_rank
      // absent, id is still R.id.iv_head_img when the block is left.
      id = R.id.iv_head_img;
      ImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemRankBinding((LinearLayout) rootView, item, ivHeadImg, ivRank, tvIncome,
          tvRank, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
