/*
 * Gives typed access to the header_news_detail layout: a LinearLayout root and one ImageView,
 * ivAdImage. inflate builds the tree and delegates to bind, which requires iv_ad_image to exist
 * under the root and otherwise throws naming it.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class HeaderNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  private HeaderNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdImage) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this layout's root for bind to cast. A
    // parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made, so the break can only leave id as R.id.iv_ad_image.
    missingId: {
      id = R.id.iv_ad_image;
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new HeaderNewsDetailBinding((LinearLayout) rootView, ivAdImage);
    }
    // Turns the numeric id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
