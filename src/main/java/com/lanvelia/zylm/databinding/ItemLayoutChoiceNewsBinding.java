/*
 * Gives typed access to the item_layout_choice_news layout: a LinearLayout root with one ImageView
 * and two RecyclerViews. The inflate overloads build the layout and hand its root to bind. bind
 * finds iv_ad, rv_choice_news and rv_topNews in turn and passes them to the private constructor.
 * If any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemLayoutChoiceNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  /**
   * Found through R.id.rv_choice_news, separate from rvTopNews, so the two lists are different
   * views.
   */
  @NonNull
  public final RecyclerView rvChoiceNews;

  /**
   * Found through R.id.rv_topNews, an id that mixes underscore and camelCase; the field name comes
   * from it.
   */
  @NonNull
  public final RecyclerView rvTopNews;

  /**
   * bind is the only caller, and it passes each child only after checking it for null.
   */
  private ItemLayoutChoiceNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull RecyclerView rvChoiceNews, @NonNull RecyclerView rvTopNews) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rvChoiceNews = rvChoiceNews;
    this.rvTopNews = rvTopNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutChoiceNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutChoiceNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_layout_choice_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutChoiceNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, leaves the block with its id.
    int id;
    // Order matters for the error: if iv_ad is missing, the two RecyclerViews are never searched
    // and the message names iv_ad.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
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

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemLayoutChoiceNewsBinding((LinearLayout) rootView, ivAd, rvChoiceNews,
          rvTopNews);
    }
    // id is the first failed lookup; its resource name is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
