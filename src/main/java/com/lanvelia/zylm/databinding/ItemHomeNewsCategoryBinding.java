/*
 * Gives typed access to the views of the item_home_news_category layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. bind finds six child views by
 * id and hands them, with the root, to the private constructor; bind can also be called directly
 * on a view that already exists. After construction the object only reads its final fields.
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

public final class ItemHomeNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances only come from bind, which has already checked every child argument for
   * null.
   */
  private ItemHomeNewsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBg, @NonNull RecyclerView rvNews,
      @NonNull TextView tvCategoryName, @NonNull TextView tvDesc, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivBg = ivBg;
    this.rvNews = rvNews;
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
  public static ItemHomeNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it; false stops the
    // inflater from attaching, and attaching is done just below when asked. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_home_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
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

      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all six children were found.
      return new ItemHomeNewsCategoryBinding((ConstraintLayout) rootView, ivArrowRight, ivBg,
          rvNews, tvCategoryName, tvDesc, tvMore);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a name of the form package:id/rv_news for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
