/*
 * Binds the item_news layout: a ConstraintLayout root with a cover ImageView and three TextViews
 * for date, read number and title. inflate builds the view tree and hands it to bind, which
 * resolves the four children by id and passes them to the private constructor. A binding therefore
 * exists only when all four views were found, and a layout missing any of them fails at bind time
 * rather than later at first use.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order bind looks them up; the constructor stores them without
   * checking.
   */
  private ItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoverImg,
      @NonNull TextView tvDate, @NonNull TextView tvReadNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.tvDate = tvDate;
    this.tvReadNumber = tvReadNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same end state as letting the
    // inflater attach, but it lets bind always receive the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With iv_cover_img present but tv_date absent, id holds R.id.tv_date when the break happens,
    // so the message names tv_date and the later ids are never checked.
    missingId: {
      id = R.id.iv_cover_img;
      ImageView ivCoverImg = rootView.findViewById(id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      TextView tvReadNumber = rootView.findViewById(id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the item_news root to be of that type.
      return new ItemNewsBinding((ConstraintLayout) rootView, ivCoverImg, tvDate, tvReadNumber,
          tvTitle);
    }
    // Resolves the id captured at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
