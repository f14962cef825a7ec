/*
 * Receives a request's outcome: sendData on success, or sendError with the exception on failure.
 */
package com.renmezo.youlan.mvp;

/**
 * 请求响应控制器
 */
public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception e);
}
