/*
 * Wraps one Volley Request as a RequestHandle. cancle forwards to Request.cancel, and isRunning
 * stays true until the request is canceled or Volley marks a response as delivered for it.
 */
package com.renmezo.youlan.mvp.task;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.renmezo.youlan.mvp.RequestHandle;

/**
 * 一个Volley请求的句柄, 取消即取消该请求
 */
public class VolleyRequestHandle implements RequestHandle {

    private final Request<?> request;

    public VolleyRequestHandle(Request<?> request) {
        this.request = request;
    }

    public VolleyRequestHandle(RequestQueue requestQueue, Request<?> request) {
        this(request);
    }

    @Override
    public boolean isRunning() {
        return !request.isCanceled() && !request.hasHadResponseDelivered();
    }

    @Override
    public void cancle() {
        request.cancel();
    }
}
