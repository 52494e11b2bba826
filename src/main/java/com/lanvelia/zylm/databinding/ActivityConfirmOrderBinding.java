/*
 * Binds the order submission screen, whose LinearLayout root holds twenty-four required child
 * views. These include layouts for the address area, a remark field, images, a product list, a
 * nested scroll view, a bottom bar, and text views for the receiver, the amounts and the submit
 * action. Either inflate overload ends in bind, which looks every ID up in a fixed order. bind
 * stops at the first absent ID and throws, naming it, or else hands all twenty-four views to the
 * private constructor. The binding holds no other state, and all fields are final and assigned
 * once.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * MainName:提交订单界面
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from llBottom even though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * block and line are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View block;

  /**
   * clAddressEmpty and clLocation are two separate ConstraintLayouts, and both are required. bind
   * throws if either ID is absent.
   */
  @NonNull
  public final ConstraintLayout clAddressEmpty;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivArrow1 has its own ID, iv_arrow1, separate from iv_arrow, and both must exist.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * findViewById searches the whole tree below the root, so bind does not check where rvProduct
   * sits relative to this view.
   */
  @NonNull
  public final NestedScrollView nscrollContent;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDiscountMongey;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalGoodsMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTransportCost;

  @NonNull
  public final TextView tvWelfare;

  /**
   * All twenty-five parameters are positional and twelve of them are TextViews, so swapping two
   * same-typed arguments would compile yet bind the wrong views.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull View block,
      @NonNull ConstraintLayout clAddressEmpty, @NonNull ConstraintLayout clLocation,
      @NonNull EditText editRemark, @NonNull ImageView ivAdd, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivLocation, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView nscrollContent,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvAdd, @NonNull TextView tvAddress,
      @NonNull TextView tvDiscountMongey, @NonNull TextView tvPayAmount,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverPhone,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalGoodsMoney, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTransportCost, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.block = block;
    this.clAddressEmpty = clAddressEmpty;
    this.clLocation = clLocation;
    this.editRemark = editRemark;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivLocation = ivLocation;
    this.line = line;
    this.llBottom = llBottom;
    this.nscrollContent = nscrollContent;
    this.rvProduct = rvProduct;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvDiscountMongey = tvDiscountMongey;
    this.tvPayAmount = tvPayAmount;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSubmit = tvSubmit;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalGoodsMoney = tvTotalGoodsMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTransportCost = tvTransportCost;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. The parent, if any, only
    // supplies layout params, and attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its ID into id first. The first null breaks out with id still set, and a
    // full set returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.block;
      // findViewById checks the root and its descendants and returns the first match it reaches,
      // so a duplicated ID binds only one of its views.
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cl_address_empty;
      // The result is cast to ConstraintLayout on assignment. A view of another class under this
      // ID throws ClassCastException rather than breaking out.
      ConstraintLayout clAddressEmpty = rootView.findViewById(id);
      if (clAddressEmpty == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nscroll_content;
      NestedScrollView nscrollContent = rootView.findViewById(id);
      if (nscrollContent == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The ID spelling tv_discount_mongey must match the layout exactly, and the field name is
      // its camel-case form.
      id = R.id.tv_discount_mongey;
      TextView tvDiscountMongey = rootView.findViewById(id);
      if (tvDiscountMongey == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // This ID contains a capital G, tv_total_Goods_money. Resource IDs are case-sensitive, so
      // the layout must use that exact spelling.
      id = R.id.tv_total_Goods_money;
      TextView tvTotalGoodsMoney = rootView.findViewById(id);
      if (tvTotalGoodsMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_transport_cost;
      TextView tvTransportCost = rootView.findViewById(id);
      if (tvTransportCost == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = rootView.findViewById(id);
      if (tvWelfare == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order position by position, since
      // the compiler checks only types.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, block, clAddressEmpty,
          clLocation, editRemark, ivAdd, ivArrow, ivArrow1, ivLocation, line, llBottom,
          nscrollContent, rvProduct, tvAdd, tvAddress, tvDiscountMongey, tvPayAmount,
          tvReceiverName, tvReceiverPhone, tvSubmit, tvTotalCount, tvTotalGoodsMoney,
          tvTotalMoney, tvTransportCost, tvWelfare);
    }
    // The message names the first view missing in lookup order. If tv_welfare alone is absent, it
    // ends with "com.lanvelia.zylm:id/tv_welfare".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name from getResourceName and is thrown during bind, before any
    // field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
