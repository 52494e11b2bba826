/*
 * Binds the header_groupbuy layout: a ConstraintLayout root with a RecyclerView and two TextViews.
 * inflate creates the tree and hands it to bind. bind looks up rv_head_img, tv_groupbuy_count and
 * tv_label in that order and either returns a holder with all three or throws naming the first
 * that was absent.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class HeaderGroupbuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHeadImg;

  @NonNull
  public final TextView tvGroupbuyCount;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private; bind is the only caller and has already confirmed each child is non-null.
   */
  private HeaderGroupbuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHeadImg, @NonNull TextView tvGroupbuyCount,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rvHeadImg = rvHeadImg;
    this.tvGroupbuyCount = tvGroupbuyCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGroupbuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag to the inflater stays false so the returned view is this layout's root
    // rather than the parent. Attaching, when requested, is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_groupbuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupbuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if rv_head_img is
    // found but tv_groupbuy_count is not, id holds R.id.tv_groupbuy_count and tv_label is never
    // searched.
    missingId: {
      id = R.id.rv_head_img;
      RecyclerView rvHeadImg = rootView.findViewById(id);
      if (rvHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_groupbuy_count;
      TextView tvGroupbuyCount = rootView.findViewById(id);
      if (tvGroupbuyCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new HeaderGroupbuyBinding((ConstraintLayout) rootView, rvHeadImg, tvGroupbuyCount,
          tvLabel);
    }
    // Reached only by a break; the resource name of the id left over from the failed lookup goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
