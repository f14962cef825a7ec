/*
 * Holds one app-wide Volley queue and wraps three request shapes: GET, form POST and JSON POST.
 * All of them pass through add, which tags the request and sets a 15 second timeout with no
 * retries. The queue is created lazily from the application context, so callers may skip init.
 * Responses go through onResponse, which requires a JSON object and converts it with Gson to the
 * caller's class; network errors go through onError. Each delivered request reaches exactly one of
 * requestSuccess, requestFaile or requestError, and a request cancelled by tag gets no callback.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.renmezo.youlan.http.volley.RequestJsonListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley 请求队列。请求带 tag，可按 tag 取消；返回的 JSON 用 Gson 转成调用方给的类型。
 * 解析出的回复不论 status 都走 requestSuccess，由调用方读 status；解析不了走 requestFaile，网络错误走 requestError。
 */
public class MyVolley {

    /**
     * Timeout per attempt in milliseconds. With zero retries this is also the longest a request
     * waits.
     */
    private static final int TIMEOUT_MS = 15000;
    private static RequestQueue mRequestQueue;

    private MyVolley() {
    }

    /**
     * Built from the application context so the queue does not keep an activity alive. Repeated
     * calls keep the first queue.
     */
    public static void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            init(MyApplication.getContext());
        }
        return mRequestQueue;
    }

    /**
     * 取消 tag 标记的请求
     */
    public static void cancleQueue(Object tag) {
        // There is nothing to cancel before the queue exists, and a null tag is skipped rather
        // than passed to cancelAll.
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * GET：地址和参数都在 builder 里
     */
    public static void onGetObjectRequest(Context context, Uri.Builder builder, Object tag, Class<?> clazz,
                                          RequestJsonListener listener) {
        add(new StringRequest(Request.Method.GET, builder.toString(), onResponse(clazz, listener), onError(listener)), tag);
    }

    /**
     * POST 表单：builder 的查询参数作为表单字段提交
     */
    public static void onPostObjectRequest(Context context, Uri.Builder builder, Object tag, Class<?> clazz,
                                           RequestJsonListener listener) {
        // The builder's query parameters become form fields and are removed from the URL. For
        // host/x?a=1&b=2 the request goes to host/x with form body a=1&b=2. getQueryParameter
        // returns only the first value, so a repeated name sends just that one.
        Uri uri = builder.build();
        final Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String url = uri.buildUpon().clearQuery().build().toString();
        add(new StringRequest(Request.Method.POST, url, onResponse(clazz, listener), onError(listener)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        }, tag);
    }

    /**
     * POST JSON：map 转成 JSON 作为请求体
     */
    public static void onPostJsonRequest(Context context, String url, Map<String, String> map, Object tag, Class<?> clazz,
                                         RequestJsonListener listener) {
        // A null map is sent as the empty JSON object {}. The body is serialized once, when the
        // request is built.
        final byte[] body = new JSONObject(map == null ? new HashMap<String, String>() : map).toString().getBytes();
        add(new StringRequest(Request.Method.POST, url, onResponse(clazz, listener), onError(listener)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body;
            }
        }, tag);
    }

    private static void add(Request<?> request, Object tag) {
        request.setTag(tag);
        // Zero retries means a timed-out request goes straight to requestError.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(request);
    }

    @SuppressWarnings("unchecked")
    private static Response.Listener<String> onResponse(final Class<?> clazz, final RequestJsonListener listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogJoneUtil.d("MyVolley", response);
                Object result;
                try {
                    // Parsing into a JSONObject first rejects bodies that are not a JSON object,
                    // such as an array or an HTML page. Those go to requestFaile with the raw
                    // text, even where Gson alone might have accepted them.
                    new JSONObject(response);
                    result = new Gson().fromJson(response, clazz);
                } catch (Exception e) {
                    listener.requestFaile(response);
                    return;
                }
                // This call sits outside the try, so an exception thrown by the listener is not
                // turned into a requestFaile call.
                listener.requestSuccess(result);
            }
        };
    }

    private static Response.ErrorListener onError(final RequestJsonListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.requestError(error);
            }
        };
    }
}
