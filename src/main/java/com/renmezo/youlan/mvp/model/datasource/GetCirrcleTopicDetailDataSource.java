/*
 * Pages through a circle topic article list with Volley GET requests and feeds each page to a
 * ResponseSender. refresh asks for page 1 and loadMore for the last loaded page plus one, both
 * through loadCircleTopci. That method copies the caller's Uri.Builder, adds page and a limit of
 * 15, parses the reply with Gson and updates mPage and ishasMore inside the response callback.
 * hasMore therefore reflects only the latest completed response. A reply whose status and message
 * match configured failure strings finishes all activities and opens the login screen.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.CircleArticleList;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.task.VolleyRequestHandle;
import com.renmezo.youlan.mvp.view.activity.LoginActivity;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GetCirrcleTopicDetailDataSource  implements IAsyncDataSource<List<CircleArticleListItem>> {

    /**
     * Page number of the last normal response; it starts at 0, so a loadMore before any refresh
     * asks for page 1.
     */
    private int mPage;
    /**
     * Written only by the response callback, so it stays false until a first reply arrives.
     */
    private boolean ishasMore;
    private Context context;
    /**
     * Base URI with the caller's query; each request copies it, so it is never modified here.
     */
    private Uri.Builder builder;

    public GetCirrcleTopicDetailDataSource(Context context,Uri.Builder builder) {
        this.context=context;
        this.builder=builder;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return loadCircleTopci(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return loadCircleTopci(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }


    private RequestHandle loadCircleTopci(final ResponseSender<List<CircleArticleListItem>> sender, final int page) throws Exception {
        // Copies the stored builder so page and limit are added to a fresh builder each time;
        // appending to the stored one would pile up page parameters across calls.
        Uri.Builder builder = this.builder.build().buildUpon();
        builder.appendQueryParameter("page", page+"");
        builder.appendQueryParameter("limit", "15");
        final StringRequest request = new StringRequest(Request.Method.GET, builder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        List<CircleArticleListItem> circleArticleListItems = new ArrayList<>();
                            // An empty or null body skips parsing and is sent as an empty list,
                            // which also sets ishasMore to false.
                            if (!TextUtils.isEmpty(response)) {
                                CircleArticleList circleArticleList = gson.fromJson(response,
                                        CircleArticleList.class);
                                // Session no longer valid: close everything and go back to login
                                if (circleArticleList.status.equals(Res.getString(R.string.statusfaliure)) && circleArticleList.msg.contains(Res.getString(R.string.statusfaliurevalue))) {
                                    AppManager.getAppManager().finishAllActivity();
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    // mPage advances only on a normal reply, so after a session
                                    // failure or empty body the next loadMore asks for the same
                                    // page again.
                                    mPage = page;
                                    circleArticleListItems.addAll(circleArticleList.data);
                                    ishasMore = circleArticleListItems.size() != 15 ? false : true;
                                }
                            }
                        // Recomputed for every reply, including the session-failure path: exactly
                        // 15 items means more may follow; e.g. 15 gives true, 14 or 0 gives false.
                        ishasMore = circleArticleListItems.size() != 15 ? false : true;
                        // The list is sent even after the login redirect, in which case it is
                        // empty.
                        sender.sendData(circleArticleListItems);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors go straight to the sender and leave mPage and ishasMore
                // unchanged.
                sender.sendError(error);
            }
        });
        // Queues the request, then returns a handle tied to the same queue and request object.
        MyVolley.getRequestQueue().add(request);
        return new VolleyRequestHandle(MyVolley.getRequestQueue(), request);
    }
}
