/*
 * Builds a GET request for one circle category's header data and passes it to JoneBaseRequestTask.
 * The category id, token and device id go in the query string.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.CircleCateGroyPanerent;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;

/**
 * 圈子分类的头部信息(名称、图标、横幅、话题数), GET请求, 返回CircleCateGroyPanerent
 */
public class GetCateGroyTask extends JoneBaseRequestTask<CircleCateGroyPanerent> {

    public GetCateGroyTask(Context context, String tag, String category) {
        super(context, builder(context, category), tag, Request.Method.GET, CircleCateGroyPanerent.class);
    }

    /**
     * Static so it can be called inside the super call, before the object is built.
     */
    private static Uri.Builder builder(Context context, String category) {
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/circle/category").buildUpon();
        // A null category is sent as an empty id rather than left out of the query.
        builder.appendQueryParameter("id", category == null ? "" : category);
        // The token is read when the task is built, so a later login needs a new task.
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        return builder;
    }
}
