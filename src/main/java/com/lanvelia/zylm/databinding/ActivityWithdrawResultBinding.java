/*
 * Binds the views of the withdraw result layout to typed fields, for code that shows the outcome
 * of a withdrawal. Both inflate overloads inflate the layout and hand its root to bind, which can
 * also be called on a root inflated elsewhere. bind finds the thirteen child views in a fixed
 * order and builds the instance only when none is missing, so every field is non-null once
 * construction succeeds. A missing view ends the call with a NullPointerException that carries the
 * resource name of its id.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityWithdrawResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the ConstraintLayout type for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconSuccess;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountServiceCharge;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLabelAmount;

  @NonNull
  public final TextView tvLabelServiceCharge;

  @NonNull
  public final TextView tvLabelWay;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvWay;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityWithdrawResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconSuccess, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountServiceCharge, @NonNull TextView tvFinish,
      @NonNull TextView tvLabelAmount, @NonNull TextView tvLabelServiceCharge,
      @NonNull TextView tvLabelWay, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.ivIconSuccess = ivIconSuccess;
    this.tvAccount = tvAccount;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAmount = tvAmount;
    this.tvAmountServiceCharge = tvAmountServiceCharge;
    this.tvFinish = tvFinish;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelServiceCharge = tvLabelServiceCharge;
    this.tvLabelWay = tvLabelWay;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout parameters the
    // inflater can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; attaching, if
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_withdraw_result, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block, id still names
    // the view that was not found.
    missingId: {
      // Lookups stop at the first failure. With tv_message and tv_way both absent, only tv_message
      // is reported.
      id = R.id.iv_icon_success;
      ImageView ivIconSuccess = rootView.findViewById(id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      // R.id constants are shared across the whole app, so this is the same tv_account id used by
      // the withdraw screen binding, and the exception message names only the id, not the layout.
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TextView tvAccountLabel = rootView.findViewById(id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_service_charge;
      TextView tvAmountServiceCharge = rootView.findViewById(id);
      if (tvAmountServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView tvLabelAmount = rootView.findViewById(id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_service_charge;
      TextView tvLabelServiceCharge = rootView.findViewById(id);
      if (tvLabelServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_label_way;
      TextView tvLabelWay = rootView.findViewById(id);
      if (tvLabelWay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups pass.
      return new ActivityWithdrawResultBinding((ConstraintLayout) rootView, ivIconSuccess, tvAccount,
          tvAccountLabel, tvAmount, tvAmountServiceCharge, tvFinish, tvLabelAmount,
          tvLabelServiceCharge, tvLabelWay, tvMessage, tvTime, tvTimeLabel, tvWay);
    }
    // Turns the int id into a readable name such as "com.lanvelia.zylm:id/tv_way" for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
