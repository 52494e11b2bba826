/*
 * Binds the phone recharge layout, rooted in a LinearLayout, to an input field, an ad container, a
 * top image, a selection list, a tab strip and a recharge label. inflate builds the tree, attaches
 * it only on request, then calls bind. bind looks up each view in turn and either builds the
 * binding with all six views or throws, naming the first absent ID.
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

public final class ActivityRechargePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final FrameLayout flSdkAd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvSelectList;

  /**
   * A CommonTabLayout from the imported tab layout library. If tab_mode belongs to a view of
   * another type, bind throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabMode;

  @NonNull
  public final TextView tvRecharge;

  private ActivityRechargePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInput, @NonNull FrameLayout flSdkAd, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvSelectList, @NonNull CommonTabLayout tabMode,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.flSdkAd = flSdkAd;
    this.ivTop = ivTop;
    this.rvSelectList = rvSelectList;
    this.tabMode = tabMode;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_recharge_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargePhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_input;
      EditText editInput = rootView.findViewById(id);
      if (editInput == null) {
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

      // The ID name keeps its mixed case, rv_select_List, and must be referenced exactly that way.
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

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is any
      // other type.
      return new ActivityRechargePhoneBinding((LinearLayout) rootView, editInput, flSdkAd, ivTop,
          rvSelectList, tabMode, tvRecharge);
    }
    // For example, if edit_input is missing, the lookup stops at once and the message names
    // edit_input, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
