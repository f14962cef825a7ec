/*
 * Sends one HTTP request through the Volley queue, using the method and URL the caller built. The
 * text reply is turned into a BasicRequestResult for the ResponseSender. An empty reply still
 * produces a result, with only its status filled from a string resource. Volley errors go to
 * sendError instead.
 */
package com.renmezo.youlan.mvp.model.task;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.task.VolleyRequestHandle;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.google.gson.Gson;

public class BasicRequestTask implements IAsyncTask<BasicRequestResult, String>{
    private Object tag;
    private int method;
    private String url;
    private Uri.Builder builder;

    /**
     * Keeps the builder itself. execute calls builder.toString() when it runs, so changes made to
     * the builder before then still reach the URL.
     */
    public BasicRequestTask(Uri.Builder builder, int method) {
        this.builder = builder;
        this.method = method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        StringRequest request = new StringRequest(method, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                BasicRequestResult mResult;
                Log.d("ba啊实打实大师大师的",response);
                // A null or empty body skips Gson and yields a new result whose status comes from
                // R.string.stauts. The sender therefore receives data in both branches.
                if (!TextUtils.isEmpty(response)){
                    mResult = gson.fromJson(response, BasicRequestResult.class);
                } else {
                    mResult = new BasicRequestResult();
                    mResult.setStatus(Res.getString(R.string.stauts));
                }
                sender.sendData(mResult);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The timeout is 4000 ms with one retry and a backoff multiplier of 1. On a retry Volley
        // adds timeout × multiplier, so the second attempt gets 4000 + 4000 = 8000 ms before the
        // error listener is reached.
        request.setRetryPolicy(new DefaultRetryPolicy(4 * 1000, 1, 1));
        MyVolley.getRequestQueue().add(request);
        // The handle wraps this exact request object, unlike the other tasks, which build their
        // handles from a tag.
        return new VolleyRequestHandle(request);
    }
}
