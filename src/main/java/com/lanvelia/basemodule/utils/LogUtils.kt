package com.lanvelia.basemodule.utils

import android.util.Log

/**
 * Every LogUtils method logs only while this is true (MyApp sets it from BuildConfig.LOG_DEBUG).
 */
var openLog: Boolean = true

private const val DEFAULT_TAG = "zylm"

/** Logcat drops the rest of a longer line. */
private const val CHUNK = 3000

object LogUtils {

    fun debugInfo(msg: String?) = debugInfo(DEFAULT_TAG, msg)

    fun debugInfo(tag: String?, msg: String?) {
        if (openLog) Log.d(tag, msg.toString())
    }

    fun warnInfo(msg: String?) = warnInfo(DEFAULT_TAG, msg)

    fun warnInfo(tag: String?, msg: String?) {
        if (openLog) Log.w(tag, msg.toString())
    }

    fun errorInfo(msg: String?) = errorInfo(DEFAULT_TAG, msg)

    fun errorInfo(tag: String?, msg: String?) {
        if (openLog) Log.e(tag, msg.toString())
    }

    fun debugLongInfo(msg: String?) = debugLongInfo(DEFAULT_TAG, msg)

    /**
     * Splits the message into logcat-sized chunks.
     */
    fun debugLongInfo(tag: String?, msg: String?) {
        if (!openLog) return
        msg.toString().chunked(CHUNK).forEach { Log.d(tag, it) }
    }
}
