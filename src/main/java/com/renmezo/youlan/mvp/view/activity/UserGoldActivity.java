/*
 * Shows the coin income and spending log as a paged list with pull-to-refresh. onCreate wires
 * MVCSwipeRefreshHelper to an IntegralLogDataSource for the user id from the intent and starts the
 * first refresh. The data source builds each page request, keeps the last loaded page number and a
 * has-more flag, and answers through the ResponseSender the helper hands it. Each request and the
 * handle returned to the helper share the tag "integralLog".
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserUseGoldeListAdapter;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.IAsyncDataSource;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.UserIntegralLogItem;
import com.renmezo.youlan.mvp.model.task.VolleyRequestHandles;
import com.renmezo.youlan.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工币收支明细
 */
public class UserGoldActivity extends BaseActivity {

    private static final String USERID = "USERID";

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rec_gold_list)
    RecyclerView rec_gold_list;

    private UserUseGoldeListAdapter mAdapter;
    private MVCHelper<List<UserIntegralLogItem>> mHelper;

    /** 收支记录接口的回复 */
    public static class IntegralLogs implements Serializable {
        private String status;
        private String msg;
        private List<UserIntegralLogItem> data;
    }

    public static void newIntance(Context context, String userId) {
        Intent intent = new Intent(context, UserGoldActivity.class);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold);
        ButterKnife.bind(this);
        rec_gold_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new UserUseGoldeListAdapter(this, new ArrayList<UserIntegralLogItem>());
        mHelper = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout);
        mHelper.setDataSource(new IntegralLogDataSource(getIntent().getStringExtra(USERID)));
        mHelper.setAdapter(mAdapter);
        mHelper.refresh();
    }

    /** 收支记录分页：每页 10 条，滑到底部加载下一页 */
    private class IntegralLogDataSource implements IAsyncDataSource<List<UserIntegralLogItem>> {
        private final String userId;
        /**
         * Holds the last page number that returned at least one item. It starts at 0, so a
         * loadMore before any success asks for page 1.
         */
        private int mPage;
        /**
         * Set from the latest successful reply: true when that reply held exactly 10 items. It
         * starts false, and failures and errors leave it unchanged.
         */
        private boolean isHasMore;

        IntegralLogDataSource(String userId) {
            this.userId = userId;
        }

        @Override
        public RequestHandle refresh(ResponseSender<List<UserIntegralLogItem>> sender) throws Exception {
            // Refresh always asks for page 1 and leaves mPage alone until that page returns items.
            return getIntegralLog(sender, 1);
        }

        @Override
        public RequestHandle loadMore(ResponseSender<List<UserIntegralLogItem>> sender) throws Exception {
            return getIntegralLog(sender, mPage + 1);
        }

        @Override
        public boolean hasMore() {
            return isHasMore;
        }

        private RequestHandle getIntegralLog(final ResponseSender<List<UserIntegralLogItem>> sender, final int page) {
            Uri.Builder builder = Uri.parse("https://api.example/api/v1/integral/integralLogList").buildUpon();
            builder.appendQueryParameter("userId", userId == null ? "" : userId);
            builder.appendQueryParameter("token", AbSharedUtil.getString(UserGoldActivity.this, "token"));
            builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(UserGoldActivity.this));
            // pageSize must stay equal to the 10 used for isHasMore below, or the has-more test
            // stops matching full pages.
            builder.appendQueryParameter("pageNo", page + "");
            builder.appendQueryParameter("pageSize", "10");
            MyVolley.onGetObjectRequest(UserGoldActivity.this, builder, "integralLog", IntegralLogs.class, new RequestJsonListener() {
                @Override
                public void requestSuccess(Object result) {
                    IntegralLogs logs = (IntegralLogs) result;
                    // A null reply becomes an empty list with no toast, and a reply without data
                    // becomes an empty list and shows its msg.
                    List<UserIntegralLogItem> items = logs == null || logs.data == null ? new ArrayList<UserIntegralLogItem>() : logs.data;
                    if (logs != null && logs.data == null) {
                        ToastUtilMsg.showToast(UserGoldActivity.this, logs.msg);
                    }
                    // Example: pages 1 and 2 are loaded, then page 3 comes back empty; mPage stays
                    // 2 and isHasMore turns false. A page of 7 items is stored as mPage but also
                    // ends paging, while exactly 10 items keeps paging on.
                    if (!items.isEmpty()) {
                        mPage = page;
                    }
                    isHasMore = items.size() == 10;
                    sender.sendData(items);
                }

                @Override
                public void requestFaile(String message) {
                    ToastUtilMsg.showToast(UserGoldActivity.this, message);
                    // The failure message is shown and an empty page is sent instead of an error,
                    // so the sender receives data rather than an error.
                    sender.sendData(new ArrayList<UserIntegralLogItem>());
                }

                @Override
                public void requestError(VolleyError e) {
                    sender.sendError(e);
                }
            });
            // The handle carries the shared queue and the same tag the request was sent under.
            return new VolleyRequestHandles(MyVolley.getRequestQueue(), "integralLog");
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.destory();
        ButterKnife.unbind(this);
    }
}
