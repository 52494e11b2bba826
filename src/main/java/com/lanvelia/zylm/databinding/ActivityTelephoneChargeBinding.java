/*
 * Gives typed access to a layout rooted at a LinearLayout with three required children: an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree from the layout resource, and
 * bind finds the three children by id, in that order, before calling the private constructor. The
 * first id not found is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityTelephoneChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final TextView tvRecharge;

  private ActivityTelephoneChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvSelectList, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rvSelectList = rvSelectList;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens by hand, and true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_telephone_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneChargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if only tv_recharge is absent, ivTop and rvSelectList resolve and the message
    // names tv_recharge.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The id is spelled rv_select_List and must match the layout exactly.
      id = R.id.rv_select_List;
      RecyclerView rvSelectList = rootView.findViewById(id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after all three lookups have passed.
      return new ActivityTelephoneChargeBinding((LinearLayout) rootView, ivTop, rvSelectList,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
