/*
 * Binds the recommendation list layout, rooted in a ConstraintLayout, to typed fields for its sort
 * controls, a divider, filter rows and a RecyclerView. inflate inflates the tree, attaches it on
 * request and passes it to bind. bind checks each ID in order and either builds the binding with
 * all nine views or throws NullPointerException naming the first missing ID. Instances hold only
 * these final references, fixed at construction.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ckAllSort;

  @NonNull
  public final CheckedTextView ckSortSaleNumber;

  @NonNull
  public final ImageView ivSortDecrease;

  @NonNull
  public final ImageView ivSortIncrease;

  /**
   * Typed only as View, so any view kind with the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilterTab;

  @NonNull
  public final LinearLayout llSortSale;

  @NonNull
  public final LinearLayout llSortSaleNumber;

  @NonNull
  public final RecyclerView rvRecommendList;

  private ActivityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ckAllSort, @NonNull CheckedTextView ckSortSaleNumber,
      @NonNull ImageView ivSortDecrease, @NonNull ImageView ivSortIncrease, @NonNull View line,
      @NonNull LinearLayout llFilterTab, @NonNull LinearLayout llSortSale,
      @NonNull LinearLayout llSortSaleNumber, @NonNull RecyclerView rvRecommendList) {
    this.rootView = rootView;
    this.ckAllSort = ckAllSort;
    this.ckSortSaleNumber = ckSortSaleNumber;
    this.ivSortDecrease = ivSortDecrease;
    this.ivSortIncrease = ivSortIncrease;
    this.line = line;
    this.llFilterTab = llFilterTab;
    this.llSortSale = llSortSale;
    this.llSortSaleNumber = llSortSaleNumber;
    this.rvRecommendList = rvRecommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only informs layout params; the false flag keeps this call from
    // attaching.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ckAllSort and ckSortSaleNumber are camelCase ID names, unlike the snake_case ones below;
      // each lookup uses the constant exactly as named.
      id = R.id.ckAllSort;
      CheckedTextView ckAllSort = rootView.findViewById(id);
      if (ckAllSort == null) {
        break missingId;
      }

      id = R.id.ckSortSaleNumber;
      CheckedTextView ckSortSaleNumber = rootView.findViewById(id);
      if (ckSortSaleNumber == null) {
        break missingId;
      }

      id = R.id.iv_sort_decrease;
      ImageView ivSortDecrease = rootView.findViewById(id);
      if (ivSortDecrease == null) {
        break missingId;
      }

      id = R.id.iv_sort_increase;
      ImageView ivSortIncrease = rootView.findViewById(id);
      if (ivSortIncrease == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_filter_tab;
      LinearLayout llFilterTab = rootView.findViewById(id);
      if (llFilterTab == null) {
        break missingId;
      }

      id = R.id.ll_sort_sale;
      LinearLayout llSortSale = rootView.findViewById(id);
      if (llSortSale == null) {
        break missingId;
      }

      id = R.id.ll_sort_saleNumber;
      LinearLayout llSortSaleNumber = rootView.findViewById(id);
      if (llSortSaleNumber == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = rootView.findViewById(id);
      if (rvRecommendList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws. The argument order matters because
      // types repeat: two CheckedTextViews, two ImageViews and three LinearLayouts. Swapping
      // ivSortDecrease and ivSortIncrease, for instance, would compile but bind each field to the
      // other view.
      return new ActivityRecommendBinding((ConstraintLayout) rootView, ckAllSort,
          ckSortSaleNumber, ivSortDecrease, ivSortIncrease, line, llFilterTab, llSortSale,
          llSortSaleNumber, rvRecommendList);
    }
    // Only reachable through a break. id holds the first failed ID; for example, a missing line
    // view yields a message with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
