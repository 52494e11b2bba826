/*
 * Binds the item_refund_progress layout: a ConstraintLayout root with a point image and a
 * progress-log text view. Every binding object is made by bind, called either directly or through
 * inflate. bind checks both ids in order and either constructs the holder or reports the first
 * missing one through a NullPointerException.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemRefundProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvProgressLog;

  private ItemRefundProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint,
      @NonNull TextView tvProgressLog) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvProgressLog = tvProgressLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress, parent, false);
    if (attachToParent) {
      // addView(View) adds the root as the parent's last child; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_point is tried first; if it is missing, tv_progress_log is never looked up and the
      // error names iv_point.
      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_progress_log;
      TextView tvProgressLog = rootView.findViewById(id);
      if (tvProgressLog == null) {
        break missingId;
      }

      // Only reached after both lookups succeed, which matches the @NonNull fields.
      return new ItemRefundProgressBinding((ConstraintLayout) rootView, ivPoint, tvProgressLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
