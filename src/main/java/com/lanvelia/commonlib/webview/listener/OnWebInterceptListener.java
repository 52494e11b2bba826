package com.lanvelia.commonlib.webview.listener;

import android.webkit.WebView;

/**
 * What a HybridWebView reports while loading a page.
 */
public interface OnWebInterceptListener {

    void onProgressChanged(WebView view, int newProgress);

    void onPageFinished(WebView view, String url);

    /**
     * A main-frame load failed (errorCode is one of WebViewClient.ERROR_*).
     */
    void onReceivedError(WebView view, int errorCode, CharSequence description, String failingUrl);
}
