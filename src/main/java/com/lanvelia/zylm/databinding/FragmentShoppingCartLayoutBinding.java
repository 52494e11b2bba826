/*
 * Binds the fragment_shopping_cart_layout tree: a root ConstraintLayout holding a cart
 * RecyclerView, two LinearLayouts, a select-all CheckedTextView, a divider view and six TextViews.
 * inflate creates the tree and delegates to bind. bind resolves eleven ids in a fixed order and
 * passes them positionally to the private constructor, so the constructor's parameter order must
 * match the argument order in bind. The first id not found ends the sequence and raises an
 * exception naming it.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FragmentShoppingCartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkAll;

  /**
   * Typed as plain View, so callers get only View methods on line1; no narrower cast is applied
   * when it is found.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvCartLabel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind or from inflate through bind, and each argument has
   * already passed a null check there.
   */
  private FragmentShoppingCartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkAll, @NonNull View line1, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCheckAll, @NonNull RecyclerView rvCart,
      @NonNull TextView tvCartLabel, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalLabel, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.llCheckAll = llCheckAll;
    this.rvCart = rvCart;
    this.tvCartLabel = tvCartLabel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSubmit = tvSubmit;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break. id
    // is reassigned before every findViewById, so at the break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.check_all;
      // findViewById is generic, so the assignment casts to CheckedTextView. A view with this id
      // but an unrelated type would throw ClassCastException instead of reaching the null check.
      CheckedTextView checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_label;
      TextView tvCartLabel = rootView.findViewById(id);
      if (tvCartLabel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = rootView.findViewById(id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new FragmentShoppingCartLayoutBinding((ConstraintLayout) rootView, checkAll, line1,
          llBottom, llCheckAll, rvCart, tvCartLabel, tvDelete, tvEdit, tvSubmit, tvTotalLabel,
          tvTotalPrice);
    }
    // Example: if every view through tv_submit is found but tv_total_label is absent, id here is
    // R.id.tv_total_label and the message names that entry. tv_total_price is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
