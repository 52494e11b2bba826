/*
 * Gives a listener whose callbacks ignore their arguments, so a subclass handed to
 * setOnWebInterceptListener handles only the events it overrides.
 */
package com.lanvelia.commonlib.webview.listener;

import android.webkit.WebView;

/**
 * OnWebInterceptListener with empty methods: override only the ones needed.
 */
public class OnWebInterceptEmptyImple implements OnWebInterceptListener {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * Errors are dropped here unless a subclass overrides this.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, CharSequence description, String failingUrl) {

    }
}
