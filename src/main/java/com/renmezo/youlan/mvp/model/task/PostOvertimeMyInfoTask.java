/*
 * Posts a name, company and job to the endpoint in a Uri.Builder, expecting a BasicRequestResult
 * back. Each execute call appends the three values as query parameters to a copy of the stored
 * builder. A Volley error goes to sendError, but a failure callback is turned into a normal data
 * result with a preset status. The returned handle pairs the request queue with the tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.R;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;

/**个人中心信息
 */
public class PostOvertimeMyInfoTask implements IAsyncTask<BasicRequestResult, String> {
    private Uri.Builder builder;
    private Context context;
    private String company;
    private String job;
    private Object Tag;
    private String name;

    /**
     * The builder describes the request; name, company and job go with it as parameters of those
     * names. pram must hold at least three values in the order name, company, job. Fewer throws
     * ArrayIndexOutOfBoundsException, and extras are ignored.
     */
    public PostOvertimeMyInfoTask(Uri.Builder builder, Context context, Object Tag,String... pram) {
        this.builder = builder;
        this.context = context;
        this.Tag = Tag;
        this.name = pram[0];
        this.company = pram[1];
        this.job = pram[2];
    }
    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        // build().buildUpon() creates a new builder from the built Uri. Appending the parameters
        // therefore leaves this.builder untouched, and calling execute twice does not add name,
        // company and job twice.
        Uri.Builder builder = this.builder.build().buildUpon().appendQueryParameter("name", name)
                .appendQueryParameter("company", company).appendQueryParameter("job", job);
        MyVolley.onPostObjectRequest(context, builder, Tag, BasicRequestResult.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object requestResult) {
                sender.sendData((BasicRequestResult) requestResult);
            }

            // A failure is reported through sendData, not sendFail. The caller receives a new
            // result whose only set field is the status from the resource R.string.stauts, and
            // must check that status to tell failure from success.
            @Override
            public void requestFaile(String requestResult) {
                BasicRequestResult result = new BasicRequestResult();
                result.setStatus(Res.getString(R.string.stauts));
                sender.sendData(result);
            }

            @Override
            public void requestError(VolleyError volleyError) {
                // Only transport-level VolleyErrors reach the sender's error path.
                sender.sendError(volleyError);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
