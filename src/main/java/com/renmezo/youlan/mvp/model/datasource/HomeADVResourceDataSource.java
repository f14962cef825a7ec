/*
 * Loads the home page feed of advertising records from a caller-given URL in pages of 15, adding
 * token, device id, page and branch parameters to each request. refresh asks for page 1, while
 * loadMore logs an analytics event and asks for mPage + 1. On success the listener records the
 * page, and for a non-empty page 1 it replaces every stored AdvResourcePubRecord row in the given
 * LiteOrm database with the new list. ishasMore starts true, stays true after any non-empty page
 * and turns false after an empty one. Server failures send an empty list and Volley errors go to
 * sendError.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;
import com.litesuits.orm.LiteOrm;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeADVResourceDataSource implements IAsyncDataSource<List<AdvResourcePubRecord>> {

    private int mPage;
    private Context context;
    private boolean is_admin;
    private Object Tag;
    private String uri;
    /**
     * Optional local store; when null, first pages are not cached.
     */
    private LiteOrm liteOrm;
    private String branchId;
    /**
     * Starts true so hasMore allows loading before any reply arrives.
     */
    private boolean ishasMore = true;

    public HomeADVResourceDataSource(Context context, String uri, Object Tag, boolean is_admin, LiteOrm liteOrm) {
        this.context = context;
        this.is_admin = is_admin;
        this.Tag = Tag;
        this.uri = uri;
        this.liteOrm = liteOrm;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        return loadHomeGroup(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        // The analytics event is logged before the request is built, so it is counted even if the
        // request fails.
        MobclickAgent.onEvent(context, "home_index_jiazai");
        return loadHomeGroup(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.d("page", ishasMore + "");
        return ishasMore;
    }

    private RequestHandle loadHomeGroup(final ResponseSender<List<AdvResourcePubRecord>> sender, final int page) throws Exception {

        // Parses the stored URL string fresh for each request, so parameters never pile up across
        // calls.
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("page", page + "");
        Log.d("sss", AbSharedUtil.getString(context, "cityCodeSecond"));
        // An empty or missing city code falls back to branch "1".
        String branchId = AbSharedUtil.getString(context, "cityCodeSecond");
        if (!TextUtils.isEmpty(branchId)) {
            builder.appendQueryParameter("branch_id", AbSharedUtil.getString(context, "cityCodeSecond"));
        } else {
            builder.appendQueryParameter("branch_id", "1");
        }
        builder.appendQueryParameter("limit", "15");
        Log.d("builder", builder.toString());
        MyVolley.onGetObjectRequest(context, builder, Tag, AdvResourcePubRecordList.class,
                new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object result) {
                        // mPage is set even when the page comes back empty: after an empty page 3
                        // the next loadMore asks for page 4.
                        mPage = page;
                        List<AdvResourcePubRecord> lItems = new ArrayList<AdvResourcePubRecord>();
                        AdvResourcePubRecordList advResourcePubRecordList = (AdvResourcePubRecordList) result;
                        Log.d("我是首页数据", result.toString());
                        // A null data list takes the else branch instead of throwing, unlike a
                        // null result, which fails at result.toString above.
                        if (advResourcePubRecordList.data != null && advResourcePubRecordList.data.size() > 0) {
                            lItems.addAll(advResourcePubRecordList.data);
                            // Only the first page is cached: the delete clears all stored records
                            // of this class before the new first page is saved, so later pages
                            // never land in the table.
                            if (page == 1) {
                                if (liteOrm != null) {
                                    liteOrm.delete(AdvResourcePubRecord.class);
                                    liteOrm.save(lItems);
                                }
                            }
                            // Any non-empty page keeps paging on even if shorter than the limit;
                            // e.g. 3 records still give true, and only a later empty page stops
                            // it.
                            ishasMore = lItems.isEmpty() ? false : true;
                        } else {
                            ishasMore = false;
                        }
                        sender.sendData(lItems);
                    }

                    @Override
                    public void requestFaile(String message) {
                        // A server failure sends an empty list and leaves mPage and ishasMore
                        // unchanged.
                        sender.sendData(new ArrayList<AdvResourcePubRecord>());
                    }

                    @Override
                    public void requestError(VolleyError e) {
                        sender.sendError(e);
                    }
                });
        // The handle is keyed by the caller's tag, the same one passed with the request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
