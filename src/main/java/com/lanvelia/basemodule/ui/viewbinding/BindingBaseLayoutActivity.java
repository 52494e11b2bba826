/*
 * Activity base class that sets a shared base layout, with a toolbar and a rootContainer frame, as
 * its content and places the subclass's binding inside that frame. Hook methods choose the
 * toolbar's color, title, back icon and visibility, and pack mode defers showing the subclass
 * view. onRequestInvalidateLayout swaps the frame between the subclass view and failure and
 * loading layouts, with retry leading to onLoadingDatas. On every resume, a dialog is shown when
 * Utils.isOpenNetwork reports no network.
 */
package com.lanvelia.basemodule.ui.viewbinding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.basemodule.R;
import com.lanvelia.basemodule.databinding.ActivityBaseLayoutBinding;
import com.lanvelia.basemodule.utils.ActivityManager;
import com.lanvelia.basemodule.utils.Utils;

public abstract class BindingBaseLayoutActivity<VB extends ViewBinding> extends AppCompatActivity {
    private ActivityBaseLayoutBinding baseBinding;
    private VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeActivity in onDestroy.
        ActivityManager.addActivity(this);
        baseBinding = ActivityBaseLayoutBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        // Created even in pack mode; its root is added only when
        // onRequestInvalidateLayout(SUCCESSFUL) runs.
        binding = inflateContentViewBinding();
        if (isNeedPackLayout()) {
            //do nothing
        } else {
            FrameLayout root = baseBinding.rootContainer;
            // Clears whatever the base layout put in rootContainer, so the subclass root becomes
            // its only child.
            root.removeAllViews();
            root.addView(binding.getRoot());
        }

        Toolbar mToolbar = baseBinding.toolbarLayout.toolbar;
        //设置深色背景
        if (isDarkThemeActionbar()) {
            // getDrakThemeColor returns a color resource id, which ContextCompat resolves to a
            // color value.
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, getDrakThemeColor()));
        }
        // Looked up across the whole content view, so the base layout must contain a view with
        // this id.
        TextView mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarTitle.setText(getToolbarTitle());
        if (isDarkThemeActionbar()) {
            mToolbarTitle.setTextColor(Color.WHITE);
        }
        // The toolbar becomes the action bar only when none exists yet; otherwise the existing
        // action bar is the one configured below.
        if (getSupportActionBar() == null) {
            setSupportActionBar(mToolbar);
        }

        // Non-null from here on, because the toolbar was installed above when no action bar
        // existed.
        ActionBar actionBar = getSupportActionBar();
        //不显示默认的
        actionBar.setDisplayShowTitleEnabled(false);
        //是否显示返回按钮，改变默认的icon
        actionBar.setHomeAsUpIndicator(isDarkThemeActionbar()
                ? R.drawable.ic_back_white
                : R.drawable.ic_back_black);
        //设置是否显示返回按钮
        actionBar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled());
        //设置是否显示actionbar
        if (!isNeedActionbar()) {
            actionBar.hide();
        }
        // In pack mode initView is deferred to onRequestInvalidateLayout(SUCCESSFUL).
        if (isNeedPackLayout()) {
            //do nothing
        } else {
            initView();
        }

        // Runs after the toolbar and views are set up, and initData runs last.
        initImmersionBar();


        initData();
    }

    protected abstract VB inflateContentViewBinding();

    protected abstract void initImmersionBar();

    protected abstract void initView();

    protected abstract void initData();

    public VB getBinding() {
        return binding;
    }

    public ActivityBaseLayoutBinding getBaseBinding() {
        return baseBinding;
    }

    /**
     * 是否显示返回按钮
     *
     * @return true 则显示，默认不显示
     */
    protected boolean isDisplayHomeAsUpEnabled() {
        return false;
    }

    /**
     * 是否需要使用 包装布局-都放到rootContainer里面，默认false
     *
     * @return 如果是true那就需要遵循约定，不需要进行其它处理了
     */
    protected boolean isNeedPackLayout() {
        return false;
    }

    /**
     * 是否需要actionbar
     *
     * @return 默认true显示
     */
    protected boolean isNeedActionbar() {
        return true;
    }

    /**
     * 需要深色的actionbar
     *
     * @return 默认为false
     */
    protected boolean isDarkThemeActionbar() {
        return false;
    }

    /**
     * 获取图形界面标题
     */
    protected int getToolbarTitleRes() {
        return R.string.app_name;
    }

    protected CharSequence getToolbarTitle() {
        return getResources().getString(getToolbarTitleRes());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the dialog reappears after returning from the settings screen
        // while there is still no network. The negative button closes the activity.
        if (!Utils.isOpenNetwork(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.message_notfound_network)
                    .setMessage(R.string.message_setting_network_now);
            builder.setPositiveButton(R.string.label_network_settings,
                    (dialog, whichButton) -> startActivity(
                            new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                    .setNegativeButton(R.string.label_next_settings,
                            (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).show();
        }
    }

    /**
     * 拿到深色主题色
     */
    protected int getDrakThemeColor() {
        return R.color.colorAccent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        baseBinding = null;
    }

    /**
     * The container is emptied first, so LOADING falls to the default branch and stays blank.
     * ERROR shows the failure layout without retry. Example: FAILURE, then retry shows the loading
     * layout and calls onLoadingDatas, which should end with a SUCCESSFUL call. After onDestroy
     * baseBinding is null, so this must not be called then.
     */
    protected void onRequestInvalidateLayout(PageState loading) {
        FrameLayout parentLayout = baseBinding.rootContainer;
        parentLayout.removeAllViews();
        View mLoadingLayout;
        switch (loading) {
            case ERROR:
                mLoadingLayout = getLayoutInflater()
                        .inflate(loading.layout_2, parentLayout, false);
                parentLayout.addView(mLoadingLayout);
                break;
            case SUCCESSFUL:
                // When the root was last in this container, removeAllViews above has already
                // detached it, so it can be added again. initView also runs on each SUCCESSFUL
                // call.
                if (binding.getRoot() != null) {
                    parentLayout.addView(binding.getRoot());
                }
                initView();

                break;
            case FAILURE:
                View mFailureLayout = getLayoutInflater()
                        .inflate(loading.layout_2, parentLayout, false);
                parentLayout.addView(mFailureLayout);
                // Searches the whole activity, so it finds the retry view inside the failure
                // layout added above.
                TextView mActionRetry = findViewById(R.id.action_retry);
                if (mActionRetry != null) {
                    mActionRetry.setOnClickListener(v -> {
                        parentLayout.removeAllViews();
                        View retryLoadingLayout = getLayoutInflater()
                                .inflate(PageState.LOADING.layout_2, parentLayout, false);
                        parentLayout.addView(retryLoadingLayout);
                        onLoadingDatas();
                    });
                }
                break;
            default:
                break;
        }

    }

    protected abstract void onLoadingDatas();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar back arrow goes through finishPage so subclasses can change what closing
        // means; super still gets the event.
        if (itemId == android.R.id.home) {
            finishPage();
        }
        return super.onOptionsItemSelected(item);
    }

    public void finishPage() {
        finish();
    }


}
