/*
 * Binds the item_order_product layout: a ConstraintLayout root with three ImageViews and four
 * TextViews. Both inflate overloads end in bind, which finds each child by id in field order and
 * builds the binding only after all seven are present. A failed lookup stops the sequence, and the
 * exception names only that first missing id. The binding keeps no state beyond these references.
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

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconGroupBuy;

  /**
   * Shares its id name iv_img with the message-order item, but each bind searches only inside its
   * own rootView, so the two never collide.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Takes the seven children in the order bind finds them; the ImageView and TextView groups must
   * stay aligned with their fields.
   */
  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconGroupBuy, @NonNull ImageView ivImg, @NonNull ImageView ivVip,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivIconGroupBuy = ivIconGroupBuy;
    this.ivImg = ivImg;
    this.ivVip = ivVip;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is added by addView below when
    // attachToParent is true, and a parent must then be given.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If iv_icon_group_buy is present but iv_vip is missing, the break happens with id set to
    // R.id.iv_vip, and tv_count through tv_product_name are never looked up.
    missingId: {
      id = R.id.iv_icon_group_buy;
      ImageView ivIconGroupBuy = rootView.findViewById(id);
      if (ivIconGroupBuy == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // findViewById returns the first match in rootView's subtree, so a duplicated iv_img id
      // would bind only the first match.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      // The root cast requires item_order_product to have a ConstraintLayout at its top.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, ivIconGroupBuy, ivImg, ivVip,
          tvCount, tvDesc, tvPrice, tvProductName);
    }
    // Turns the id left by the break into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
