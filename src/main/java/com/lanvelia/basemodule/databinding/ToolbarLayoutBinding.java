/*
 * Binds the toolbar_layout, whose root is an AppCompat Toolbar that contains the toolbar_title
 * TextView. ActivityBaseBinding and ActivityBaseLayoutBinding call bind on the included toolbar
 * view, and inflate can also build it standalone. The root is stored twice, as rootView and as
 * toolbar.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    private final Toolbar rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private ToolbarLayoutBinding(Toolbar toolbar, Toolbar toolbar2, TextView textView) {
        this.rootView = toolbar;
        this.toolbar = toolbar2;
        this.toolbarTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.toolbar_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ToolbarLayoutBinding bind(View view) {
        // The cast runs before the title lookup, so a root that is not a Toolbar fails with
        // ClassCastException even when toolbar_title exists.
        Toolbar toolbar = (Toolbar) view;
        TextView textView = (TextView) view.findViewById(R.id.toolbar_title);
        if (textView != null) {
            return new ToolbarLayoutBinding(toolbar, toolbar, textView);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar_title)));
    }
}
