/*
 * Inflates or binds the express-company chooser layout, whose LinearLayout root must contain one
 * RecyclerView. Both inflate overloads end in bind, which checks for that list before the binding
 * is built.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class DialogChooseExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExpressCompany;

  private DialogChooseExpressCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExpressCompany) {
    this.rootView = rootView;
    this.rvExpressCompany = rvExpressCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives layout params suited to the parent
    // while still returning the layout root that bind needs. The caller's flag alone decides
    // whether the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_choose_express_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseExpressCompanyBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block has one exit. A null list skips the constructor and
    // reaches the throw with id set to rv_express_company.
    missingId: {
      id = R.id.rv_express_company;
      RecyclerView rvExpressCompany = rootView.findViewById(id);
      if (rvExpressCompany == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogChooseExpressCompanyBinding((LinearLayout) rootView, rvExpressCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
