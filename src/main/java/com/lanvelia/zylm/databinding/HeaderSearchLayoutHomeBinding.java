/*
 * Binds the header_search_layout_home layout to typed fields: a search input, message and search
 * icons, the search row and a search label, all under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, and bind may also be called on an existing tree. bind looks up the
 * five children in field order and stops at the first missing one, throwing a NullPointerException
 * that carries the resource name of that id.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class HeaderSearchLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editInputSearch;

  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  private HeaderSearchLayoutHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editInputSearch, @NonNull ImageView ivMsgIcon,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editInputSearch = editInputSearch;
    this.ivMsgIcon = ivMsgIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_search_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchLayoutHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.edit_input_search;
      // findViewById searches rootView and its descendants; the result is cast on assignment, so a
      // view with this id but of another type fails with ClassCastException rather than the
      // missing-view error.
      EditText editInputSearch = rootView.findViewById(id);
      if (editInputSearch == null) {
        break missingId;
      }

      id = R.id.iv_msg_icon;
      ImageView ivMsgIcon = rootView.findViewById(id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout, the
      // type the getRoot override returns.
      return new HeaderSearchLayoutHomeBinding((ConstraintLayout) rootView, editInputSearch,
          ivMsgIcon, ivSearchIcon, llSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
