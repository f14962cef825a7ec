/*
 * Pages a list of UserAddCircleLItem and keeps a local copy of page 1. Each call builds a GET URL
 * with device id, token, page and limit and sends it as a raw Volley StringRequest under the
 * caller's tag. The data array of the JSON reply is parsed with Gson. mPage and isHasMore are
 * written in the response callback and read by loadMore and hasMore, and hasMore also requires
 * isLoadMore.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.LiteOrm;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.task.VolleyRequestHandle;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我加入的圈子。第一页的结果存进 liteOrm，首页下次打开时先显示缓存（HomeGroupFragment 读的就是这份）；
 * isLoadMore 为 false 时只有一页
 */
public class HomeGroupAsyncDataSource implements IAsyncDataSource<List<UserAddCircleLItem>> {

    private Context context;
    private String url;
    private Object Tag;
    private boolean isLoadMore;
    /**
     * May be null, in which case the page-1 cache write is skipped.
     */
    private LiteOrm liteOrm;
    private int mPage;
    private boolean isHasMore;

    public HomeGroupAsyncDataSource(Context context, String url, Object Tag, boolean isLoadMore, LiteOrm liteOrm) {
        this.context = context;
        this.url = url;
        this.Tag = Tag;
        this.isLoadMore = isLoadMore;
        this.liteOrm = liteOrm;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserAddCircleLItem>> sender) throws Exception {
        return loadUserCircles(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserAddCircleLItem>> sender) throws Exception {
        return loadUserCircles(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return isLoadMore && isHasMore;
    }

    private RequestHandle loadUserCircles(final ResponseSender<List<UserAddCircleLItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("page", page + "");
        builder.appendQueryParameter("limit", "15");
        StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<UserAddCircleLItem> items = new ArrayList<UserAddCircleLItem>();
                boolean hasData = false;
                try {
                    // optJSONArray gives null when data is missing or is not an array. A reply
                    // that is not a JSON object throws here and ends in sendError below.
                    JSONArray data = new JSONObject(response).optJSONArray("data");
                    if (data != null) {
                        // Set even for an empty array, so an empty page-1 reply still clears the
                        // cache.
                        hasData = true;
                        List<UserAddCircleLItem> parsed = new Gson().fromJson(data.toString(),
                                new TypeToken<List<UserAddCircleLItem>>() {
                                }.getType());
                        items.addAll(parsed);
                    }
                } catch (Exception e) {
                    // Returning here leaves mPage, isHasMore and the cache untouched by a reply
                    // that failed to parse.
                    sender.sendError(e);
                    return;
                }
                if (!items.isEmpty()) {
                    mPage = page;
                }
                // Delete comes before save so rows from an older page 1 do not remain: 15 cached
                // rows followed by a page-1 reply of 3 items leave 3 rows. A reply without a data
                // array leaves the cache as it was.
                if (page == 1 && hasData && liteOrm != null) {
                    liteOrm.delete(UserAddCircleLItem.class);
                    liteOrm.save(items);
                }
                // Exactly 15 items means another page may exist; with isLoadMore false, hasMore
                // ignores this.
                isHasMore = items.size() == 15;
                sender.sendData(items);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The tag groups this request with others under the caller's tag, which Volley's
        // RequestQueue.cancelAll(tag) can cancel together.
        request.setTag(Tag);
        MyVolley.getRequestQueue().add(request);
        // The handle wraps this one request object, whereas the other data sources build theirs
        // from the tag.
        return new VolleyRequestHandle(MyVolley.getRequestQueue(), request);
    }
}
