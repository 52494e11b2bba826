/*
 * Gives typed references to the views of the registration layout, R.layout.activity_register,
 * whose root is a ConstraintLayout. The inflate overloads build that layout and call bind, which
 * looks up all sixteen child views in a fixed order. bind throws a NullPointerException naming the
 * first id not found, and otherwise hands the views to the private constructor. Field types follow
 * the lookups in bind rather than the name prefixes.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifyCode;

  /**
   * Typed as CheckBox although named with the iv prefix, so callers get checked-state methods such
   * as isChecked on it.
   */
  @NonNull
  public final CheckBox ivCheck;

  /**
   * An AppCompatImageView, not a plain ImageView; the view with this id in the layout must be of
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivWechatLogin;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabelWelcome;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private; reached only from bind with views already null-checked, in parameter order.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText editInviteCode, @NonNull EditText editPhone,
      @NonNull EditText editVerifyCode, @NonNull CheckBox ivCheck,
      @NonNull AppCompatImageView ivWechatLogin, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabel4, @NonNull TextView tvLabel6,
      @NonNull TextView tvLabelWelcome, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editInviteCode = editInviteCode;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.ivCheck = ivCheck;
    this.ivWechatLogin = ivWechatLogin;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCountDownTime = tvCountDownTime;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel6 = tvLabel6;
    this.tvLabelWelcome = tvLabelWelcome;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, narrowing ViewBinding's View to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater and done by hand below, so the parent only shapes
    // layout parameters and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, btn_register first and tv_protocol last, so when several views
    // are absent the earliest in that order is the one named in the exception.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_invite_code;
      EditText editInviteCode = rootView.findViewById(id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      EditText editVerifyCode = rootView.findViewById(id);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      CheckBox ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      AppCompatImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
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

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label4;
      TextView tvLabel4 = rootView.findViewById(id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label6;
      TextView tvLabel6 = rootView.findViewById(id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tv_label_welcome;
      TextView tvLabelWelcome = rootView.findViewById(id);
      if (tvLabelWelcome == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; a root of any type other than
      // ConstraintLayout fails the cast here with ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, editInviteCode,
          editPhone, editVerifyCode, ivCheck, ivWechatLogin, line1, line2, tvCountDownTime, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4, tvLabel6, tvLabelWelcome, tvProtocol);
    }
    // Only a break reaches here, leaving id at the lookup that returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
