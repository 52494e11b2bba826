/*
 * Wraps the fragment_incoming layout, a ConstraintLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, in one holder with final fields. inflate loads the layout and hands it to bind.
 * bind checks refreshLayout before rv_income_record and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FragmentIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomeRecord;

  private FragmentIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvIncomeRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvIncomeRecord = rvIncomeRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call, the one that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it; the
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_income_record;
      // findViewById searches rootView and all of its descendants, and the assignment throws
      // ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView rvIncomeRecord = rootView.findViewById(id);
      if (rvIncomeRecord == null) {
        break missingId;
      }

      return new FragmentIncomingBinding((ConstraintLayout) rootView, refreshLayout,
          rvIncomeRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
