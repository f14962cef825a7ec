/*
 * Runs a caller-built request with the caller's HTTP method and parses the reply into
 * BasicRequestResult, for calls where only the status matters.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;

/**
 * 只关心状态的请求: 返回解析成BasicRequestResult
 */
public class RequestBasicTask extends JoneBaseRequestTask<BasicRequestResult> {

    public RequestBasicTask(Context context, String tag, Uri.Builder builder, int method) {
        super(context, builder, tag, method, BasicRequestResult.class);
    }
}
