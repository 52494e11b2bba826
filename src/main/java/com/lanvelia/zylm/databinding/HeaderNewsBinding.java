/*
 * Binds the header_news layout: a root LinearLayout holding two FrameLayouts, an ImageView, a
 * Banner, two RecyclerViews and a TextView. inflate produces the tree and delegates to bind. bind
 * resolves seven ids in a fixed order and hands them positionally to the private constructor. If
 * any is absent, the lookups stop and an exception names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;
import com.youth.banner.Banner;

public final class HeaderNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flTopSdkAd;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final Banner newsBanner;

  @NonNull
  public final RecyclerView rvChoiceNews;

  @NonNull
  public final RecyclerView rvTopNews;

  @NonNull
  public final TextView tvChoiceTitle;

  /**
   * Parameter order must match the argument order in bind, because several parameters share a
   * type. Swapping flAd and flTopSdkAd, or rvChoiceNews and rvTopNews, would still compile but
   * would wire the wrong views.
   */
  private HeaderNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flTopSdkAd, @NonNull ImageView ivAd, @NonNull Banner newsBanner,
      @NonNull RecyclerView rvChoiceNews, @NonNull RecyclerView rvTopNews,
      @NonNull TextView tvChoiceTitle) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flTopSdkAd = flTopSdkAd;
    this.ivAd = ivAd;
    this.newsBanner = newsBanner;
    this.rvChoiceNews = rvChoiceNews;
    this.rvTopNews = rvTopNews;
    this.tvChoiceTitle = tvChoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root rather than the parent. A
    // requested attach is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first missing view.
    // Views after it are never looked up.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_top_sdk_ad;
      FrameLayout flTopSdkAd = rootView.findViewById(id);
      if (flTopSdkAd == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.news_banner;
      // The generic lookup casts to Banner on assignment. A differently typed view with this id
      // throws ClassCastException instead of breaking out.
      Banner newsBanner = rootView.findViewById(id);
      if (newsBanner == null) {
        break missingId;
      }

      id = R.id.rv_choice_news;
      RecyclerView rvChoiceNews = rootView.findViewById(id);
      if (rvChoiceNews == null) {
        break missingId;
      }

      id = R.id.rv_topNews;
      RecyclerView rvTopNews = rootView.findViewById(id);
      if (rvTopNews == null) {
        break missingId;
      }

      id = R.id.tv_choice_title;
      TextView tvChoiceTitle = rootView.findViewById(id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new HeaderNewsBinding((LinearLayout) rootView, flAd, flTopSdkAd, ivAd, newsBanner,
          rvChoiceNews, rvTopNews, tvChoiceTitle);
    }
    // Example: with every view found except rv_topNews, id holds R.id.rv_topNews here.
    // tv_choice_title is not searched, and the message names the rv_topNews entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
