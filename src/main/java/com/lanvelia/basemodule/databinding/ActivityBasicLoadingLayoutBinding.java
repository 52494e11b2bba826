/*
 * Wraps the activity_basic_loading_layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree, and bind checks the view for null and casts it, so no child lookups are made
 * and no missing-view error can be thrown.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

import java.util.Objects;

public final class ActivityBasicLoadingLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityBasicLoadingLayoutBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBasicLoadingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is needed only for layout parameters, unless attachToParent is true; then it must
     * be non-null.
     */
    public static ActivityBasicLoadingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_basic_loading_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBasicLoadingLayoutBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast.
        Objects.requireNonNull(view, "rootView");
        return new ActivityBasicLoadingLayoutBinding((FrameLayout) view);
    }
}
