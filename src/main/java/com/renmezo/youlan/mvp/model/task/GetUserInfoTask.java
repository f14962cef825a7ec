/*
 * Builds a GET request for one user's profile and runs it through the shared base request task,
 * which parses the reply into UserInfo. The query carries the user id, the token stored in shared
 * preferences and the device id as client_id.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;

/**
 * 用户资料(含经纪人账户、简历、签到等), GET请求, 返回UserInfo
 */
public class GetUserInfoTask extends JoneBaseRequestTask<UserInfo> {

    public GetUserInfoTask(Context context, String tag, String userId) {
        super(context, builder(context, userId), tag, Request.Method.GET, UserInfo.class);
    }

    private static Uri.Builder builder(Context context, String userId) {
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/user/getUserInfo").buildUpon();
        // A null userId is sent as an empty value rather than dropped, so the query always carries
        // the same three keys.
        builder.appendQueryParameter("userId", userId == null ? "" : userId);
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        return builder;
    }
}
