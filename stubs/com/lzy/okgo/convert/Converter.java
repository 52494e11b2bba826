/*
 * A small stand-in for the okgo library (not served on Maven), written from its callers in this
 * project: only the members they call, doing real HTTP over okhttp3.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {
    /**
     * Turns the raw response into the body; runs off the main thread. A throw makes the request fail.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
