/*
 * Asks the backend for a signed Alipay order string for a normal order or a group order, then
 * hands it to a PayHelper to start payment. PayHelper reports the outcome through a listener set
 * in the constructor. That listener turns each outcome into a local broadcast and passes success
 * and cancel on to an optional caller listener. Callers construct with an Activity, may set the
 * listener, call one of the two request methods, and call onDestroy when done.
 */
package com.lanvelia.zylm.alipay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.ToastUtil;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.httplib.service.ObjectCallback;
import com.lanvelia.zylm.ui.entity.ALiPaySignOrderBean;
import com.lzy.okgo.model.Response;

public class AliPayUtil {
    /**
     * Passed to PayHelper and used to get LocalBroadcastManager in each result callback; onDestroy
     * sets it to null.
     */
    private Activity mContext;

    public PayHelper payHelper;

    /**
     * Optional: each call site checks for null, so results are still broadcast when it is unset.
     */
    OnPayResultListener onPayResultListener;

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    public AliPayUtil(Activity context) {
        mContext = context;
        payHelper = new PayHelper(mContext);
        // Each of the four outcomes sends a local broadcast with its own action name; only success
        // and cancel also reach onPayResultListener.
        payHelper.setOnPayResultListener(new PayHelper.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("orderPaySuccess"));
                if (onPayResultListener != null) {
                    onPayResultListener.onPaySuccess();
                }
            }

            @Override
            public void onPayCancel() {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("orderPayCancel"));
                if (onPayResultListener != null) {
                    onPayResultListener.onPayCancel();
                }
            }

            @Override
            public void onPayError() {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("orderPayError"));
            }

            @Override
            public void onPayFailed() {
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("orderPayFailed"));
            }
        });
    }

    /**
     * 销毁
     */
    public void onDestroy() {

        // Releases the helper first, then drops the Activity reference.
        if (payHelper != null) {
            payHelper.onDestroy();
        }
        if (mContext != null) {
            mContext = null;
        }

    }


    /**
     * 调用后台接口获取支付宝签名订单信息，用来调起支付宝
     */
    public void getSignOrderInfo(Activity context, String number) {
        LogUtils.INSTANCE.debugInfo("getSignOrderInfo" + number);
        // Posts the order under the key "number"; the context argument, not mContext, is used for
        // the request and the failure toast.
        NetworkService.newInstance(context).onPost("order/app/order/alipay")
                .addParams("number", number)
                .onPostRequestWithHeader(new ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean.class) {
                    @Override
                    public void onSuccess(Response<ALiPaySignOrderBean> response) {
                        LogUtils.INSTANCE.debugInfo(String.valueOf(response.body()));
                        // Payment starts only when the body has a non-empty payCode; otherwise the
                        // response is only logged.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().payCode)) {
                            payHelper.payV2(response.body().payCode);
                        }
                    }

                    @Override
                    public void onFailure(Response<ALiPaySignOrderBean> response) {
                        super.onFailure(response);
                        // Shows the message of the failed response's exception as an alert toast.
                        ToastUtil.showAlertToast(context, response.getException().getMessage());
                    }
                });
    }


    /**
     * 调用后台接口获取团购订单的支付宝签名订单信息，用来调起支付宝
     */
    public void getTeamOrderSignOrderInfo(Activity context, String orderNumber) {
        LogUtils.INSTANCE.debugInfo("getTeamOrderSignOrderInfo" + orderNumber);

        // Same flow as getSignOrderInfo, but on the group-order endpoint with the key
        // "orderNumber".
        NetworkService.newInstance(context).onPost("order/app/teamorder/alipay")
                .addParams("orderNumber", orderNumber)
                .onPostRequestWithHeader(new ObjectCallback<ALiPaySignOrderBean>(ALiPaySignOrderBean.class) {
                    @Override
                    public void onSuccess(Response<ALiPaySignOrderBean> response) {
                        LogUtils.INSTANCE.debugInfo(String.valueOf(response.body()));
                        if (response.body() != null && !TextUtils.isEmpty(response.body().payCode)) {
                            payHelper.payV2(response.body().payCode);
                        }
                    }

                    @Override
                    public void onFailure(Response<ALiPaySignOrderBean> response) {
                        super.onFailure(response);
                        ToastUtil.showAlertToast(context, response.getException().getMessage());
                    }
                });
    }


    /**
     * Has only success and cancel; error and failure reach callers only through the orderPayError
     * and orderPayFailed broadcasts.
     */
    public interface OnPayResultListener {
        void onPaySuccess();

        void onPayCancel();
    }
}
