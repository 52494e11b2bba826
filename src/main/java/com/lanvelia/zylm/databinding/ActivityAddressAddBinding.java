/*
 * Binds the activity_address_add layout's form views, which are three EditTexts for name, phone
 * and detail address, a city row with its text, a SwitchCompat and a save button, to final fields.
 * inflate creates the layout and hands its root to bind. bind looks up all seven children in a
 * fixed order and builds the instance only if each is present. Otherwise it throws with the name
 * of the first id it could not find.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editDetailAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final SwitchCompat scDefault;

  @NonNull
  public final TextView tvCityAddress;

  /**
   * Reachable only from bind, so every field here is guaranteed non-null once an instance exists.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editDetailAddress, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull LinearLayout llCity, @NonNull SwitchCompat scDefault,
      @NonNull TextView tvCityAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editDetailAddress = editDetailAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.llCity = llCity;
    this.scDefault = scDefault;
    this.tvCityAddress = tvCityAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot to
    // a container itself, if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here always yields the layout root for bind; a true attachToParent is honored by
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in the order btn_save, edit_detail_address, edit_name, edit_phone,
    // ll_city, sc_default, tv_city_address, so an error names only the first missing one even if
    // several are absent.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      EditText editDetailAddress = rootView.findViewById(id);
      if (editDetailAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.sc_default;
      // findViewById infers SwitchCompat from the assignment, so a view under this id of an
      // incompatible class fails with ClassCastException rather than reaching the null check.
      SwitchCompat scDefault = rootView.findViewById(id);
      if (scDefault == null) {
        break missingId;
      }

      id = R.id.tv_city_address;
      TextView tvCityAddress = rootView.findViewById(id);
      if (tvCityAddress == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must itself be a LinearLayout for
      // the cast to pass.
      return new ActivityAddressAddBinding((LinearLayout) rootView, btnSave, editDetailAddress,
          editName, editPhone, llCity, scDefault, tvCityAddress);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable id name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
