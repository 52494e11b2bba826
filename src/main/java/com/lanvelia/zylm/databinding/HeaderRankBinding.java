/*
 * Binds the header_rank layout to typed fields, so callers can reach a rank header's avatar, rank
 * badge, rank text, income and user name without their own lookups. A caller gets an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind directly on a tree it
 * already holds. bind checks five child views in a fixed order and fails on the first one absent;
 * the root itself also fills the item field.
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

public final class HeaderRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root view into both slots, so anything done through
   * item also affects getRoot().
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

  private HeaderRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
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
  public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attach is always
    // false here and the view is added below only on request, so a null parent works unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // item gets no lookup: the root itself is cast, which throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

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

      return new HeaderRankBinding((LinearLayout) rootView, item, ivHeadImg, ivRank, tvIncome,
          tvRank, tvUserName);
    }
    // id still holds the last id tried, so the message names exactly the missing view; e.g. if
    // tv_rank is absent, iv_head_img, iv_rank and tv_income were found and the message names
    // tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
