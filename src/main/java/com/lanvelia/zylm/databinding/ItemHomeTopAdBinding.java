/*
 * Gives typed access to the item_home_top_ad layout: a ConstraintLayout root holding one
 * ImageView. The inflate overloads build the layout and pass the root to bind. bind finds iv_ad
 * and then calls the private constructor, or throws if the view is absent.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemHomeTopAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once constructed, because bind returns only after the lookup of iv_ad has
   * succeeded.
   */
  @NonNull
  public final ImageView ivAd;

  private ItemHomeTopAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root keeps only the layout params its own layout gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params but is not attached here; when attachToParent is true,
    // addView does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopAdBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemHomeTopAdBinding((ConstraintLayout) rootView, ivAd);
    }
    // id can only be R.id.iv_ad here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
