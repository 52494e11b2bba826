package com.lanvelia.basemodule.ui.viewbinding;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lanvelia.basemodule.R;
import com.lanvelia.basemodule.ViewBindingUtil;

/**
 * BindingBaseLayoutActivity whose content binding comes from the type argument (VB.inflate) and
 * which loads its data by itself.
 * <p>
 * onCreate order: base layout set, content binding inflated, toolbar set up, initView() (only
 * without packing), initImmersionBar() (which calls setupImmersionBar() before init()),
 * initData(), then, with packing, the loading layout in root_container, then onLoadingDatas().
 * With packing the subclass reports onRequestInvalidateLayout(SUCCESSFUL) (content added, then
 * initView) or FAILURE (retry layout, whose click calls onLoadingDatas again).
 */
public abstract class BasePackLayoutBindingActivity<VB extends ViewBinding> extends BindingBaseLayoutActivity<VB> {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedPackLayout()) {
            FrameLayout root = getBaseBinding().rootContainer;
            root.removeAllViews();
            getLayoutInflater().inflate(PageState.LOADING.layout_2, root, true);
        }
        onLoadingDatas();
    }

    @Override
    protected VB inflateContentViewBinding() {
        return ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        setupImmersionBar();
        mImmersionBar.init();
    }

    /**
     * 沉浸式状态栏设置，子类可在 super 之后追加（init 在此之后调用）。默认：状态栏与标题栏同色，内容不延伸到状态栏下
     */
    protected void setupImmersionBar() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(isDarkThemeActionbar() ? getDrakThemeColor() : R.color.base_toolbar_background)
                .statusBarDarkFont(!isDarkThemeActionbar(), 0.2f);
    }
}
