/*
 * Binds the activity_bill layout's FrameLayout content area, its RadioGroup and two RadioButtons
 * to final fields. inflate creates the layout and passes its root to bind. bind looks the four
 * children up in order and throws with the first missing id's resource name if any is absent.
 * getRoot returns the LinearLayout at the top of the layout.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RadioButton rbHaveIncome;

  @NonNull
  public final RadioButton rbIncoming;

  @NonNull
  public final RadioGroup rgTop;

  /**
   * Private, so every instance comes from bind with all four views already checked as non-null.
   */
  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull RadioButton rbHaveIncome, @NonNull RadioButton rbIncoming,
      @NonNull RadioGroup rgTop) {
    this.rootView = rootView;
    this.content = content;
    this.rbHaveIncome = rbHaveIncome;
    this.rbIncoming = rbIncoming;
    this.rgTop = rgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the layout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks content, rb_have_income, rb_incoming, then rg_top; a null result at any step breaks
    // out, leaving id at that step's value.
    missingId: {
      id = R.id.content;
      // findViewById takes its type from the assignment, so a view under this id that is not a
      // FrameLayout throws ClassCastException here instead of breaking out.
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rb_have_income;
      RadioButton rbHaveIncome = rootView.findViewById(id);
      if (rbHaveIncome == null) {
        break missingId;
      }

      id = R.id.rb_incoming;
      RadioButton rbIncoming = rootView.findViewById(id);
      if (rbIncoming == null) {
        break missingId;
      }

      id = R.id.rg_top;
      RadioGroup rgTop = rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must be a LinearLayout or the cast
      // fails.
      return new ActivityBillBinding((LinearLayout) rootView, content, rbHaveIncome, rbIncoming,
          rgTop);
    }
    // Example: with content present but rb_have_income absent, id is R.id.rb_have_income and that
    // id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
