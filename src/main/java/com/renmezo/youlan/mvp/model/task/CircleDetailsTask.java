/*
 * Issues a GET through MyVolley.onGetObjectRequest for a CircleDetails reply and forwards the
 * outcome to the ResponseSender. The caller supplies the tag when building the task, and the same
 * object is used to build the returned handle.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class CircleDetailsTask implements IAsyncTask<CircleDetails, String> {

    private Uri.Builder builder;
    private Context context;
    /**
     * Declared as Object rather than String, so any object can serve as the tag. Tasks built with
     * the same tag object share it across their requests and handles.
     */
    private Object tag;

    /**
     * The argument order is builder, context, tag, which differs from the context-first
     * constructors of the other tasks here.
     */
    public CircleDetailsTask(Uri.Builder builder, Context context, Object tag) {
        this.builder = builder;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<CircleDetails, String> sender, ProgressSender progressSender) throws Exception {
        // The task's tag is passed as this request's tag.
        MyVolley.onGetObjectRequest(context, builder, tag, CircleDetails.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast relies on the reply having been built as CircleDetails, the class
                // passed to onGetObjectRequest.
                sender.sendData((CircleDetails) result);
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
        // The handle receives the same tag object that the request received.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
