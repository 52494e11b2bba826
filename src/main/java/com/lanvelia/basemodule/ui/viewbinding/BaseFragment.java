/*
 * Fragment base class that places a subclass's view binding inside a shared basic layout and can
 * swap a root container between that view, a failure layout and a loading layout. onCreateView
 * inflates the basic layout and gets the binding from createViewBinding. Unless isNeedPackLayout
 * returns true, the binding root becomes the basic layout's only child and onViewCreated calls
 * setupViews at once. In pack mode the subclass view appears only when
 * onRequestInvalidateLayout(SUCCESSFUL) is called. The binding, the context and the ImmersionBar
 * state are released on view destruction, detach and destroy.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lanvelia.basemodule.R;
import com.lanvelia.basemodule.databinding.FragmentBasicLayoutBinding;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<VB extends ViewBinding> extends ImmersionFragment {

    /**
     * Null before onCreateView and after onDestroyView, onDetach or onDestroy;
     * onRequestInvalidateLayout recreates it on demand when null.
     */
    private VB binding;
    public Context mContext;

    public VB getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the hosting activity, not the context argument; onDetach clears it again.
        mContext = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (binding != null) {
            binding = null;
        }
        if (mContext != null) {
            mContext = null;
            System.gc();
        }
        ImmersionBar.destroy(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBasicLayoutBinding baseBinding = FragmentBasicLayoutBinding.inflate(inflater);
        // Created in both modes; in pack mode it stays detached until a SUCCESSFUL state adds its
        // root.
        binding = createViewBinding();
        if (isNeedPackLayout()) {
            //do nothing
        } else {
            // Drops every child the basic layout was inflated with, so the subclass root becomes
            // its only child.
            baseBinding.getRoot().removeAllViews();
            baseBinding.getRoot().addView(binding.getRoot());
        }
        return baseBinding.getRoot();
    }

    protected abstract VB createViewBinding();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In pack mode setupViews is deferred to onRequestInvalidateLayout(SUCCESSFUL), which
        // passes the container instead of the fragment view.
        if (!isNeedPackLayout()) {
            setupViews(view);
        }

    }

    protected abstract void setupViews(View view);

    protected void onLoadingDatas() {

    }

    protected boolean isNeedPackLayout() {
        return false;
    }

    /**
     * Requires a created view holding R.id.root_container. The container is emptied first, so
     * LOADING and ERROR reach the default branch and leave it blank. Example: FAILURE shows the
     * failure layout; tapping retry swaps in the loading layout and calls onLoadingDatas, which
     * should later call this method with SUCCESSFUL.
     */
    protected void onRequestInvalidateLayout(PageState loading) {
        FrameLayout parentLayout = requireView().findViewById(R.id.root_container);
        parentLayout.removeAllViews();
        switch (loading) {
            case SUCCESSFUL:
                if (null == binding) {
                    binding = createViewBinding();
                }
                parentLayout.addView(binding.getRoot());
                setupViews(parentLayout);
                break;
            case FAILURE:
                View mFailureLayout = getLayoutInflater()
                        .inflate(loading.layout_2, parentLayout, false);
                parentLayout.addView(mFailureLayout);
                // Looked up after the failure layout is added, so it can find a retry view inside
                // it; if there is none, no listener is set.
                TextView mActionRetry = getView().findViewById(R.id.action_retry);
                if (mActionRetry != null) {
                    mActionRetry.setOnClickListener(v -> {
                        Log.e("BaseFragment", "onRequestInvalidateLayout: mActionRetry");
                        parentLayout.removeAllViews();
                        View loadingLayout = getLayoutInflater()
                                .inflate(PageState.LOADING.layout_2, parentLayout, false);
                        parentLayout.addView(loadingLayout);
                        onLoadingDatas();
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Kept in mImmersionBar before setupImmersionBar lets a subclass adjust it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarWithKitkatEnable(false);
        setupImmersionBar(mImmersionBar);
    }

    protected void setupImmersionBar(ImmersionBar with) {

    }

    ImmersionBar mImmersionBar;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
        ImmersionBar.destroy(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding = null;
        }
        ImmersionBar.destroy(this);
    }

}
