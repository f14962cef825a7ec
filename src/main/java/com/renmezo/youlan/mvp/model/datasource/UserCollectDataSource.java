/*
 * Holds a user-collected topic list source whose public methods start no work: refresh and
 * loadMore return null without calling the sender, and hasMore returns false. The private
 * loadUserCollectTopic sends a Volley GET to the stored builder's URL, parses the body with Gson
 * into UserCollectTopicList and sends its items as a list, or forwards Volley errors. It queues
 * the request itself and returns a handle tied to that queue and request.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.UserCollectTopicList;
import com.renmezo.youlan.mvp.model.enties.UserCollectTopicListItem;
import com.renmezo.youlan.mvp.task.VolleyRequestHandle;
import com.renmezo.youlan.util.MyVolley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserCollectDataSource implements IAsyncDataSource<List<UserCollectTopicListItem>> {

    /**
     * Caller-built URL; loadUserCollectTopic uses it as given.
     */
    private Uri.Builder builder;
    private int mPage;
    private boolean ishasMore;

    public UserCollectDataSource(Uri.Builder builder) {
        this.builder=builder;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserCollectTopicListItem>> sender) throws Exception {
        // Returns null and never calls the sender, so a caller receives neither data nor an error
        // from a refresh.
        return null;
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserCollectTopicListItem>> sender) throws Exception {
        // Same as refresh: no request, no callback, a null handle.
        return null;
    }

    @Override
    public boolean hasMore() {
        // Always false, so callers that check it before loadMore will not page.
        return false;
    }
    private RequestHandle loadUserCollectTopic(final ResponseSender<List<UserCollectTopicListItem>> sender,int page){
        // builder.toString() yields the URL with whatever query the caller already added.
        StringRequest request = new StringRequest(Request.Method.GET, builder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson=new Gson();
                        // Gson returns null for an empty body, and a null result or null data list
                        // would throw at the isEmpty check before anything is sent.
                        UserCollectTopicList userCollectTopicList=gson.fromJson(response,UserCollectTopicList.class);
                        List<UserCollectTopicListItem> collectTopicItems=new ArrayList<UserCollectTopicListItem>();
                        if (!userCollectTopicList.data.isEmpty()){
                            collectTopicItems.addAll(userCollectTopicList.data);
                        }
                        sender.sendData(collectTopicItems);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors reach the sender unchanged.
                sender.sendError(error);
            }
        });
        // Queues the request, then wraps the same queue and request object in the returned handle.
        MyVolley.getRequestQueue().add(request);
        return new VolleyRequestHandle(MyVolley.getRequestQueue(), request);
    }
}
