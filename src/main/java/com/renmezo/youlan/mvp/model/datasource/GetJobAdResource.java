/*
 * Loads advertising records for the stored city branch through MyVolley's object request helper,
 * which parses replies into AdvResourcePubRecordList. refresh and loadMore both call
 * gettJobAdresource, which builds the query from stored preferences and the device id at call
 * time. Its listener turns a parsed reply into a list for the ResponseSender, reports a server
 * failure as an empty list rather than an error, and passes Volley errors to sendError. The fixed
 * tag "getJobAd" labels both the request and the returned handle.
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

public class GetJobAdResource implements IAsyncDataSource<List<AdvResourcePubRecord>> {

    /**
     * Written only in the success callback; false until a first reply arrives.
     */
    private boolean isHasMore;
    private int mPage;
    private Context context;

    public GetJobAdResource(Context context) {
        this.context=context;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        return gettJobAdresource(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<AdvResourcePubRecord>> sender) throws Exception {
        return gettJobAdresource(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }


    private RequestHandle gettJobAdresource(final ResponseSender<List<AdvResourcePubRecord>> sender, final int page) throws Exception {
        // Token and city code are read from shared preferences per request, so changes made after
        // construction reach the next request.
        Uri.Builder builder=Uri.parse("https://life-api.jobsite.example/api/v5/adv/homePageByBranchId").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(context,"cityCodeSecond"));
        builder.appendQueryParameter("page","1");
        builder.appendQueryParameter("limit","5");

        MyVolley.onGetObjectRequest(context, builder, "getJobAd",
                AdvResourcePubRecordList.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object result) {
                        List<AdvResourcePubRecord> listItems=new ArrayList<AdvResourcePubRecord>();
                        AdvResourcePubRecordList advResourcePubRecordList= (AdvResourcePubRecordList) result;
                        // A null result or empty data gives an empty list; data is dereferenced,
                        // so a parsed result with null data would throw here.
                        if (advResourcePubRecordList!=null&&!advResourcePubRecordList.data.isEmpty()){
                            listItems.addAll(advResourcePubRecordList.data);
                        }
                        // Example: exactly 15 records set the flag true; 5 or 0 set it false.
                        isHasMore=listItems.size()==15;
                        sender.sendData(listItems);
                    }

                    @Override
                    public void requestFaile(String message) {
                        // The failure message is dropped and the sender gets an empty list, so the
                        // view sees no data rather than an error; isHasMore keeps its previous
                        // value.
                        sender.sendData(new ArrayList<AdvResourcePubRecord>());
                    }

                    @Override
                    public void requestError(VolleyError e) {
                        sender.sendError(e);
                    }
                });
        // The handle is keyed by the same tag given to onGetObjectRequest, not by a request
        // object.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getJobAd");
    }
}
