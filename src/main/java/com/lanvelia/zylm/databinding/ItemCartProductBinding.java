/*
 * Binds the item_cart_product layout for one cart row: a product check mark and a frame, ivPlus
 * and ivSub images inside an operator row, a product image, and text views for number, price,
 * product name and sku name, all under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind, and bind also accepts an existing tree. bind finds the ten children in declaration
 * order and stops at the first one absent, throwing a NullPointerException with its resource name.
 * The binding only holds references and sets no text, images or checked state.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ckProduct;

  /**
   * Looked up separately from ckProduct; both must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout flCkProduct;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ckProduct, @NonNull FrameLayout flCkProduct,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProductImg, @NonNull ImageView ivSub,
      @NonNull LinearLayout llOperator, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.ckProduct = ckProduct;
    this.flCkProduct = flCkProduct;
    this.ivPlus = ivPlus;
    this.ivProductImg = ivProductImg;
    this.ivSub = ivSub;
    this.llOperator = llOperator;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; the root is attached
    // afterwards by addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.ck_product;
      // Order matters for the error message: with ck_product present and fl_ck_product missing, id
      // holds fl_ck_product when the block is left and no later views are searched.
      CheckedTextView ckProduct = rootView.findViewById(id);
      if (ckProduct == null) {
        break missingId;
      }

      id = R.id.fl_ck_product;
      FrameLayout flCkProduct = rootView.findViewById(id);
      if (flCkProduct == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = rootView.findViewById(id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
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

      id = R.id.tv_sku_name;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast to ConstraintLayout must match
      // the getRoot return type.
      return new ItemCartProductBinding((ConstraintLayout) rootView, ckProduct, flCkProduct, ivPlus,
          ivProductImg, ivSub, llOperator, tvNumber, tvPrice, tvProductName, tvSkuName);
    }
    // Resolving the name needs the view's Resources; an id they do not know makes getResourceName
    // throw instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
