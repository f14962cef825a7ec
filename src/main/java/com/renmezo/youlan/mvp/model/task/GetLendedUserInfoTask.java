/*
 * Fetches the borrower's saved details with a GET request and delivers them through a
 * ResponseSender. The URL carries the stored token and a device id; the reply's entity object is
 * parsed with Gson into BankBorrowerBase. Success sends that object, errors go to sendError and
 * failure messages to sendFail, and the returned handle is built from the shared queue and the
 * tag.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.BankBorrowerBase;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

/**
 * 借款人已填的资料, GET请求; 返回的entity转成BankBorrowerBase, 还没有资料时为null
 */
public class GetLendedUserInfoTask implements IAsyncTask<BankBorrowerBase, String> {

    private Context context;
    /**
     * Also used to build the returned handle, so it must match the request's tag.
     */
    private String tag;

    public GetLendedUserInfoTask(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BankBorrowerBase, String> sender, ProgressSender progressSender) throws Exception {
        // Token and device id are read on each execute, so a changed token is used on the next
        // run.
        Uri.Builder builder = Uri.parse(APPConfig.API_HOST + "api/v1/loan/borrowerInfo").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // JsonObject.class makes the reply a raw JsonObject, which the cast below depends on.
        MyVolley.onGetObjectRequest(context, builder, tag, JsonObject.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                JsonObject json = (JsonObject) result;
                BankBorrowerBase borrower = null;
                // A missing entity key, a JSON null or a non-object value all leave borrower null,
                // so receivers must handle null as a normal success.
                if (json != null && json.has("entity") && json.get("entity").isJsonObject()) {
                    // Parses only the entity object; other keys in the reply are ignored.
                    borrower = new Gson().fromJson(json.get("entity"), BankBorrowerBase.class);
                }
                sender.sendData(borrower);
            }

            @Override
            public void requestError(VolleyError error) {
                // Network errors and failure messages are passed on separately, so callers can
                // react to each.
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String info) {
                sender.sendFail(info);
            }
        });
        // Uses the same tag as the request, so the handle refers to it on the shared queue.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
