/*
 * Drops a repeated tap on the same key within one second of the last tap let through, using one
 * static key and one time shared by every caller.
 */
package com.lanvelia.zylm.listener;

import android.os.SystemClock;

/**
 * 防抖：同一个 key（如控件 id）在上次放行后 INTERVAL 内再次出现时返回 true，调用方丢弃这次点击
 */
public class AntiShake {

    private static final long INTERVAL = 1000;

    private static Object lastKey;
    private static long lastTime;

    public static boolean check(Object key) {
        long now = SystemClock.elapsedRealtime();
        // A dropped call leaves lastTime alone, so the window runs from the last tap let through.
        // Key A at 0 passes, at 500 is dropped, and at 1000 passes.
        if (lastTime != 0 && now - lastTime < INTERVAL
                && (key == null ? lastKey == null : key.equals(lastKey))) {
            return true;
        }
        lastKey = key;
        lastTime = now;
        return false;
    }
}
