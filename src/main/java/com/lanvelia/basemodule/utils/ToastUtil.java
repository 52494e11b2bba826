/*
 * Shows styled toasts with white text and corner radius 6, built on the application instance.
 * Success toasts use an opaque grey background, and alert toasts use black at alpha 153 of 255.
 */
package com.lanvelia.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.lanvelia.basemodule.ui.BaseApplication;
import com.muddzdev.styleabletoast.StyleableToast;

public class ToastUtil {
    public static void showSuccessToast(Context context, int resId) {
        showSuccessToast(BaseApplication.instance, BaseApplication.instance.getResources().getString(resId));
    }

    public static void showSuccessToast(Context context, CharSequence charSequence) {
        new StyleableToast.Builder(BaseApplication.instance).text(charSequence.toString())
                .textColor(Color.WHITE)
                .cornerRadius(6)
                .backgroundColor(Color.parseColor("#5d5d5d"))
                .show();
    }

    public static void showAlertToast(Context context, int resId) {
        // This variant looks up the string through the given context, while the success variant
        // reads it from the application's resources.
        showAlertToast(context, context.getResources().getString(resId));
    }

    public static void showAlertToast(Context context, CharSequence charSequence) {
        // Null or empty text becomes an empty string, so the toString call below has an object to
        // run on.
        if (TextUtils.isEmpty(charSequence)) {
            charSequence = "";
        }
        new StyleableToast.Builder(BaseApplication.instance).text(charSequence.toString())
                .textColor(Color.WHITE)
                .cornerRadius(6)
                .backgroundColor(Color.argb(153, 0, 0, 0))
                .show();
    }
}
