/*
 * Binds the activity_agency layout's button, area-selection row, two TextViews and an included
 * title bar to final fields. inflate creates the layout and passes its root to bind. bind finds
 * each child in order and wraps the included title bar in its own CustomeTitleBarBinding, which it
 * exposes as topBar. Any missing required view makes bind throw with that view's resource name.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ActivityAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final CustomeTitleBarBinding topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSelectArea;

  /**
   * Receives the nested title-bar binding rather than a raw View, so callers reach its views
   * through topBar.
   */
  private ActivityAgencyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llSelectArea, @NonNull CustomeTitleBarBinding topBar,
      @NonNull TextView tv1, @NonNull TextView tvSelectArea) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llSelectArea = llSelectArea;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tvSelectArea = tvSelectArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind needs; attachToParent true
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = rootView.findViewById(id);
      if (llSelectArea == null) {
        break missingId;
      }

      // The include is found as a plain View and checked for null here, before it is handed to
      // CustomeTitleBarBinding.bind.
      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding is built before tv1 and tv_select_area are checked, so it is created
      // even when a later lookup ends in the exception.
      CustomeTitleBarBinding binding_topBar = CustomeTitleBarBinding.bind(topBar);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = rootView.findViewById(id);
      if (tvSelectArea == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; rootView must be a LinearLayout for the cast.
      return new ActivityAgencyBinding((LinearLayout) rootView, btnAdd, llSelectArea,
          binding_topBar, tv1, tvSelectArea);
    }
    // id holds the first id whose lookup came back null, for example R.id.tv1 when tv1 is the
    // first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
