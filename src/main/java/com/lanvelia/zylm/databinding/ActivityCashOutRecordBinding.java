/*
 * Binds the cash-out record screen, a LinearLayout root holding one RecyclerView. inflate loads
 * the layout, bind finds the list by ID, and the constructor stores both.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * mainName:提现记录界面
 */
public final class ActivityCashOutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed. The binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCashOut;

  private ActivityCashOutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCashOut) {
    this.rootView = rootView;
    this.rvCashOut = rvCashOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the block either returns the binding or falls through with id equal to
    // R.id.rv_cash_out.
    missingId: {
      id = R.id.rv_cash_out;
      RecyclerView rvCashOut = rootView.findViewById(id);
      if (rvCashOut == null) {
        break missingId;
      }

      return new ActivityCashOutRecordBinding((LinearLayout) rootView, rvCashOut);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
