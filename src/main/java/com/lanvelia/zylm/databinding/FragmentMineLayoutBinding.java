/*
 * Wraps the views of the fragment_mine_layout layout, a NestedScrollView root holding plain Views,
 * ConstraintLayouts, LinearLayouts, image views, one RecyclerView and many TextViews, in one
 * holder whose public final fields match each view's type. The inflate methods load the layout and
 * pass its root to bind. bind resolves every id in the same order as the fields are declared, and
 * it calls the private constructor only after all lookups succeed. An absent id stops the lookups
 * at once and becomes a NullPointerException that names it, so a holder either has every view or
 * is never created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * Final, with a private constructor, so every instance comes from bind, either directly or through
 * inflate.
 */
public final class FragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * block1 to block4 and line to line6 are bound as plain View, so only View methods apply to them
   * unless the caller casts.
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
  public final ConstraintLayout clHeadLayout;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final LinearLayout clOrderMenu;

  @NonNull
  public final ConstraintLayout clWaitPayOrder;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout llAllOrder;

  @NonNull
  public final LinearLayout llFinished;

  @NonNull
  public final LinearLayout llPlatformReward;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final LinearLayout llWaitReceive;

  /**
   * The only RecyclerView in this holder; bind sets no adapter on it, so filling it is left to the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvOtherMenu;

  @NonNull
  public final TextView tvAvailableCashoutLabel;

  @NonNull
  public final TextView tvAvailableMoney;

  @NonNull
  public final TextView tvBillDetail;

  @NonNull
  public final TextView tvCanCashOutMoney;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvLabelAvailable;

  @NonNull
  public final TextView tvLabelOther;

  @NonNull
  public final TextView tvLabelSpread;

  /**
   * Bound as a TextView despite its name, so it can take text or compound drawables but not an
   * image source.
   */
  @NonNull
  public final TextView tvLevelIcon;

  @NonNull
  public final TextView tvMyOrderText;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayRightnow;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTextTodaymoney;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWaitReceiveMoney;

  /**
   * Arguments are positional and many share a type, so swapping two View or TextView parameters
   * still compiles but wires the wrong views; the order must match the call at the end of bind.
   */
  private FragmentMineLayoutBinding(@NonNull NestedScrollView rootView, @NonNull View block1,
      @NonNull View block2, @NonNull View block3, @NonNull View block4,
      @NonNull ConstraintLayout clHeadLayout, @NonNull ConstraintLayout clOrder,
      @NonNull LinearLayout clOrderMenu, @NonNull ConstraintLayout clWaitPayOrder,
      @NonNull ConstraintLayout clWallet, @NonNull AppCompatImageView ivHeadImg,
      @NonNull AppCompatImageView ivPhoneIcon, @NonNull ImageView ivProductImg, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull LinearLayout llAllOrder, @NonNull LinearLayout llFinished,
      @NonNull LinearLayout llPlatformReward, @NonNull LinearLayout llQrcode,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llWaitPay, @NonNull LinearLayout llWaitReceive,
      @NonNull RecyclerView rvOtherMenu, @NonNull TextView tvAvailableCashoutLabel,
      @NonNull TextView tvAvailableMoney, @NonNull TextView tvBillDetail,
      @NonNull TextView tvCanCashOutMoney, @NonNull TextView tvCashOut,
      @NonNull TextView tvLabelAvailable, @NonNull TextView tvLabelOther,
      @NonNull TextView tvLabelSpread, @NonNull TextView tvLevelIcon,
      @NonNull TextView tvMyOrderText, @NonNull TextView tvMyWallet,
      @NonNull TextView tvNickname, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayRightnow,
      @NonNull TextView tvPhone, @NonNull TextView tvProductName,
      @NonNull TextView tvTextTodaymoney, @NonNull TextView tvTodayMoney,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvWaitReceiveMoney) {
    // Each field is assigned once here and, being final, keeps pointing at the views of the layout
    // this holder was bound to.
    this.rootView = rootView;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.clHeadLayout = clHeadLayout;
    this.clOrder = clOrder;
    this.clOrderMenu = clOrderMenu;
    this.clWaitPayOrder = clWaitPayOrder;
    this.clWallet = clWallet;
    this.ivHeadImg = ivHeadImg;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivProductImg = ivProductImg;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llAllOrder = llAllOrder;
    this.llFinished = llFinished;
    this.llPlatformReward = llPlatformReward;
    this.llQrcode = llQrcode;
    this.llRank = llRank;
    this.llShare = llShare;
    this.llWaitPay = llWaitPay;
    this.llWaitReceive = llWaitReceive;
    this.rvOtherMenu = rvOtherMenu;
    this.tvAvailableCashoutLabel = tvAvailableCashoutLabel;
    this.tvAvailableMoney = tvAvailableMoney;
    this.tvBillDetail = tvBillDetail;
    this.tvCanCashOutMoney = tvCanCashOutMoney;
    this.tvCashOut = tvCashOut;
    this.tvLabelAvailable = tvLabelAvailable;
    this.tvLabelOther = tvLabelOther;
    this.tvLabelSpread = tvLabelSpread;
    this.tvLevelIcon = tvLevelIcon;
    this.tvMyOrderText = tvMyOrderText;
    this.tvMyWallet = tvMyWallet;
    this.tvNickname = tvNickname;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayRightnow = tvPayRightnow;
    this.tvPhone = tvPhone;
    this.tvProductName = tvProductName;
    this.tvTextTodaymoney = tvTextTodaymoney;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWaitReceiveMoney = tvWaitReceiveMoney;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view's
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root stays detached and its XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, and the parent only supplies layout
    // params; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on root whether or not it has just been attached.
    return bind(root);
  }

  /**
   * Expects the root of an inflated fragment_mine_layout; any other view either misses an id or
   * fails the final cast.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Field declarations, constructor parameters and these lookups all follow the alphabetical
    // order of the field names, so a new view should be added at the same position in all three;
    // with both block2 and tv_phone absent, only block2 is reported.
    missingId: {
      id = R.id.block1;
      // A plain View lookup only checks that some view carries this id, whatever its class.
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

      id = R.id.cl_head_layout;
      // Typed lookups such as this ConstraintLayout throw ClassCastException, not the
      // NullPointerException below, when the id exists on a view of another class.
      ConstraintLayout clHeadLayout = rootView.findViewById(id);
      if (clHeadLayout == null) {
        break missingId;
      }

      id = R.id.cl_order;
      ConstraintLayout clOrder = rootView.findViewById(id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.cl_order_menu;
      // cl_order_menu is resolved as a LinearLayout, unlike the ConstraintLayout lookups around
      // it, so the layout element must be a LinearLayout or a subclass of it.
      LinearLayout clOrderMenu = rootView.findViewById(id);
      if (clOrderMenu == null) {
        break missingId;
      }

      id = R.id.cl_wait_pay_order;
      ConstraintLayout clWaitPayOrder = rootView.findViewById(id);
      if (clWaitPayOrder == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = rootView.findViewById(id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      // findViewById searches the whole tree under rootView, so these ids may sit at any depth,
      // not only among its direct children.
      AppCompatImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      AppCompatImageView ivPhoneIcon = rootView.findViewById(id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      // Looked up as ImageView, so an AppCompatImageView in the layout would also match, since it
      // extends ImageView.
      id = R.id.iv_product_img;
      ImageView ivProductImg = rootView.findViewById(id);
      if (ivProductImg == null) {
        break missingId;
      }

      // line through line6 are separate ids and each one is required; removing any one of them
      // from the layout makes bind throw.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // The eight ll lookups, from here to ll_wait_receive, all expect a LinearLayout or a
      // subclass of it.
      id = R.id.ll_all_order;
      LinearLayout llAllOrder = rootView.findViewById(id);
      if (llAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_finished;
      LinearLayout llFinished = rootView.findViewById(id);
      if (llFinished == null) {
        break missingId;
      }

      id = R.id.ll_platform_reward;
      LinearLayout llPlatformReward = rootView.findViewById(id);
      if (llPlatformReward == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay;
      LinearLayout llWaitPay = rootView.findViewById(id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.ll_wait_receive;
      LinearLayout llWaitReceive = rootView.findViewById(id);
      if (llWaitReceive == null) {
        break missingId;
      }

      id = R.id.rv_other_menu;
      RecyclerView rvOtherMenu = rootView.findViewById(id);
      if (rvOtherMenu == null) {
        break missingId;
      }

      // Every lookup from here to the end expects a TextView, so each of these ids must sit on a
      // TextView or a subclass of it.
      id = R.id.tv_available_cashout_label;
      TextView tvAvailableCashoutLabel = rootView.findViewById(id);
      if (tvAvailableCashoutLabel == null) {
        break missingId;
      }

      id = R.id.tv_available_money;
      TextView tvAvailableMoney = rootView.findViewById(id);
      if (tvAvailableMoney == null) {
        break missingId;
      }

      id = R.id.tv_bill_detail;
      TextView tvBillDetail = rootView.findViewById(id);
      if (tvBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_can_cash_out_money;
      TextView tvCanCashOutMoney = rootView.findViewById(id);
      if (tvCanCashOutMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      TextView tvCashOut = rootView.findViewById(id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_label_available;
      TextView tvLabelAvailable = rootView.findViewById(id);
      if (tvLabelAvailable == null) {
        break missingId;
      }

      id = R.id.tv_label_other;
      TextView tvLabelOther = rootView.findViewById(id);
      if (tvLabelOther == null) {
        break missingId;
      }

      id = R.id.tv_label_spread;
      TextView tvLabelSpread = rootView.findViewById(id);
      if (tvLabelSpread == null) {
        break missingId;
      }

      id = R.id.tv_level_icon;
      TextView tvLevelIcon = rootView.findViewById(id);
      if (tvLevelIcon == null) {
        break missingId;
      }

      // The id is tv_myOrder_text, in mixed case, while the field is tvMyOrderText; renaming the
      // id in the layout means changing R.id.tv_myOrder_text here as well.
      id = R.id.tv_myOrder_text;
      TextView tvMyOrderText = rootView.findViewById(id);
      if (tvMyOrderText == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = rootView.findViewById(id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_rightnow;
      TextView tvPayRightnow = rootView.findViewById(id);
      if (tvPayRightnow == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_text_todaymoney;
      TextView tvTextTodaymoney = rootView.findViewById(id);
      if (tvTextTodaymoney == null) {
        break missingId;
      }

      // tv_today_money and tv_text_todaymoney are distinct ids bound to separate fields, so both
      // must exist in the layout.
      id = R.id.tv_today_money;
      TextView tvTodayMoney = rootView.findViewById(id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found.
      id = R.id.tv_wait_receive_money;
      TextView tvWaitReceiveMoney = rootView.findViewById(id);
      if (tvWaitReceiveMoney == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; binding a child view or the root
      // of another layout fails here, even when all ids were found under it.
      return new FragmentMineLayoutBinding((NestedScrollView) rootView, block1, block2, block3,
          block4, clHeadLayout, clOrder, clOrderMenu, clWaitPayOrder, clWallet, ivHeadImg,
          ivPhoneIcon, ivProductImg, line, line2, line3, line4, line5, line6, llAllOrder,
          llFinished, llPlatformReward, llQrcode, llRank, llShare, llWaitPay, llWaitReceive,
          rvOtherMenu, tvAvailableCashoutLabel, tvAvailableMoney, tvBillDetail, tvCanCashOutMoney,
          tvCashOut, tvLabelAvailable, tvLabelOther, tvLabelSpread, tvLevelIcon, tvMyOrderText,
          tvMyWallet, tvNickname, tvOrderPrice, tvOrderStatus, tvPayRightnow, tvPhone,
          tvProductName, tvTextTodaymoney, tvTodayMoney, tvTotalMoney, tvWaitReceiveMoney);
    }
    // getResourceName gives the full package:type/name form, such as
    // com.lanvelia.zylm:id/tv_phone, so the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException marks an absent layout id, not a null argument, and its message
    // carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
