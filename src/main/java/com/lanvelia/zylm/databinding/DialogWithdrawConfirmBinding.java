/*
 * Wraps the dialog_withdraw_confirm layout: a LinearLayout root, one ImageView and five TextViews,
 * each required. Inflation and binding are split, so a tree inflated elsewhere can be passed
 * straight to bind. bind checks each id in turn and throws on the first missing one, using the
 * resource name of that id. If all six are present, it returns one binding holding them and the
 * root.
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

public final class DialogWithdrawConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView tvServiceRate;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvMoney, @NonNull TextView tvServiceMoney,
      @NonNull TextView tvServiceRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvServiceMoney = tvServiceMoney;
    this.tvServiceRate = tvServiceRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the result; the flag is honoured by the addView below
    // instead.
    View root = inflater.inflate(R.layout.dialog_withdraw_confirm, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findViewById covers the root and its descendants; the cast fails if the view under this id
      // is not an ImageView.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = (TextView) rootView.findViewById(id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_service_rate;
      TextView tvServiceRate = (TextView) rootView.findViewById(id);
      if (tvServiceRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root cast requires a LinearLayout.
      return new DialogWithdrawConfirmBinding((LinearLayout) rootView, ivClose, tvConfirm, tvMoney,
          tvServiceMoney, tvServiceRate, tvTitle);
    }
    // Example: if only tv_service_rate is missing, the loop of checks passes close, confirm, money
    // and service money, then breaks, and the message ends in id/tv_service_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
