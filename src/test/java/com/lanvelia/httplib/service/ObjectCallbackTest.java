/*
 * Tests of how the network callbacks turn a server reply into a result. Each reply is a real
 * okhttp Response with status 200 and a JSON body. convertResponse reads data as the requested
 * class, as Gson's natural types for Object, or as a mutable list for ArrayCallback. For an error
 * code it throws NetworkResponseException, with a state chosen from the code. onError is checked
 * to send every failure to onFailure, and the dialog variant to show its dialog from onStart until
 * onFinish.
 */
package com.lanvelia.httplib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;

import com.lanvelia.httplib.ex.NetworkResponseException;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The server envelope {"code","msg","data"} as the callbacks read it, and where failures go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObjectCallbackTest {

    static class Goods {
        String name;
        double price;
    }

    /**
     * Records which of the two outcomes was reached and, for a failure, the exception's message.
     */
    public static class Collecting<T> extends ObjectCallback<T> {
        final List<String> calls = new ArrayList<>();

        public Collecting(Class<T> clazz) {
            super(clazz);
        }

        @Override
        public void onSuccess(Response<T> response) {
            calls.add("success");
        }

        @Override
        public void onFailure(Response<T> response) {
            calls.add("failure:" + response.getException().getMessage());
        }
    }

    /** A 200 response with this JSON body, as the server sends it. */
    public static okhttp3.Response http(String json) {
        // The HTTP status is always 200, so every failure here comes from the body's code field.
        // okhttp's builder requires a request, hence the URL.
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    @Test
    public void successDataIsReadAsTheClassAndNullOrAbsentDataGivesNull() throws Throwable {
        Goods goods = new Collecting<>(Goods.class)
                .convertResponse(http("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"苹果\",\"price\":9.5}}"));
        assertEquals("苹果", goods.name);
        assertEquals(9.5, goods.price, 0);

        // An explicit null and a missing data field both give null, not an exception.
        assertNull(new Collecting<>(Goods.class).convertResponse(http("{\"code\":200,\"msg\":\"ok\",\"data\":null}")));
        assertNull(new Collecting<>(Goods.class).convertResponse(http("{\"code\":200,\"msg\":\"ok\"}")));
    }

    @Test
    public void objectTypeGivesGsonsNaturalTypes() throws Throwable {
        Collecting<Object> cb = new Collecting<>(Object.class);
        // For an Object target Gson reads JSON numbers as Double, so 1 returns as 1.0, strings
        // stay strings and objects come back as a Map.
        assertEquals(1.0, cb.convertResponse(http("{\"code\":200,\"msg\":\"\",\"data\":1}")));
        assertEquals("http://127.0.0.1/img/up-1.png",
                cb.convertResponse(http("{\"code\":200,\"msg\":\"\",\"data\":\"http://127.0.0.1/img/up-1.png\"}")));
        assertTrue(cb.convertResponse(http("{\"code\":200,\"msg\":\"\",\"data\":{\"a\":1}}")) instanceof Map);
    }

    @Test
    public void arrayDataIsAMutableListAndNullDataAnEmptyOne() throws Throwable {
        ArrayCallback<Goods> cb = new ArrayCallback<Goods>(Goods.class) {
            @Override
            public void onSuccess(Response<List<Goods>> response) {
            }
        };
        List<Goods> list = cb.convertResponse(http("{\"code\":200,\"msg\":\"\",\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}"));
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).name);
        // The add succeeds, showing the returned list is mutable.
        list.add(new Goods());

        // Null array data gives an empty list, also mutable, instead of null.
        List<Goods> empty = cb.convertResponse(http("{\"code\":200,\"msg\":\"\",\"data\":null}"));
        assertEquals(0, empty.size());
        empty.add(new Goods());
    }

    @Test
    public void errorCodeGivesItsStateAndMessageAndUnknownCodeIsFail() throws Throwable {
        // Code 1001 maps to NEED_PAY_PWD, 1002 to NEED_ADDRESS, 401 to TOKEN_INVALID, and an
        // unlisted code such as 999 to FAIL. Each time, the exception message is the server's msg.
        assertError("{\"code\":1001,\"msg\":\"请先设置支付密码\",\"data\":null}",
                NetworkResponseException.ErrorState.NEED_PAY_PWD, "请先设置支付密码");
        assertError("{\"code\":1002,\"msg\":\"请选择收货地址\"}", NetworkResponseException.ErrorState.NEED_ADDRESS, "请选择收货地址");
        assertError("{\"code\":401,\"msg\":\"请重新登录\"}", NetworkResponseException.ErrorState.TOKEN_INVALID, "请重新登录");
        assertError("{\"code\":999,\"msg\":\"验证码错误\"}", NetworkResponseException.ErrorState.FAIL, "验证码错误");
    }

    private static void assertError(String json, NetworkResponseException.ErrorState state, String msg) throws Throwable {
        // fail sits inside the try: if convertResponse returns normally, the resulting
        // AssertionError is not a NetworkResponseException, so it escapes the catch.
        try {
            new Collecting<>(Object.class).convertResponse(http(json));
            fail("expected a NetworkResponseException for " + json);
        } catch (NetworkResponseException e) {
            assertSame(state, e.getState());
            assertEquals(msg, e.getMessage());
        }
    }

    @Test
    public void everyErrorReachesOnFailureAndNotOnSuccess() {
        Collecting<Object> cb = new Collecting<>(Object.class);
        // A server error and a plain IOException both reach onFailure, in call order, carrying
        // their messages, and onSuccess is never called.
        cb.onError(Response.error(new NetworkResponseException(NetworkResponseException.ErrorState.FAIL, "库存不足"), null));
        cb.onError(Response.error(new java.io.IOException("timeout"), null));
        assertEquals(java.util.Arrays.asList("failure:库存不足", "failure:timeout"), cb.calls);
    }

    @Test
    public void progressDialogShowsFromStartToFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The returned DialogCallback is the object whose onStart and onFinish are driven below.
        DialogCallback<Object> cb = new Collecting<>(Object.class)
                .showProgressDialog(activity, com.lanvelia.basemodule.R.string.base_label_loading);
        cb.onStart(null);
        // The test holds no reference to the dialog, so ShadowDialog fetches the one that onStart
        // showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        cb.onFinish();
        // onFinish dismisses the same dialog.
        assertFalse(dialog.isShowing());
    }
}
