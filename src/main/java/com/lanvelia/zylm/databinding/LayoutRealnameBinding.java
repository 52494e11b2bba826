/*
 * Gives typed access to eighteen views of the layout_realname layout under a LinearLayout root:
 * four ConstraintLayouts, ten ImageViews, three LinearLayouts and one TextView. Of these, llTop is
 * the root itself rather than a child. Inflation always ends in bind, which resolves the seventeen
 * children by ID in a fixed order. It builds the immutable holder only when every child is found,
 * and otherwise throws an exception naming the first missing ID.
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

public final class LayoutRealnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon1;

  @NonNull
  public final ConstraintLayout clIcon2;

  @NonNull
  public final ConstraintLayout clIcon3;

  @NonNull
  public final ConstraintLayout clIcon4;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFront;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final ImageView ivStatus4;

  @NonNull
  public final LinearLayout llBackIdcard;

  @NonNull
  public final LinearLayout llFrontIdcard;

  /**
   * This is the same object as rootView, so changes made through llTop and through getRoot affect
   * one view.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTips2;

  /**
   * Argument order matches the lookup order in bind, with llTop passed as the root. The
   * constructor stores the arguments without checks.
   */
  private LayoutRealnameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIcon1, @NonNull ConstraintLayout clIcon2,
      @NonNull ConstraintLayout clIcon3, @NonNull ConstraintLayout clIcon4,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4, @NonNull ImageView ivIdcardBack,
      @NonNull ImageView ivIdcardFront, @NonNull ImageView ivStatus1,
      @NonNull ImageView ivStatus2, @NonNull ImageView ivStatus3, @NonNull ImageView ivStatus4,
      @NonNull LinearLayout llBackIdcard, @NonNull LinearLayout llFrontIdcard,
      @NonNull LinearLayout llTop, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.clIcon1 = clIcon1;
    this.clIcon2 = clIcon2;
    this.clIcon3 = clIcon3;
    this.clIcon4 = clIcon4;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
    this.llBackIdcard = llBackIdcard;
    this.llFrontIdcard = llFrontIdcard;
    this.llTop = llTop;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the root, not the parent, comes back for bind. The manual addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealnameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. For example, with cl_icon1 present and cl_icon2 absent, the error names cl_icon2
      // and no later ID is tried.
      id = R.id.cl_icon1;
      ConstraintLayout clIcon1 = rootView.findViewById(id);
      if (clIcon1 == null) {
        break missingId;
      }

      id = R.id.cl_icon2;
      ConstraintLayout clIcon2 = rootView.findViewById(id);
      if (clIcon2 == null) {
        break missingId;
      }

      id = R.id.cl_icon3;
      ConstraintLayout clIcon3 = rootView.findViewById(id);
      if (clIcon3 == null) {
        break missingId;
      }

      id = R.id.cl_icon4;
      ConstraintLayout clIcon4 = rootView.findViewById(id);
      if (clIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      // iv_idcard_back and iv_idcard_front are looked up before ll_back_idcard and
      // ll_front_idcard. So with iv_idcard_front and ll_front_idcard both absent, the error names
      // iv_idcard_front.
      id = R.id.iv_idcard_back;
      ImageView ivIdcardBack = rootView.findViewById(id);
      if (ivIdcardBack == null) {
        break missingId;
      }

      id = R.id.iv_idcard_front;
      ImageView ivIdcardFront = rootView.findViewById(id);
      if (ivIdcardFront == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ImageView ivStatus1 = rootView.findViewById(id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ImageView ivStatus2 = rootView.findViewById(id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status3;
      ImageView ivStatus3 = rootView.findViewById(id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_status4;
      ImageView ivStatus4 = rootView.findViewById(id);
      if (ivStatus4 == null) {
        break missingId;
      }

      id = R.id.ll_back_idcard;
      LinearLayout llBackIdcard = rootView.findViewById(id);
      if (llBackIdcard == null) {
        break missingId;
      }

      id = R.id.ll_front_idcard;
      LinearLayout llFrontIdcard = rootView.findViewById(id);
      if (llFrontIdcard == null) {
        break missingId;
      }

      // llTop is not looked up by ID but taken from the root, so it needs no null check and id
      // still holds ll_front_idcard until the next assignment. If the root is not a LinearLayout,
      // this cast throws ClassCastException before tv_tips2 is checked.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeed. rootView and llTop are the same
      // LinearLayout.
      return new LayoutRealnameBinding((LinearLayout) rootView, clIcon1, clIcon2, clIcon3, clIcon4,
          ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIdcardBack, ivIdcardFront, ivStatus1, ivStatus2,
          ivStatus3, ivStatus4, llBackIdcard, llFrontIdcard, llTop, tvTips2);
    }
    // The resource name in package:type/name form replaces the numeric ID, so the exception
    // message identifies which layout view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
