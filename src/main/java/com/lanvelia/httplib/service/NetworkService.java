/*
 * Builds and sends HTTP requests through OkGo. A caller gets an instance from newInstance, sets a
 * relative path with onPost or onGet, optionally adds fields with addParams, and then calls one
 * terminal method. That method picks the verb, prefixes a base URL, adds the token header in most
 * variants, tags the request with the callback's tag and executes it asynchronously. Path and
 * parameters live on the instance, so a reused instance carries earlier fields into the next
 * request. The base URLs and the OkGo client are shared statics.
 */
package com.lanvelia.httplib.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class NetworkService {
    /**
     * Read from the zylm.base.url system property when the class loads, with a built-in default.
     * Because it is public and mutable, reassigning it redirects every later request built from
     * it.
     */
    public static String BASE_URL = System.getProperty("zylm.base.url", "http://203.0.113.10:8080/");
    /**
     * Reads the same property but is private and final, so reassigning BASE_URL does not move
     * uploads.
     */
    private static final String BASE_UPLOAD_URL = System.getProperty("zylm.base.url", "http://203.0.113.10:8080/");

    public static String BASE_H5_URL = "http://h5.mall.example/";
    public static String BASE_VIP_URL = "";

    /**
     * Both onPost and onGet only store this path. The verb comes from the terminal method, so
     * onPost followed by onGetRequestWithHeader sends a GET.
     */
    private String url;
    private Context context;
    private boolean sslManager = false;
    /**
     * Only the two methods that serialise this map to JSON send it. GET, PUT, DELETE, upload and
     * string-body calls ignore it.
     */
    private Map<String, Object> params = new HashMap<>();

    private NetworkService(Context context) {
        this.context = context;
    }

    public static NetworkService newInstance(Context context) {
        return new NetworkService(context);
    }

    public enum NetworkDomType {
        BASIC,
        BASE_VIP_URL,
        NO_BASIC
    }

    public NetworkService onPost(String url) {
        this.url = url;
        return this;
    }

    public NetworkService onGet(String url) {
        this.url = url;
        return this;
    }

    public NetworkService sslRequest(boolean isSslRequest) {
        this.sslManager = isSslRequest;
        return this;
    }

    /**
     * Null and the String "null" become "". Any other CharSequence, such as a StringBuilder,
     * becomes a String so JSONObject writes it as text. Other values are kept as they are, so
     * addParams("page", 2) stores Integer 2. A repeated key overwrites the earlier value.
     */
    public NetworkService addParams(String key, Object value) {
        if (value != null && !"null".equals(value)) {
            if (value instanceof CharSequence) {
                value = String.valueOf(value);
            }
        } else {
            value = "";
        }
        this.params.put(key, value);
        return this;
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        // Returns the saved token, or "" when none is stored. The value is sent unchanged as the
        // Authorization header.
        return context.getSharedPreferences("zk", Context.MODE_PRIVATE)
                .getString("com.happy_shop.tk", "");
    }

    /**
     * Returns versionCode, or 0 if the package lookup throws. The flag 1 equals
     * PackageManager.GET_ACTIVITIES.
     */
    private int getCurrentVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 1);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;

    }

    private void buildParams() {
    }

    public <T> void onPostRequest(DialogCallback<T> callback) {
        onPostRequest(callback, NetworkDomType.BASIC);
    }

    /**
     * POSTs the parameter map as JSON to BASE_URL plus the path, with the token header, after
     * httpsVerify installs a new shared client.
     */
    public <T> void onPostRequestWithHeader(DialogCallback<T> callback) {
        String action = BASE_URL.concat(this.url);
        buildParams();
        httpsVerify();
        callback.setContext(this.context);
        PostRequest mRequest = OkGo.post(action);
        mRequest.headers("Authorization", getToken(context));
        // The callback's tag lets OkGo cancel pending requests by tag.
        mRequest.tag(callback.getOnlyTag());
        JSONObject _p = new JSONObject(this.params);
        mRequest.upJson(_p);
        Log.d("NetworkService", action + ", url params = " + _p);
        mRequest.execute(callback);
    }

    /**
     * Sends the caller's JSON string as the body and never reads the map, so addParams has no
     * effect here.
     */
    public <T> void onPostRequestWithHeader(String json, DialogCallback<T> callback) {
        String action = BASE_URL.concat(this.url);
        httpsVerify();
        callback.setContext(this.context);
        PostRequest mRequest = OkGo.post(action);
        mRequest.headers("Authorization", getToken(context));
        mRequest.tag(callback.getOnlyTag());
        mRequest.upJson(json);
        Log.d("NetworkService", action + ", url params = " + json);
        mRequest.execute(callback);
    }

    /**
     * The map is not attached, and no client swap happens, so this GET runs on whichever client
     * was installed last.
     */
    public <T> void onGetRequestWithHeader(DialogCallback<T> callback) {
        String action = BASE_URL.concat(this.url);
        buildParams();
        callback.setContext(this.context);
        GetRequest _r = OkGo.get(action);
        _r.headers("Authorization", getToken(context));
        _r.tag(callback.getOnlyTag());
        Log.d("NetworkService", action);
        _r.execute(callback);
    }

    // Replaces the shared client with one that uses the platform's default certificate checks
    private void httpsVerify() {
        OkGo okGo = OkGo.getInstance();
        // A fresh builder has default timeouts and no interceptors. Because the client is global
        // to OkGo, every request started afterwards uses it.
        OkHttpClient.Builder Builder = new OkHttpClient.Builder();
        okGo.setOkHttpClient(Builder.build());
    }

    public <T> void onDeleteRequestWithHeader(String json, DialogCallback<T> callback) {
        String action = BASE_URL.concat(this.url);
        buildParams();
        callback.setContext(this.context);
        DeleteRequest _r = OkGo.delete(action);
        _r.headers("Authorization", getToken(context));
        _r.tag(callback.getOnlyTag());
        _r.upJson(json);
        Log.d("NetworkService", action);
        _r.execute(callback);
    }

    /**
     * Query parameters come from the HttpParams argument, not from addParams.
     */
    public <T> void onGetRequestWithHeader(DialogCallback<T> callback, HttpParams params) {
        String action = BASE_URL.concat(this.url);
        buildParams();
        callback.setContext(this.context);
        GetRequest _r = OkGo.get(action);
        _r.headers("Authorization", getToken(context));
        _r.tag(callback.getOnlyTag());
        _r.params(params);
        Log.d("NetworkService", action);
        _r.execute(callback);
    }

    public <T> void onPutRequestWithHeader(String json, DialogCallback<T> callback) {
        String action = BASE_URL.concat(this.url);
        buildParams();
        callback.setContext(this.context);
        PutRequest _r = OkGo.put(action);
        _r.headers("Authorization", getToken(context));
        _r.tag(callback.getOnlyTag());
        _r.upJson(json);
        Log.d("NetworkService", action + ", url params = " + json);
        _r.execute(callback);
    }

    /**
     * Sends no Authorization header. NO_BASIC uses the stored path unchanged, so it must already
     * be a complete URL. A null authType makes the switch throw NullPointerException.
     */
    public <T> void onPostRequest(DialogCallback<T> callback, NetworkDomType authType) {
        String action = null;
        switch (authType) {
            case BASIC:
                action = BASE_URL.concat(this.url);
                break;
            case BASE_VIP_URL:
                action = BASE_VIP_URL.concat(this.url);
                break;
            case NO_BASIC:
                action = this.url;
                break;
        }
        buildParams();
        httpsVerify();
        callback.setContext(this.context);
        PostRequest mRequest = OkGo.post(action);
        mRequest.tag(callback.getOnlyTag());
        JSONObject _p = new JSONObject(this.params);
        mRequest.upJson(_p);
        Log.d("NetworkService", action + ", url params = " + _p);
        mRequest.execute(callback);
    }

    /**
     * Posts all files as one multipart body under the repeated field "files" to BASE_UPLOAD_URL
     * plus the path, after installing a fresh shared client.
     */
    public <T> void onUploadFiles(DialogCallback<T> callback, List<File> files) {
        buildParams();
        OkGo okGo = OkGo.getInstance();
        sslManager = true;
        if (sslManager) {
            OkHttpClient.Builder Builder = new OkHttpClient.Builder();
            okGo.setOkHttpClient(Builder.build());
        }
        callback.setContext(this.context);
        PostRequest mRequest = OkGo.post(BASE_UPLOAD_URL.concat(this.url));
        mRequest.headers("Authorization", getToken(context));
        mRequest.tag(callback.getOnlyTag());
        mRequest.isMultipart(true);
        mRequest.addFileParams("files", files);
        mRequest.execute(callback);
    }

    /**
     * Posts a single file under the field "file" with the token header to the upload base.
     */
    public <T> void onUploadFile(DialogCallback<T> callback, File mFile) {
        buildParams();
        OkGo okGo = OkGo.getInstance();
        sslManager = true;
        if (sslManager) {
            OkHttpClient.Builder Builder = new OkHttpClient.Builder();
            okGo.setOkHttpClient(Builder.build());
        }
        callback.setContext(this.context);
        PostRequest mRequest = OkGo.post(BASE_UPLOAD_URL.concat(this.url));
        mRequest.headers("Authorization", getToken(context));
        mRequest.tag(callback.getOnlyTag());
        mRequest.params("file", mFile);
        mRequest.execute(callback);

    }
}
