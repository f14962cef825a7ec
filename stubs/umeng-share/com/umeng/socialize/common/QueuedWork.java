// Stand-in for the Umeng share SDK's QueuedWork: runs work on the main thread or in the
// background.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QueuedWork {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * serial puts the work in one queue, run in order; otherwise it runs at once on its own
     * thread.
     */
    public static void runInBack(Runnable runnable, boolean serial) {
        (serial ? SERIAL : POOL).execute(runnable);
    }
}
