/*
 * Inflates or binds the password-entry dialog, which holds cancel and confirm FancyButtons, an
 * MNPasswordEditText field and a title. Both inflate overloads feed bind, which finds all four by
 * id in a fixed order. The private constructor runs only after every lookup has succeeded, so each
 * public field is non-null for the life of the instance.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton actionCancel;

  @NonNull
  public final FancyButton actionConfirm;

  /**
   * The password field is typed as MNPasswordEditText from its library, so callers reach that
   * widget's own API directly without casting.
   */
  @NonNull
  public final MNPasswordEditText inputPassword;

  @NonNull
  public final TextView tvTitle;

  private DialogInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton actionCancel, @NonNull FancyButton actionConfirm,
      @NonNull MNPasswordEditText inputPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.inputPassword = inputPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false yields the layout root with params sized for
    // parent. Only afterwards is it added to parent when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: action_cancel, action_confirm, input_password, tv_title. If both buttons
    // exist but input_password does not, the block breaks with id equal to input_password and
    // tv_title is left unchecked.
    missingId: {
      id = R.id.action_cancel;
      FancyButton actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      FancyButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.input_password;
      MNPasswordEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; another root type throws ClassCastException here.
      return new DialogInputPasswordBinding((LinearLayout) rootView, actionCancel, actionConfirm,
          inputPassword, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message pairs a fixed prefix with the failing id's resource name, so the log
    // shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
