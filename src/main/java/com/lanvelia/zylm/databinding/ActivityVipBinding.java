/*
 * Gives typed access to a layout rooted at a NestedScrollView, holding a Banner, two
 * LinearLayouts, a RecyclerView and two TextViews. inflate builds the tree from its layout
 * resource and hands the root to bind. bind resolves the six children by id in field order and
 * passes them to the private constructor. The first id that returns null ends the search and is
 * named in a NullPointerException, and views later in the order are never checked.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.youth.banner.Banner;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Banner is a library widget, found with findViewById like the platform views; a view of a
   * different class under this id fails the assignment cast.
   */
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipMenu;

  @NonNull
  public final RecyclerView rvVipMenus;

  @NonNull
  public final TextView tvNextLevelMenu;

  @NonNull
  public final TextView tvRules;

  private ActivityVipBinding(@NonNull NestedScrollView rootView, @NonNull Banner bannerTop,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVipMenu,
      @NonNull RecyclerView rvVipMenus, @NonNull TextView tvNextLevelMenu,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.llVip = llVip;
    this.llVipMenu = llVipMenu;
    this.rvVipMenus = rvVipMenus;
    this.tvNextLevelMenu = tvNextLevelMenu;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if ll_vip_menu is absent, banner_top and ll_vip resolve, the break leaves id at
    // ll_vip_menu, and rv_vip_menus onward are skipped.
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_menu;
      LinearLayout llVipMenu = rootView.findViewById(id);
      if (llVipMenu == null) {
        break missingId;
      }

      id = R.id.rv_vip_menus;
      RecyclerView rvVipMenus = rootView.findViewById(id);
      if (rvVipMenus == null) {
        break missingId;
      }

      id = R.id.tv_next_level_menu;
      TextView tvNextLevelMenu = rootView.findViewById(id);
      if (tvNextLevelMenu == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new ActivityVipBinding((NestedScrollView) rootView, bannerTop, llVip, llVipMenu,
          rvVipMenus, tvNextLevelMenu, tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
