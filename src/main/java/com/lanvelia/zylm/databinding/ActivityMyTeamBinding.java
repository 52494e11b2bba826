/*
 * Binds the activity_my_team layout, whose root is a RelativeLayout, to eight typed fields: a
 * CardView, a LinearLayout, a RecyclerView and five TextViews. inflate builds the tree and bind
 * resolves each child by id, leaving the labeled block at the first miss and turning that id into
 * the exception message. Because the constructor is private and is reached only after all eight
 * checks pass, every field of an instance is non-null. getRoot returns the RelativeLayout itself.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final LinearLayout llRecommendPhone;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TextView tvJiantuiRenshu;

  @NonNull
  public final TextView tvRecommendMan;

  @NonNull
  public final TextView tvRecommendPhone;

  @NonNull
  public final TextView tvZhituiRenshu;

  @NonNull
  public final TextView tvZongRenshu;

  /**
   * Plain assignment. The argument order must match the call in bind, because five parameters
   * share the TextView type and a swap would still compile.
   */
  private ActivityMyTeamBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInfo,
      @NonNull LinearLayout llRecommendPhone, @NonNull RecyclerView rvTeam,
      @NonNull TextView tvJiantuiRenshu, @NonNull TextView tvRecommendMan,
      @NonNull TextView tvRecommendPhone, @NonNull TextView tvZhituiRenshu,
      @NonNull TextView tvZongRenshu) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.llRecommendPhone = llRecommendPhone;
    this.rvTeam = rvTeam;
    this.tvJiantuiRenshu = tvJiantuiRenshu;
    this.tvRecommendMan = tvRecommendMan;
    this.tvRecommendPhone = tvRecommendPhone;
    this.tvZhituiRenshu = tvZhituiRenshu;
    this.tvZongRenshu = tvZongRenshu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    // If attachToParent is true and parent is null, this addView throws, so a caller that wants
    // the tree attached must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cv_info;
      CardView cvInfo = rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.ll_recommend_phone;
      LinearLayout llRecommendPhone = rootView.findViewById(id);
      if (llRecommendPhone == null) {
        break missingId;
      }

      id = R.id.rv_team;
      RecyclerView rvTeam = rootView.findViewById(id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tv_jiantui_renshu;
      TextView tvJiantuiRenshu = rootView.findViewById(id);
      if (tvJiantuiRenshu == null) {
        break missingId;
      }

      id = R.id.tv_recommend_man;
      TextView tvRecommendMan = rootView.findViewById(id);
      if (tvRecommendMan == null) {
        break missingId;
      }

      id = R.id.tv_recommend_phone;
      TextView tvRecommendPhone = rootView.findViewById(id);
      if (tvRecommendPhone == null) {
        break missingId;
      }

      id = R.id.tv_zhitui_renshu;
      TextView tvZhituiRenshu = rootView.findViewById(id);
      if (tvZhituiRenshu == null) {
        break missingId;
      }

      id = R.id.tv_zong_renshu;
      TextView tvZongRenshu = rootView.findViewById(id);
      if (tvZongRenshu == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another type.
      return new ActivityMyTeamBinding((RelativeLayout) rootView, cvInfo, llRecommendPhone, rvTeam,
          tvJiantuiRenshu, tvRecommendMan, tvRecommendPhone, tvZhituiRenshu, tvZongRenshu);
    }
    // For a missing tv_zong_renshu, the message ends with id/tv_zong_renshu, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
