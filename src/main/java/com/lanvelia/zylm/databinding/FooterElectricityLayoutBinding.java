/*
 * Binds the footer_electricity_layout tree, whose LinearLayout root holds one required TextView.
 * inflate builds the tree and passes it to bind, which either finds that TextView or throws naming
 * its id.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FooterElectricityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElectricityDesc;

  private FooterElectricityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElectricityDesc) {
    this.rootView = rootView;
    this.tvElectricityDesc = tvElectricityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterElectricityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterElectricityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.footer_electricity_layout, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterElectricityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_electricity_desc;
      // The only lookup; a view of another class under this id throws ClassCastException.
      TextView tvElectricityDesc = (TextView) rootView.findViewById(id);
      if (tvElectricityDesc == null) {
        break missingId;
      }

      // The root cast fails if the layout root is not a LinearLayout.
      return new FooterElectricityLayoutBinding((LinearLayout) rootView, tvElectricityDesc);
    }
    // Here id can only be R.id.tv_electricity_desc, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
