/*
 * Handle for one request: isRunning tells whether it is still active, and cancle stops it.
 */
package com.renmezo.youlan.mvp;

/**
 * 请求的句柄，可以调用其相关方法判注定控制相应请求操作
 */
public interface RequestHandle {
    boolean isRunning();
    void cancle();
}
