/*
 * Gives typed access to the item_message_center layout, whose LinearLayout root holds two parallel
 * groups of views. One group is a text container with an icon, type name, content and time. The
 * other repeats these four under names ending in Order, and there is one extra image. The inflate
 * overloads build the layout and pass the root to bind. bind checks all eleven children and builds
 * the object only when every one was found, so no field is ever null.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the group suffixed Order; distinct from clMsgText and required by bind like
   * every other child.
   */
  @NonNull
  public final ConstraintLayout clMsgOrder;

  @NonNull
  public final ConstraintLayout clMsgText;

  @NonNull
  public final ImageView ivImg;

  /**
   * Pairs with ivMsgTypeIconOrder; each plain-named view here has an Order counterpart, and both
   * are looked up separately.
   */
  @NonNull
  public final ImageView ivMsgTypeIcon;

  @NonNull
  public final ImageView ivMsgTypeIconOrder;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgContentOrder;

  @NonNull
  public final TextView tvMsgTypeName;

  @NonNull
  public final TextView tvMsgTypeNameOrder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOrder;

  /**
   * Arguments come in the same alphabetical order as the fields, and bind passes them in that
   * order; swapping two of the same type would compile but wire the wrong views.
   */
  private ItemMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMsgOrder, @NonNull ConstraintLayout clMsgText,
      @NonNull ImageView ivImg, @NonNull ImageView ivMsgTypeIcon,
      @NonNull ImageView ivMsgTypeIconOrder, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgContentOrder, @NonNull TextView tvMsgTypeName,
      @NonNull TextView tvMsgTypeNameOrder, @NonNull TextView tvTime,
      @NonNull TextView tvTimeOrder) {
    this.rootView = rootView;
    this.clMsgOrder = clMsgOrder;
    this.clMsgText = clMsgText;
    this.ivImg = ivImg;
    this.ivMsgTypeIcon = ivMsgTypeIcon;
    this.ivMsgTypeIconOrder = ivMsgTypeIconOrder;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgContentOrder = tvMsgContentOrder;
    this.tvMsgTypeName = tvMsgTypeName;
    this.tvMsgTypeNameOrder = tvMsgTypeNameOrder;
    this.tvTime = tvTime;
    this.tvTimeOrder = tvTimeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind gets the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, leaves the block with its id.
    int id;
    // Eleven lookups in a fixed order. For example, if the layout had tv_time but lacked
    // tv_time_order, all ten earlier lookups would pass and the block would be left at the last
    // one.
    missingId: {
      id = R.id.cl_msg_order;
      ConstraintLayout clMsgOrder = rootView.findViewById(id);
      if (clMsgOrder == null) {
        break missingId;
      }

      id = R.id.cl_msg_text;
      ConstraintLayout clMsgText = rootView.findViewById(id);
      if (clMsgText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_msg_type_icon;
      ImageView ivMsgTypeIcon = rootView.findViewById(id);
      if (ivMsgTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_type_icon_order;
      ImageView ivMsgTypeIconOrder = rootView.findViewById(id);
      if (ivMsgTypeIconOrder == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_content_order;
      TextView tvMsgContentOrder = rootView.findViewById(id);
      if (tvMsgContentOrder == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_name;
      TextView tvMsgTypeName = rootView.findViewById(id);
      if (tvMsgTypeName == null) {
        break missingId;
      }

      id = R.id.tv_msg_type_name_order;
      TextView tvMsgTypeNameOrder = rootView.findViewById(id);
      if (tvMsgTypeNameOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView tvTimeOrder = rootView.findViewById(id);
      if (tvTimeOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all eleven
      // children were found.
      return new ItemMessageCenterBinding((LinearLayout) rootView, clMsgOrder, clMsgText, ivImg,
          ivMsgTypeIcon, ivMsgTypeIconOrder, tvMsgContent, tvMsgContentOrder, tvMsgTypeName,
          tvMsgTypeNameOrder, tvTime, tvTimeOrder);
    }
    // Reached only by a break. getResourceName turns the failed id into a name of the form
    // package:id/tv_time_order for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
