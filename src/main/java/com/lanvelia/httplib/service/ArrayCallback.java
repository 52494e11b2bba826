package com.lanvelia.httplib.service;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the envelope's data as a mutable ArrayList of itemClass (empty when data is null or
 * absent).
 */
public abstract class ArrayCallback<T> extends DialogCallback<List<T>> {
    private final Class<T> itemClass;

    public ArrayCallback(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public List<T> convertResponse(okhttp3.Response response) throws Throwable {
        List<T> list = GSON.fromJson(readData(response), TypeToken.getParameterized(ArrayList.class, itemClass).getType());
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public abstract void onSuccess(Response<List<T>> response);
}
