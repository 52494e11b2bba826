/*
 * Wraps the activity_merchant_withdraw layout in one object, so callers reach each widget through
 * a typed final field instead of repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up fifteen child views by id and calls the private
 * constructor only after every lookup succeeds, so every instance holds all of them. bind can also
 * be called directly on a tree inflated elsewhere. getRoot returns the ConstraintLayout root.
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

public final class ActivityMerchantWithdrawBinding implements ViewBinding {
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
   * Only stores references; all null checks have already passed in bind before this runs.
   */
  private ActivityMerchantWithdrawBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityMerchantWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the parent only supplies layout params for the
    // root. Attaching is a separate step below, so this line is the same whether or not
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_merchant_withdraw, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantWithdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.edit_withdraw_amount;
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

      // The cast holds only if the layout's root element is a ConstraintLayout; a root of another
      // type throws ClassCastException here, after every lookup has passed.
      return new ActivityMerchantWithdrawBinding((ConstraintLayout) rootView, editWithdrawAmount,
          ivArrow, ivPay, llAmount, llTips, tvAccount, tvConfirmWithdraw, tvEnableMoney,
          tvLabelWithdraw, tvPayOrder, tvWithdrawAll, tvWithdrawAmountLabel, tvWithdrawRecord,
          tvWithdrawRule, tvYuan);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so a missing tv_yuan gives a message ending in id/tv_yuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
