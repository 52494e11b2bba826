/*
 * Inflates or binds the register-protocol dialog layout, which holds a content frame, an agree
 * text, a title, a progress bar and a HybridWebView. Both inflate overloads end in bind. bind
 * checks the five views in a fixed order and calls the private constructor only when all of them
 * are present. Callers therefore get non-null references to the web view and its progress bar
 * together.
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
import androidx.viewbinding.ViewBinding;

import com.lanvelia.commonlib.webview.widget.HybridWebView;
import com.lanvelia.zylm.R;

public final class DialogRegisterProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final HybridWebView webview;

  private DialogRegisterProtocolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvAgree, @NonNull TextView tvTitle,
      @NonNull ProgressBar webProgressBar, @NonNull HybridWebView webview) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
    this.webProgressBar = webProgressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false, so the layout root and not parent
    // reaches bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_register_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterProtocolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_content, tv_agree, tv_title, web_progress_bar, webview, and the
    // first miss breaks out with id still set. If only the web view is absent, the first four
    // succeed and the message names webview.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = rootView.findViewById(id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      HybridWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogRegisterProtocolLayoutBinding((LinearLayout) rootView, flContent, tvAgree,
          tvTitle, webProgressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name here keeps the five public fields free of nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
