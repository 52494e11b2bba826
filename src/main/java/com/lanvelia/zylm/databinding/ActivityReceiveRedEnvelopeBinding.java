/*
 * Binds the red-envelope receiving layout, rooted in a ConstraintLayout, to typed fields for its
 * ten child views, including image views, count labels and an ad container. inflate builds the
 * tree, optionally adds it to a parent, then calls bind. bind checks each ID in turn and
 * constructs the object only when all are present; otherwise it throws, naming the first absent
 * ID. The constructor is private, so every instance passes through bind.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityReceiveRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final FrameLayout flSdkAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivRedEnvelope;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llTopAd;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenedCount;

  @NonNull
  public final TextView tvTotalCount;

  private ActivityReceiveRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View block, @NonNull FrameLayout flSdkAd, @NonNull ImageView ivAd,
      @NonNull ImageView ivRedEnvelope, @NonNull ImageView ivTop, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llTopAd, @NonNull TextView tvOpen, @NonNull TextView tvOpenedCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.block = block;
    this.flSdkAd = flSdkAd;
    this.ivAd = ivAd;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivTop = ivTop;
    this.llCount = llCount;
    this.llTopAd = llTopAd;
    this.tvOpen = tvOpen;
    this.tvOpenedCount = tvOpenedCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that can never
    // reach addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; the false flag leaves any attaching to
    // the check below.
    View root = inflater.inflate(R.layout.activity_receive_red_envelope, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so if
      // an ID appears twice only one of those views is bound.
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.fl_sdk_ad;
      FrameLayout flSdkAd = rootView.findViewById(id);
      if (flSdkAd == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope;
      ImageView ivRedEnvelope = rootView.findViewById(id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_top_ad;
      LinearLayout llTopAd = rootView.findViewById(id);
      if (llTopAd == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_opened_count;
      TextView tvOpenedCount = rootView.findViewById(id);
      if (tvOpenedCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The arguments must follow the parameter order,
      // because several share a type: swapping tvOpen and tvTotalCount would still compile but
      // bind the wrong labels.
      return new ActivityReceiveRedEnvelopeBinding((ConstraintLayout) rootView, block, flSdkAd,
          ivAd, ivRedEnvelope, ivTop, llCount, llTopAd, tvOpen, tvOpenedCount, tvTotalCount);
    }
    // id still holds the ID that failed; getResourceName turns it into the package:id/name text
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
