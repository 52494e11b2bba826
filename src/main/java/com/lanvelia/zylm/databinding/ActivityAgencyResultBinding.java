/*
 * Binds the activity_agency_result layout's views to final fields: a re-apply button, agree and
 * refuse rows, and TextViews for the refusal label, the refusal reason and the area. inflate
 * creates the layout and passes its root to bind. bind finds the six children in order and builds
 * the instance only if every one exists. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityAgencyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyAgain;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llRefuse;

  @NonNull
  public final TextView tvRefuseLabel;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvYourArea;

  /**
   * Private and called only from bind after every lookup passed, so none of the six view fields
   * can be null.
   */
  private ActivityAgencyResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyAgain, @NonNull LinearLayout llAgree, @NonNull LinearLayout llRefuse,
      @NonNull TextView tvRefuseLabel, @NonNull TextView tvRefuseReason,
      @NonNull TextView tvYourArea) {
    this.rootView = rootView;
    this.btnApplyAgain = btnApplyAgain;
    this.llAgree = llAgree;
    this.llRefuse = llRefuse;
    this.tvRefuseLabel = tvRefuseLabel;
    this.tvRefuseReason = tvRefuseReason;
    this.tvYourArea = tvYourArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned binding's root stands alone
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, which bind expects;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agency_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_apply_again, ll_agree, ll_refuse, tv_refuse_label, tv_refuse_reason,
    // tv_your_area; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.btn_apply_again;
      Button btnApplyAgain = rootView.findViewById(id);
      if (btnApplyAgain == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = rootView.findViewById(id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.tv_refuse_label;
      TextView tvRefuseLabel = rootView.findViewById(id);
      if (tvRefuseLabel == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_your_area;
      TextView tvYourArea = rootView.findViewById(id);
      if (tvYourArea == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a layout with a root of any other type fails at
      // this point with ClassCastException.
      return new ActivityAgencyResultBinding((LinearLayout) rootView, btnApplyAgain, llAgree,
          llRefuse, tvRefuseLabel, tvRefuseReason, tvYourArea);
    }
    // Example: if only tv_your_area is absent, the first five lookups pass and the message carries
    // the resource name for R.id.tv_your_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
