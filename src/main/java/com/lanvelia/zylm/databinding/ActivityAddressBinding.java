/*
 * Binds the activity_address layout's RecyclerView and its add-new-address TextView to final
 * fields. inflate creates the layout and hands its root to bind, and bind throws if either view is
 * missing. getRoot returns the top-level LinearLayout.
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

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddNewAddress;

  private ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvAddNewAddress) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
    this.tvAddNewAddress = tvAddNewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives its root; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_address is checked before tv_add_new_address, so if both are absent the exception names
    // rv_address.
    missingId: {
      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      TextView tvAddNewAddress = rootView.findViewById(id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the exception below.
      return new ActivityAddressBinding((LinearLayout) rootView, rvAddress, tvAddNewAddress);
    }
    // Only reached through a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
