/*
 * Binds the phone-binding screen, whose root is a ConstraintLayout, to ten child views: a bind
 * button, phone and verification-code edit fields, two divider views, a count-down text and four
 * labels. inflate loads the layout and calls bind. bind looks each ID up in a fixed order and
 * either builds the binding through the private constructor or throws, naming the first absent ID.
 * Every field is final and set once, so the binding keeps the same view objects for as long as it
 * lives.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * mainName:绑定手机界面
 */

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBindMobilephone;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifyCode;

  /**
   * line1 and line2 are plain View fields, so only View methods such as setVisibility are
   * reachable without a cast.
   */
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
  public final TextView tvLabelWelcome;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindMobilephone, @NonNull EditText editPhone,
      @NonNull EditText editVerifyCode, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabelWelcome) {
    this.rootView = rootView;
    this.btnBindMobilephone = btnBindMobilephone;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCountDownTime = tvCountDownTime;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabelWelcome = tvLabelWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root even when a parent
    // is given. The parent only lends layout params, and attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in the order below. Reordering them changes which ID the failure message
    // names when several are absent.
    missingId: {
      id = R.id.btn_bind_mobilephone;
      // findViewById is generic, so the result is cast to Button on assignment. A view of another
      // class under this ID throws ClassCastException here instead of breaking out.
      Button btnBindMobilephone = rootView.findViewById(id);
      if (btnBindMobilephone == null) {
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

      id = R.id.tv_label_welcome;
      TextView tvLabelWelcome = rootView.findViewById(id);
      if (tvLabelWelcome == null) {
        break missingId;
      }

      // Arguments are positional, and tvLabel1 through tvLabelWelcome share a type, so swapping
      // two of them would compile and bind the wrong views.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBindMobilephone, editPhone,
          editVerifyCode, line1, line2, tvCountDownTime, tvLabel1, tvLabel2, tvLabel3,
          tvLabelWelcome);
    }
    // getResourceName gives the "package:type/entry" form. If the phone field is absent, the
    // message ends with "com.lanvelia.zylm:id/edit_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the full resource name, raised during bind
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
