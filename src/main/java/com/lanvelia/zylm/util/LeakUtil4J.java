/*
 * Keeps each HandlerThread's message queue cycling so that stale locals and messages left on that
 * thread get dropped. flushHandlerThread finds every live HandlerThread and calls
 * flushStackLocalLeaks on its Looper.
 */
package com.lanvelia.zylm.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.Set;

/**
 * 修复 HandlerThread 中栈上局部变量和 Handler 产生的内存泄漏
 * <p>
 * 优点：由于idleHandler 是空消息 （what = 0)。所以不必担心会中断消息循环
 * 缺点：当线程不再执行任务时（线程又退出或者不再使用，不再往消息队列里写消息）。
 * 这次改动将会使内存泄露时间延长，而不会阻止内存泄露。（会向消息队列里写消息的HandlerThread线程是不应该有Handler的本地变量的）
 */
public class LeakUtil4J {

    public static void flushStackLocalLeaks(Looper looper) {
        final Handler mHandler = new Handler(looper);
        // The idle handler must be registered from the looper's own thread, because Looper.myQueue
        // returns the calling thread's queue; posting first gets the code onto that thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(), 1000);
                        // Returning true keeps the idle handler registered, so each idle spell
                        // queues another empty message one second later, repeating for as long as
                        // the looper runs.
                        return true;
                    }
                });
            }
        });
    }

    public static void flushHandlerThread() {
        // getAllStackTraces covers every live thread, and isAlive filters out threads that have
        // ended since.
        Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
        for (Thread thread : threadSet) {
            if (thread instanceof HandlerThread && thread.isAlive()) {
                flushStackLocalLeaks(((HandlerThread) thread).getLooper());
            }
        }
    }


}
