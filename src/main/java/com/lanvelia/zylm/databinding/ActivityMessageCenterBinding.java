/*
 * Holds the activity_message_center layout's ConstraintLayout root and its single RecyclerView,
 * rv_msg_center. Each inflate overload builds the tree and passes it to bind. bind looks the list
 * up by id and creates the binding only if it is found, so rvMsgCenter is never null in an
 * instance.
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

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMsgCenter;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMsgCenter) {
    this.rootView = rootView;
    this.rvMsgCenter = rvMsgCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.rv_msg_center;
      RecyclerView rvMsgCenter = rootView.findViewById(id);
      if (rvMsgCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, rvMsgCenter);
    }
    // There is only one lookup, so this is reached only when rv_msg_center is absent, and the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
