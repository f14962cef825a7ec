/*
 * Issues the overtime detail request from a Uri.Builder via MyVolley, naming OvertimeDetailData as
 * the result class. It forwards success, failure and error to the sender's sendData, sendFail and
 * sendError. It then returns a VolleyRequestHandles that pairs the request queue with this task's
 * tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.OvertimeDetailData;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

/**加班费明细
 */
public class OvertimeDetailTask implements IAsyncTask<OvertimeDetailData, String>{
    private Uri.Builder builder;
    private Object Tag;
    private Context context;

    /**
     * The builder describes the request. tag marks the request and the handle that execute returns.
     */
    public OvertimeDetailTask(Uri.Builder builder, Context context, Object tag) {
        this.builder = builder;
        this.Tag = tag;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<OvertimeDetailData, String> sender, ProgressSender
            progressSender) throws Exception {
        // The stored builder is handed over as is, so this task adds no parameters of its own.
        MyVolley.onPostObjectRequest(context, builder, Tag,OvertimeDetailData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object requestResult) {
                // The cast to OvertimeDetailData throws ClassCastException if the result is of
                // another type.
                sender.sendData((OvertimeDetailData) requestResult);
            }

            @Override
            public void requestFaile(String requestResult) {
                // Whatever failure text arrives is replaced with an empty string.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError volleyError) {
                sender.sendError(volleyError);
            }
        });
        // Built from the queue and the Tag used above.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
