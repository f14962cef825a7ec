/*
 * One-shot task that sends a create-circle POST through MyVolley. All fields come from the
 * constructor, and the token is read from ParamUtils when execute runs. A parsed reply, or a
 * synthetic failed BasicRequestResult built when the server rejects the call, goes to
 * sender.sendData; only a VolleyError goes to sendError. The returned handle is built from the
 * shared request queue and this task's tag.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.R;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;

/**
 * 发布圈子: 标题、简介、分类与封面图地址(无封面时为空串)
 */
public class CreateCircleTask implements IAsyncTask<BasicRequestResult, String> {
    private Context context;
    /**
     * Volley tag the request is queued under; the returned handle is built from the same tag.
     */
    private Object tag;
    private String title;
    private String intro;
    private String categoryId;
    private String imgUrl;

    public CreateCircleTask(Context context, Object tag, String title, String intro, String categoryId, String imgUrl) {
        this.context = context;
        this.tag = tag;
        this.title = title;
        this.intro = intro;
        this.categoryId = categoryId;
        this.imgUrl = imgUrl;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        // Every field is sent as a URI query parameter, with the token read when execute runs, not
        // when the task is built.
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/circle/create").buildUpon()
                .appendQueryParameter("name", title)
                .appendQueryParameter("intro", intro)
                .appendQueryParameter("category_id", categoryId)
                .appendQueryParameter("icon", imgUrl)
                .appendQueryParameter("token", ParamUtils.getToken());
        // Sent with the POST helper, although the fields travel in the URI query rather than a
        // request body.
        MyVolley.onPostObjectRequest(context, builder, tag, BasicRequestResult.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                sender.sendData((BasicRequestResult) result);
            }

            @Override
            public void requestFaile(String result) {
                // A rejected call still ends in sendData: the caller gets a result whose status is
                // the stauts resource string and whose msg is the server's message, and must check
                // the status to tell it apart.
                BasicRequestResult failed = new BasicRequestResult();
                failed.setStatus(Res.getString(R.string.stauts));
                failed.setMsg(result);
                sender.sendData(failed);
            }

            @Override
            public void requestError(VolleyError error) {
                // Only transport-level errors reach sendError.
                sender.sendError(error);
            }
        });
        // The handle wraps the shared queue and this task's tag, so cancelling it concerns
        // requests queued under that tag.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
