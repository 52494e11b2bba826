/*
 * Holds the views of the item_shopping_cart layout: a ConstraintLayout with a checkable text view
 * inside a FrameLayout, a shop icon, a shop name and a nested SwipeRecyclerView for products.
 * inflate creates the tree and hands it to bind, which resolves the five ids one after another.
 * bind keeps the last id it tried, so a null lookup produces a NullPointerException naming that
 * resource. On success the result holds five final, non-null child references plus the root.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ckShop;

  @NonNull
  public final FrameLayout flCkShop;

  @NonNull
  public final ImageView icShop;

  /**
   * A SwipeRecyclerView from the com.yanzhenjie.recyclerview library, found by id like the plain
   * views; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final SwipeRecyclerView rvProduct;

  @NonNull
  public final TextView tvShopName;

  private ItemShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ckShop, @NonNull FrameLayout flCkShop, @NonNull ImageView icShop,
      @NonNull SwipeRecyclerView rvProduct, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ckShop = ckShop;
    this.flCkShop = flCkShop;
    this.icShop = icShop;
    this.rvProduct = rvProduct;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in declaration order: ck_shop, fl_ck_shop, ic_shop, rv_product, tv_shop_name.
      // For example, with ic_shop absent the message names ic_shop, and the last two ids are never
      // searched.
      id = R.id.ck_shop;
      CheckedTextView ckShop = rootView.findViewById(id);
      if (ckShop == null) {
        break missingId;
      }

      id = R.id.fl_ck_shop;
      FrameLayout flCkShop = rootView.findViewById(id);
      if (flCkShop == null) {
        break missingId;
      }

      id = R.id.ic_shop;
      ImageView icShop = rootView.findViewById(id);
      if (icShop == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to SwipeRecyclerView on assignment; a view
      // with this id but of another type would throw ClassCastException.
      id = R.id.rv_product;
      SwipeRecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemShoppingCartBinding((ConstraintLayout) rootView, ckShop, flCkShop, icShop,
          rvProduct, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
