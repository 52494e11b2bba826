/*
 * Gives typed access to the five required views of the dialog_update_layout tree, whose root is a
 * CardView. Inflating always goes through bind. bind finds the two FancyButton actions, the
 * NumberProgressBar and two TextViews by id in a fixed order, and throws on the first one missing,
 * naming its resource. The fields are final, so another inflate makes a new tree and a new binding
 * rather than updating this one.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lanvelia.zylm.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton actionCancel;

  @NonNull
  public final FancyButton actionInstall;

  @NonNull
  public final NumberProgressBar progressNumberBar;

  @NonNull
  public final TextView textTipsDownloadState;

  @NonNull
  public final TextView textVersionDesc;

  private DialogUpdateLayoutBinding(@NonNull CardView rootView,
      @NonNull FancyButton actionCancel, @NonNull FancyButton actionInstall,
      @NonNull NumberProgressBar progressNumberBar, @NonNull TextView textTipsDownloadState,
      @NonNull TextView textVersionDesc) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionInstall = actionInstall;
    this.progressNumberBar = progressNumberBar;
    this.textTipsDownloadState = textTipsDownloadState;
    this.textVersionDesc = textVersionDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the return value is the new root; a given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.action_cancel;
      // Searches the whole tree below rootView; a view of another class under this id causes
      // ClassCastException.
      FancyButton actionCancel = (FancyButton) rootView.findViewById(id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_install;
      FancyButton actionInstall = (FancyButton) rootView.findViewById(id);
      if (actionInstall == null) {
        break missingId;
      }

      id = R.id.progress_number_bar;
      NumberProgressBar progressNumberBar = (NumberProgressBar) rootView.findViewById(id);
      if (progressNumberBar == null) {
        break missingId;
      }

      id = R.id.text_tips_download_state;
      TextView textTipsDownloadState = (TextView) rootView.findViewById(id);
      if (textTipsDownloadState == null) {
        break missingId;
      }

      id = R.id.text_version_desc;
      TextView textVersionDesc = (TextView) rootView.findViewById(id);
      if (textVersionDesc == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded.
      return new DialogUpdateLayoutBinding((CardView) rootView, actionCancel, actionInstall,
          progressNumberBar, textTipsDownloadState, textVersionDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
