/*
 * Keeps each live HandlerThread's looper busy. Whenever its queue goes idle, an empty message is
 * queued a second later, and the idle handler stays registered because it returns true.
 */
package com.lanvelia.zylm.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object LeakUtil {

     fun flushStackLocalLeaks(looper: Looper) {
        val handler = Handler(looper)
        handler.post { //在该 Looper 的线程上注册空闲回调
            // Posting first makes myQueue the target looper's queue, not the caller's.
            Looper.myQueue().addIdleHandler {
                handler.sendMessageDelayed(handler.obtainMessage(), 1000)
                return@addIdleHandler true
            }
        }
    }

     fun flushHandlerThreadLeak(){
        val threads = Thread.getAllStackTraces().keys
        for (thread in threads) {
            if (thread is HandlerThread && thread.isAlive) {
                flushStackLocalLeaks(thread.looper)
            }
        }
    }

}
