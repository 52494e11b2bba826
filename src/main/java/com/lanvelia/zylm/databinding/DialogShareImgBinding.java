/*
 * Holds typed, final references to the views of the dialog_share_img layout so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one not found and
 * throws with that id's resource name; otherwise it builds the instance through the private
 * constructor. The root must be a LinearLayout, and rootView and rlBg end up as the same object.
 * Nothing is reassigned after construction, so one binding stays tied to one tree.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.youth.banner.Banner;

public final class DialogShareImgBinding implements ViewBinding {
  /**
   * getRoot returns this object, and rlBg points at it too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivCreatePoster;

  @NonNull
  public final ImageView ivDownPoster;

  @NonNull
  public final ImageView ivMoments;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreatePoster;

  @NonNull
  public final LinearLayout llDownPoster;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the outer LinearLayout
   * rather than a child.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  private DialogShareImgBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flBg, @NonNull ImageView ivCreatePoster,
      @NonNull ImageView ivDownPoster, @NonNull ImageView ivMoments,
      @NonNull ImageView ivPosterImage, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCreatePoster,
      @NonNull LinearLayout llDownPoster, @NonNull LinearLayout llMoments,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout rlBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBg = flBg;
    this.ivCreatePoster = ivCreatePoster;
    this.ivDownPoster = ivDownPoster;
    this.ivMoments = ivMoments;
    this.ivPosterImage = ivPosterImage;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.llCreatePoster = llCreatePoster;
    this.llDownPoster = llDownPoster;
    this.llMoments = llMoments;
    this.llWechat = llWechat;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the return value as the inflated root; with
    // true, LayoutInflater would return the parent instead. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_share_img, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; the block cannot
    // end normally because its last statement returns.
    missingId: {
      id = R.id.banner;
      // findViewById searches the root and all its descendants; the cast throws ClassCastException
      // if the view under this id has another class.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = (FrameLayout) rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_create_poster;
      ImageView ivCreatePoster = (ImageView) rootView.findViewById(id);
      if (ivCreatePoster == null) {
        break missingId;
      }

      id = R.id.iv_down_poster;
      ImageView ivDownPoster = (ImageView) rootView.findViewById(id);
      if (ivDownPoster == null) {
        break missingId;
      }

      id = R.id.iv_moments;
      ImageView ivMoments = (ImageView) rootView.findViewById(id);
      if (ivMoments == null) {
        break missingId;
      }

      id = R.id.iv_poster_image;
      ImageView ivPosterImage = (ImageView) rootView.findViewById(id);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_create_poster;
      LinearLayout llCreatePoster = (LinearLayout) rootView.findViewById(id);
      if (llCreatePoster == null) {
        break missingId;
      }

      id = R.id.ll_down_poster;
      LinearLayout llDownPoster = (LinearLayout) rootView.findViewById(id);
      if (llDownPoster == null) {
        break missingId;
      }

      id = R.id.ll_moments;
      LinearLayout llMoments = (LinearLayout) rootView.findViewById(id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // Needs no null check because the root was passed in; the cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout rlBg = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new DialogShareImgBinding((LinearLayout) rootView, banner, flBg, ivCreatePoster,
          ivDownPoster, ivMoments, ivPosterImage, ivWechat, llBottom, llCreatePoster, llDownPoster,
          llMoments, llWechat, rlBg, tvTitle);
    }
    // Example: if fl_bg is absent, banner is found, id still holds R.id.fl_bg, and the message
    // ends in the package:id/fl_bg form of that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
