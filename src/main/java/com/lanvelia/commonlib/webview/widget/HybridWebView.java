/*
 * Routes WebView callbacks to one listener. Both constructors run init, which applies the settings
 * and then installs a WebViewClient for page-finished and error events and a WebChromeClient for
 * progress. The listener may be set or replaced at any time, and while it is null each callback
 * gets only the framework's default handling.
 */
package com.lanvelia.commonlib.webview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvelia.commonlib.webview.listener.OnWebInterceptListener;

/**
 * WebView for the app's H5 pages: JavaScript (pages call window.AppHost) and DOM storage on,
 * mixed content blocked. Reports progress, page finished and main-frame load errors to the
 * OnWebInterceptListener.
 */
public class HybridWebView extends WebView {

    /**
     * Read on every callback, so passing null to the setter stops all reporting.
     */
    private OnWebInterceptListener mListener;

    public HybridWebView(Context context) {
        super(context);
        init();
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // An HTTPS page may then not load HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The default handling runs before the listener is told.
                super.onPageFinished(view, url);
                if (mListener != null) {
                    mListener.onPageFinished(view, url);
                }
            }

            /**
             * From API 23 the framework calls this for main-frame errors from the
             * WebResourceError form.
             */
            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mListener != null) {
                    // The String description is passed on where the listener takes a CharSequence.
                    mListener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100 and may arrive several times per load.
                super.onProgressChanged(view, newProgress);
                if (mListener != null) {
                    mListener.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    public void setOnWebInterceptListener(OnWebInterceptListener listener) {
        mListener = listener;
    }
}
