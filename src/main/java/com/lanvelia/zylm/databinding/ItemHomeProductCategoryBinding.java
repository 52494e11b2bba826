/*
 * Gives typed access to the views of the item_home_product_category layout. That layout holds a
 * title container, two images, a RecyclerView and three text views. Both inflate overloads build
 * the tree and hand its root to bind. bind looks up all seven children by id and then calls the
 * private constructor, so a returned object never holds a null field. bind also works on its own
 * for a view inflated elsewhere.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemHomeProductCategoryBinding implements ViewBinding {
  /**
   * The same object that was given to bind, held as a ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is a distinct view from rootView unless the
   * root itself has the item_title id.
   */
  @NonNull
  public final ConstraintLayout itemTitle;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  /**
   * Private; bind is the only caller, and it passes the root plus the seven children in field
   * order.
   */
  private ItemHomeProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTitle, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBg, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvCategoryName, @NonNull TextView tvDesc, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.ivArrowRight = ivArrowRight;
    this.ivBg = ivBg;
    this.rvProduct = rvProduct;
    this.tvCategoryName = tvCategoryName;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params come only from the
    // layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means the inflater returns the layout's own
    // root rather than the parent. bind therefore always receives the item's root. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, leaves the block with its id.
    int id;
    // Seven lookups in fixed order; the first null one ends the search, so the error names only
    // that view even if later ones are also absent.
    missingId: {
      id = R.id.item_title;
      ConstraintLayout itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or the cast throws ClassCastException after every
      // child was found.
      return new ItemHomeProductCategoryBinding((ConstraintLayout) rootView, itemTitle,
          ivArrowRight, ivBg, rvProduct, tvCategoryName, tvDesc, tvMore);
    }
    // Only reached by break. Resolving id through the root's resources gives a message such as
    // Missing required view with ID: package:id/rv_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
