/*
 * Wraps the header_team layout, whose LinearLayout root exposes no child views, so the binding
 * carries only the root. inflate builds the tree and hands it to bind.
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

public final class HeaderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderTeamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTeamBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; the only checks are this null guard
    // and the cast to LinearLayout below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderTeamBinding((LinearLayout) rootView);
  }
}
