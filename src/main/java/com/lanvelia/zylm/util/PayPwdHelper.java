/*
 * Guards a payment step behind the user's pay password. checkPayPwd uses a local flag to decide
 * between asking for the password and sending the user to set one up. An entered password is sent
 * to the server, and the listener receives onSuccess with that password or onFail. Cancelling the
 * dialog calls neither.
 */
package com.lanvelia.zylm.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.ToastUtil;
import com.lanvelia.httplib.ex.NetworkResponseException;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.httplib.service.ObjectCallback;
import com.lanvelia.zylm.R;
import com.lanvelia.zylm.ui.activity.PayPwdActivity;
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog;
import com.lanvelia.zylm.ui.entity.User;
import com.lzy.okgo.model.Response;

public class PayPwdHelper {

    /**
     * Callbacks arrive on whatever thread the network callback uses, and onFail carries no reason.
     */
    public interface OnResultListener {

        void onSuccess(String pwd);

        void onFail();
    }

    public static void checkPayPwd(Context context, FragmentManager fragmentManager, OnResultListener resultListener) {
        //检查本地是否已设置支付密码
        if (User.getIsPayCode()) {
            PasswordInputDialog passwordInputDialog = new PasswordInputDialog();
            // The dialog is shown before its listener is set, so the listener is attached right
            // after the call returns.
            passwordInputDialog.show(fragmentManager);
            passwordInputDialog.setOnConfirmListener(new PasswordInputDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String pwd) {
                    //服务端验证支付密码
                    verifyPwd(context, pwd, resultListener);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            setPayPwd(context);
        }
    }

    /**
     * Shows a prompt and starts the setup screen; the caller learns nothing further from this
     * call.
     */
    public static void setPayPwd(Context context) {
        ToastUtil.showAlertToast(context, "请先设置支付密码");
        context.startActivity(new Intent(context, PayPwdActivity.class));
    }

    static void verifyPwd(Context context, String payPwd, OnResultListener resultListener) {
        NetworkService.newInstance(context)
                .onPost("userorg/app/userdetail/payCode")
                .addParams("payCode", payPwd)
                .onPostRequestWithHeader(new ObjectCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        try {
                            if (Double.parseDouble(response.body().toString()) == 1) {
                                LogUtils.INSTANCE.debugInfo("验证支付密码成功====");
                                if (resultListener != null) {
                                    resultListener.onSuccess(payPwd);
                                }
                            } else {
                                LogUtils.INSTANCE.debugInfo("验证支付密码失败=====");
                                ToastUtil.showAlertToast(context, "支付密码验证错误");
                                if (resultListener != null) {
                                    resultListener.onFail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (resultListener != null) {
                                resultListener.onFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<Object> response) {
                        // Only the NEED_PAY_PWD error code opens the setup screen; onError does
                        // not call the listener itself before super.onError.
                        ToastUtil.showAlertToast(context, response.getException().getMessage());
                        if (response.getException() instanceof NetworkResponseException) {
                            NetworkResponseException err = (NetworkResponseException) response.getException();
                            if (err.getState().code == NetworkResponseException.ErrorState.NEED_PAY_PWD.code) {
                                setPayPwd(context);
                            }
                        }
                        super.onError(response);
                    }

                    @Override
                    public void onFailure(Response<Object> response) {
                        // A transport failure shows the error message and always reports onFail to
                        // the listener.
                        ToastUtil.showAlertToast(context, response.getException().getMessage());
                        if (resultListener != null) {
                            resultListener.onFail();
                        }
                        super.onFailure(response);
                    }
                }.showProgressDialog(context, R.string.verify_pay_code));
    }

}
