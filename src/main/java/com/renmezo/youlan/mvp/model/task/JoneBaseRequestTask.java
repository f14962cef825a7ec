/*
 * Runs one HTTP request through MyVolley and forwards its outcome to a ResponseSender, so
 * TaskHelper can drive it as an IAsyncTask. The constructor only stores the URL builder, tag,
 * method and target class. execute picks the POST or GET helper and returns a handle that cancels
 * by tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

/**
 * 通用请求任务: 按method(Request.Method.GET/POST)发出builder的请求, 返回解析成clazz
 */
public class JoneBaseRequestTask<T> implements IAsyncTask<T, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private String tag;
    private int method;
    private Class<T> clazz;

    public JoneBaseRequestTask(Context context, Uri.Builder builder, String tag, int method, Class<T> clazz) {
        this.mContext = context;
        this.mBuilder = builder;
        this.tag = tag;
        this.method = method;
        this.clazz = clazz;
    }

    @Override
    public RequestHandle execute(final ResponseSender<T, String> sender, ProgressSender progressSender) throws Exception {
        // Maps the three listener outcomes one to one onto the sender: parsed result to sendData,
        // Volley error to sendError, failure message to sendFail.
        RequestJsonListener listener = new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // Unchecked cast that relies on MyVolley having parsed the body into clazz.
                sender.sendData((T) result);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String info) {
                sender.sendFail(info);
            }
        };
        // Any method other than POST goes through the GET helper.
        if (method == Request.Method.POST) {
            MyVolley.onPostObjectRequest(mContext, mBuilder, tag, clazz, listener);
        } else {
            MyVolley.onGetObjectRequest(mContext, mBuilder, tag, clazz, listener);
        }
        // The handle cancels every queued request with this tag, so tasks that share a tag also
        // cancel each other.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
