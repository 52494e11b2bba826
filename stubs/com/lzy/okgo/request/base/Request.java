/*
 * A small stand-in for the okgo library (not served on Maven), written from its callers in this
 * project: only the members they call, doing real HTTP over okhttp3.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * A request being built: url, headers, tag and parameters; execute sends it asynchronously.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /**
     * The okhttp request for this one: method, body, url (surrounding spaces dropped), headers, tag.
     */
    protected abstract okhttp3.Request generateRequest(HttpUrl httpUrl, okhttp3.Request.Builder builder);

    /**
     * Sends the request on OkGo's client. onStart runs first (at once on the main thread); then,
     * on the main thread, onSuccess with the converted body, or onError when the request fails,
     * the HTTP status is not 2xx or convertResponse throws; onFinish last in both cases.
     */
    public void execute(final Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
            request = generateRequest(HttpUrl.get(url.trim()), builder);
        } catch (RuntimeException e) {
            okGo.runOnMain(() -> deliver(callback, Response.error(e, null)));
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.runOnMain(() -> deliver(callback, Response.error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("网络错误（HTTP " + raw.code() + "）");
                    }
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                Response<T> result = response;
                okGo.runOnMain(() -> deliver(callback, result));
            }
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        if (response.getException() == null) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
        callback.onFinish();
    }
}
