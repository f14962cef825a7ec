/*
 * Paged notice list from a caller-given address, for MVCHelper. Each request adds the common
 * parameters plus page and limit 15, and is queued under the caller's tag. mPage only advances
 * when a page brings items, and hasMore is true only after a page with exactly 15 items. A
 * rejected call is passed on as an empty data list; only Volley errors go to sendError.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIst;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIstItem;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息分页：地址由调用方给出，每页 15 条，请求都挂在调用方的 Tag 上
 */
public class GetSystemAnnountDataSource implements IAsyncDataSource<List<SystemAnnountLIstItem>> {

    private Context context;
    /**
     * Base address. The parameters below are added to whatever query it already has.
     */
    private String url;
    private Object Tag;
    /**
     * Last page that returned items. It starts at 0, so loadMore before refresh asks for page 1.
     */
    private int mPage;
    private boolean isHasMore;

    public GetSystemAnnountDataSource(Context context, String url, Object Tag) {
        this.context = context;
        this.url = url;
        this.Tag = Tag;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<SystemAnnountLIstItem>> sender) throws Exception {
        return loadNoticeList(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<SystemAnnountLIstItem>> sender) throws Exception {
        // Asks for the page after the last one that returned items. Empty pages never move mPage,
        // so the same page can be requested again.
        return loadNoticeList(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }

    private RequestHandle loadNoticeList(final ResponseSender<List<SystemAnnountLIstItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("page", page + "");
        // Must stay equal to the 15 compared when setting isHasMore.
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, Tag, SystemAnnountLIst.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                List<SystemAnnountLIstItem> listItems = new ArrayList<SystemAnnountLIstItem>();
                SystemAnnountLIst list = (SystemAnnountLIst) result;
                // getData is called up to three times here, so it must return the same list each
                // time.
                if (list != null && list.getData() != null && !list.getData().isEmpty()) {
                    mPage = page;
                    listItems.addAll(list.getData());
                }
                // Example: 15 items gives true and 3 gives false. A final page of exactly 15 needs
                // one more empty page before loading stops.
                isHasMore = listItems.size() == 15;
                sender.sendData(listItems);
            }

            @Override
            public void requestFaile(String message) {
                // Sent as empty data, so a refresh shows the empty state instead of the failure
                // view, and isHasMore keeps its previous value.
                sender.sendData(new ArrayList<SystemAnnountLIstItem>());
            }

            @Override
            public void requestError(VolleyError e) {
                // Only transport errors reach the helper's failure path.
                sender.sendError(e);
            }
        });
        // The handle is built from the shared queue and the caller's tag, so cancelling it
        // concerns all requests under that tag.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
