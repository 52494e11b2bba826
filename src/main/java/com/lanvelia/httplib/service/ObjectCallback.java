package com.lanvelia.httplib.service;

import com.lzy.okgo.model.Response;

/**
 * Reads the envelope's data as clazz with Gson (null when data is null or absent; with Object,
 * Gson's own types: a map, list, string or Double).
 */
public abstract class ObjectCallback<T> extends DialogCallback<T> {
    private final Class<T> clazz;

    public ObjectCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return GSON.fromJson(readData(response), clazz);
    }

    @Override
    public abstract void onSuccess(Response<T> response);
}
