/*
 * Binds the views of the withdraw screen layout to typed fields, so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * child id in a fixed order and calls the private constructor only when all fifteen are found, so
 * every public field of an instance is non-null. The first missing id stops construction with an
 * exception that names it.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editWithdrawAmount;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvConfirmWithdraw;

  @NonNull
  public final TextView tvEnableMoney;

  @NonNull
  public final TextView tvLabelWithdraw;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawAmountLabel;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final TextView tvWithdrawRule;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so bind is the only way to build an instance, and it passes the views in the same
   * order it looks them up.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editWithdrawAmount, @NonNull ImageView ivArrow, @NonNull ImageView ivPay,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llTips, @NonNull TextView tvAccount,
      @NonNull TextView tvConfirmWithdraw, @NonNull TextView tvEnableMoney,
      @NonNull TextView tvLabelWithdraw, @NonNull TextView tvPayOrder,
      @NonNull TextView tvWithdrawAll, @NonNull TextView tvWithdrawAmountLabel,
      @NonNull TextView tvWithdrawRecord, @NonNull TextView tvWithdrawRule,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.editWithdrawAmount = editWithdrawAmount;
    this.ivArrow = ivArrow;
    this.ivPay = ivPay;
    this.llAmount = llAmount;
    this.llTips = llTips;
    this.tvAccount = tvAccount;
    this.tvConfirmWithdraw = tvConfirmWithdraw;
    this.tvEnableMoney = tvEnableMoney;
    this.tvLabelWithdraw = tvLabelWithdraw;
    this.tvPayOrder = tvPayOrder;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawAmountLabel = tvWithdrawAmountLabel;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.tvWithdrawRule = tvWithdrawRule;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout parameters come from it.
    // Attaching is false here and done separately below, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Inside the labeled block, each failed lookup jumps past the constructor call to the
    // exception code. id is assigned before every lookup, so after a break it still holds the id
    // that failed.
    missingId: {
      // The lookup order decides which id is reported when several views are missing. If both
      // iv_pay and tv_yuan are absent, the break after iv_pay fires first and tv_yuan is never
      // checked.
      id = R.id.edit_withdraw_amount;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      EditText editWithdrawAmount = rootView.findViewById(id);
      if (editWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm_withdraw;
      TextView tvConfirmWithdraw = rootView.findViewById(id);
      if (tvConfirmWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_enable_money;
      TextView tvEnableMoney = rootView.findViewById(id);
      if (tvEnableMoney == null) {
        break missingId;
      }

      id = R.id.tv_label_withdraw;
      TextView tvLabelWithdraw = rootView.findViewById(id);
      if (tvLabelWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      TextView tvWithdrawAll = rootView.findViewById(id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount_label;
      TextView tvWithdrawAmountLabel = rootView.findViewById(id);
      if (tvWithdrawAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record;
      TextView tvWithdrawRecord = rootView.findViewById(id);
      if (tvWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule;
      TextView tvWithdrawRule = rootView.findViewById(id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // Even when every child id is found, this cast throws ClassCastException if the root handed
      // to bind is not a ConstraintLayout.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, editWithdrawAmount, ivArrow,
          ivPay, llAmount, llTips, tvAccount, tvConfirmWithdraw, tvEnableMoney, tvLabelWithdraw,
          tvPayOrder, tvWithdrawAll, tvWithdrawAmountLabel, tvWithdrawRecord, tvWithdrawRule,
          tvYuan);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // "com.lanvelia.zylm:id/iv_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
