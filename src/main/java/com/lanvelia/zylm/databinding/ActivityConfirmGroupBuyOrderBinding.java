/*
 * Binds the group-buy order confirmation screen, exposing only its ConstraintLayout root and no
 * child views. inflate loads the layout, and bind wraps the root.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * mainName:确认拼团订单界面
 */

public final class ActivityConfirmGroupBuyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConfirmGroupBuyOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_group_buy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmGroupBuyOrderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, so this check makes a
    // null root fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityConfirmGroupBuyOrderBinding((ConstraintLayout) rootView);
  }
}
