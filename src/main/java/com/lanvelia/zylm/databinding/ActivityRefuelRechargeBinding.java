/*
 * Binds the refuel recharge layout, rooted in a LinearLayout, to three text inputs, an ad
 * container, a top image, a selection list and a recharge label. inflate builds the tree, attaches
 * it only when asked, then calls bind. bind checks every ID in order and builds the binding only
 * when all seven views exist; otherwise it throws NullPointerException naming the first absent ID.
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

import com.lanvelia.zylm.R;

public final class ActivityRefuelRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInputCardNumber;

  @NonNull
  public final EditText editInputName;

  @NonNull
  public final EditText editInputPhoneNumber;

  @NonNull
  public final FrameLayout flSdkAd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final TextView tvRecharge;

  private ActivityRefuelRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInputCardNumber, @NonNull EditText editInputName,
      @NonNull EditText editInputPhoneNumber, @NonNull FrameLayout flSdkAd,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvSelectList,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.editInputCardNumber = editInputCardNumber;
    this.editInputName = editInputName;
    this.editInputPhoneNumber = editInputPhoneNumber;
    this.flSdkAd = flSdkAd;
    this.ivTop = ivTop;
    this.rvSelectList = rvSelectList;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefuelRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefuelRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from the parent while attaching stays with
    // the check below.
    View root = inflater.inflate(R.layout.activity_refuel_recharge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefuelRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The three input IDs are checked first, so a layout missing both edit_input_name and
      // fl_sdk_ad reports edit_input_name.
      id = R.id.edit_input_card_number;
      EditText editInputCardNumber = rootView.findViewById(id);
      if (editInputCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_input_name;
      EditText editInputName = rootView.findViewById(id);
      if (editInputName == null) {
        break missingId;
      }

      id = R.id.edit_input_phone_number;
      EditText editInputPhoneNumber = rootView.findViewById(id);
      if (editInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_sdk_ad;
      FrameLayout flSdkAd = rootView.findViewById(id);
      if (flSdkAd == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // Uses the same R.id.rv_select_List constant as the phone recharge binding; R.id has one
      // value per name across all layouts.
      id = R.id.rv_select_List;
      RecyclerView rvSelectList = rootView.findViewById(id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The three EditText arguments share a type, so their order must match the parameters;
      // swapping the name and phone inputs would compile but cross the fields.
      return new ActivityRefuelRechargeBinding((LinearLayout) rootView, editInputCardNumber,
          editInputName, editInputPhoneNumber, flSdkAd, ivTop, rvSelectList, tvRecharge);
    }
    // id holds the ID that failed; getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
