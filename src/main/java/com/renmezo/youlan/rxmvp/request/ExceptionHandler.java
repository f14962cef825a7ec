/*
 * Logs a request failure, then turns it into one user-facing message by testing the exception type
 * in a fixed order, with a generic message for anything unmatched.
 */
package com.renmezo.youlan.rxmvp.request;

import android.util.Log;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求的异常转成给用户看的提示
 */
public class ExceptionHandler {

    public static String handleException(Throwable e) {
        Log.e("ExceptionHandler", "request error", e);
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Status 500 and above gets the server message; any other status keeps its code, so
            // 404 yields "网络错误(404)".
            if (code >= 500) {
                return "服务器异常，请稍后再试";
            }
            return "网络错误(" + code + ")";
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so any interrupted I/O, not
            // only a timeout, shows the timeout message.
            return "网络连接超时，请检查您的网络";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查您的网络";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后再试";
    }
}
