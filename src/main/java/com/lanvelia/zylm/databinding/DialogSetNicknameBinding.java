/*
 * Inflates or binds the nickname-editing dialog, which has cancel and confirm FancyButtons, a
 * nickname EditText and a title. The inflate overloads funnel into bind, which looks up the four
 * views in order and builds the binding only after all are found. Each public field is therefore a
 * live view from the same inflated tree.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogSetNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton actionCancel;

  @NonNull
  public final FancyButton actionConfirm;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final TextView tvTitle;

  private DialogSetNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton actionCancel, @NonNull FancyButton actionConfirm,
      @NonNull EditText editNickName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.editNickName = editNickName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attach stays false so bind receives the
    // layout root. Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The order is action_cancel, action_confirm, edit_nick_name, tv_title. A layout with both
    // buttons but no edit_nick_name breaks with id equal to edit_nick_name, and the title is not
    // checked.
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

      id = R.id.edit_nick_name;
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new DialogSetNicknameBinding((LinearLayout) rootView, actionCancel, actionConfirm,
          editNickName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException naming the resource, so a mismatched layout fails
    // at bind time and not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
