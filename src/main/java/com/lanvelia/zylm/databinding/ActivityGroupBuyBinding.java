/*
 * Inflates the group-buy layout and binds its tab bar, its rule text and its ViewPager2 page
 * container. bind checks the three IDs in turn and throws NullPointerException naming the first
 * one that is absent, so a binding exists only when all three views are present.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvelia.zylm.R;

/**
 * Holds typed references to the views of the activity_group_buy layout. All fields are non-null
 * once built, and the root must be a LinearLayout.
 */
public final class ActivityGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabMode;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityGroupBuyBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabMode,
      @NonNull TextView tvRule, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabMode = tabMode;
    this.tvRule = tvRule;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent. Attaching is done by hand below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and outlives the labeled block, so after a break it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.tab_mode;
      CommonTabLayout tabMode = rootView.findViewById(id);
      if (tabMode == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException instead.
      return new ActivityGroupBuyBinding((LinearLayout) rootView, tabMode, tvRule, viewpager);
    }
    // Turns the int ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
