/*
 * Inflates or binds the refund-reason selection dialog, whose ConstraintLayout root holds a
 * RecyclerView of reasons and a title. The inflate overloads end in bind, which requires both
 * views by id before the binding is constructed.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class DialogSelectRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRefundConfig;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectRefundReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRefundConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRefundConfig = rvRefundConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout root that bind casts. The caller's flag
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_select_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRefundReasonBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked first, then tv_title. If both are missing, only rv_refund_config
    // is reported, because the block breaks before the title lookup.
    missingId: {
      id = R.id.rv_refund_config;
      RecyclerView rvRefundConfig = rootView.findViewById(id);
      if (rvRefundConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike most of these dialog bindings, the root here is cast to ConstraintLayout; a
      // LinearLayout root would throw ClassCastException.
      return new DialogSelectRefundReasonBinding((ConstraintLayout) rootView, rvRefundConfig,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is converted back to its resource name so the exception identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
