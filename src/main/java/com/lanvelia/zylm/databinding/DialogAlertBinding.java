/*
 * Binds the alert dialog layout to typed fields: two buttons, a message and a title. Both inflate
 * overloads end in bind, which finds the four children in order and builds the instance only if
 * all are present. A missing child makes bind throw a NullPointerException that names its id.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton actionCancel;

  @NonNull
  public final FancyButton actionConfirm;

  @NonNull
  public final TextView textDialogMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with four views already checked for null.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull FancyButton actionCancel,
      @NonNull FancyButton actionConfirm, @NonNull TextView textDialogMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.textDialogMessage = textDialogMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.action_cancel;
      // The result is cast to FancyButton on assignment, so a view with this id of another class
      // throws ClassCastException rather than breaking out of the block.
      FancyButton actionCancel = rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      FancyButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = rootView.findViewById(id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new DialogAlertBinding((LinearLayout) rootView, actionCancel, actionConfirm,
          textDialogMessage, tvTitle);
    }
    // The leftover id becomes a readable resource name such as "com.lanvelia.zylm:id/tv_title" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
