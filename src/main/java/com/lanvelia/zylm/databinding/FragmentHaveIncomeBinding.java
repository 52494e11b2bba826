/*
 * Wraps the views of the fragment_have_income layout, whose root is a LinearLayout, in one holder
 * with a typed final field per view. Both inflate methods load the layout and end in bind, and
 * callers that already have the root can call bind directly. bind finds all six required views in
 * a fixed order and calls the private constructor only after every lookup succeeds, so a holder
 * never has a null field.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FragmentHaveIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHongbao;

  @NonNull
  public final RadioButton rbJiayou;

  @NonNull
  public final RadioButton rbRechargePhone;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvIncomeRecord;

  private FragmentHaveIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHongbao, @NonNull RadioButton rbJiayou,
      @NonNull RadioButton rbRechargePhone, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvIncomeRecord) {
    this.rootView = rootView;
    this.rbHongbao = rbHongbao;
    this.rbJiayou = rbJiayou;
    this.rbRechargePhone = rbRechargePhone;
    this.refreshLayout = refreshLayout;
    this.rgType = rgType;
    this.rvIncomeRecord = rvIncomeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the root detached, and the layout params on its XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params, and the inflater never
    // attaches it; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_have_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveIncomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rb_hongbao;
      RadioButton rbHongbao = rootView.findViewById(id);
      if (rbHongbao == null) {
        break missingId;
      }

      id = R.id.rb_jiayou;
      RadioButton rbJiayou = rootView.findViewById(id);
      if (rbJiayou == null) {
        break missingId;
      }

      id = R.id.rb_recharge_phone;
      RadioButton rbRechargePhone = rootView.findViewById(id);
      if (rbRechargePhone == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_income_record;
      RecyclerView rvIncomeRecord = rootView.findViewById(id);
      if (rvIncomeRecord == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here, after every lookup has already passed.
      return new FragmentHaveIncomeBinding((LinearLayout) rootView, rbHongbao, rbJiayou,
          rbRechargePhone, refreshLayout, rgType, rvIncomeRecord);
    }
    // If rb_jiayou is missing, id still holds R.id.rb_jiayou when the block is left, so the
    // message names it and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
