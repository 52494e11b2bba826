/*
 * Wraps the item_order_shop_product layout, a LinearLayout root holding a RecyclerView and a
 * TextView. bind resolves both by id and builds the binding only when both exist, so the two
 * fields are never null. The RecyclerView is only located here and receives no configuration.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemOrderShopProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private so only bind, after its checks, can create instances.
   */
  private ItemOrderShopProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; adding it to a container is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout params; attachToParent
    // true then calls addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShopProductBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // rv_product is checked before tv_shop_name, so when both are absent the error names
    // rv_product.
    missingId: {
      id = R.id.rv_product;
      // A view under this id that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemOrderShopProductBinding((LinearLayout) rootView, rvProduct, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
