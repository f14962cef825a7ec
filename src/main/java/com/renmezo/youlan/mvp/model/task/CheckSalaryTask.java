/*
 * Posts the caller's builder through MyVolley.onPostObjectRequest with a CheckSalaryUrl reply type
 * and a fixed tag string. It forwards success, failure code and Volley error to the
 * ResponseSender. Unlike the other tasks here, it returns no request handle.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.CheckSalaryUrl;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

public class CheckSalaryTask implements IAsyncTask<CheckSalaryUrl, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;

    public CheckSalaryTask(Context context, Uri.Builder builder, int method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<CheckSalaryUrl, String> sender, ProgressSender progressSender) throws Exception {
        // The tag is written as a literal instead of a field, so no other member of this class
        // refers to it.
        MyVolley.onPostObjectRequest(mContext, mBuilder, "getCheckSalaryUrl", CheckSalaryUrl.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast assumes the reply was built as CheckSalaryUrl, the class named in the
                // call above.
                sender.sendData((CheckSalaryUrl) result);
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
        // Returns null, so a caller that keeps or uses the returned handle must check for null
        // first. The listeners still deliver the result on their own.
        return null;
    }
}
