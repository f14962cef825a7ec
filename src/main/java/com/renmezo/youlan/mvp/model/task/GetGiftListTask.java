/*
 * Fetches the gift list with a GET request and delivers it through a ResponseSender. The request
 * is built inside execute from the stored token and a device id, sent via MyVolley with the given
 * tag, and the reply's data array is parsed with Gson. Success sends the list, a network error
 * goes to sendError and a failure message to sendFail. The returned handle is tied to the shared
 * request queue and the same tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.MallGoodsBase;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币可兑换的礼品列表, GET请求; 返回的data数组转成List<MallGoodsBase>, 没有data时为空列表
 */
public class GetGiftListTask implements IAsyncTask<List<MallGoodsBase>, String> {

    /**
     * Kept for reading stored values and for passing to MyVolley.
     */
    private Context context;
    /**
     * Also used to build the returned handle, so it must match the tag the request was sent with.
     */
    private String tag;

    public GetGiftListTask(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<MallGoodsBase>, String> sender, ProgressSender progressSender) throws Exception {
        // Token and device id are read on each execute, so a token changed between runs is picked
        // up.
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/integral/giftList").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // JsonObject.class makes the reply a raw JsonObject, which the cast in requestSuccess
        // depends on.
        MyVolley.onGetObjectRequest(context, builder, tag, JsonObject.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                JsonObject json = (JsonObject) result;
                List<MallGoodsBase> list = new ArrayList<>();
                // A missing data key, a JSON null or an object in its place all fall back to the
                // empty list, so sendData never gets null from here.
                if (json != null && json.has("data") && json.get("data").isJsonArray()) {
                    // The anonymous TypeToken keeps the generic List type at run time, which Gson
                    // needs to build MallGoodsBase items.
                    list = new Gson().fromJson(json.get("data"), new TypeToken<List<MallGoodsBase>>() {
                    }.getType());
                }
                sender.sendData(list);
            }

            @Override
            public void requestError(VolleyError error) {
                // Network errors and server failure messages travel separately, so callers can
                // treat them differently.
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String info) {
                sender.sendFail(info);
            }
        });
        // Built from the same tag, so it refers to this request on the shared queue.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
