/*
 * Gives typed access to the item_img_camera layout: a LinearLayout root and one TextView with the
 * id tvCamera. The inflate overloads build the layout and hand the root to bind. bind finds that
 * TextView and calls the private constructor, or throws naming the missing id.
 */
package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

public final class ItemImgCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the lookup of R.id.tvCamera, whose id is written in camelCase, unlike most ids in the
   * sibling binding classes.
   */
  @NonNull
  public final TextView tvCamera;

  private ItemImgCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always sees the layout root;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_img_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgCameraBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemImgCameraBinding((LinearLayout) rootView, tvCamera);
    }
    // The only way here is the break above, so id is R.id.tvCamera and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
