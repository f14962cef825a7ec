/*
 * Sends a GET request for a broker's interview list using a builder the caller fills in fully,
 * parsed as UserInterViewList.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.broker.UserInterViewList;

/**
 * 经纪人的面试名单, GET请求, 返回UserInterViewList
 */
public class GetBorkerInterViewListTask extends JoneBaseRequestTask<UserInterViewList> {

    /**
     * The caller must add the host, path and every query parameter; nothing is appended here.
     */
    public GetBorkerInterViewListTask(Context context, Uri.Builder builder, String tag) {
        super(context, builder, tag, Request.Method.GET, UserInterViewList.class);
    }
}
