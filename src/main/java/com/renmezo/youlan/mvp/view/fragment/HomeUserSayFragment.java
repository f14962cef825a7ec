/*
 * Shows the community "say" list. The list and data source are built lazily, pull-down reloads the
 * first page and pull-up asks for more, and both paths go through load. Actions that need login
 * store the tapped row in mPendingPosition and open the login screen with a request code. When a
 * RefreshUrl event returns that code, refreshData resumes the action on the same row.
 * UpDataUserTopic events patch a row's comments in place. Bus registration follows the view, so
 * events can arrive before the adapter exists.
 */
package com.renmezo.youlan.mvp.view.fragment;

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
import com.renmezo.youlan.adapter.HomeTolkListAdapter;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.UpDataUserTopic;
import com.renmezo.youlan.mvp.model.datasource.GetCirrcleTopicDetailDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“说说”：工友发的帖子，下拉刷新、上拉加载。未登录时点赞、回复先去登录，登录回来接着点赞或打开详情。
 * 详情页里评论后发 UpDataUserTopic（条目位置和新评论），列表里那一条跟着加上评论。
 */
public class HomeUserSayFragment extends BaseFragment implements View.OnClickListener {

    /** 去登录回来后的值：点赞、回复、发帖 */
    private static final int mToLoginPrise = 3030001;
    /**
     * Each code is matched in refreshData against RefreshUrl.getmValue(); they must stay distinct
     * so a return from login resumes the right action.
     */
    private static final int mToLoginReply = 3030002;
    private static final int mToLoginPublish = 3030003;

    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;
    private HomeTolkListAdapter mAdapter;
    private GetCirrcleTopicDetailDataSource mDataSource;
    /** 未登录时点的那一条，登录后接着处理 */
    private int mPendingPosition = -1;

    public static HomeUserSayFragment newInstance() {
        return new HomeUserSayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.community_say_title);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecycler = view.findViewById(R.id.rv_topic_detail);
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        // Registered here rather than in onCreate so it pairs with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdapter = new HomeTolkListAdapter(_mActivity, MyApplication.getmLiteOrm());
        mAdapter.setMhomeFindFragment(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The query is assembled once, and the token is read at this moment, so a later login does
        // not change this builder.
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/platform/v1/community/sayList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        mDataSource = new GetCirrcleTopicDetailDataSource(_mActivity, builder);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                load(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                load(false);
            }
        });
        // Starts the first load through the onRefresh listener above, that is load(true).
        mRefreshLayout.startRefresh();
    }

    /**
     * isRefresh is passed on to notifyDataChanged so the adapter can tell a first-page reload from
     * an added page.
     */
    private void load(final boolean isRefresh) {
        ResponseSender<List<CircleArticleListItem>> sender = new ResponseSender<List<CircleArticleListItem>>() {
            @Override
            public void sendData(List<CircleArticleListItem> data) {
                // Guard for a response arriving while the layout field is unset.
                if (mRefreshLayout == null) {
                    return;
                }
                mAdapter.notifyDataChanged(data, isRefresh);
                // Both finish calls run whatever the request type, so neither the top nor the
                // bottom indicator is left running.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // Pull-up stays enabled only while the data source reports more pages; once
                // hasMore() is false, no further loadMore is triggered.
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
        // A synchronous throw from refresh or loadMore takes the same error path, so the
        // indicators still stop and the network toast still shows.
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

    /** 未登录时点赞：先去登录 */
    public void doPrise(int position) {
        // Remembered so refreshData can find the same row after login.
        mPendingPosition = position;
        LoginWithThirdActivity.newIntent(_mActivity, mToLoginPrise);
    }

    /** 未登录时回复：先去登录 */
    public void doPaly(int position) {
        mPendingPosition = position;
        LoginWithThirdActivity.newIntent(_mActivity, mToLoginReply);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // The fast-double-click check above covers both buttons.
        if (v.getId() == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (AbSharedUtil.getString(_mActivity, "token").isEmpty()) {
            LoginWithThirdActivity.newIntent(_mActivity, mToLoginPublish);
        } else {
            PostTopicActivity.newIntance(_mActivity, "", "", "");
        }
    }

    /** 登录回来后接着点赞、打开详情或发帖 */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Events can arrive after onCreateView but before onLazyInitView has built the adapter;
        // they are dropped then.
        if (mAdapter == null) {
            return;
        }
        List<CircleArticleListItem> data = mAdapter.getData();
        // Checked against the current list, since it may have been reloaded since the tap; an
        // out-of-range row is skipped silently.
        boolean hasItem = mPendingPosition >= 0 && mPendingPosition < data.size();
        // Codes not listed here fall through without any action.
        switch (refreshUrl.getmValue()) {
            case mToLoginPrise:
                if (hasItem) {
                    mAdapter.praise_circle(data.get(mPendingPosition).id);
                }
                break;
            case mToLoginReply:
                if (hasItem) {
                    CircleArticleListItem item = data.get(mPendingPosition);
                    // The row's position travels to the detail page as a string.
                    CircleFindTpoicDetailActivity.newIntance(_mActivity, item.id, item.articleType, item, mPendingPosition + "");
                }
                break;
            case mToLoginPublish:
                PostTopicActivity.newIntance(_mActivity, "", "", "");
                break;
        }
    }

    /** 在详情页评论了某一条：把新评论放到这一条的评论最前面 */
    @Subscribe
    public void chageData(UpDataUserTopic upDataUserTopic) {
        if (mAdapter == null || upDataUserTopic.getArticlePostComments() == null) {
            return;
        }
        List<CircleArticleListItem> data = mAdapter.getData();
        int position = upDataUserTopic.getmPosition();
        // An out-of-range position, for example 5 on a list of 3 after a reload, leaves the list
        // untouched.
        if (position < 0 || position >= data.size()) {
            return;
        }
        CircleArticleListItem item = data.get(position);
        // A row loaded without comments gets an empty list first so the new comment can be
        // inserted.
        if (item.comments == null) {
            item.comments = new ArrayList<>();
        }
        item.comments.add(0, upDataUserTopic.getArticlePostComments());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }
}
