package com.lanvelia.basemodule.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvelia.basemodule.network.NetworkUtil;

public class Utils {

    /**
     * 网络是否可用
     */
    public static boolean isOpenNetwork(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows one fragment of a container and hides the others there. Fragments are tagged with
     * their class name: a fragment of that class already added is shown again (the new instance
     * passed in is then dropped), otherwise the given one is added.
     */
    public static void hideOrShowFragment(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        String tag = fragment.getClass().getName();
        Fragment target = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment added : fm.getFragments()) {
            if (added != target && added.getId() == containerId && !added.isHidden()) {
                transaction.hide(added);
            }
        }
        if (target == null) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(target);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The same colour with alpha = fraction × 255 (fraction kept within 0..1).
     */
    public static int changeAlpha(@ColorInt int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb((int) (f * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
