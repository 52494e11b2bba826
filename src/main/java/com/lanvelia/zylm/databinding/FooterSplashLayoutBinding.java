/*
 * Binds the footer_splash_layout tree, where the only exposed view is the LinearLayout root
 * itself. No child is looked up, so bind fails only on a null root or a root that is not a
 * LinearLayout.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FooterSplashLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout llBottom;

  private FooterSplashLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.footer_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSplashLayoutBinding bind(@NonNull View rootView) {
    // This check gives a null argument a clear message, since no findViewById call would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llBottom = (LinearLayout) rootView;

    return new FooterSplashLayoutBinding((LinearLayout) rootView, llBottom);
  }
}
