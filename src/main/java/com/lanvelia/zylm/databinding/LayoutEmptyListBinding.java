/*
 * Gives typed access to the single no-data text view of the layout_empty_list layout, rooted in a
 * RelativeLayout. Inflation and binding share one path: inflate builds the tree, then bind finds
 * the text view by ID or throws an exception naming the missing ID.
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

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTextNoData;

  private LayoutEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTextNoData) {
    this.rootView = rootView;
    this.tvTextNoData = tvTextNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so inflate returns the layout's own RelativeLayout rather than
    // the parent. That root is what bind needs, and it is attached by hand below when asked.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tv_text_no_data;
      TextView tvTextNoData = rootView.findViewById(id);
      if (tvTextNoData == null) {
        break missingId;
      }

      // The holder keeps nothing but these references, so binding the same root twice gives two
      // holders over the same views.
      return new LayoutEmptyListBinding((RelativeLayout) rootView, tvTextNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
