/*
 * Shares one ThreadPoolExecutor for background Runnables through a static instance. start submits
 * work and sets mStart; stop shuts the executor down and sets mStopped, so the next getInstance
 * builds a fresh pool and clears both flags. checkFull reports true only while the pool is not
 * terminated, something has been started, and the completed-task count is exactly four.
 */
package com.calvonix.util;

import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    private static AtomicBoolean mStopped = new AtomicBoolean(Boolean.FALSE);
    private static AtomicBoolean mStart = new AtomicBoolean(Boolean.FALSE);
    private ThreadPoolExecutor mQueue;
    private static ThreadPool instance;

    public static ThreadPool getInstance() {

        // After stop, a new instance replaces the old one; a caller still holding the old
        // reference has a shut-down executor, so its start silently does nothing.
        if ((instance == null) || mStopped.get()) {
            instance = new ThreadPool();
            mStopped.set(Boolean.FALSE);
            mStart.set(Boolean.FALSE);
        }
        return instance;
    }

    private String tmpThreadName;

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadPool #" + mCount.getAndIncrement());
        }
    };

    private ThreadPool() {

        // Above FROYO, four core threads with allowCoreThreadTimeOut let even core threads end
        // after 1 s idle. Otherwise two core threads stay alive.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mQueue = new ThreadPoolExecutor(4, 4, // 设置为4个并发线程
                    1, // 空闲线程的存活时间为1S
                    TimeUnit.SECONDS,// ，若超1秒钟一个线程还没有任务，则结束该线程
                    new LinkedBlockingQueue<Runnable>(), sThreadFactory);
            mQueue.allowCoreThreadTimeOut(true);// 设为闲置线程也可以回收
        } else {
            // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue rather than
            // starting threads beyond the core count, so the maximum of 4 is not reached here.
            mQueue = new ThreadPoolExecutor(2, 4, // 核心线程2个，最多4个
                    1, // 超出的线程，其生命周期为1S
                    TimeUnit.SECONDS,// ，若超1秒钟一个线程还没有任务，则结束该线程
                    new LinkedBlockingQueue<Runnable>(), sThreadFactory);
        }
    }

    public void start(Runnable run) {

        if (!mQueue.isShutdown()) {
            mQueue.execute(run);
            tmpThreadName = run.toString();
            mStart.set(Boolean.TRUE);
        }
    }

    public boolean checkFull() {

        boolean flag = false;
        // 已完成的任务数为4时表示全部完成
        LogUtils.d(mQueue.getActiveCount() + ",", mQueue.getCompletedTaskCount() + "");
        // The completed count is cumulative and approximate, so the result is true only at exactly
        // 4; a fifth completion makes it false again.
        flag = !mQueue.isTerminated() && mStart.get() && mQueue.getCompletedTaskCount() == 4;
        return flag;
    }

    public void stop() {

        if (!mStopped.get()) {
            // shutdown lets queued tasks finish but accepts no new ones; start checks isShutdown
            // first, so it never submits to a stopped executor.
            mQueue.shutdown();
            mStopped.set(Boolean.TRUE);
            mStart.set(Boolean.FALSE);
        }
    }
}
