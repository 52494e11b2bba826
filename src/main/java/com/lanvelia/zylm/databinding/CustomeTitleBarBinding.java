/*
 * Binds the title bar layout, whose root is a LinearLayout, to typed fields. The inflate overloads
 * inflate the layout and pass its root to bind, and bind fills the fields from child lookups. One
 * field, rlTitle, is the root view itself rather than a child. Any missing child id makes bind
 * throw before an instance exists.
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
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class CustomeTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and rlTitle receive the same object, so both fields refer to the root layout.
   */
  private CustomeTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icRight,
      @NonNull ImageView ivLeftBtn, @NonNull LinearLayout llBack, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icRight = icRight;
    this.ivLeftBtn = ivLeftBtn;
    this.llBack = llBack;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached, if at all, by the step
    // below.
    View root = inflater.inflate(R.layout.custome_title_bar, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so after a break, id holds the id that was not found.
    missingId: {
      id = R.id.ic_right;
      ImageView icRight = rootView.findViewById(id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = rootView.findViewById(id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The root layout itself is the rl_title view.
      LinearLayout rlTitle = (LinearLayout) rootView;

      // rl_title sets no id, so it can never be the id named in the exception, and id keeps the
      // ll_title value until this assignment.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root was already cast at the rl_title step, so a root that is not a LinearLayout fails
      // there with ClassCastException, before tv_title is even looked up.
      return new CustomeTitleBarBinding((LinearLayout) rootView, icRight, ivLeftBtn, llBack,
          llRight, llTitle, rlTitle, tvTitle);
    }
    // A message such as "Missing required view with ID: com.lanvelia.zylm:id/tv_title" is built
    // from the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
