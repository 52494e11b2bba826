/*
 * Holds typed references to the views of the activity_about layout, each found once by id so
 * callers need no lookups of their own. Callers get an instance either from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a view that is already
 * inflated. bind checks that every required child exists and throws otherwise. getRoot returns the
 * LinearLayout at the top of the layout.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llServiceProtocol;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only through bind, which has already checked that each view is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llServiceProtocol, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llCheckUpdate = llCheckUpdate;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llServiceProtocol = llServiceProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root; attaching, when asked, is done by hand afterwards. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves the labeled block as soon as a lookup returns null, so id then holds the
    // first missing view's id; the return inside the block skips the throw below.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_service_protocol;
      LinearLayout llServiceProtocol = rootView.findViewById(id);
      if (llServiceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast means a root of any type other than LinearLayout fails with ClassCastException,
      // even when all five children are found.
      return new ActivityAboutBinding((LinearLayout) rootView, ivLogo, llCheckUpdate,
          llPrivacyPolicy, llServiceProtocol, tvVersion);
    }
    // Example: if iv_logo is found but ll_check_update is not, id is R.id.ll_check_update and the
    // message ends with its full resource name, of the form package:id/ll_check_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
