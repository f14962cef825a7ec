/*
 * Runs an AbTaskItem's listener in two steps. getList runs on a new background thread, then update
 * receives that list on the main thread through a Handler tied to the main looper.
 */
package com.renmezo.youlan.util;

import android.os.Handler;
import android.os.Looper;

import com.renmezo.youlan.util.ftp.AbTaskListListener;

import java.util.List;

/**
 * 在后台线程执行任务，结果交回主线程
 */
public class AbTask {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(final AbTaskItem item) {
        final AbTaskListListener listener = item.getListener();
        // An item with no listener does nothing, and no thread is started.
        if (listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<?> list = listener.getList();
                // Posting to the main-looper handler lets update touch views, which must happen on
                // the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.update(list);
                    }
                });
            }
        }).start();
    }
}
