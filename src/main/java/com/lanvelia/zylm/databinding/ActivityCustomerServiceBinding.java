/*
 * Binds the customer-service screen, a LinearLayout root with a QR-code image, a top image, an
 * image container and two text views. inflate hands the new root to bind. bind looks the five IDs
 * up in order and builds the binding or throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanvelia.zylm.R;

/**
 * MainName:联系客服界面
 */

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeableImageView from the Material Components library. The layout must declare that class
   * under iv_qrcode, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivQrcode;

  @NonNull
  public final ImageView ivTop;

  /**
   * llImg is a LinearLayout inside the root, looked up separately, not the root itself.
   */
  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvSaveWechatCode;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivQrcode, @NonNull ImageView ivTop, @NonNull LinearLayout llImg,
      @NonNull TextView tvCall, @NonNull TextView tvSaveWechatCode) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivTop = ivTop;
    this.llImg = llImg;
    this.tvCall = tvCall;
    this.tvSaveWechatCode = tvSaveWechatCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root comes back. addView then attaches it
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID being looked up, so a break leaves it pointing at the first absent view for
    // the message below.
    missingId: {
      id = R.id.iv_qrcode;
      ShapeableImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_save_wechat_code;
      TextView tvSaveWechatCode = rootView.findViewById(id);
      if (tvSaveWechatCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, ivQrcode, ivTop, llImg,
          tvCall, tvSaveWechatCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
