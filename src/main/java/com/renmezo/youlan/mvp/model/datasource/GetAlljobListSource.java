/*
 * Paged enterprise list for MVCHelper. refresh requests page 1, and loadMore asks for the page
 * after mPage. mPage only advances when a page actually brings items, and hasMore is true only
 * when a page brought exactly 15 items. All filters are read from AbSharedUtil each time a request
 * is built, so they have to be stored before refresh is called.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.EnterpriseIist;
import com.renmezo.youlan.mvp.model.enties.EnterpriseItem;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部企业列表：筛选条件不经参数传入，每次请求时从 AbSharedUtil 读（district_no、SEQUENCE、nature、server，
 * 分站 cityCodeSecond），所以筛选栏先存值再 refresh
 */
public class GetAlljobListSource implements IAsyncDataSource<List<EnterpriseItem>> {

    private Context context;
    /**
     * The same fixed tag for every instance, so all requests from this class share one Volley tag.
     */
    private Object Tag = "getAlljobList";
    /**
     * Last page that returned items. It starts at 0, so a loadMore before any refresh asks for
     * page 1.
     */
    private int mPage;
    /**
     * Stays false until a successful page with exactly 15 items arrives.
     */
    private boolean isHasMore;

    public GetAlljobListSource(Context context) {
        this.context = context;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        // Always page 1; mPage is only reset once that page comes back with items.
        return loadAllJobList(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        // Example: mPage is 2, so this requests page 3. If that page comes back empty, mPage stays
        // 2, so a later loadMore asks for page 3 again.
        return loadAllJobList(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }

    private RequestHandle loadAllJobList(final ResponseSender<List<EnterpriseItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v2/enterprise/list").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // Token and filters are read at request time, so changing them takes effect on the next
        // refresh or loadMore.
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(context, "cityCodeSecond"));
        builder.appendQueryParameter("district_no", AbSharedUtil.getString(context, "district_no"));
        builder.appendQueryParameter("sequence", AbSharedUtil.getString(context, "SEQUENCE"));
        builder.appendQueryParameter("nature", AbSharedUtil.getString(context, "nature"));
        builder.appendQueryParameter("server", AbSharedUtil.getString(context, "server"));
        builder.appendQueryParameter("page", page + "");
        // The page size sent here must match the 15 compared in requestSuccess; if only one
        // changes, hasMore becomes wrong.
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, Tag, EnterpriseIist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                List<EnterpriseItem> listItems = new ArrayList<EnterpriseItem>();
                EnterpriseIist enterpriseIist = (EnterpriseIist) result;
                // A null body or null or empty data leaves mPage unchanged and sends an empty
                // list.
                if (enterpriseIist != null && enterpriseIist.data != null && !enterpriseIist.data.isEmpty()) {
                    mPage = page;
                    listItems.addAll(enterpriseIist.data);
                }
                // Example: 15 items means true, and 7 items means false. A last page with exactly
                // 15 items yields true, so one more empty page is needed before loading stops.
                isHasMore = listItems.size() == 15;
                sender.sendData(listItems);
            }

            @Override
            public void requestFaile(String message) {
                // A rejected call stops further loading and reaches MVCHelper as an error carrying
                // the server message.
                isHasMore = false;
                sender.sendError(new VolleyError(message));
            }

            @Override
            public void requestError(VolleyError e) {
                // Transport errors leave isHasMore at its previous value.
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
