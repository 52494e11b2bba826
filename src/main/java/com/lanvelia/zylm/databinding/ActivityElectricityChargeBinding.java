/*
 * Gives typed access to the views of the electricity recharge layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each of the ten views by ID in a fixed order and
 * builds the binding only when every lookup succeeds, so each public field is set once and is
 * never null. The first ID that is not found becomes a NullPointerException that names that
 * resource.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvelia.zylm.R;

/**
 * View binding for R.layout.activity_electricity_charge: the power-company tabs, the top image
 * or ad, the household inputs, the province picker, the amount grid and the recharge button.
 * Every view is required.
 */
public final class ActivityElectricityChargeBinding implements ViewBinding {
  /**
   * This is whatever root bind was given, cast to LinearLayout; a layout with any other root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInputHouseName;

  @NonNull
  public final EditText editInputHouseNumber;

  @NonNull
  public final EditText editInputIdcardLast6;

  @NonNull
  public final EditText editInputPhoneNumber;

  @NonNull
  public final FrameLayout flSdkAdContainer;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final CommonTabLayout tabMode;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRecharge;

  private ActivityElectricityChargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInputHouseName, @NonNull EditText editInputHouseNumber,
      @NonNull EditText editInputIdcardLast6, @NonNull EditText editInputPhoneNumber,
      @NonNull FrameLayout flSdkAdContainer, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvSelectList, @NonNull CommonTabLayout tabMode,
      @NonNull TextView tvProvince, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.editInputHouseName = editInputHouseName;
    this.editInputHouseNumber = editInputHouseNumber;
    this.editInputIdcardLast6 = editInputIdcardLast6;
    this.editInputPhoneNumber = editInputPhoneNumber;
    this.flSdkAdContainer = flSdkAdContainer;
    this.ivTop = ivTop;
    this.rvSelectList = rvSelectList;
    this.tabMode = tabMode;
    this.tvProvince = tvProvince;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until the
   * caller adds the root somewhere.
   */
  @NonNull
  public static ActivityElectricityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the view returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_electricity_charge, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityChargeBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break reports the first view not found.
    int id;
    // Each break leaves the labeled block, skips the return and lands on the throw below; passing
    // every check reaches the return instead.
    missingId: {
      id = R.id.edit_input_house_name;
      // findViewById returns a generic type inferred from the variable, so a view of another class
      // under this ID fails with ClassCastException rather than with the missing-ID error.
      EditText editInputHouseName = rootView.findViewById(id);
      if (editInputHouseName == null) {
        break missingId;
      }

      id = R.id.edit_input_house_number;
      EditText editInputHouseNumber = rootView.findViewById(id);
      if (editInputHouseNumber == null) {
        break missingId;
      }

      id = R.id.edit_input_idcard_last6;
      EditText editInputIdcardLast6 = rootView.findViewById(id);
      if (editInputIdcardLast6 == null) {
        break missingId;
      }

      id = R.id.edit_input_phone_number;
      EditText editInputPhoneNumber = rootView.findViewById(id);
      if (editInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_sdk_ad_container;
      FrameLayout flSdkAdContainer = rootView.findViewById(id);
      if (flSdkAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The ID is matched exactly, capital L included; if it is renamed in the layout but not
      // here, bind fails.
      id = R.id.rv_select_List;
      RecyclerView rvSelectList = rootView.findViewById(id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tab_mode;
      CommonTabLayout tabMode = rootView.findViewById(id);
      if (tabMode == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The arguments follow the constructor's
      // parameter order, which is alphabetical by field name, as are the lookups.
      return new ActivityElectricityChargeBinding((LinearLayout) rootView, editInputHouseName,
          editInputHouseNumber, editInputIdcardLast6, editInputPhoneNumber, flSdkAdContainer, ivTop,
          rvSelectList, tabMode, tvProvince, tvRecharge);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_recharge when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
