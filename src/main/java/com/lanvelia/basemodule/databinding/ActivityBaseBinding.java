/*
 * Binds the views of the activity_base layout. inflate builds the view tree, and bind checks that
 * root_container and toolbarLayout exist and wraps them, passing the toolbar part to
 * ToolbarLayoutBinding.bind. Views are found by id only once, at bind time, and are kept in final
 * fields.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

public final class ActivityBaseBinding implements ViewBinding {
    public final FrameLayout rootContainer;
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivityBaseBinding(LinearLayout linearLayout, FrameLayout frameLayout, ToolbarLayoutBinding toolbarLayoutBinding) {
        this.rootView = linearLayout;
        this.rootContainer = frameLayout;
        this.toolbarLayout = toolbarLayoutBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent with attach set to false, so the parent only supplies layout
     * parameters. When attachToParent is true, the view is added just below, and viewGroup must
     * not be null.
     */
    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBaseBinding bind(View view) {
        // A missing root_container is reported first; otherwise the toolbar layout is looked up
        int id = ((FrameLayout) view.findViewById(R.id.root_container)) == null ? R.id.root_container : R.id.toolbarLayout;
        // When root_container is missing, id is root_container itself, so this lookup returns null
        // and the thrown message names that view.
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            return new ActivityBaseBinding((LinearLayout) view, (FrameLayout) view.findViewById(R.id.root_container), ToolbarLayoutBinding.bind(findViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
