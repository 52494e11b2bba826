/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds one RecyclerView,
 * rv_logistic. inflate creates the view tree from the layout resource, and bind checks for that
 * list before building the binding, throwing a NullPointerException with the resource name if it
 * is missing.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvLogistic;

  private ActivityTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLogistic) {
    this.rootView = rootView;
    this.rvLogistic = rvLogistic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout itself; attaching by hand requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Only one lookup, so a break always reports rv_logistic.
    missingId: {
      id = R.id.rv_logistic;
      RecyclerView rvLogistic = rootView.findViewById(id);
      if (rvLogistic == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException.
      return new ActivityTransportBinding((ConstraintLayout) rootView, rvLogistic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
