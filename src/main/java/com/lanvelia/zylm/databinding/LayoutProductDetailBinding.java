/*
 * Gives typed access to the fourteen child views of the layout_product_detail layout under a
 * ConstraintLayout root: four plain Views, two ImageViews and eight TextViews. Both inflate
 * overloads build the tree and hand the root to bind, which resolves each child by ID in a fixed
 * order. The immutable holder is constructed only after every lookup succeeds, so callers then
 * reach each view directly through its field without further lookups.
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
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class LayoutProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as are block1, block2 and line, so the layout may use any widget under
   * these IDs. Callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View block;

  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivShopImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDetailText;

  @NonNull
  public final TextView tvLabelChoose;

  @NonNull
  public final TextView tvLabelTransport;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTransportCost;

  /**
   * Parameters follow the same order as the lookups in bind. They are stored unchecked, so their
   * being non-null rests on bind, the private constructor's caller, having verified each one.
   */
  private LayoutProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View block,
      @NonNull View block1, @NonNull View block2, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivShopImg, @NonNull View line, @NonNull TextView tvDetailText,
      @NonNull TextView tvLabelChoose, @NonNull TextView tvLabelTransport,
      @NonNull TextView tvPrice, @NonNull TextView tvProductTitle, @NonNull TextView tvShopName,
      @NonNull TextView tvStandard, @NonNull TextView tvTransportCost) {
    this.rootView = rootView;
    this.block = block;
    this.block1 = block1;
    this.block2 = block2;
    this.ivArrowRight = ivArrowRight;
    this.ivShopImg = ivShopImg;
    this.line = line;
    this.tvDetailText = tvDetailText;
    this.tvLabelChoose = tvLabelChoose;
    this.tvLabelTransport = tvLabelTransport;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvShopName = tvShopName;
    this.tvStandard = tvStandard;
    this.tvTransportCost = tvTransportCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied against any container, so
    // the caller sets layout parameters when it adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root, not the parent. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the ID just tried. With both tv_price
      // and tv_shop_name absent, only tv_price is reported, because it is checked first.
      id = R.id.block;
      View block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.block1;
      View block1 = rootView.findViewById(id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      View block2 = rootView.findViewById(id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_shop_img;
      ImageView ivShopImg = rootView.findViewById(id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_detail_text;
      TextView tvDetailText = rootView.findViewById(id);
      if (tvDetailText == null) {
        break missingId;
      }

      id = R.id.tv_label_choose;
      TextView tvLabelChoose = rootView.findViewById(id);
      if (tvLabelChoose == null) {
        break missingId;
      }

      id = R.id.tv_label_transport;
      TextView tvLabelTransport = rootView.findViewById(id);
      if (tvLabelTransport == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_transport_cost;
      TextView tvTransportCost = rootView.findViewById(id);
      if (tvTransportCost == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups found a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutProductDetailBinding((ConstraintLayout) rootView, block, block1, block2,
          ivArrowRight, ivShopImg, line, tvDetailText, tvLabelChoose, tvLabelTransport, tvPrice,
          tvProductTitle, tvShopName, tvStandard, tvTransportCost);
    }
    // This is reached only through a break, so id names the missing view. getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
