/*
 * Binds the activity_pay_pwd layout to typed references for a confirm button, three EditText
 * fields with their TextView labels and three plain View separators. Either inflate overload
 * produces the tree and delegates to bind. bind checks ten ids in a fixed order and builds the
 * object only when all of them are found; otherwise it throws naming the first absent id. Reading
 * or validating the entered text is left to whoever holds the binding, since this class only
 * stores the widgets.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editConfirmNewPwd;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editOldPwd;

  /**
   * line, line1 and line2 are typed as View, so any widget class under those ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvLabelConfirmNewPwd;

  @NonNull
  public final TextView tvLabelNewPwd;

  @NonNull
  public final TextView tvLabelOldPwd;

  /**
   * Private and reachable only through bind. Its argument order must match bind's call, because
   * the three EditText and the three View parameters could be swapped without a compile error.
   */
  private ActivityPayPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText editConfirmNewPwd, @NonNull EditText editNewPwd,
      @NonNull EditText editOldPwd, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvLabelConfirmNewPwd, @NonNull TextView tvLabelNewPwd,
      @NonNull TextView tvLabelOldPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editConfirmNewPwd = editConfirmNewPwd;
    this.editNewPwd = editNewPwd;
    this.editOldPwd = editOldPwd;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.tvLabelConfirmNewPwd = tvLabelConfirmNewPwd;
    this.tvLabelNewPwd = tvLabelNewPwd;
    this.tvLabelOldPwd = tvLabelOldPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, so the returned view is the layout root.
   * parent.addView then attaches it, which means attachToParent true with a null parent fails
   * there. If bind throws afterwards, the root stays attached.
   */
  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The local's declared type causes an implicit cast of findViewById's result, so a
      // non-Button under btn_confirm throws ClassCastException instead of reaching the break.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_confirm_new_pwd;
      EditText editConfirmNewPwd = rootView.findViewById(id);
      if (editConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd;
      EditText editNewPwd = rootView.findViewById(id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.edit_old_pwd;
      EditText editOldPwd = rootView.findViewById(id);
      if (editOldPwd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // For example, if only the three label ids are absent, seven lookups succeed and the
      // exception names tv_label_confirm_newPwd, the eighth.
      id = R.id.tv_label_confirm_newPwd;
      TextView tvLabelConfirmNewPwd = rootView.findViewById(id);
      if (tvLabelConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_label_newPwd;
      TextView tvLabelNewPwd = rootView.findViewById(id);
      if (tvLabelNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_label_oldPwd;
      TextView tvLabelOldPwd = rootView.findViewById(id);
      if (tvLabelOldPwd == null) {
        break missingId;
      }

      return new ActivityPayPwdBinding((ConstraintLayout) rootView, btnConfirm, editConfirmNewPwd,
          editNewPwd, editOldPwd, line, line1, line2, tvLabelConfirmNewPwd, tvLabelNewPwd,
          tvLabelOldPwd);
    }
    // The name has the form package:id/entry, so the message identifies the exact id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
