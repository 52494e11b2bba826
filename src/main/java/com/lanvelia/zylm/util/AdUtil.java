package com.lanvelia.zylm.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.ToastUtil;
import com.lanvelia.httplib.service.NetworkService;
import com.lanvelia.httplib.service.ObjectCallback;
import com.lanvelia.zylm.ui.entity.EmptyEntity;
import com.lanvelia.zylm.ui.web.WebViewActivity;
import com.lzy.okgo.model.Response;

public class AdUtil {

    /**
     * The caller must pass a non-null isFinishActivity, since it is unboxed, and when it is true
     * the context must be an Activity so the cast when finishing succeeds.
     */
    public static void starAdWebPage(Context context, String url, String title, Boolean isFinishActivity) {
        LogUtils.INSTANCE.errorInfo("AdUtil","starAdWebPage: "+url);
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                WebViewActivity.start(context, title, url);
                if (isFinishActivity) {
                    ((Activity) context).finish();
                }
            } else if (url.startsWith("www.")) {
                WebViewActivity.start(context, title, "http://" + url);
                if (isFinishActivity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    //点击广告SDK后通知服务端
    public static void handleClickSDKAd(Context context) {
        LogUtils.INSTANCE.debugInfo("点击广告SDK");

        // The post carries an empty id and no click data, so the endpoint and the request header
        // are all the server gets.
        NetworkService.newInstance(context).onPost("userorg/app/news")
                .addParams("id","")
                .onPostRequestWithHeader(new ObjectCallback<EmptyEntity>(EmptyEntity.class) {
                    @Override
                    public void onSuccess(Response<EmptyEntity> response) {
                        LogUtils.INSTANCE.debugInfo("点击广告SDK 获取奖励");
                    }

                    @Override
                    public void onFailure(Response<EmptyEntity> response) {
                        super.onFailure(response);
                        ToastUtil.showAlertToast(context, response.getException().getMessage());
                    }
                });
    }

}
