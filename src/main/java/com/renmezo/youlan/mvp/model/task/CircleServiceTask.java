/*
 * Fetches CircleServiceMenus with a GET and reduces it to a List<CircleServiceMenu>. Through
 * sendData it delivers either the menu entries or an empty list, and a Volley error alone goes to
 * sendError. The Context also serves as the tag for both the request and the returned handle.
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.model.enties.CircleServiceMenu;
import com.renmezo.youlan.mvp.model.enties.CircleServiceMenus;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;
import com.renmezo.youlan.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class CircleServiceTask implements IAsyncTask<List<CircleServiceMenu>, String> {

    private Uri.Builder builder;
    private Context context;

    public CircleServiceTask(Context context, Uri.Builder builder) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<CircleServiceMenu>, String> sender, ProgressSender progressSender) throws Exception {
        // context is passed twice, once as the Context and once as the tag, so every request
        // started with the same Context shares one tag.
        MyVolley.onGetObjectRequest(context, builder, context, CircleServiceMenus.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                CircleServiceMenus mData = (CircleServiceMenus) result;
                // A fresh ArrayList, so the list the sender receives is separate from mData.menu;
                // adding or removing items in it leaves the parsed object unchanged.
                List<CircleServiceMenu> menuList=new ArrayList<>();
                // A null menu gives an empty list instead of null. For example, a reply with three
                // menu entries yields a list of three, and one with no menu yields size 0.
                if (mData.menu != null && !mData.menu.isEmpty()) {
                    menuList.addAll(mData.menu);
                }
                sender.sendData(menuList);
            }

            @Override
            public void requestFaile(String code) {
                // The failure code is dropped and an empty list is sent as data. The sender sees
                // the same result as for a reply with no menu and cannot tell the two cases apart.
                sender.sendData(new ArrayList<CircleServiceMenu>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle is built from the Context, the same object used as the request's tag.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), context);
    }
}
