/*
 * Holds typed references to the views of the item_message_order layout: a ConstraintLayout root,
 * two ImageViews and three TextViews. Both inflate overloads lead into bind, which looks up each
 * child by id once, so callers use the public final fields instead of calling findViewById again.
 * bind either returns an instance with every field set or throws, so no field is null once an
 * instance exists.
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

public final class ItemMessageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMsgTypeIconOrder;

  @NonNull
  public final TextView tvMsgContentOrder;

  @NonNull
  public final TextView tvMsgTypeNameOrder;

  @NonNull
  public final TextView tvTimeOrder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemMessageOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivMsgTypeIconOrder, @NonNull TextView tvMsgContentOrder,
      @NonNull TextView tvMsgTypeNameOrder, @NonNull TextView tvTimeOrder) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMsgTypeIconOrder = ivMsgTypeIconOrder;
    this.tvMsgContentOrder = tvMsgContentOrder;
    this.tvMsgTypeNameOrder = tvMsgTypeNameOrder;
    this.tvTimeOrder = tvTimeOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater only uses the parent to build layout
    // params for the root; attaching happens separately below. Passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOrderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and the first absent id ends the block, so if both
    // tv_msg_content_order and tv_time_order are absent, only tv_msg_content_order is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_msg_type_icon_order;
      ImageView ivMsgTypeIconOrder = rootView.findViewById(id);
      if (ivMsgTypeIconOrder == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_order;
      TextView tvMsgContentOrder = rootView.findViewById(id);
      if (tvMsgContentOrder == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_name_order;
      TextView tvMsgTypeNameOrder = rootView.findViewById(id);
      if (tvMsgTypeNameOrder == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView tvTimeOrder = rootView.findViewById(id);
      if (tvTimeOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMessageOrderBinding((ConstraintLayout) rootView, ivImg, ivMsgTypeIconOrder,
          tvMsgContentOrder, tvMsgTypeNameOrder, tvTimeOrder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
