/*
 * Sends the broker-application request built by the caller, with the caller's HTTP method, and
 * parses the reply into BrokerInfo.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.renmezo.youlan.mvp.model.enties.broker.BrokerInfo;

/**
 * 申请开通经纪人, 返回BrokerInfo
 */
public class UserApplyOpenBorkerTask extends JoneBaseRequestTask<BrokerInfo> {

    public UserApplyOpenBorkerTask(Context context, String tag, Uri.Builder builder, int method) {
        super(context, builder, tag, method, BrokerInfo.class);
    }
}
