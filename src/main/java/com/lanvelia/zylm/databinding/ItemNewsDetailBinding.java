/*
 * Wraps the item_news_detail layout, whose LinearLayout root must contain a HybridWebView with id
 * webview. inflate creates the views and bind looks up that single child, so a binding always
 * holds a found webview and fails with the missing id otherwise.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.commonlib.webview.widget.HybridWebView;
import com.lanvelia.zylm.R;

public final class ItemNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as HybridWebView, so bind's lookup only succeeds with that type; a different view
   * class under the same id throws ClassCastException on assignment.
   */
  @NonNull
  public final HybridWebView webview;

  private ItemNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull HybridWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Only one lookup exists, so the only id that can reach the throw below is R.id.webview.
    missingId: {
      id = R.id.webview;
      HybridWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemNewsDetailBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
