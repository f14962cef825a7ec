/*
 * Pages through recommended enterprises using a Uri.Builder supplied by the caller, requesting
 * each page through MyVolley's object request helper with EnterpriseIist as the parse target.
 * refresh asks for page 1 and loadMore for mPage + 1, and the listener advances mPage only when a
 * page has data. No limit is added here, so any page size comes from the caller's query.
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
import com.renmezo.youlan.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendCompanyDataSource implements IAsyncDataSource<List<EnterpriseItem>> {

    private Context context;
    /**
     * Fixed label shared by every instance; it tags both the request and the returned handle.
     */
    private Object Tag="getRecommendCompany";

    /**
     * Last page that returned data; 0 before any, so a first loadMore asks for page 1.
     */
    private int mPage;
    private boolean isHasMore;
    /**
     * Caller-built base query; each request copies it, so it keeps no page parameter between
     * calls.
     */
    private Uri.Builder builder;

    public GetRecommendCompanyDataSource(Context context, Uri.Builder builder) {
        this.context=context;
        this.builder=builder;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return loadRecompnayCompanyList(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return loadRecompnayCompanyList(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }

    private RequestHandle loadRecompnayCompanyList(final ResponseSender<List<EnterpriseItem>> sender, final int page) throws Exception {

        // The query is what the caller built, with the page asked for.
        Uri.Builder builder = this.builder.build().buildUpon();
        builder.appendQueryParameter("page", page + "");
        MyVolley.onGetObjectRequest(context, builder, Tag, EnterpriseIist.class,
                new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object result) {
                        List<EnterpriseItem> listItems=new ArrayList<EnterpriseItem>();
                        EnterpriseIist enterpriseIist= (EnterpriseIist) result;
                        // A null result or empty data leaves mPage unchanged, so the next loadMore
                        // retries the same page; a result with null data would throw on isEmpty.
                        if (enterpriseIist!=null&&!enterpriseIist.data.isEmpty()){
                            mPage=page;
                            listItems.addAll(enterpriseIist.data);
                        }
                        // Example: 15 items set isHasMore true; 14, 0 or a null result set it
                        // false.
                        isHasMore=listItems.size()==15;
                        sender.sendData(listItems);
                    }

                    @Override
                    public void requestFaile(String message) {
                        // A server failure sends an empty list and leaves mPage and isHasMore as
                        // they were.
                        sender.sendData(new ArrayList<EnterpriseItem>());
                    }

                    @Override
                    public void requestError(VolleyError e) {
                        sender.sendError(e);
                    }
                });
        // The handle is keyed by the shared tag rather than by a request object.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);
    }
}
