/*
 * Posts the caller's builder through MyVolley.onPostObjectRequest, expecting a
 * BrokerCommissionData reply, and maps the three listener outcomes onto sendData, sendFail and
 * sendError. Its execute body matches BrokerCommissionTask step for step and only the tag string
 * differs. Both tasks therefore deliver the same result type to their senders.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerCommissionData;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class BrokerIncomeDetailsTask implements IAsyncTask<BrokerCommissionData, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * This tag string differs from the one in BrokerCommissionTask, so requests from both tasks
     * are queued under separate tags and can be told apart by it.
     */
    private static String tag = "BrokerIncomeDetailsTask";

    /**
     * Only stores the three arguments; nothing is sent until execute is called.
     */
    public BrokerIncomeDetailsTask(Context context, Uri.Builder builder, int method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BrokerCommissionData, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onPostObjectRequest(mContext, mBuilder, tag, BrokerCommissionData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // BrokerCommissionData is both the class requested above and the cast target here,
                // so the two must be changed together.
                sender.sendData((BrokerCommissionData) result);
            }

            @Override
            public void requestFaile(String code) {
                // A failure code is forwarded unchanged, and this task does not replace it with an
                // empty result.
                sender.sendFail(code);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle is built from the shared request queue and this class's tag.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
