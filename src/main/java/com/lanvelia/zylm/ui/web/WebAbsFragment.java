/*
 * Base fragment that shows a HybridWebView with an optional title bar, a progress overlay and a
 * tap-to-retry failure text. Subclasses supply the address through getLoadUrl, and relative
 * addresses are joined to NetworkService.BASE_H5_URL. Page callbacks flow through
 * OnChildWebInterceptClient into setLoadComplete or showFailureView, which share the isLoadFailure
 * flag. Pages can close the screen through the AppHost bridge. A local "refreshWeb" broadcast,
 * registered in onCreate and removed in onDestroy, reloads the page.
 */
package com.lanvelia.zylm.ui.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvelia.basemodule.ui.viewbinding.BaseFragment;
import com.lanvelia.basemodule.utils.ToastUtil;
import com.lanvelia.basemodule.utils.Utils;
import com.lanvelia.commonlib.webview.listener.OnWebInterceptEmptyImple;
import com.lanvelia.commonlib.webview.widget.HybridWebView;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.databinding.FragmentAbsWebLayoutBinding;
import com.lanvelia.zylm.util.ViewUtil;

public abstract class WebAbsFragment extends BaseFragment<FragmentAbsWebLayoutBinding> {

    HybridWebView mWebView;
    FrameLayout mProgressContainer, mTitleContainer;
    ProgressBar mProgressbar;
    TextView mLoadFailureText, mToolbarTitle;
    private ViewUtil mViewUtil;
    /**
     * Set by showFailureView and cleared by loadWebPage and startLoadingWebpage; while it is true,
     * setLoadComplete leaves the progress container on screen.
     */
    private boolean isLoadFailure = false; // 页面是否加载失败
    private final int REQUEST_QRCODE_CODE = 12; // 调用扫描二维码
    /**
     * One receiver per fragment; the same instance is passed to both register and unregister so
     * they match.
     */
    private RefreshPageBroadcastReceiver mReceiver = new RefreshPageBroadcastReceiver();

    @Override
    protected FragmentAbsWebLayoutBinding createViewBinding() {
        return FragmentAbsWebLayoutBinding.inflate(getLayoutInflater());
    }

    private void registerRefreshBroadcast() {
        IntentFilter intentFilter = new IntentFilter("refreshWeb");
        //注册新的广播接受者
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    private void unRegisterRefreshBroadcast() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewUtil = new ViewUtil(mContext);
        registerRefreshBroadcast();
    }

    @Override
    protected void setupViews(View root) {
        mWebView = getBinding().webview;
        mLoadFailureText = getBinding().textLoadFailure;
        mProgressContainer = getBinding().webProgressContainer;
        mTitleContainer = getBinding().groupWebContainer;
        mToolbarTitle = getBinding().toolbarTitle;
        mProgressbar = getBinding().webProgressBar;
        // Title bar visibility and text come from overridable hooks; by default the bar is hidden
        // and the title is the app name.
        getBinding().groupWebContainer.setVisibility(isShowToolbar() ? View.VISIBLE : View.GONE);
        getBinding().toolbarTitle.setText(getToolbarTitle());

        getBinding().webview.setOnWebInterceptListener(new OnChildWebInterceptClient());
        // Page scripts reach the JavascriptInterface methods through the global name AppHost, for
        // example AppHost.finishPage().
        getBinding().webview.addJavascriptInterface(new JavascriptInterface(), "AppHost");

        mLoadFailureText.setOnClickListener(this::onClickedViews);
        getBinding().imageActionGoback.setOnClickListener(this::onClickedViews);
        getBinding().webProgressContainer.setOnClickListener(this::onClickedViews);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
        mWebView.resumeTimers();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A subclass returning true from isNeedRequestPermission skips this first load and has to
        // call loadWebPage itself for anything to show.
        if (!isNeedRequestPermission()) {
            loadWebPage();
        }
    }

    protected int getToolbarTitleRes() {
        return R.string.app_name;
    }

    protected CharSequence getToolbarTitle() {
        return getResources().getString(getToolbarTitleRes());
    }

