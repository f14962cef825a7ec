/*
 * Runs one task at a time and reports to a Callback on the main thread. An IAsyncTask starts on
 * the calling thread and answers through a ResponseSender, while a synchronous Task runs on a new
 * thread and returns a Data. Every result, progress update and error passes through finish or
 * post, which compare executeId so that only the latest execute reaches the callback.
 */
package com.renmezo.youlan.mvp.task;

import android.os.Handler;
import android.os.Looper;

import com.renmezo.youlan.mvp.RequestHandle;

/**
 * 执行一个任务并把结果交给Callback: 先setTask、setCallback, 再execute.
 * IAsyncTask在调用线程发起(请求本身异步), Task在后台线程执行; 回调都在主线程.
 * 同一个TaskHelper再次execute会先取消上一次未完成的任务.
 */
public class TaskHelper<SUCCESS, FAIL> {

    /**
     * Handler bound to the main looper, used to deliver callbacks from other threads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Both setTask overloads store into this one field, and execute tells the two kinds apart with
     * instanceof.
     */
    private SuperTask<SUCCESS, FAIL> task;
    private Callback<SUCCESS, FAIL> callback;
    private RequestHandle requestHandle;
    private Thread thread;
    /** 每次execute加一, 旧任务晚到的结果据此丢弃 */
    private int executeId;
    private boolean running;

    public void setTask(IAsyncTask<SUCCESS, FAIL> task) {
        this.task = task;
    }

    public void setTask(Task<SUCCESS, FAIL> task) {
        this.task = task;
    }

    public void setCallback(Callback<SUCCESS, FAIL> callback) {
        this.callback = callback;
    }

    public void execute() {
        // Stops the earlier run first. Its late results are then ignored because executeId changes
        // below.
        cancleRunning();
        final int id = ++executeId;
        running = true;
        if (callback != null) {
            // onPreExecute runs synchronously on the caller's thread, before the task starts.
            callback.onPreExecute();
        }
        final ProgressSender progressSender = new ProgressSender() {
            @Override
            public void send(final long current, final long total, final Object tag) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (id == executeId && callback != null) {
                            // Example: 512 of 2048 gives 25. A total of 0 or less reports 0
                            // instead of dividing by zero.
                            int percent = total > 0 ? (int) (current * 100 / total) : 0;
                            callback.onProgressUpdate(percent, current, total, tag);
                        }
                    }
                });
            }
        };
        if (task instanceof IAsyncTask) {
            ResponseSender<SUCCESS, FAIL> sender = new ResponseSender<SUCCESS, FAIL>() {
                @Override
                public void sendData(SUCCESS success) {
                    finish(id, Code.SUCESS, null, success, null);
                }

                @Override
                public void sendFail(FAIL fail) {
                    finish(id, Code.FAIL, null, null, fail);
                }

                @Override
                public void sendError(Exception error) {
                    finish(id, Code.EXCEPTION, error, null, null);
                }
            };
            try {
                // The returned handle is what cancleRunning later uses to stop the request.
                requestHandle = ((IAsyncTask<SUCCESS, FAIL>) task).execute(sender, progressSender);
            } catch (Exception e) {
                // A synchronous throw from execute still goes through finish, so the callback sees
                // EXCEPTION.
                finish(id, Code.EXCEPTION, e, null, null);
            }
        } else if (task instanceof Task) {
            final Task<SUCCESS, FAIL> syncTask = (Task<SUCCESS, FAIL>) task;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Data<SUCCESS, FAIL> data = syncTask.execute(progressSender);
                        if (data != null && data.isSuccess()) {
                            finish(id, Code.SUCESS, null, data.getSuccess(), null);
                        } else {
                            // A null Data counts as failure with a null FAIL value.
                            finish(id, Code.FAIL, null, null, data == null ? null : data.getFail());
                        }
                    } catch (Exception e) {
                        finish(id, Code.EXCEPTION, e, null, null);
                    } finally {
                        // cancle is called on the task after every run, whatever the outcome.
                        syncTask.cancle();
                    }
                }
            });
            thread.start();
        } else {
            finish(id, Code.EXCEPTION, new IllegalStateException("no task"), null, null);
        }
    }

    /**
     * 取消正在执行的任务, 回调收到Code.CANCLE
     */
    public void cancle() {
        // Nothing is reported when no task is running, so a second cancle does nothing.
        if (!running) {
            return;
        }
        cancleRunning();
        // Bumping the id makes finish discard any result that arrives after the cancel.
        executeId++;
        running = false;
        if (callback != null) {
            callback.onPostExecute(Code.CANCLE, null, null, null);
        }
    }

    private void cancleRunning() {
        if (requestHandle != null) {
            requestHandle.cancle();
            requestHandle = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void finish(final int id, final Code code, final Exception e, final SUCCESS success, final FAIL fail) {
        post(new Runnable() {
            @Override
            public void run() {
                // Drops results from a superseded or cancelled run, and any second result from the
                // same run, because the first one clears running.
                if (id != executeId || !running) {
                    return;
                }
                running = false;
                requestHandle = null;
                thread = null;
                if (callback != null) {
                    callback.onPostExecute(code, e, success, fail);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        // Runs inline when already on the main thread, so a result sent synchronously from execute
        // reaches the callback before execute returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
