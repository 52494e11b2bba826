/*
 * Posts work to a Looper that, each time its queue goes idle, sends an empty message one second
 * later, to address Message memory leaks; flushHandlerThread applies this to each live
 * HandlerThread.
 */
package com.lanvelia.basemodule.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

/**
 * 解决{@link android.os.Message} 造成的内存泄露
 */
public class LeakUtil4J {

    public static void flushStackLocalLeaks(Looper looper) {
        final Handler mHandler = new Handler(looper);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the looper's own thread, so myQueue is that looper's queue.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    // 当MessageQueue空闲的时候会回调该方法
                    @Override
                    public boolean queueIdle() {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(), 1000);
                        // Returning true keeps the handler registered, repeating on every idle
                        // period.
                        return true;
                    }
                });
            }
        });
    }

    public static void flushHandlerThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread
                    && thread.isAlive()) {
                LeakUtil4J.flushStackLocalLeaks(((HandlerThread) thread).getLooper());
            }
        }
    }
}
