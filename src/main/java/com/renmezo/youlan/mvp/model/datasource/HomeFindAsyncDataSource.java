/*
 * Pages posts into a list. refresh asks for page 1 and loadMore asks for the page after the last
 * one that returned posts. Each call is a GET through MyVolley that carries the device id, the
 * stored token and the stored branch code, and the reply is pushed to the sender. The callback
 * flattens the reply and updates mPage and isHasMore, which later loadMore and hasMore calls read.
 * So a loadMore sent before the previous reply arrives asks for the same page again.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.CircleArticleList;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的帖子流：地址由调用方给出（默认热门闲聊），每页 15 条
 */
public class HomeFindAsyncDataSource implements IAsyncDataSource<List<CircleArticleListItem>> {

    private Context context;
    private String url;
    /**
     * Fixed tag shared by every instance of this class; it is passed both to MyVolley and to the
     * returned handle.
     */
    private Object Tag = "homeFindAsync";
    /**
     * Last page number that returned at least one post; it starts at 0, so a loadMore before any
     * refresh requests page 1.
     */
    private int mPage;
    private boolean isHasMore;

    public HomeFindAsyncDataSource(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return loadArticleList(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return loadArticleList(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }

    private RequestHandle loadArticleList(final ResponseSender<List<CircleArticleListItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(context, "cityCodeSecond"));
        builder.appendQueryParameter("page", page + "");
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, Tag, CircleArticleList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                List<CircleArticleListItem> listItems = new ArrayList<CircleArticleListItem>();
                CircleArticleList articleList = (CircleArticleList) result;
                if (articleList != null) {
                    // 列表在 data 里；闲聊类接口把它放在 ramble 下
                    List<CircleArticleListItem> data = articleList.data;
                    if ((data == null || data.isEmpty()) && articleList.ramble != null) {
                        // articleList is preferred over data inside ramble; if both are null, data
                        // stays null and the page counts as empty.
                        data = articleList.ramble.getArticleList() != null ? articleList.ramble.getArticleList() : articleList.ramble.getData();
                    }
                    if (data != null && !data.isEmpty()) {
                        // Advanced only on a non-empty page: if page 3 comes back empty, mPage
                        // stays 2 and the next loadMore asks for page 3 again.
                        mPage = page;
                        listItems.addAll(data);
                    }
                }
                // Only a full page means more may follow: 15 items gives true, while 7 or 0 gives
                // false and stops further loadMore.
                isHasMore = listItems.size() == 15;
                sender.sendData(listItems);
            }

            @Override
            public void requestFaile(String message) {
                // A failure message is delivered as an empty page rather than an error, and mPage
                // and isHasMore keep their old values.
                sender.sendData(new ArrayList<CircleArticleListItem>());
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
