/*
 * Binds the activity_news_detail layout: a LinearLayout root holding two FrameLayouts, an
 * ImageView, a nested LinearLayout, a ScrollView, two HybridWebViews and an included title bar.
 * bind checks each id in turn and exits to the exception at the first miss. The title bar is the
 * one entry not stored as a view: it is wrapped by CustomeTitleBarBinding.bind and kept as that
 * nested binding. Both inflate overloads end in bind, so every instance holds all eight members.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.commonlib.webview.widget.HybridWebView;
import com.lanvelia.zylm.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSdkAd;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding rather than a view, built from the view found under top_bar.
   */
  @NonNull
  public final CustomeTitleBarBinding topBar;

  @NonNull
  public final HybridWebView webview;

  /**
   * A second web view, separate from webview; each is looked up on its own and both must be
   * present.
   */
  @NonNull
  public final HybridWebView webview1;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSdkAd,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivAdImage,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView,
      @NonNull CustomeTitleBarBinding topBar, @NonNull HybridWebView webview,
      @NonNull HybridWebView webview1) {
    this.rootView = rootView;
    this.flSdkAd = flSdkAd;
    this.fragmentContainer = fragmentContainer;
    this.ivAdImage = ivAdImage;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.webview = webview;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.fl_sdk_ad;
      FrameLayout flSdkAd = rootView.findViewById(id);
      if (flSdkAd == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View; its typed contents are left to CustomeTitleBarBinding.bind in the
      // next step.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the web views are checked, so a missing webview or webview1 discards this
      // nested binding. Any exception thrown inside it is not caught here and leaves this bind
      // directly.
      CustomeTitleBarBinding binding_topBar = CustomeTitleBarBinding.bind(topBar);

      id = R.id.webview;
      HybridWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview1;
      HybridWebView webview1 = rootView.findViewById(id);
      if (webview1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all lookups have passed.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, flSdkAd, fragmentContainer,
          ivAdImage, llContent, scrollView, binding_topBar, webview, webview1);
    }
    // Only ids checked in this method reach this message; a failure inside the nested title bar
    // bind does not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
