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

/**
 * View binding for R.layout.activity_invited_in: the phone number to call about joining as a
 * merchant. Every view is required.
 */
public final class ActivityInvitedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvitePhone;

  private ActivityInvitedInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvitePhone) {
    this.rootView = rootView;
    this.tvInvitePhone = tvInvitePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the view returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_invited_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitedInBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break reports the first view not found.
    int id;
    missingId: {
      id = R.id.tv_invite_phone;
      TextView tvInvitePhone = rootView.findViewById(id);
      if (tvInvitePhone == null) {
        break missingId;
      }

      return new ActivityInvitedInBinding((LinearLayout) rootView, tvInvitePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
