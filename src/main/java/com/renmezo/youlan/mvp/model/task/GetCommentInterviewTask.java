/*
 * Passes a caller-built request and method to JoneBaseRequestTask, expecting a
 * HasCommentByInterview reply.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.renmezo.youlan.mvp.model.enties.HasCommentByInterview;

/**
 * 面试是否已评价, 返回HasCommentByInterview
 */
public class GetCommentInterviewTask extends JoneBaseRequestTask<HasCommentByInterview> {

    /**
     * Takes tag before builder, the reverse of the super call's order, so callers must pass them
     * in this order.
     */
    public GetCommentInterviewTask(Context context, String tag, Uri.Builder builder, int method) {
        super(context, builder, tag, method, HasCommentByInterview.class);
    }
}
