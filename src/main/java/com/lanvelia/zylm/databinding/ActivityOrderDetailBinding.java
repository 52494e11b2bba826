/*
 * Binds the activity_order_detail layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. A caller
 * that already has an inflated tree can call bind directly. bind looks up each required id under
 * the root in a fixed order and stops at the first one that is absent. The resulting object holds
 * only the view references, and getRoot returns the same LinearLayout that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so this type must match the layout's
   * top-level element. Otherwise bind ends in a ClassCastException after all the lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five block fields are typed as plain View, so any widget class under those ids passes the
   * lookup; bind checks only that each one is present.
   */
  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final View block5;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCouponMoney;

  @NonNull
  public final LinearLayout llPayMoney;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * bind finds this view like the others but sets no adapter or layout manager on it, so the
   * caller must attach both before any items show.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalOrderMoney;

  @NonNull
  public final TextView tvTransportCost;

  @NonNull
  public final TextView tvTransportInfo;

  /**
   * Private, so instances come only from bind, which passes references already checked to be
   * non-null. The argument order must match bind's call exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull View block1,
      @NonNull View block2, @NonNull View block3, @NonNull View block4, @NonNull View block5,
      @NonNull ConstraintLayout clLocation, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivLocation, @NonNull ImageView ivStatus, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCouponMoney, @NonNull LinearLayout llPayMoney,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView rvProduct, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyAgain, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvConfirmReceive, @NonNull TextView tvCountdown,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayMoney, @NonNull TextView tvPayOrder,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvReturnOrder, @NonNull TextView tvShopName, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalOrderMoney, @NonNull TextView tvTransportCost,
      @NonNull TextView tvTransportInfo) {
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block5 = block5;
    this.clLocation = clLocation;
    this.ivArrow1 = ivArrow1;
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.llCouponMoney = llCouponMoney;
    this.llPayMoney = llPayMoney;
    this.llStatus = llStatus;
    this.rvProduct = rvProduct;
    this.tvAddress = tvAddress;
    this.tvBuyAgain = tvBuyAgain;
    this.tvCancelOrder = tvCancelOrder;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvCountdown = tvCountdown;
    this.tvCouponMoney = tvCouponMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPayOrder = tvPayOrder;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvReturnOrder = tvReturnOrder;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTotalOrderMoney = tvTotalOrderMoney;
    this.tvTransportCost = tvTransportCost;
    this.tvTransportInfo = tvTransportInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes resolve against it, but always passes
   * false to LayoutInflater and attaches by hand afterwards. That way inflate returns the layout
   * root rather than parent, which is what bind needs. When attachToParent is true, parent must be
   * non-null because it is dereferenced.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after attaching, so if bind throws, root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the root itself comes from the argument
   * and is not looked up. Lookups run in declaration order, so when several ids are missing only
   * the first one in this order is reported. For example, if both tv_status and tv_transport_info
   * are absent, the message names tv_status.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break skips the return at the end of the block and falls through to the throw. That return
    // is the block's only normal exit, so the throw runs only when some lookup came back null.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id that was just
      // searched for.
      id = R.id.block1;
      View block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      View block2 = rootView.findViewById(id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block3;
      View block3 = rootView.findViewById(id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block4;
      View block4 = rootView.findViewById(id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.block5;
      View block5 = rootView.findViewById(id);
      if (block5 == null) {
        break missingId;
      }

      id = R.id.cl_location;
      // findViewById is generic, and assigning its result to a ConstraintLayout inserts a cast. A
      // view of another class under this id throws ClassCastException instead of reaching the
      // break.
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon_money;
      LinearLayout llCouponMoney = rootView.findViewById(id);
      if (llCouponMoney == null) {
        break missingId;
      }

      id = R.id.ll_pay_money;
      LinearLayout llPayMoney = rootView.findViewById(id);
      if (llPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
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

      id = R.id.tv_total_order_money;
      TextView tvTotalOrderMoney = rootView.findViewById(id);
      if (tvTotalOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_transport_cost;
      TextView tvTransportCost = rootView.findViewById(id);
      if (tvTransportCost == null) {
        break missingId;
      }

      id = R.id.tv_transport_info;
      TextView tvTransportInfo = rootView.findViewById(id);
      if (tvTransportInfo == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The cast of rootView to LinearLayout
      // is the one check the labeled block does not guard.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, block1, block2, block3, block4,
          block5, clLocation, ivArrow1, ivLocation, ivStatus, llBottom, llCouponMoney, llPayMoney,
          llStatus, rvProduct, tvAddress, tvBuyAgain, tvCancelOrder, tvConfirmReceive, tvCountdown,
          tvCouponMoney, tvOrderNumber, tvOrderTime, tvPayMoney, tvPayOrder, tvReceiverName,
          tvReceiverPhone, tvReturnOrder, tvShopName, tvStatus, tvTotalOrderMoney, tvTransportCost,
          tvTransportInfo);
    }
    // Turns the numeric id into a resource name of the form package:type/entry. For example, if
    // the first eighteen lookups succeed and tv_countdown, the nineteenth, is absent, the name
    // ends in id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract, so a caller that can
    // cope with an incomplete layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
