/*
 * Builds a GET request that looks up a welfare code and runs it through the shared base request
 * task, which parses the reply into WelfareCode. Besides the code, the query carries the stored
 * token and the device id as client_id.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.WelfareCode;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;

/**
 * 福利码对应的礼包内容和券码, GET请求, 返回WelfareCode
 */
public class GetWelfareCodeTask extends JoneBaseRequestTask<WelfareCode> {

    public GetWelfareCodeTask(Context context, String tag, String code) {
        super(context, builder(context, code), tag, Request.Method.GET, WelfareCode.class);
    }

    private static Uri.Builder builder(Context context, String code) {
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/welfare/getWelfareCode").buildUpon();
        // A null code becomes an empty value, so the parameter is still present in the query.
        builder.appendQueryParameter("code", code == null ? "" : code);
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        return builder;
    }
}
