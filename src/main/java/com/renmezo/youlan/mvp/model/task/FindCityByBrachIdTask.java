/*
 * Builds a GET request for the cities under the stored city branch and hands it to
 * JoneBaseRequestTask with a fixed tag. The query needs the saved branch id, token and a device id
 * from UserUtils.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.renmezo.youlan.mvp.model.enties.FindCityByBranchId;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.UserUtils;

/**
 * 所选城市分站(cityCodeSecond)下的城市列表, GET请求, 返回FindCityByBranchId
 */
public class FindCityByBrachIdTask extends JoneBaseRequestTask<FindCityByBranchId> {

    public FindCityByBrachIdTask(Context context) {
        super(context, builder(context), "findCityByBranchId", Request.Method.GET, FindCityByBranchId.class);
    }

    /**
     * Static because it runs as an argument to super, before the object exists, and Java allows
     * only static calls there.
     */
    private static Uri.Builder builder(Context context) {
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/city/findCityByBranchId").buildUpon();
        // The branch id is read from the stored cityCodeSecond value at construction, so a later
        // change needs a new task.
        builder.appendQueryParameter("branchId", AbSharedUtil.getString(context, "cityCodeSecond"));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        // Sent with every request alongside the token.
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        return builder;
    }
}
