/*
 * RequestHandle over a Volley queue: cancle marks the handle stopped and cancels every queued
 * request that carries the tag.
 */
package com.renmezo.youlan.mvp.model.task;

import com.android.volley.RequestQueue;
import com.renmezo.youlan.mvp.RequestHandle;

/**
 * 按tag控制请求: 取消时取消队列里这个tag的全部请求
 */
public class VolleyRequestHandles implements RequestHandle {

    private final RequestQueue requestQueue;
    private final Object tag;
    /**
     * isRunning reflects only whether cancle was called, not whether the request has finished.
     */
    private boolean cancled;

    public VolleyRequestHandles(RequestQueue requestQueue, Object tag) {
        this.requestQueue = requestQueue;
        this.tag = tag;
    }

    @Override
    public boolean isRunning() {
        return !cancled;
    }

    @Override
    public void cancle() {
        cancled = true;
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
