/*
 * Pages through advertising records for the stored city branch, 25 per request, using MyVolley's
 * object request helper. refresh asks for page 1 and loadMore for mPage + 1; loadMessageList
 * builds the query from stored preferences and the device id on each call. Its listener advances
 * mPage only when a non-empty page arrives and sets isHasMore from the page size. Server-reported
 * failures become an empty list while Volley errors go to sendError. The caller's Tag labels both
 * the request and the returned handle.
 */
package com.renmezo.youlan.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetJobLIstDataSource implements IAsyncDataSource<List<AdvResourcePubRecord>> {

    /**
     * Last page that came back with data; 0 before any, so loadMore first asks for page 1.
     */
    private int mPage;
    private boolean isHasMore;
    private Context context;
    /**
     * Caller-chosen label passed to both onGetObjectRequest and VolleyRequestHandles, tying the
     * handle to this source's requests.
     */
    private Object Tag;
    public GetJobLIstDataSource(Context context,Object Tag) {
        this.context=context;
        this.Tag=Tag;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        return loadMessageList(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        return loadMessageList(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }
    private RequestHandle loadMessageList(final ResponseSender<List<AdvResourcePubRecord>> sender, final int page) throws Exception {

        // Token and city code are read from shared preferences per request, so they reflect their
        // values at call time.
        Uri.Builder builder = Uri.parse("https://life-api.jobsite.example/api/v5/adv/homePageByBranchId").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(context,"cityCodeSecond"));
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("limit","25");
        MyVolley.onGetObjectRequest(context, builder, Tag, AdvResourcePubRecordList.class,
                new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object result) {
                        List<AdvResourcePubRecord> listItems=new ArrayList<AdvResourcePubRecord>();
                       AdvResourcePubRecordList advResourcePubRecordList= (AdvResourcePubRecordList) result;
                        // data is dereferenced when the result is non-null, so a parsed result
                        // with null data would throw here.
                        if (advResourcePubRecordList!=null&&!advResourcePubRecordList.data.isEmpty()){
                            // mPage moves only on a non-empty page: with pages 1 and 2 loaded and
                            // page 3 empty, the next loadMore asks for page 3 again.
                            mPage=page;
                            listItems.addAll(advResourcePubRecordList.data);
                        }
                        // More pages are assumed only when a full page of 25 records arrives.
                        isHasMore=listItems.size()>=25;
                        sender.sendData(listItems);
                    }

                    @Override
                    public void requestFaile(String message) {
                        // A server failure sends an empty list and leaves mPage and isHasMore as
                        // they were.
                        sender.sendData(new ArrayList<AdvResourcePubRecord>());
                    }

                    @Override
                    public void requestError(VolleyError e) {
                        // Volley errors reach the sender unchanged, again without touching paging
                        // state.
                        sender.sendError(e);
                    }
                });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);
    }
}
