package com.lanvelia.basemodule.ui.viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * BaseFragment that reports each time it becomes visible to the user: on resume while visible
 * and when shown again after being hidden (ImmersionFragment's onVisible()).
 */
public abstract class LazyFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private boolean isFirstVisible = true;

    @Override
    public void onVisible() {
        super.onVisible();
        boolean first = isFirstVisible;
        isFirstVisible = false;
        onVisible(first);
    }

    /**
     * 每次对用户可见时调用；isFirstVisible 为 true 表示本次视图创建后第一次可见。默认不做任何事（不加载数据）
     */
    protected void onVisible(boolean isFirstVisible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstVisible = true;
    }
}
