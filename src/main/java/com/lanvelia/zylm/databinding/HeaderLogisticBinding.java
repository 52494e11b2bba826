/*
 * Binds the header_logistic layout: a ConstraintLayout root, also exposed as clExpress, holding an
 * ImageView and three TextViews. inflate builds the tree and calls bind. bind casts the root once,
 * then looks up iv_icon, tv_express_company, tv_express_number and tv_phone in that order,
 * throwing with the first missing id's resource name.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class HeaderLogisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, so changes through clExpress affect the root returned
   * by getRoot().
   */
  @NonNull
  public final ConstraintLayout clExpress;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvPhone;

  private HeaderLogisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpress, @NonNull ImageView ivIcon,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clExpress = clExpress;
    this.ivIcon = ivIcon;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNumber = tvExpressNumber;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which bind relies on. The parent
    // only supplies layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.header_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLogisticBinding bind(@NonNull View rootView) {
    // No findViewById is done for clExpress; the root itself is used. If the root is not a
    // ConstraintLayout this throws ClassCastException before any child is checked.
    ConstraintLayout clExpress = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out with id still set to the view that was searched. For example, a
    // missing tv_express_number leaves id as R.id.tv_express_number, and tv_phone is not searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clExpress, matching the
      // constructor's first two parameters.
      return new HeaderLogisticBinding((ConstraintLayout) rootView, clExpress, ivIcon,
          tvExpressCompany, tvExpressNumber, tvPhone);
    }
    // Converts the leftover id to its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
