/*
 * Posts through MyVolley.onPostObjectRequest for a SaysDetailsData reply and relays success,
 * failure code or Volley error to the ResponseSender. The tag is chosen per instance by the caller
 * and is used for both the request and the returned handle.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.platform.SaysDetailsData;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class CommunitySaysDetailsTask implements IAsyncTask<SaysDetailsData, String> {

    /**
     * These fields are public, so other code can read or replace the context and builder before
     * execute runs. execute reads them only at the moment it is called.
     */
    public Context mContext;
    public Uri.Builder mBuilder;
    private int method;
    private String tag;

    /**
     * The tag is stored as given, so two instances built with the same string share a tag.
     */
    public CommunitySaysDetailsTask(Context context, Uri.Builder builder, int method,String tag) {
        this.mBuilder = builder;
        this.mContext = context;
        this.method = method;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<SaysDetailsData, String> sender, ProgressSender progressSender) throws  Exception {
        MyVolley.onPostObjectRequest(mContext, mBuilder,tag, SaysDetailsData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast assumes the reply was built as SaysDetailsData, the class passed to
                // onPostObjectRequest.
                sender.sendData((SaysDetailsData) result);
            }

            @Override
            public void requestFaile(String code) {
                sender.sendFail(code);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle is built from the queue and this instance's tag, the same one the request was
        // given.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),tag);
    }
}
