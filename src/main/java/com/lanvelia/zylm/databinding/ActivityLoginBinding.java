/*
 * Gives typed access to the nine views of the login screen under a ConstraintLayout root. inflate
 * passes the inflated root to bind. bind looks the views up in alphabetical ID order and stops at
 * the first missing one, throwing NullPointerException with its resource name. Otherwise it
 * returns a binding whose public fields are final and never null.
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

/**
 * View binding for R.layout.activity_login: the phone and code inputs, the code countdown, the
 * agreement check, the login button and the links. Every view is required.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so the layout's root element must be one; bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifyCode;

  /**
   * Declared as CheckBox, so the view under iv_check must be a CheckBox or a subclass of it; any
   * other view fails the lookup with ClassCastException.
   */
  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final AppCompatImageView ivWechatLogin;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText editPhone, @NonNull EditText editVerifyCode, @NonNull CheckBox ivCheck,
      @NonNull AppCompatImageView ivWechatLogin, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvLabel4, @NonNull TextView tvProtocol, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.ivCheck = ivCheck;
    this.ivWechatLogin = ivWechatLogin;
    this.tvCountDownTime = tvCountDownTime;
    this.tvLabel4 = tvLabel4;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the view returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break reports the first view not found.
    int id;
    // The lookups run in alphabetical order of ID, which is also the order of the constructor's
    // parameters.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // This view is checked like every other one, so even a plain label must be present in the
      // layout.
      id = R.id.tv_label4;
      TextView tvLabel4 = rootView.findViewById(id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, editPhone,
          editVerifyCode, ivCheck, ivWechatLogin, tvCountDownTime, tvLabel4, tvProtocol,
          tvRegister);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for the missing view rather than returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
