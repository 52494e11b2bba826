/*
 * Gives typed access to the add button and empty-state image of the layout_empty_shopping_cart
 * layout under a ConstraintLayout root. Every way in ends at bind, which resolves btn_add and then
 * iv_empty and returns a holder only if both exist.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class LayoutEmptyShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivEmpty;

  private LayoutEmptyShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value as the inflated root rather than the parent,
    // which bind needs. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_empty_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyShoppingCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // If btn_add was already missing, the code breaks out before reaching here, so only the
      // first absent ID is reported even when both are missing.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyShoppingCartBinding((ConstraintLayout) rootView, btnAdd, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
