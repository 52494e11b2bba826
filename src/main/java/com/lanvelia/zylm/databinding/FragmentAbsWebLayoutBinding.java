/*
 * Binds the fragment_abs_web_layout tree: a LinearLayout root holding two FrameLayouts, an
 * AppCompatImageView, two TextViews, a ProgressBar and a HybridWebView. inflate always hands its
 * new tree to bind. bind resolves the seven ids in a fixed order, stops at the first absent one
 * and throws a NullPointerException carrying its resource name. A successful bind returns an
 * instance whose final fields keep pointing at the same tree.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.commonlib.webview.widget.HybridWebView;
import com.lanvelia.zylm.R;

public final class FragmentAbsWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupWebContainer;

  @NonNull
  public final AppCompatImageView imageActionGoback;

  @NonNull
  public final TextView textLoadFailure;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final FrameLayout webProgressContainer;

  /**
   * The cast in bind requires the view under R.id.webview to be a HybridWebView or a subclass of
   * it.
   */
  @NonNull
  public final HybridWebView webview;

  private FragmentAbsWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout groupWebContainer, @NonNull AppCompatImageView imageActionGoback,
      @NonNull TextView textLoadFailure, @NonNull TextView toolbarTitle,
      @NonNull ProgressBar webProgressBar, @NonNull FrameLayout webProgressContainer,
      @NonNull HybridWebView webview) {
    this.rootView = rootView;
    this.groupWebContainer = groupWebContainer;
    this.imageActionGoback = imageActionGoback;
    this.textLoadFailure = textLoadFailure;
    this.toolbarTitle = toolbarTitle;
    this.webProgressBar = webProgressBar;
    this.webProgressContainer = webProgressContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_abs_web_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsWebLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the message after the block names exactly the view not found.
    int id;
    missingId: {
      id = R.id.group_web_container;
      FrameLayout groupWebContainer = (FrameLayout) rootView.findViewById(id);
      if (groupWebContainer == null) {
        break missingId;
      }

      id = R.id.image_action_goback;
      // The cast needs this view to be an AppCompatImageView; a plain ImageView under this id
      // throws ClassCastException.
      AppCompatImageView imageActionGoback = (AppCompatImageView) rootView.findViewById(id);
      if (imageActionGoback == null) {
        break missingId;
      }

      id = R.id.text_load_failure;
      TextView textLoadFailure = (TextView) rootView.findViewById(id);
      if (textLoadFailure == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = (ProgressBar) rootView.findViewById(id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_progress_container;
      FrameLayout webProgressContainer = (FrameLayout) rootView.findViewById(id);
      if (webProgressContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup; the earlier six must already have succeeded to get here.
      HybridWebView webview = (HybridWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAbsWebLayoutBinding((LinearLayout) rootView, groupWebContainer,
          imageActionGoback, textLoadFailure, toolbarTitle, webProgressBar, webProgressContainer,
          webview);
    }
    // Example: with web_progress_bar missing, the first four lookups pass, id holds
    // R.id.web_progress_bar, and the message ends in id/web_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
