/*
 * Binds the item_poster layout: a RelativeLayout root with two ImageViews and one TextView.
 * inflate produces the views and bind resolves ivPoster, ivQrcode and tvQrcode by id in that
 * order, passing them to the private constructor only once all three are found. A missing child
 * stops bind with an exception naming that first missing id, so a binding never holds a null view.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemPosterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout and LinearLayout roots of the other item
   * bindings, because that is the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvQrcode;

  private ItemPosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPoster,
      @NonNull ImageView ivQrcode, @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If iv_qrcode is absent, the break happens with id set to R.id.iv_qrcode and tv_qrcode is
    // never checked.
    missingId: {
      id = R.id.iv_poster;
      ImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = rootView.findViewById(id);
      if (tvQrcode == null) {
        break missingId;
      }

      // Throws ClassCastException if item_poster's root is not a RelativeLayout.
      return new ItemPosterBinding((RelativeLayout) rootView, ivPoster, ivQrcode, tvQrcode);
    }
    // Reached only through a break; getResourceName converts the id held at that point into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
