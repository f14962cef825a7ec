/*
 * Posts the caller's builder through MyVolley.onPostObjectRequest with BorkerJobsList as the reply
 * type, then relays success, failure code or Volley error to the ResponseSender. A static tag
 * string is passed to the request and reused for the returned handle.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.broker.BorkerJobsList;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class BrokerJobsTask implements IAsyncTask<BorkerJobsList, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * Shared by every instance because it is static, so concurrent runs of this task pass the same
     * tag.
     */
    private static String tag = "findHomepagejobs";

    public BrokerJobsTask(Context context, Uri.Builder builder, int method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BorkerJobsList, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onPostObjectRequest(mContext, mBuilder, tag, BorkerJobsList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The result arrives as Object and is cast to the BorkerJobsList class that was
                // requested, so those two types must change together.
                sender.sendData((BorkerJobsList) result);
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
        // The handle is built from the request queue and the same tag as the request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
