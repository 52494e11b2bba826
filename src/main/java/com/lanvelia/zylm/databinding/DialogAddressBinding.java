/*
 * Binds the address dialog layout to typed fields: a close icon, a radio group with three radio
 * buttons, a tab layout, a list and a title. Callers use one of the inflate methods, which inflate
 * the layout and pass its root to bind, or call bind on a root they already have. bind looks up
 * the eight children in a fixed order and creates the instance only when all are present, so
 * callers never need null checks on the fields. The first missing child raises a
 * NullPointerException with its resource name.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lanvelia.zylm.R;

public final class DialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbArea;

  @NonNull
  public final RadioButton rbCity;

  @NonNull
  public final RadioButton rbProvince;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TabLayout topTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views that it has already checked for null.
   */
  private DialogAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadioButton rbArea, @NonNull RadioButton rbCity, @NonNull RadioButton rbProvince,
      @NonNull RadioGroup rgTop, @NonNull RecyclerView rvCountry, @NonNull TabLayout topTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbArea = rbArea;
    this.rbCity = rbCity;
    this.rbProvince = rbProvince;
    this.rgTop = rgTop;
    this.rvCountry = rvCountry;
    this.topTab = topTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, even when a parent is given for
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The break skips the constructor call, and id still holds the id assigned just before the
    // failed lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names. If rb_city and rg_top are both missing,
      // rb_city is the one reported.
      id = R.id.rb_area;
      RadioButton rbArea = rootView.findViewById(id);
      if (rbArea == null) {
        break missingId;
      }

      id = R.id.rb_city;
      RadioButton rbCity = rootView.findViewById(id);
      if (rbCity == null) {
        break missingId;
      }

      id = R.id.rb_province;
      RadioButton rbProvince = rootView.findViewById(id);
      if (rbProvince == null) {
        break missingId;
      }

      // The group and the radio buttons are found separately; bind does not check that the buttons
      // sit inside this group.
      id = R.id.rg_top;
      RadioGroup rgTop = rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = rootView.findViewById(id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.top_tab;
      TabLayout topTab = rootView.findViewById(id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails at this cast with
      // ClassCastException.
      return new DialogAddressBinding((LinearLayout) rootView, ivClose, rbArea, rbCity, rbProvince,
          rgTop, rvCountry, topTab, tvTitle);
    }
    // The id left over from the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
