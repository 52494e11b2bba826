/*
 * Binds the activity_product_detail layout, rooted in a LinearLayout, to typed references. They
 * cover an AppBarLayout, a Banner, a NestedScrollView, a RecyclerView, a Toolbar, two buttons and
 * several layout containers. inflate creates the tree and passes it to bind, which resolves
 * fourteen ids in order and throws on the first one not found under the root. Nothing here
 * configures the Banner, RecyclerView or Toolbar, so callers set adapters and listeners after
 * binding.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvelia.zylm.R;
import com.youth.banner.Banner;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarlayout;

  /**
   * Banner is a type from the com.youth.banner library, and bind only checks that a view of that
   * class exists under the banner id.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nScroll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDetailImage;

  /**
   * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this id
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and fed only by bind. llBottom, llLeft and llTitle share the LinearLayout type, so
   * their order must match bind's call exactly or views would be silently swapped.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarlayout, @NonNull Banner banner, @NonNull Button btnAddCart,
      @NonNull Button btnBuyNow, @NonNull CoordinatorLayout clContent, @NonNull ImageView ivLeftBtn,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeft, @NonNull LinearLayout llTitle,
      @NonNull NestedScrollView nScroll, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvDetailImage, @NonNull Toolbar toolbar2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarlayout = appBarlayout;
    this.banner = banner;
    this.btnAddCart = btnAddCart;
    this.btnBuyNow = btnBuyNow;
    this.clContent = clContent;
    this.ivLeftBtn = ivLeftBtn;
    this.llBottom = llBottom;
    this.llLeft = llLeft;
    this.llTitle = llTitle;
    this.nScroll = nScroll;
    this.rlTitle = rlTitle;
    this.rvDetailImage = rvDetailImage;
    this.toolbar2 = toolbar2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the returned view is the layout root, then attaches
   * by hand when asked. attachToParent true therefore requires a non-null parent, and a later
   * failure in bind leaves the root attached.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_barlayout;
      // If app_barlayout is absent, the method stops here with id still set to R.id.app_barlayout,
      // and no later view is looked up even if others are missing too.
      AppBarLayout appBarlayout = rootView.findViewById(id);
      if (appBarlayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      Button btnAddCart = rootView.findViewById(id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cl_content;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nScroll;
      NestedScrollView nScroll = rootView.findViewById(id);
      if (nScroll == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_detail_image;
      RecyclerView rvDetailImage = rootView.findViewById(id);
      if (rvDetailImage == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded here. The cast of rootView to LinearLayout is unguarded and
      // throws ClassCastException for any other root class.
      return new ActivityProductDetailBinding((LinearLayout) rootView, appBarlayout, banner,
          btnAddCart, btnBuyNow, clContent, ivLeftBtn, llBottom, llLeft, llTitle, nScroll, rlTitle,
          rvDetailImage, toolbar2, tvTitle);
    }
    // Only the first missing id is resolved to a name, so a second absent view surfaces only after
    // the first one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
