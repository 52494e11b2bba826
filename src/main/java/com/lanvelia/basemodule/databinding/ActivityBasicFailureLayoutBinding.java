/*
 * Binds the activity_basic_failure_layout: a FrameLayout root that holds the action_retry
 * TextView. inflate creates the tree and passes it to bind, which requires action_retry to be
 * present and keeps it, with the root, in final fields.
 */
package com.lanvelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;

public final class ActivityBasicFailureLayoutBinding implements ViewBinding {
    public final TextView actionRetry;
    private final FrameLayout rootView;

    private ActivityBasicFailureLayoutBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.actionRetry = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBasicFailureLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBasicFailureLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters only.
        // Attaching happens just below and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_basic_failure_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBasicFailureLayoutBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.action_retry);
        if (textView != null) {
            // The root is cast here, so a root that is not a FrameLayout raises ClassCastException
            // rather than the missing-view error.
            return new ActivityBasicFailureLayoutBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.action_retry)));
    }
}
