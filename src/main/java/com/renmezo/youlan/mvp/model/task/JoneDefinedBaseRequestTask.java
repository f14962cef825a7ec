/*
 * Builds a Volley StringRequest directly, so the caller can set the timeout and the retry count.
 * The body is parsed with Gson into clazz and routed to the ResponseSender: a parsed object goes
 * to sendData, an empty body to sendFail, and parse or network errors to sendError. The request is
 * tagged so that the returned handle can cancel it.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

/**
 * 自定超时和重试次数的请求任务: timeoutMs毫秒超时, 最多重试maxRetries次, 返回用Gson解析成clazz
 */
public class JoneDefinedBaseRequestTask<T> implements IAsyncTask<T, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private String tag;
    private int method;
    private int timeoutMs;
    private int maxRetries;
    private Class<T> clazz;

    public JoneDefinedBaseRequestTask(Context context, Uri.Builder builder, String tag, int method,
                                      int timeoutMs, int maxRetries, Class<T> clazz) {
        this.mContext = context;
        this.mBuilder = builder;
        this.tag = tag;
        this.method = method;
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.clazz = clazz;
    }

    @Override
    public RequestHandle execute(final ResponseSender<T, String> sender, ProgressSender progressSender) throws Exception {
        // The whole URL, query included, comes from mBuilder. No body or params are attached here,
        // so any data travels in the URL.
        StringRequest request = new StringRequest(method, mBuilder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 空返回当作失败; 解析出错当作异常
                if (TextUtils.isEmpty(response)) {
                    // The FAIL type here is String, and an empty body is reported as an empty
                    // message.
                    sender.sendFail("");
                    return;
                }
                try {
                    // A Gson failure such as malformed JSON is caught and reported through
                    // sendError rather than thrown out of the listener.
                    sender.sendData(new Gson().fromJson(response, clazz));
                } catch (Exception e) {
                    sender.sendError(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // With a backoff multiplier of 1, Volley doubles the timeout on each retry. For example,
        // timeoutMs 10000 and maxRetries 2 give attempts of 10 s, 20 s and 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, 1));
        // The tag is set before the request is enqueued, so cancelAll(tag) from the returned
        // handle can find it.
        request.setTag(tag);
        MyVolley.getRequestQueue().add(request);
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
