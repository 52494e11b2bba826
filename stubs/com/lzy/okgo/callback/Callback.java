/*
 * A small stand-in for the okgo library (not served on Maven), written from its callers in this
 * project: only the members they call, doing real HTTP over okhttp3.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart, then onSuccess or onError, then onFinish, all on the main thread; convertResponse runs
 * on a worker thread.
 */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
