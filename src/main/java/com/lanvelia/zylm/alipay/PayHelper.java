/*
 * Starts an Alipay payment off the main thread and turns the SDK's result map into toasts and
 * listener callbacks on the main thread. payV2 runs PayTask.payV2 on a new worker thread with the
 * Activity given to the constructor, then sends the result map as a message to mHandler.
 * mHandler's handleMessage runs on the main looper, maps resultStatus to a toast and, for some
 * codes, calls one OnPayResultListener method. The listener is set with setOnPayResultListener and
 * cleared by onDestroy, which also drops messages not yet handled.
 */
package com.lanvelia.zylm.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.lanvelia.basemodule.ui.BaseApplication;
import com.lanvelia.basemodule.utils.ToastUtil;

import java.util.Map;

public class PayHelper {

    /**
     * Message what value that marks a payment result; handleMessage ignores messages carrying any
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final String APPID = "YOUR_ALIPAY_APP_ID";
    private static final String RSA2_PRIVATE = "";
    private static final String RSA_PRIVATE = "";

    /**
     * Passed to each PayTask that payV2 creates, so it must stay set for as long as payments are
     * started through this helper.
     */
    Activity mActivity;

    /**
     * Each PayHelper has its own listener, and only results from this instance reach it.
     */
    OnPayResultListener  onPayResultListener;

    //设置支付回调
    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    public PayHelper(Activity activity){
        mActivity = activity;
    }

    /**
     * Bound to the main looper so that toasts and listener calls run on the UI thread, even though
     * the result is produced on the worker thread started in payV2.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {

            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map that payV2's worker put there, so the unchecked cast holds
                // for every SDK_PAY_FLAG message this class sends.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                String memo = payResult.getMemo();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showAlertToast(BaseApplication.instance,  "支付成功");

                    if(onPayResultListener != null) {
                        onPayResultListener.onPaySuccess();
                    }
                } else {
                    // Only 9000, 4000, 6001 and codes not listed here reach the listener; 8000,
                    // 5000, 6002 and 6004 only show a toast. For example, resultStatus "6002"
                    // shows the network-error toast and no callback runs.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showAlertToast(BaseApplication.instance,  "正在处理中，支付结果未知（有可能已经支付成功），请联系客服查询商户订单列表中订单的支付状态");

                    }else if(TextUtils.equals(resultStatus, "4000")){
                        ToastUtil.showAlertToast(BaseApplication.instance,  "订单支付失败");
                        if(onPayResultListener != null) {
                            onPayResultListener.onPayFailed();
                        }

                    }else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtil.showAlertToast(BaseApplication.instance,  "重复请求");

                    }else if(TextUtils.equals(resultStatus, "6001")){
                        if(onPayResultListener != null) {
                            onPayResultListener.onPayCancel();
                        }
                        ToastUtil.showAlertToast(BaseApplication.instance,  "用户取消支付");

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.showAlertToast(BaseApplication.instance,  "网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        ToastUtil.showAlertToast(BaseApplication.instance,  "支付结果未知（有可能已经支付成功），请联系客服查询商户订单列表中订单的支付状态");
                    } else{
                        ToastUtil.showAlertToast(BaseApplication.instance,  "支付错误"+memo);
                        if(onPayResultListener != null) {
                            onPayResultListener.onPayError();
                        }
                    }
                }
            }
        };
    };

    //销毁
    public void onDestroy(){
        // Once the listener is cleared, a payment still in flight shows its toast but
        // notifies nobody.
        mHandler.removeCallbacksAndMessages(null);
        if(onPayResultListener !=null){
            onPayResultListener = null;
        }
    }


    /*
    发起支付宝支付
     */
    public void payV2(String orderInfo) {

        // The runnable captures orderInfo, and PayTask.payV2 returns its result map only once the
        // payment flow ends, which is why the call runs on its own thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // A fresh Message carries the result map; mHandler then hands it to handleMessage
                // on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // Each call starts a separate thread and returns at once; the outcome reaches the caller
        // only through the toast and the listener.
        payThread.start();
    }


    /**
     * 支付回调
     */
    public interface OnPayResultListener{
        /** 支付成功 */
        void onPaySuccess();

        /** 支付失败 */
        void onPayFailed();

        /** 支付取消 */
        void onPayCancel();

        /** 支付错误 */
        void onPayError();
    }

}
