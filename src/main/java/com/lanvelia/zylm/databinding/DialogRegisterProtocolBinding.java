/*
 * Wraps the register-protocol dialog layout, whose ConstraintLayout root is the only view held.
 * Binding needs no child lookups, and both inflate overloads end in bind like the other dialog
 * bindings.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class DialogRegisterProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogRegisterProtocolBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout root itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_register_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterProtocolBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the explicit null test is the only check, and it reports the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a ConstraintLayout throws ClassCastException at this cast.
    return new DialogRegisterProtocolBinding((ConstraintLayout) rootView);
  }
}
