/*
 * Passes a caller-built request with a caller-chosen HTTP method to JoneBaseRequestTask, expecting
 * a BrokerJobDetail reply.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;

/**
 * 经纪人职位详情及其更新, 返回BrokerJobDetail
 */
public class GetBrokerIJobDetailTask extends JoneBaseRequestTask<BrokerJobDetail> {

    /**
     * The method is not fixed, so the same task serves both fetch and update calls.
     */
    public GetBrokerIJobDetailTask(Context context, Uri.Builder builder, String tag, int method) {
        super(context, builder, tag, method, BrokerJobDetail.class);
    }
}
