/*
 * Keeps login state in a private SharedPreferences file named "zk": the token, three boolean flags
 * and the user detail object. The user detail object is Java-serialized, Base64-encoded and stored
 * behind a four-character prefix. Every accessor is static and shares one preferences instance.
 * Writes use apply(), which updates memory at once and persists in the background.
 */
package com.lanvelia.zylm.ui.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.lanvelia.basemodule.ui.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用户登录后，保存的用户信息
 */
public class User {

    /**
     * 用户token
     */
    public String token;

    /**
     * 用户是否已经正确输入支付密码
     */
    public static final String KEY_ISPAYCODE = "isPayCode";

    /**
     * 用户是否已经阅读并同意协议
     */
    public static final String KEY_IS_READ_AGREE = "isReadAndAgree";

    /**
     * 是否开启广告
     */
    public static final String KEY_IS_OPEN_AD_SDK = "isOpenAdSDK";

    /**
     * Runs when the class is first loaded, so BaseApplication.instance must already be set by
     * then; otherwise class initialization fails.
     */
    private final static SharedPreferences mPreference = BaseApplication.instance.getSharedPreferences("zk", Context.MODE_PRIVATE);

    public static void saveToken(String token) {
        mPreference.edit().putString("com.happy_shop.tk", token).apply();
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token was ever saved.
        return mPreference.getString("com.happy_shop.tk", "");
    }

    public static void saveIsPayCode(boolean isPayCode) {
        mPreference.edit().putBoolean(KEY_ISPAYCODE, isPayCode).apply();
    }

    public static void saveIsReadAndAgree(boolean isReadAndAgree) {
        mPreference.edit().putBoolean(KEY_IS_READ_AGREE, isReadAndAgree).apply();
    }

    public static boolean getIsPayCode() {
        // Each flag getter returns false until its setter has stored a value.
        return mPreference.getBoolean(KEY_ISPAYCODE, false);
    }

    public static boolean getIsReadAndAgree() {
        return mPreference.getBoolean(KEY_IS_READ_AGREE, false);
    }

    public static void saveIsOpenAdSDK(boolean isOpenAdSDK) {
        mPreference.edit().putBoolean(KEY_IS_OPEN_AD_SDK, isOpenAdSDK).apply();
    }

    public static boolean getIsOpenAdSDK() {
        return mPreference.getBoolean(KEY_IS_OPEN_AD_SDK, false);
    }

    /**
     * A null argument stores an empty string, which getUserData treats as no user and answers with
     * null.
     */
    public static void onSaveUserData(UserDetailEntity data) {
        if (data == null) {
            mPreference.edit().putString("userDetail", "").apply();
            return;
        }
        // If serialization throws, the error is only printed and the previously stored value stays
        // in place.
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(data);
            oos.flush();
            oos.close();
            byte[] bytes = bao.toByteArray();
            bao.close();
            String result = Base64.encodeToString(bytes, Base64.DEFAULT);
            StringBuilder b = new StringBuilder(result);
            // The prefix adds exactly four characters, which getUserData strips with substring(4)
            // before decoding.
            b.insert(0, "zkep");
            mPreference.edit().putString("userDetail", b.toString()).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static UserDetailEntity getUserData() {
        UserDetailEntity entity = null;
        String saved = mPreference.getString("userDetail", null);
        // Covers both a missing key and the empty string written for a null user.
        if (TextUtils.isEmpty(saved)) {
            return null;
        }
        // 去掉保存时加上的4位前缀
        saved = saved.substring(4);
        byte[] result = Base64.decode(saved, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(result);
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bais);
            entity = (UserDetailEntity) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // A failed read returns null, because entity is assigned only when readObject
            // succeeds.
            return entity;
        }
        try {
            ois.close();
            bais.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entity;
    }

}
