/*
 * Wraps the item_home_sdk_banner_ad layout, whose root is a FrameLayout with no child lookups.
 * bind uses that root as both rootView and flAdBanner, so the two fields refer to one object. The
 * inflate overloads build the layout and pass its root to bind.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemHomeSdkBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout flAdBanner;

  private ItemHomeSdkBannerAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdBanner) {
    this.rootView = rootView;
    this.flAdBanner = flAdBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSdkBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSdkBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here plus the addView below means the inflater returns the FrameLayout itself; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_sdk_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSdkBannerAdBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flAdBanner = (FrameLayout) rootView;

    return new ItemHomeSdkBannerAdBinding((FrameLayout) rootView, flAdBanner);
  }
}
