/*
 * Holds typed references to the views of the item_recharge_coupon layout: a ConstraintLayout root,
 * one LinearLayout and six text views. The constructor is private, so an instance can only be
 * built through inflate or bind. inflate produces the tree, and bind resolves each of the seven
 * ids in turn. The current id is kept in one variable, so when a lookup returns null the thrown
 * message names exactly that resource.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemRechargeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ll_add_sub; findViewById searches the root and all its descendants, so this view
   * may sit at any depth.
   */
  @NonNull
  public final LinearLayout llAddSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubstract;

  @NonNull
  public final TextView tvUseArrange;

  private ItemRechargeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddSub, @NonNull TextView tvCount, @NonNull TextView tvFaceValue,
      @NonNull TextView tvPlus, @NonNull TextView tvPrice, @NonNull TextView tvSubstract,
      @NonNull TextView tvUseArrange) {
    this.rootView = rootView;
    this.llAddSub = llAddSub;
    this.tvCount = tvCount;
    this.tvFaceValue = tvFaceValue;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvSubstract = tvSubstract;
    this.tvUseArrange = tvUseArrange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_coupon, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false, so
    // its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so on a break id holds the view that was not
      // found. For example, a missing tv_price leaves id equal to R.id.tv_price, and the lookups
      // after it never run.
      id = R.id.ll_add_sub;
      LinearLayout llAddSub = rootView.findViewById(id);
      if (llAddSub == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_face_value;
      TextView tvFaceValue = rootView.findViewById(id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_substract;
      TextView tvSubstract = rootView.findViewById(id);
      if (tvSubstract == null) {
        break missingId;
      }

      id = R.id.tv_use_arrange;
      TextView tvUseArrange = rootView.findViewById(id);
      if (tvUseArrange == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ItemRechargeCouponBinding((ConstraintLayout) rootView, llAddSub, tvCount,
          tvFaceValue, tvPlus, tvPrice, tvSubstract, tvUseArrange);
    }
    // getResources comes from the root view, so the name is resolved against that view's context
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
