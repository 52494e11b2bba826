/*
 * Activity base class that registers itself with ActivityManager and sets its content either from
 * a view binding built by ViewBindingUtil.inflateWithGeneric or from initContentView. After the
 * content is set, onCreate runs initAfterSetContentView, initImmersionBar, initView and initData
 * in that order. onDestroy unregisters the activity, clears the binding and calls LeakUtil's
 * handler-thread flush.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.ViewBindingUtil;
import com.lanvelia.basemodule.utils.ActivityManager;
import com.lanvelia.zylm.util.LeakUtil;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    private VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before registration and before any content view exists.
        initBeforeSetContentView();
        ActivityManager.addActivity(this);

        if (useViewBinding()) {
            binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
            setContentView(binding.getRoot());
        } else if (null != initContentView()) {
            setContentView(initContentView());
        } else {
            // The exception is caught and only printed: the activity continues with no content
            // view, and the init hooks below still run.
            try {
                throw new Exception("ContentView must be not null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initAfterSetContentView();
        initImmersionBar();
        initView();
        initData();
    }

    /**
     * Null when useViewBinding returns false, and after onDestroy.
     */
    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        binding = null;
        LeakUtil.INSTANCE.flushHandlerThreadLeak();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 是否使用viewBinding 返回true 不抛异常，为false 则表明 没有 viewBinding
     */
    public boolean useViewBinding() {
        return true;
    }

    /**
     * 在setContentView 之前执行一些操作，默认不操作
     */
    public void initBeforeSetContentView() {

    }

    /**
     * 设置view之后的操作
     */
    public void initAfterSetContentView() {

    }

    /**
     * 初始化沉浸式状态栏
     */
    protected abstract void initImmersionBar();

    /**
     * 初始化view
     */
    protected abstract void initView();

    protected abstract void initData();

    public View initContentView() {
        return null;
    }

}
