/*
 * Inflates or binds the pay-type chooser dialog and exposes its close icon, two pay-option rows
 * and title. Both inflate overloads delegate to bind, which finds the four views in a fixed order
 * and only then calls the private constructor. An instance therefore never holds a missing view.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class DialogChoosePayTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llBalancePay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogChoosePayTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llBalancePay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAliPay = llAliPay;
    this.llBalancePay = llBalancePay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching inside the inflater would
    // return parent instead of the layout root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_choose_pay_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, ll_aliPay, ll_balance_pay, tv_title, and the first miss
    // ends the block. A layout lacking both option rows therefore reports ll_aliPay and never
    // checks ll_balance_pay.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_aliPay;
      LinearLayout llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_balance_pay;
      LinearLayout llBalancePay = rootView.findViewById(id);
      if (llBalancePay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new DialogChoosePayTypeLayoutBinding((LinearLayout) rootView, ivClose, llAliPay,
          llBalancePay, tvTitle);
    }
    // The message ends with the full resource name in package:type/entry form, e.g.
    // com.lanvelia.zylm:id/ll_aliPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Turning the miss into an exception at bind time means the non-null fields can be used
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
