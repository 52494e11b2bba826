/*
 * Gives typed access to the button and image of the layout_empty_address layout, wrapping its
 * ConstraintLayout root. Both inflate overloads lead into bind, which checks the children in
 * declaration order and throws on the first one that is absent.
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

public final class LayoutEmptyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewaddress;

  @NonNull
  public final ImageView ivEmpty;

  private LayoutEmptyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewaddress, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.btnAddNewaddress = btnAddNewaddress;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The explicit addView below does the
    // attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_add_newaddress;
      Button btnAddNewaddress = rootView.findViewById(id);
      if (btnAddNewaddress == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutEmptyAddressBinding((ConstraintLayout) rootView, btnAddNewaddress, ivEmpty);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
