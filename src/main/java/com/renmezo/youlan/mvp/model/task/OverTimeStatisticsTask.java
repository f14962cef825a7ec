/*
 * Sends the overtime statistics request described by a Uri.Builder through MyVolley, with
 * OvertimeStatisticsData as the expected result type. It routes each listener outcome to the
 * matching ResponseSender method and returns a VolleyRequestHandles built from the shared queue
 * and the tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.OvertimeStatisticsData;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

/**加班费统计
 */

public class OverTimeStatisticsTask implements IAsyncTask<OvertimeStatisticsData, String>{
    private Uri.Builder builder;
    private Object Tag;
    private Context context;

    /**
     * The builder describes the request. tag marks the request and the handle that execute returns.
     */
    public OverTimeStatisticsTask(Uri.Builder builder, Context context, Object tag) {
        this.builder = builder;
        this.Tag = tag;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<OvertimeStatisticsData, String> sender, ProgressSender
            progressSender) throws Exception {
        // The builder is passed as stored, so any parameters it already holds go out unchanged.
        MyVolley.onPostObjectRequest(context, builder, Tag,OvertimeStatisticsData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object requestResult) {
                // This cast assumes the success object is an OvertimeStatisticsData. Any other
                // type throws ClassCastException inside this callback.
                sender.sendData((OvertimeStatisticsData) requestResult);
            }

            @Override
            public void requestFaile(String requestResult) {
                // The failure text is dropped, and the sender always receives an empty string.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError volleyError) {
                sender.sendError(volleyError);
            }
        });
        // The handle is tied to the same Tag given to the request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
