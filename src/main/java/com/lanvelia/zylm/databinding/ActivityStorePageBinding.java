/*
 * Gives typed access to a layout rooted at a ConstraintLayout with thirteen required children.
 * inflate builds the tree from the layout resource, and bind resolves each child by id in the same
 * order as the fields before calling the private constructor. The first lookup that returns null
 * ends the search and raises a NullPointerException naming that id, so the views after it are not
 * checked. Fields are final and set only in the constructor, so a binding always refers to the
 * views found when it was built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityStorePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so bind accepts any view class under this id, and callers must
   * cast to use subclass methods.
   */
  @NonNull
  public final View block;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivEnableLook;

  @NonNull
  public final LinearLayout llTodayDeal;

  @NonNull
  public final LinearLayout llTodayOrder;

  /**
   * The binding only holds this reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvApplySettlement;

  @NonNull
  public final TextView tvDealCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRemaining;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStorePageBinding(@NonNull ConstraintLayout rootView, @NonNull View block,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivEnableLook,
      @NonNull LinearLayout llTodayDeal, @NonNull LinearLayout llTodayOrder,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvApplySettlement,
      @NonNull TextView tvDealCount, @NonNull TextView tvLabel, @NonNull TextView tvLabel1,
      @NonNull TextView tvLeftMoney, @NonNull TextView tvOrderCount, @NonNull TextView tvRemaining) {
    this.rootView = rootView;
    this.block = block;
    this.clTop = clTop;
    this.ivEnableLook = ivEnableLook;
    this.llTodayDeal = llTodayDeal;
    this.llTodayOrder = llTodayOrder;
    this.rvHistory = rvHistory;
    this.tvApplySettlement = tvApplySettlement;
    this.tvDealCount = tvDealCount;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLeftMoney = tvLeftMoney;
    this.tvOrderCount = tvOrderCount;
    this.tvRemaining = tvRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout, not the parent; a parent only shapes the layout
    // params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_store_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if tv_label1 is missing, the nine lookups before it succeed, the break leaves
    // id at tv_label1, and tv_left_money, tv_order_count and tv_remaining are never searched.
    missingId: {
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_enable_look;
      ImageView ivEnableLook = rootView.findViewById(id);
      if (ivEnableLook == null) {
        break missingId;
      }

      id = R.id.ll_today_deal;
      LinearLayout llTodayDeal = rootView.findViewById(id);
      if (llTodayDeal == null) {
        break missingId;
      }

      id = R.id.ll_today_order;
      LinearLayout llTodayOrder = rootView.findViewById(id);
      if (llTodayOrder == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_apply_settlement;
      TextView tvApplySettlement = rootView.findViewById(id);
      if (tvApplySettlement == null) {
        break missingId;
      }

      id = R.id.tv_deal_count;
      TextView tvDealCount = rootView.findViewById(id);
      if (tvDealCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_left_money;
      TextView tvLeftMoney = rootView.findViewById(id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = rootView.findViewById(id);
      if (tvRemaining == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of the wrong type gives
      // ClassCastException rather than the missing-view error.
      return new ActivityStorePageBinding((ConstraintLayout) rootView, block, clTop, ivEnableLook,
          llTodayDeal, llTodayOrder, rvHistory, tvApplySettlement, tvDealCount, tvLabel, tvLabel1,
          tvLeftMoney, tvOrderCount, tvRemaining);
    }
    // Builds the message from the resource name of whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
