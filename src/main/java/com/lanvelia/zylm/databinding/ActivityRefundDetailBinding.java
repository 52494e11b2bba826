/*
 * Gives typed references to every view of the refund-detail layout,
 * R.layout.activity_refund_detail, so callers never look them up by id. Both inflate overloads end
 * in bind, which finds all twenty-four child views in a fixed order. It throws a
 * NullPointerException naming the first id that is absent, and otherwise stores the views through
 * the private constructor. Several ids, such as ll_post_img and ll_reason, are also used by the
 * refund layout; this does not clash because each lookup searches only inside the root passed to
 * bind.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final View block1;

  /**
   * A ConstraintLayout below the LinearLayout root; bind types it as such, so its constraint API
   * is available without a cast.
   */
  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * The only field in this binding typed as an EditText, and so the only one exposing
   * editable-text methods.
   */
  @NonNull
  public final EditText editRefundNumber;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llFillExpress;

  @NonNull
  public final LinearLayout llPostImg;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRefundDesc;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRefundNumber;

  @NonNull
  public final LinearLayout llType;

  /**
   * One of three RecyclerViews this binding exposes, alongside rvPostImg and rvProduct; this class
   * configures none of them, so the caller sets each one up.
   */
  @NonNull
  public final RecyclerView rvExpressProgress;

  @NonNull
  public final RecyclerView rvPostImg;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvFillTransport;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvRefundDesc;

  /**
   * A plain TextView here, while the field of the same name in ActivityRefundBinding is an
   * EditText, so code shared between both screens can rely only on TextView methods.
   */
  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundOrderNumber;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order as the parameters here.
   */
  private ActivityRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull View block,
      @NonNull View block1, @NonNull ConstraintLayout clDetail, @NonNull EditText editRefundNumber,
      @NonNull View line1, @NonNull View line3, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llFillExpress, @NonNull LinearLayout llPostImg,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llRefundDesc,
      @NonNull LinearLayout llRefundMoney, @NonNull LinearLayout llRefundNumber,
      @NonNull LinearLayout llType, @NonNull RecyclerView rvExpressProgress,
      @NonNull RecyclerView rvPostImg, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvFillTransport,
      @NonNull TextView tvProgressLabel, @NonNull TextView tvRefundDesc,
      @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundOrderNumber,
      @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.block = block;
    this.block1 = block1;
    this.clDetail = clDetail;
    this.editRefundNumber = editRefundNumber;
    this.line1 = line1;
    this.line3 = line3;
    this.llCompany = llCompany;
    this.llFillExpress = llFillExpress;
    this.llPostImg = llPostImg;
    this.llReason = llReason;
    this.llRefundDesc = llRefundDesc;
    this.llRefundMoney = llRefundMoney;
    this.llRefundNumber = llRefundNumber;
    this.llType = llType;
    this.rvExpressProgress = rvExpressProgress;
    this.rvPostImg = rvPostImg;
    this.rvProduct = rvProduct;
    this.tvExpressCompany = tvExpressCompany;
    this.tvFillTransport = tvFillTransport;
    this.tvProgressLabel = tvProgressLabel;
    this.tvRefundDesc = tvRefundDesc;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundOrderNumber = tvRefundOrderNumber;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout instead of ViewBinding's View, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for building layout parameters; attach is always false
    // here and done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The label lets any failed lookup jump past the constructor call with id left at the id it
    // was seeking; if, say, cl_detail is missing, block and block1 were found first and cl_detail
    // is what gets reported.
    missingId: {
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block1;
      View block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment; a
      // view with this id but of another type fails here with ClassCastException rather than being
      // reported as missing.
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.edit_refund_number;
      EditText editRefundNumber = rootView.findViewById(id);
      if (editRefundNumber == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_fill_express;
      LinearLayout llFillExpress = rootView.findViewById(id);
      if (llFillExpress == null) {
        break missingId;
      }

      id = R.id.ll_post_img;
      LinearLayout llPostImg = rootView.findViewById(id);
      if (llPostImg == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_refund_desc;
      LinearLayout llRefundDesc = rootView.findViewById(id);
      if (llRefundDesc == null) {
        break missingId;
      }

      id = R.id.ll_refund_money;
      LinearLayout llRefundMoney = rootView.findViewById(id);
      if (llRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_refund_number;
      LinearLayout llRefundNumber = rootView.findViewById(id);
      if (llRefundNumber == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_express_progress;
      RecyclerView rvExpressProgress = rootView.findViewById(id);
      if (rvExpressProgress == null) {
        break missingId;
      }

      id = R.id.rv_post_img;
      RecyclerView rvPostImg = rootView.findViewById(id);
      if (rvPostImg == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_fill_transport;
      TextView tvFillTransport = rootView.findViewById(id);
      if (tvFillTransport == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TextView tvProgressLabel = rootView.findViewById(id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_desc;
      TextView tvRefundDesc = rootView.findViewById(id);
      if (tvRefundDesc == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_number;
      TextView tvRefundOrderNumber = rootView.findViewById(id);
      if (tvRefundOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; all twenty-four children
      // have already been found when this runs.
      return new ActivityRefundDetailBinding((LinearLayout) rootView, block, block1, clDetail,
          editRefundNumber, line1, line3, llCompany, llFillExpress, llPostImg, llReason,
          llRefundDesc, llRefundMoney, llRefundNumber, llType, rvExpressProgress, rvPostImg,
          rvProduct, tvExpressCompany, tvFillTransport, tvProgressLabel, tvRefundDesc,
          tvRefundMoney, tvRefundOrderNumber, tvRefundReason);
    }
    // Only a break reaches this line, so id is set; the message carries the full resource name
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
