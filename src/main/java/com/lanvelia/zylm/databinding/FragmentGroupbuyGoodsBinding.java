/*
 * Binds fragment_groupbuy_goods: a RelativeLayout root with a SwipeRefreshLayout, a RecyclerView
 * and two TextViews found by id. Either inflate overload passes its tree to bind. bind checks
 * refreshLayout, rv_product, tv_groupBuy_all and tv_groupBuy_current in that order and throws
 * naming the first missing one. On success, all four and the root are fixed in one binding.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FragmentGroupbuyGoodsBinding implements ViewBinding {
  /**
   * getRoot returns this object; bind casts the given view to RelativeLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvGroupBuyAll;

  @NonNull
  public final TextView tvGroupBuyCurrent;

  private FragmentGroupbuyGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvGroupBuyAll, @NonNull TextView tvGroupBuyCurrent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.tvGroupBuyAll = tvGroupBuyAll;
    this.tvGroupBuyCurrent = tvGroupBuyCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupbuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupbuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_groupbuy_goods, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupbuyGoodsBinding bind(@NonNull View rootView) {
    // Remembers the id being checked so the exception can name it.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // Searches the root and its descendants; a view of another class under this id throws
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_groupBuy_all;
      TextView tvGroupBuyAll = (TextView) rootView.findViewById(id);
      if (tvGroupBuyAll == null) {
        break missingId;
      }

      id = R.id.tv_groupBuy_current;
      TextView tvGroupBuyCurrent = (TextView) rootView.findViewById(id);
      if (tvGroupBuyCurrent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentGroupbuyGoodsBinding((RelativeLayout) rootView, refreshLayout, rvProduct,
          tvGroupBuyAll, tvGroupBuyCurrent);
    }
    // Example: if tv_groupBuy_current is absent, the first three lookups pass and the message ends
    // in id/tv_groupBuy_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
