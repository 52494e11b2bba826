/*
 * Binds the header_layout_home layout: a root LinearLayout holding a Banner, a ConstraintLayout,
 * four FrameLayouts, three ImageViews, a RecyclerView and an included search section. inflate
 * produces the tree and delegates to bind. bind resolves each id in a fixed order and wraps the
 * search section in its own HeaderSearchLayoutHomeBinding, so its children are reached through
 * layoutSearch rather than as fields here. A missing id stops the lookups and throws with that
 * id's resource name.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.youth.banner.Banner;

public final class HeaderLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTopAd;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final FrameLayout flLeftAd;

  @NonNull
  public final FrameLayout flRightAdBottom;

  @NonNull
  public final FrameLayout flRightAdTop;

  @NonNull
  public final ImageView ivLeftAd;

  @NonNull
  public final ImageView ivRightAd1;

  @NonNull
  public final ImageView ivRightAd2;

  /**
   * A nested binding rather than a View: it is built from the layout_search subtree during bind,
   * and its root is that subtree.
   */
  @NonNull
  public final HeaderSearchLayoutHomeBinding layoutSearch;

  @NonNull
  public final RecyclerView rvTopMenu;

  /**
   * Private, and its arguments must arrive in the same order bind passes them. bind is the only
   * caller and null-checks each view first.
   */
  private HeaderLayoutHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clTopAd, @NonNull FrameLayout flBannerAd,
      @NonNull FrameLayout flLeftAd, @NonNull FrameLayout flRightAdBottom,
      @NonNull FrameLayout flRightAdTop, @NonNull ImageView ivLeftAd,
      @NonNull ImageView ivRightAd1, @NonNull ImageView ivRightAd2,
      @NonNull HeaderSearchLayoutHomeBinding layoutSearch, @NonNull RecyclerView rvTopMenu) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTopAd = clTopAd;
    this.flBannerAd = flBannerAd;
    this.flLeftAd = flLeftAd;
    this.flRightAdBottom = flRightAdBottom;
    this.flRightAdTop = flRightAdTop;
    this.ivLeftAd = ivLeftAd;
    this.ivRightAd1 = ivRightAd1;
    this.ivRightAd2 = ivRightAd2;
    this.layoutSearch = layoutSearch;
    this.rvTopMenu = rvTopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's LinearLayout, which bind casts.
    // Attaching afterwards is manual and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on a break, it names the view that was absent. The
    // first miss in this order is the one reported.
    missingId: {
      id = R.id.banner;
      // The generic findViewById casts to Banner on assignment. A view with this id of another
      // type throws ClassCastException rather than reaching the null check.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_top_ad;
      ConstraintLayout clTopAd = rootView.findViewById(id);
      if (clTopAd == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fl_left_ad;
      FrameLayout flLeftAd = rootView.findViewById(id);
      if (flLeftAd == null) {
        break missingId;
      }

      id = R.id.fl_right_ad_bottom;
      FrameLayout flRightAdBottom = rootView.findViewById(id);
      if (flRightAdBottom == null) {
        break missingId;
      }

      id = R.id.fl_right_ad_top;
      FrameLayout flRightAdTop = rootView.findViewById(id);
      if (flRightAdTop == null) {
        break missingId;
      }

      id = R.id.iv_left_ad;
      ImageView ivLeftAd = rootView.findViewById(id);
      if (ivLeftAd == null) {
        break missingId;
      }

      id = R.id.iv_right_ad1;
      ImageView ivRightAd1 = rootView.findViewById(id);
      if (ivRightAd1 == null) {
        break missingId;
      }

      id = R.id.iv_right_ad2;
      ImageView ivRightAd2 = rootView.findViewById(id);
      if (ivRightAd2 == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Fetched as a plain View because it is only used as the root passed to the nested bind call
      // below.
      View layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always gets a non-null root.
      // Any exception it throws is not caught here and leaves this bind unchanged, before
      // rv_top_menu is searched.
      HeaderSearchLayoutHomeBinding binding_layoutSearch = HeaderSearchLayoutHomeBinding.bind(layoutSearch);

      id = R.id.rv_top_menu;
      RecyclerView rvTopMenu = rootView.findViewById(id);
      if (rvTopMenu == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new HeaderLayoutHomeBinding((LinearLayout) rootView, banner, clTopAd, flBannerAd,
          flLeftAd, flRightAdBottom, flRightAdTop, ivLeftAd, ivRightAd1, ivRightAd2,
          binding_layoutSearch, rvTopMenu);
    }
    // Example: if every view through iv_right_ad2 is found but layout_search is absent, id is
    // R.id.layout_search here and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
