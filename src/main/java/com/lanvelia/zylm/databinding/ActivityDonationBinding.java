package com.lanvelia.zylm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

/**
 * View binding for R.layout.activity_donation: the donated total and the list of donation
 * records. Every view is required.
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDonation;

  @NonNull
  public final TextView tvDonationAmount;

  private ActivityDonationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDonation,
      @NonNull TextView tvDonationAmount) {
    this.rootView = rootView;
    this.rvDonation = rvDonation;
    this.tvDonationAmount = tvDonationAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the view returned is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break reports the first view not found.
    int id;
    missingId: {
      id = R.id.rv_donation;
      RecyclerView rvDonation = rootView.findViewById(id);
      if (rvDonation == null) {
        break missingId;
      }

      id = R.id.tv_donation_amount;
      TextView tvDonationAmount = rootView.findViewById(id);
      if (tvDonationAmount == null) {
        break missingId;
      }

      return new ActivityDonationBinding((LinearLayout) rootView, rvDonation, tvDonationAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
