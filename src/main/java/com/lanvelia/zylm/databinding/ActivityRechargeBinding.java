/*
 * Binds the recharge layout, whose root is a ConstraintLayout, to four views: one LinearLayout,
 * one RecyclerView and two TextViews. inflate builds the tree and optionally attaches it, then
 * bind looks up each view. bind throws NullPointerException naming the first absent ID, so only a
 * complete lookup reaches the private constructor.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvCoupon, @NonNull TextView tvGoPay,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvCoupon = rvCoupon;
    this.tvGoPay = tvGoPay;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given; attaching, if requested, is done on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = rootView.findViewById(id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // tvGoPay and tvTotalMoney share a type, so swapping them would compile but wire each field
      // to the other label.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, llBottom, rvCoupon, tvGoPay,
          tvTotalMoney);
    }
    // For example, if ll_bottom and rv_coupon exist but tv_go_pay does not, id equals
    // R.id.tv_go_pay and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
