/*
 * Binds the fragment_basic_layout, whose root FrameLayout is also exposed as rootContainer. bind
 * rejects a null view, casts it, and stores the same object in both fields, so getRoot() and
 * rootContainer refer to one view.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

import java.util.Objects;

public final class FragmentBasicLayoutBinding implements ViewBinding {
    public final FrameLayout rootContainer;
    private final FrameLayout rootView;

    private FragmentBasicLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.rootContainer = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBasicLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBasicLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout parameters here; when attachToParent is true it must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_basic_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBasicLayoutBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        // Both arguments are the root view, so no findViewById is done and rootContainer ==
        // getRoot() always holds.
        return new FragmentBasicLayoutBinding(frameLayout, frameLayout);
    }
}
