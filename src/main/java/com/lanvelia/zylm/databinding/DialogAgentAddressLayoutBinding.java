/*
 * Binds the search-and-pick dialog layout to typed fields: a search box with a search button, a
 * top frame with a close icon and a title, and a list. The inflate overloads inflate the layout
 * and hand the root to bind, which can also take a root inflated elsewhere. bind runs seven
 * lookups in order and builds the instance only if every one succeeds, so all public fields are
 * non-null. The first missing id ends bind with a NullPointerException that names it.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class DialogAgentAddressLayoutBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private DialogAgentAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flTop, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvCountry, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.rvCountry = rvCountry;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters, and the returned view is always the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_agent_address_layout, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentAddressLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the exception code with id still set to the
    // failing id.
    missingId: {
      // Checks stop at the first gap. With et_search and tv_title both absent, et_search is
      // reported and tv_title is never searched for.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = rootView.findViewById(id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view exception.
      return new DialogAgentAddressLayoutBinding((LinearLayout) rootView, etSearch, flTop, ivClose,
          llSearch, rvCountry, tvSearch, tvTitle);
    }
    // Builds a message such as "Missing required view with ID: com.lanvelia.zylm:id/et_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
