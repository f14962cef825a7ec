/*
 * Sends a caller-built GET request for the system announcement list through the base task and
 * parses the reply into SystemAnnountLIst.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIst;

/**
 * 系统公告列表, GET请求, 返回SystemAnnountLIst
 */
public class SystemAnnountActivityTask extends JoneBaseRequestTask<SystemAnnountLIst> {

    public SystemAnnountActivityTask(Context context, Uri.Builder builder, String tag) {
        super(context, builder, tag, Request.Method.GET, SystemAnnountLIst.class);
    }
}
