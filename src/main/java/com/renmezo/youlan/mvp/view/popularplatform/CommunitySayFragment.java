/*
 * Shows the community say list with pull-down refresh and paged load-more through one
 * GetCirrcleTopicDetailDataSource. That data source is built once with the list URL, device id and
 * token, and keeps the paging state that drives hasMore. Each load builds a ResponseSender;
 * success and failure both end the refresh and load-more animations. Publishing is gated by a
 * login/bind check that resumes in refreshData. A UpDataUserTopic event puts a new comment at the
 * top of one list item's comments.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.UpDataUserTopic;
import com.renmezo.youlan.mvp.model.datasource.GetCirrcleTopicDetailDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunitySyaAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区“说说”：工友发的帖子，下拉刷新、上拉加载；发帖要登录并绑定手机。
 * 详情页里评论后发 UpDataUserTopic（条目位置和新评论），列表里那一条跟着加上评论。
 */
public class CommunitySayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Login/bind request codes for the publish gate, echoed back through RefreshUrl; they differ
     * from the other fragments' codes so only this fragment reacts.
     */
    private static final int mToLoginPublish = 3020001;
    private static final int mToBindPublish = 3020002;

    /**
     * Found by id rather than bound, and cleared by nothing, so the null checks in the sender only
     * guard a call that runs before onCreateView.
     */
    protected TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;
    private CommunitySyaAdapter mAdapter;
    /**
     * Holds the query built in onLazyInitView and the paging position that refresh and loadMore
     * move.
     */
    private GetCirrcleTopicDetailDataSource mDataSource;

    public static CommunitySayFragment newInstance() {
        return new CommunitySayFragment();
    }

    /**
     * The title and list URL are separate methods so a subclass can reuse this screen with other
     * values.
     */
    protected int getTitle() {
        return R.string.community_say_title;
    }

    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/community/sayList";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the topic detail screen; only the title, back and publish
        // views are used here.
        View view = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getTitle());
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecycler = view.findViewById(R.id.rv_topic_detail);
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter gets the application's LiteOrm instance along with the activity.
        mAdapter = new CommunitySyaAdapter(_mActivity, MyApplication.getmLiteOrm());
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        Uri.Builder builder = Uri.parse(getListUrl()).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        mDataSource = new GetCirrcleTopicDetailDataSource(_mActivity, builder);
        // The target view tells the refresh layout which child it is pulling.
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads from the first page; pulling up asks for the next one.
                load(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                load(false);
            }
        });
        // startRefresh fires onRefresh, so the first page loads through load(true).
        mRefreshLayout.startRefresh();
    }

    private void load(final boolean isRefresh) {
        ResponseSender<List<CircleArticleListItem>> sender = new ResponseSender<List<CircleArticleListItem>>() {
            @Override
            public void sendData(List<CircleArticleListItem> data) {
                if (mRefreshLayout == null) {
                    return;
                }
                // The adapter receives the page together with isRefresh: true for pull-down, false
                // for load-more.
                mAdapter.notifyDataChanged(data, isRefresh);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // Both finish calls run whichever action started, and load-more stays enabled only
                // while the data source reports more pages.
                mRefreshLayout.setEnableLoadmore(mDataSource.hasMore());
            }

            @Override
            public void sendError(Exception e) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                ToastUtil(Res.getString(R.string.nrtwork_erro));
            }
        };
        // An exception thrown while starting a load goes to sendError, just like a failed
        // response, so the spinner still stops and the toast shows.
        try {
            if (isRefresh) {
                mDataSource.refresh(sender);
            } else {
                mDataSource.loadMore(sender);
            }
        } catch (Exception e) {
            sender.sendError(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Only back and publish have this listener, so any other id here is the publish button.
        if (v.getId() == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPublish, mToBindPublish)) {
            start(PublishCircleFragment.newInstance());
        }
    }

    /** 登录、绑定手机回来后接着去发帖；其他页面要求刷新时重新拉第一页 */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the publish codes act; every other RefreshUrl value is ignored.
        switch (refreshUrl.getmValue()) {
            case mToLoginPublish:
            case mToBindPublish:
                start(PublishCircleFragment.newInstance());
                break;
        }
    }

    /** 在详情页评论了某一条：把新评论放到这一条的评论最前面 */
    @Subscribe
    public void chageData(UpDataUserTopic upDataUserTopic) {
        // Nothing happens before the list exists or when the event carries no comment.
        if (mAdapter == null || upDataUserTopic.getArticlePostComments() == null) {
            return;
        }
        List<CircleArticleListItem> data = mAdapter.getData();
        int position = upDataUserTopic.getmPosition();
        // The position indexes the adapter's current data; an index outside it, for example after
        // a refresh returned fewer items, is dropped rather than thrown.
        if (position < 0 || position >= data.size()) {
            return;
        }
        CircleArticleListItem item = data.get(position);
        // An item that arrived without comments gets an empty list so the insert below can run.
        if (item.comments == null) {
            item.comments = new ArrayList<>();
        }
        // Index 0 puts the new comment first: comments [a, b] become [new, a, b].
        item.comments.add(0, upDataUserTopic.getArticlePostComments());
        // The whole list is redrawn, not just the one row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This only unregisters from EventBus; the data source gets no cancel call here.
        EventBus.getDefault().unregister(this);
    }
}
