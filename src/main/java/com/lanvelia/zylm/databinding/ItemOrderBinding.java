/*
 * Holds references to the sixteen views of the item_order layout: a ConstraintLayout root, two
 * plain Views, two LinearLayouts, a RecyclerView and ten TextViews. inflate produces the view tree
 * and bind resolves all fifteen children by id, in the same order the constructor takes them.
 * Every lookup is required, so a layout variant lacking any one of these ids cannot be bound and
 * bind throws with that id's name. The instance keeps no other state; callers read and change the
 * views directly through the public fields.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; it is the view the inflate methods attach to a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries R.id.line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPayMoney;

  @NonNull
  public final TextView tvTransportInfo;

  /**
   * Sixteen arguments in field order; the eight TextView parameters for the action and total
   * fields are easy to mix up, so a reordering in bind must be matched here.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvBuyAgain,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvConfirmReceive,
      @NonNull TextView tvPayOrder, @NonNull TextView tvReturnOrder, @NonNull TextView tvShopName,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPayMoney,
      @NonNull TextView tvTransportInfo) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llTotal = llTotal;
    this.rvProduct = rvProduct;
    this.tvBuyAgain = tvBuyAgain;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvPayOrder = tvPayOrder;
    this.tvReturnOrder = tvReturnOrder;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPayMoney = tvTotalPayMoney;
    this.tvTransportInfo = tvTransportInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the root returned is the layout's own root; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The fifteen lookups run in a fixed sequence; if tv_status and tv_transport_info are both
    // absent, the message names tv_status because it is checked first.
    missingId: {
      id = R.id.line;
      // Any view type matches here, unlike the typed lookups below that throw ClassCastException
      // when the class differs.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rv_product;
      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException
      // rather than breaking out.
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_buy_again;
      TextView tvBuyAgain = rootView.findViewById(id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = rootView.findViewById(id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_return_order;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_money;
      TextView tvTotalPayMoney = rootView.findViewById(id);
      if (tvTotalPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_transport_info;
      TextView tvTransportInfo = rootView.findViewById(id);
      if (tvTransportInfo == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have succeeded; the cast requires a ConstraintLayout
      // root.
      return new ItemOrderBinding((ConstraintLayout) rootView, line, line2, llBottom, llTotal,
          rvProduct, tvBuyAgain, tvCancelOrder, tvConfirmReceive, tvPayOrder, tvReturnOrder,
          tvShopName, tvStatus, tvTotalCount, tvTotalPayMoney, tvTransportInfo);
    }
    // getResourceName maps the id held at the break back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
