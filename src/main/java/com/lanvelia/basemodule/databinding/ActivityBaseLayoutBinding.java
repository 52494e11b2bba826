/*
 * Binds the activity_base_layout: a LinearLayout root that holds the root_container FrameLayout
 * and an included toolbar, which is bound through ToolbarLayoutBinding.bind. inflate creates the
 * tree, then bind looks up both children and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

public final class ActivityBaseLayoutBinding implements ViewBinding {
    public final FrameLayout rootContainer;
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivityBaseLayoutBinding(LinearLayout linearLayout, FrameLayout frameLayout, ToolbarLayoutBinding toolbarLayoutBinding) {
        this.rootView = linearLayout;
        this.rootContainer = frameLayout;
        this.toolbarLayout = toolbarLayoutBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBaseLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false in this call, so viewGroup only shapes the layout parameters. With
        // attachToParent true, the view is added below, and viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_base_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBaseLayoutBinding bind(View view) {
        // A missing root_container is reported first; otherwise the toolbar layout is looked up
        int id = ((FrameLayout) view.findViewById(R.id.root_container)) == null ? R.id.root_container : R.id.toolbarLayout;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            // root_container is looked up again because the first lookup only served the null
            // check. The cast of the root to LinearLayout and the toolbar bind can still throw.
            return new ActivityBaseLayoutBinding((LinearLayout) view, (FrameLayout) view.findViewById(R.id.root_container), ToolbarLayoutBinding.bind(findViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
