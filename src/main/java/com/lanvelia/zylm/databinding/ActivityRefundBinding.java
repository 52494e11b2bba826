/*
 * Gives typed, ready-made references to every view of the refund-request layout so callers never
 * look them up by id. Either inflate overload builds R.layout.activity_refund and hands its root
 * to bind. bind looks up all eighteen child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes them all to the
 * private constructor. After construction no reference changes, and getRoot returns the same
 * LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final EditText editRefundDesc;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llPostImg;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRefundDesc;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvPostImg;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Despite the tv prefix it shares with the read-only labels, this view is looked up and typed as
   * an EditText, so callers get its editable-text methods.
   */
  @NonNull
  public final EditText tvRefundMoney;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull View block,
      @NonNull View block1, @NonNull View block2, @NonNull EditText editRefundDesc,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llPostImg,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llRefundDesc,
      @NonNull LinearLayout llRefundMoney, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvPostImg, @NonNull RecyclerView rvProduct,
      @NonNull EditText tvRefundMoney, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.block = block;
    this.block1 = block1;
    this.block2 = block2;
    this.editRefundDesc = editRefundDesc;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llPostImg = llPostImg;
    this.llReason = llReason;
    this.llRefundDesc = llRefundDesc;
    this.llRefundMoney = llRefundMoney;
    this.llType = llType;
    this.rvPostImg = rvPostImg;
    this.rvProduct = rvProduct;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundType = tvRefundType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than ViewBinding's View, matching the cast made in bind, so
    // callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_ attributes are not applied; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout parameters suited to it; attaching
    // is kept false here and done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or an attached root because every lookup starts from root
    // itself.
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id it was seeking, and that is what
    // the message below names; for example, with both ll_reason and tv_submit absent, ll_reason is
    // checked first and is the only one reported.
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

      id = R.id.block2;
      View block2 = rootView.findViewById(id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.edit_refund_desc;
      EditText editRefundDesc = rootView.findViewById(id);
      if (editRefundDesc == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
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

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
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

      id = R.id.tv_refund_money;
      EditText tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded; the cast further requires the layout
      // root to be a LinearLayout, or it fails with ClassCastException.
      return new ActivityRefundBinding((LinearLayout) rootView, block, block1, block2,
          editRefundDesc, line1, line2, line3, llPostImg, llReason, llRefundDesc, llRefundMoney,
          llType, rvPostImg, rvProduct, tvRefundMoney, tvRefundReason, tvRefundType, tvSubmit);
    }
    // Reached only through a break, so id always holds an assigned value; getResourceName turns it
    // into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
