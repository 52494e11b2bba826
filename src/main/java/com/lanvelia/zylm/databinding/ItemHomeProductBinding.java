/*
 * Gives typed access to the views of the item_home_product layout: an image container, two images
 * and two text views. The inflate overloads build the tree and pass its root to bind, which finds
 * each child by id before calling the private constructor. The result can also come from bind
 * alone when the view already exists. Each field is final and set once.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemHomeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, so a nested ConstraintLayout, not the root itself, unless the
   * root carries this id.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only bind calls this, after each child lookup has returned a non-null view.
   */
  private ItemHomeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ImageView ivProductImg, @NonNull ImageView ivVip,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivProductImg = ivProductImg;
    this.ivVip = ivVip;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment, when requested, happens through addView so
    // that bind runs on the same root either way. A null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.item_home_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, leaves the block with its id.
    int id;
    // The lookups run in the order written. If both iv_vip and tv_price are absent, the block is
    // left at iv_vip and tv_price is never searched.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other view type.
      return new ItemHomeProductBinding((ConstraintLayout) rootView, clImage, ivProductImg, ivVip,
          tvPrice, tvProductName);
    }
    // id holds the failing lookup, for example R.id.tv_price, and getResourceName expands it into
    // a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
