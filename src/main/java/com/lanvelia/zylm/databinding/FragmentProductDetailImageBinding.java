/*
 * Holds typed references into the fragment_product_detail_image layout, whose root LinearLayout
 * also serves as llContent and contains the rvDetailImg RecyclerView. Both inflate overloads
 * funnel into bind, which checks the one required child and otherwise throws with that child's
 * resource name.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class FragmentProductDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvDetailImg;

  private FragmentProductDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvDetailImg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvDetailImg = rvDetailImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given.
    // The manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_product_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailImageBinding bind(@NonNull View rootView) {
    // llContent is not looked up: it is the root cast to LinearLayout, so llContent and getRoot()
    // return the same object. A root of another type fails here with ClassCastException before any
    // id is checked.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_detail_img;
      RecyclerView rvDetailImg = rootView.findViewById(id);
      if (rvDetailImg == null) {
        break missingId;
      }

      return new FragmentProductDetailImageBinding((LinearLayout) rootView, llContent, rvDetailImg);
    }
    // Reached only through the break, with id still holding R.id.rv_detail_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
