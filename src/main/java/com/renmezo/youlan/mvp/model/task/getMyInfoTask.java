/*
 * Sends a caller-built GET request for "my info" data and parses the reply into MyInfoData. In
 * this constructor the builder comes before the context.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.MyInfoData;

/**
 * 我的资料, GET请求, 返回MyInfoData
 */
public class getMyInfoTask extends JoneBaseRequestTask<MyInfoData> {

    public getMyInfoTask(Uri.Builder builder, Context context, String tag) {
        super(context, builder, tag, Request.Method.GET, MyInfoData.class);
    }
}
