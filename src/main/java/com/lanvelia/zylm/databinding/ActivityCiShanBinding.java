/*
 * Binds the charity screen: a RelativeLayout root that is also the background view, an included
 * title bar wrapped in its own binding, and one text view. bind checks the two looked-up IDs in
 * order and throws, naming the first that is absent.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * MainName: 慈善捐赠界面
 */
public final class ActivityCiShanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * A nested binding rather than a View. bind builds it from the view found under R.id.topbar.
   */
  @NonNull
  public final CustomeTitleBarBinding topbar;

  @NonNull
  public final TextView tvOpen;

  private ActivityCiShanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull CustomeTitleBarBinding topbar, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.topbar = topbar;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCiShanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCiShanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ci_shan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCiShanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is made for rlBg because the root itself is that view, so it can never be the
      // missing ID.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the topbar view is found. Whatever CustomeTitleBarBinding.bind does with
      // the included layout happens inside this call, before tv_open is looked up.
      CustomeTitleBarBinding binding_topbar = CustomeTitleBarBinding.bind(topbar);

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ActivityCiShanBinding((RelativeLayout) rootView, rlBg, binding_topbar, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