    /**
     * With no network, only the failure view is shown and nothing loads. The failure flag is
     * cleared first, so a successful load can hide the progress container.
     */
    protected void loadWebPage() {
        isLoadFailure = false;
        if (!Utils.isOpenNetwork(mContext)) {
            showFailureView();
        } else {
            String url = getLoadUrl();

            // Anything starting with "http" is loaded as given; for example, "vip/index.html"
            // becomes BASE_H5_URL + "vip/index.html".
            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = NetworkService.BASE_H5_URL + url;
            }
            mWebView.loadUrl(url);
        }
    }

    protected boolean isShowToolbar() {
        return false;
    }

    public WebView getWebView() {
        return mWebView;
    }

    protected abstract String getLoadUrl();

    @Override
    public void onPause() {
        super.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        // Skipped when setupViews never ran; clearCache(true) also removes the disk cache files.
        if (mWebView != null) {
            WebSettings settings = mWebView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(false);
            }
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        // Pairs with the registration in onCreate, so the receiver no longer calls refreshWeb once
        // the fragment is destroyed.
        unRegisterRefreshBroadcast();
        super.onDestroy();
    }

    public void refreshWeb() {
        String url = getLoadUrl();
        reload(url);
    }

    /**
     * Navigates back as a side effect when history allows and returns true; false means no back
     * step was taken.
     */
    public boolean canGoBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected boolean isNeedRequestPermission() {
        return false;
    }

    protected void reload(String getLoadUrl) {
        // 判断网络信息，是否完全展示数据
        if (!Utils.isOpenNetwork(mContext)) {
            showFailureView();
            return;
        }
        mWebView.stopLoading();
        mWebView.clearHistory();
        mWebView.clearCache(true);
        if (getLoadUrl.startsWith("http://") || getLoadUrl.startsWith("https://")) {
            mWebView.loadUrl(getLoadUrl);
        } else {
            mWebView.loadUrl(NetworkService.BASE_H5_URL + getLoadUrl);
        }
        mWebView.loadUrl("javascript:window.location.reload(true)");

    }

    public void startLoadingWebpage() {
        isLoadFailure = false;
        mViewUtil.hideAnimView(mLoadFailureText,false);
        mViewUtil.showAnimView(mProgressbar);
    }


    /**
     * Called from onPageFinished; a failure recorded earlier in the same load keeps the overlay
     * visible.
     */
    public void setLoadComplete() {
        if (!isLoadFailure) {
            // 设置页面更改
            mViewUtil.hideAnimView(mProgressContainer, false);
        }
    }

    /**
     * The flag is set before the views change, so a later onPageFinished does not hide the
     * progress container.
     */
    public void showFailureView() {
        isLoadFailure = true;
        mViewUtil.hideAnimView(mProgressbar, false);
        mViewUtil.showAnimView(mLoadFailureText);
    }

    /**
     * Both the failure text and the progress container retry. A retry rechecks the network and
     * calls mWebView.reload() on the current page rather than loadWebPage.
     */
    void onClickedViews(View v) {
        switch (v.getId()) {
            case R.id.text_load_failure:
            case R.id.web_progress_container:
                if (!Utils.isOpenNetwork(mContext)) {
                    showFailureView();
                } else {
                    startLoadingWebpage();
                    mWebView.reload();
                }
                break;
            // Casts mContext to Activity and closes it.
            case R.id.image_action_goback:
                ((Activity) mContext).finish();
                break;
        }
    }

    public class OnChildWebInterceptClient extends OnWebInterceptEmptyImple {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.e("web", "onProgressChanged: " + newProgress);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("web abs", "onPageFinished: " + url);
            setLoadComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, CharSequence description, String failingUrl) {
            Log.e("web", "onReceivedError: errorCode:" + errorCode + "\ndescription: " + description + "\nurl：" + failingUrl);
            ToastUtil.showAlertToast(mContext, errorCode + "" + description + failingUrl);
            // A null or empty description, or any error other than ERR_CLEARTEXT_NOT_PERMITTED,
            // stops the load and shows the failure view; a cleartext error only shows the toast.
            if (TextUtils.isEmpty(description) || !description.toString().contains("ERR_CLEARTEXT_NOT_PERMITTED")) {
                view.stopLoading();
                showFailureView();
            }
        }

    }

    private class JavascriptInterface {
        /**
         * Binds to the looper of the thread that builds this object, which is the thread running
         * setupViews.
         */
        private final Handler mHandler = new Handler();

        @android.webkit.JavascriptInterface
        public void finishPage() {
            // Bridge methods run on a WebView background thread, so the navigation work is posted
            // to the Handler's thread.
            mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Goes back in web history when possible; the hosting Activity is finished
                        // only when there is no history left.
                        if (!canGoBack()) {
                            ((Activity) mContext).finish();
                        }
                    }
                }
            );
        }
    }

    /**
     * Receives the local "refreshWeb" broadcast registered in onCreate and reloads the address
     * currently returned by getLoadUrl.
     */
    private class RefreshPageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refreshWeb")) {
                refreshWeb();
            }
        }
    }
}
