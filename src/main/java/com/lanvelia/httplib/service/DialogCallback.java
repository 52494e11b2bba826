package com.lanvelia.httplib.service;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.httplib.ex.NetworkResponseException;
import com.lanvelia.httplib.view.MaterialProgressDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.ResponseBody;

/**
 * Base of the request callbacks. The server answers {"code", "msg", "data"}: code 200 is success
 * and data the payload; any other code is a NetworkResponseException (see ErrorState).
 * <p>
 * Order, all on the main thread: onStart (shows the progress dialog if one was asked for), then
 * onSuccess, or onError, which passes every failure (server error, HTTP or IO error, bad JSON) on
 * to onFailure; then onFinish (dismisses the dialog). onFailure only logs: callers show the
 * message (response.getException().getMessage()) themselves.
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {
    static final Gson GSON = new Gson();
    private static final int SUCCESS_CODE = 200;

    private Context requestContext;
    private Context progressContext;
    private MaterialProgressDialog progressDialog;

    /**
     * The Context the request is made from (NetworkService sets it).
     */
    public void setContext(Context context) {
        this.requestContext = context;
    }

    /**
     * The Context the request was made from (callers' callback bodies use it as `context`).
     */
    public Context getContext() {
        return requestContext;
    }

    /**
     * The tag of the request made with this callback (unique per callback).
     */
    public Object getOnlyTag() {
        return this;
    }

    public DialogCallback<T> showProgressDialog(Context ctx, @StringRes int msgRes) {
        return showProgressDialog(ctx, msgRes, false);
    }

    /**
     * Shows a progress dialog with this message while the request runs.
     */
    public DialogCallback<T> showProgressDialog(Context ctx, @StringRes int msgRes, boolean cancelable) {
        progressContext = ctx;
        progressDialog = MaterialProgressDialog.getInstance(ctx)
                .setProgressMessage(ctx.getString(msgRes))
                .setProgressDialogCancelable(cancelable);
        return this;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (progressDialog != null && !progressDialog.isShowing()
                && !(progressContext instanceof Activity && ((Activity) progressContext).isFinishing())) {
            progressDialog.show();
        }
    }

    @Override
    public abstract void onSuccess(Response<T> response);

    @Override
    public void onError(Response<T> response) {
        onFailure(response);
    }

    /**
     * Every failure ends here (through onError).
     */
    public void onFailure(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        String from = requestContext == null ? "" : " (" + requestContext.getClass().getSimpleName() + ")";
        LogUtils.INSTANCE.errorInfo("DialogCallback", "request failed" + from + ": " + e);
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the envelope: returns its data (null when null or absent) on code 200, else throws a
     * NetworkResponseException with the code's ErrorState (FAIL for an unknown code) and msg.
     */
    protected JsonElement readData(okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        JsonObject envelope = JsonParser.parseString(body == null ? "" : body.string()).getAsJsonObject();
        int code = envelope.get("code").getAsInt();
        if (code != SUCCESS_CODE) {
            JsonElement msg = envelope.get("msg");
            throw new NetworkResponseException(NetworkResponseException.ErrorState.of(code),
                    msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
        }
        return envelope.get("data");
    }
}
