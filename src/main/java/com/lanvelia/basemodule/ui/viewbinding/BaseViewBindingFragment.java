/*
 * Fragment base class whose view is the root of the binding returned by createViewBinding. Once
 * the view exists, initView runs and then initData, so both can use the binding. The status bar is
 * configured through ImmersionBar with the KitKat navigation-bar option turned off before the
 * setupImmersionBar hook runs.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;

/**
 * fragment基类
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends ImmersionFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView and onDetach, so it does not outlive the
     * view it was inflated for.
     */
    protected VB binding;

    /**
     * Set to the context argument of onAttach; not cleared in this class.
     */
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result must be non-null, because its root is returned as the fragment's view.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(); // 初始化View
        initData(); // 初始化数据
    }

    protected abstract VB createViewBinding(LayoutInflater inflater, ViewGroup container);

    public VB getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public void initImmersionBar() {
        // setupImmersionBar receives the bar after the default option is applied, so a subclass
        // can override that option.
        ImmersionBar with = ImmersionBar.with(this);
        with.navigationBarWithKitkatEnable(false);
        setupImmersionBar(with);
    }

    /**
     * 如果有需要自定义状态栏 在这里定义 ImmersionBar
     */
    protected void setupImmersionBar(ImmersionBar with) {

    }

    protected abstract void initData();

    protected abstract void initView();
}
