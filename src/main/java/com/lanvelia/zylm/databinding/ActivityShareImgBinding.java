/*
 * Gives typed access to the views of a layout rooted at a LinearLayout. Both inflate methods build
 * the tree from the layout resource and pass its root to bind. bind looks up each required child
 * by id in a fixed order, wraps the included title bar in its own binding, and hands everything to
 * the private constructor. If a lookup finds nothing, the search stops there and a
 * NullPointerException names that id. All fields are final and set once, so a binding keeps the
 * views found when it was built.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityShareImgBinding implements ViewBinding {
  /**
   * This is the same object as rlBg, because bind takes rlBg from the root itself instead of
   * looking it up; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBgBord;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llQrode;

  @NonNull
  public final LinearLayout rlBg;

  /**
   * This holds a nested binding for the included title bar, not the raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final CustomeTitleBarBinding topbar;

  @NonNull
  public final TextView tvInvateId;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabelMyCode;

  @NonNull
  public final TextView tvShare;

  private ActivityShareImgBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBgBord,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTop, @NonNull LinearLayout llQrode,
      @NonNull LinearLayout rlBg, @NonNull CustomeTitleBarBinding topbar,
      @NonNull TextView tvInvateId, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabelMyCode, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clBgBord = clBgBord;
    this.ivQrcode = ivQrcode;
    this.ivTop = ivTop;
    this.llQrode = llQrode;
    this.rlBg = rlBg;
    this.topbar = topbar;
    this.tvInvateId = tvInvateId;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabelMyCode = tvLabelMyCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so root is the inflated layout itself rather than
    // the parent. A given parent only supplies layout params, and attaching is done by hand below.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImgBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the failing view. For
    // example, if iv_top is absent, cl_bg_bord and iv_qrcode pass, the message names iv_top, and
    // later ids are never checked.
    missingId: {
      id = R.id.cl_bg_bord;
      ConstraintLayout clBgBord = rootView.findViewById(id);
      if (clBgBord == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_qrode;
      LinearLayout llQrode = rootView.findViewById(id);
      if (llQrode == null) {
        break missingId;
      }

      // There is no lookup or null check here; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout rlBg = (LinearLayout) rootView;

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      // The found view is passed to the title bar binding's own bind, and the result is stored
      // instead of the view.
      CustomeTitleBarBinding binding_topbar = CustomeTitleBarBinding.bind(topbar);

      id = R.id.tv_invate_id;
      TextView tvInvateId = rootView.findViewById(id);
      if (tvInvateId == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_my_code;
      TextView tvLabelMyCode = rootView.findViewById(id);
      if (tvLabelMyCode == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityShareImgBinding((LinearLayout) rootView, clBgBord, ivQrcode, ivTop,
          llQrode, rlBg, binding_topbar, tvInvateId, tvLabel1, tvLabel2, tvLabelMyCode, tvShare);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
