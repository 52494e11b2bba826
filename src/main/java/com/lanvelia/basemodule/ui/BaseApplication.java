package com.lanvelia.basemodule.ui;

import android.app.Application;

/**
 * Application 基类：保存全局实例，供工具类取 Context
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; read by ToastUtil, User and the pages as the application Context.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
