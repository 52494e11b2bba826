/*
 * A small stand-in for the okgo library (not served on Maven), written from its callers in this
 * project: only the members they call, doing real HTTP over okhttp3.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters: plain values (a GET query, or form fields) and files (multipart parts).
 * A null value is left out.
 */
public class HttpParams {
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();
    public final Map<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void putFileParams(String key, List<File> files) {
        if (files != null && !files.isEmpty()) {
            List<File> list = fileParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParamsMap.put(key, list);
            }
            list.addAll(files);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                putFileParams(entry.getKey(), entry.getValue());
            }
        }
    }
}
