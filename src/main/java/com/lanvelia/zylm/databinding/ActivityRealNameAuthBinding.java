/*
 * Holds typed references to the views of the real-name authentication layout, whose root is a
 * LinearLayout, so callers read fields instead of repeating lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child by ID, wraps the included top section
 * in its own LayoutRealnameBinding, and hands everything to the private constructor. An instance
 * therefore exists only when every listed view was found, and its fields never change afterwards.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final View block1;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editIdcard;

  @NonNull
  public final EditText editInDate;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llIdcard;

  @NonNull
  public final LinearLayout llIndate;

  @NonNull
  public final LinearLayout llName;

  /**
   * Unlike the other fields, this holds a nested binding built from the included view with ID top,
   * not the raw view.
   */
  @NonNull
  public final LayoutRealnameBinding top;

  @NonNull
  public final TextView tvLabel;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull View block,
      @NonNull View block1,
      @NonNull Button btnSubmit, @NonNull EditText editIdcard, @NonNull EditText editInDate,
      @NonNull EditText editName, @NonNull LinearLayout llIdcard, @NonNull LinearLayout llIndate,
      @NonNull LinearLayout llName, @NonNull LayoutRealnameBinding top,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.block = block;
    this.block1 = block1;
    this.btnSubmit = btnSubmit;
    this.editIdcard = editIdcard;
    this.editInDate = editInDate;
    this.editName = editName;
    this.llIdcard = llIdcard;
    this.llIndate = llIndate;
    this.llName = llName;
    this.top = top;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The parent, if any, only supplies layout params, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block1;
      View block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_idcard;
      EditText editIdcard = rootView.findViewById(id);
      if (editIdcard == null) {
        break missingId;
      }

      id = R.id.edit_in_date;
      EditText editInDate = rootView.findViewById(id);
      if (editInDate == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout llIdcard = rootView.findViewById(id);
      if (llIdcard == null) {
        break missingId;
      }

      id = R.id.ll_indate;
      LinearLayout llIndate = rootView.findViewById(id);
      if (llIndate == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built before tv_label is looked up, so the included section is
      // always bound before tv_label is checked.
      LayoutRealnameBinding topBinding = LayoutRealnameBinding.bind(top);

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when every view was found.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, block, block1, btnSubmit,
          editIdcard, editInDate, editName, llIdcard, llIndate, llName, topBinding, tvLabel);
    }
    // Reached only through a break, with id holding the first ID that failed. For example, if
    // block exists but block1 does not, the message ends with block1's resource name in
    // package:id/block1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
