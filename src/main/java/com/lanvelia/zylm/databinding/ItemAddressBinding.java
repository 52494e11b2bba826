/*
 * Binds the item_address layout to eleven typed child views for one address entry: a default check
 * mark, delete and edit icons with their rows, and text views for the address, labels, name and
 * phone. inflate builds the tree under an optional parent and calls bind; bind can also wrap a
 * tree that already exists. bind resolves each child by id in the order the fields are declared
 * and throws on the first one it cannot find, so a layout missing several views reports only the
 * earliest.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckedTextView, so it carries a checked state as well as text; bind only requires that it
   * exist and sets no state.
   */
  @NonNull
  public final CheckedTextView ckDefault;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEditLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ckDefault, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull TextView tvAddress,
      @NonNull TextView tvDelete, @NonNull TextView tvEditLabel, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ckDefault = ckDefault;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEditLabel = tvEditLabel;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done afterwards by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.ck_default;
      // Each lookup writes id before searching, so when one returns null the throw below reports
      // that id; e.g. if ll_edit is absent, ck_default through ll_delete succeed and the message
      // names ll_edit.
      CheckedTextView ckDefault = rootView.findViewById(id);
      if (ckDefault == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_label;
      TextView tvEditLabel = rootView.findViewById(id);
      if (tvEditLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Twelve arguments in declaration order; the root is cast to ConstraintLayout, so a layout
      // with another root type fails here with ClassCastException even after every lookup passed.
      return new ItemAddressBinding((ConstraintLayout) rootView, ckDefault, ivDelete, ivEdit,
          llDelete, llEdit, tvAddress, tvDelete, tvEditLabel, tvLabel, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
