/*
 * Shows one topic circle and its posts. buildUri adds the circle id from the arguments, with app
 * key, device id and token, to both request URLs. onLazyInitView sets up the list with one header
 * row, requests the title and starts the first refresh. Pull-down and pull-up go through
 * loadArticles to GetCirrcleTopicDetailDataSource, whose sender callbacks update the adapter and
 * the refresh layout. The publish button, and RefreshUrl events carrying the login or bind code,
 * open the post screen only once IsLoginAndBindPhone reports the user as logged in with a bound
 * phone.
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
import com.renmezo.youlan.adapter.CommunityTopicListAdapter;
import com.renmezo.youlan.mvp.ResponseSender;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.datasource.GetCirrcleTopicDetailDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.mvp.model.task.CircleDetailsTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题圈详情：圈子名称与圈内帖子，下拉刷新、上拉加载更多；发帖需登录并绑定手机。
 */
public class TopicDetailFragment extends BaseFragment implements View.OnClickListener {

    private static final String CIRCLE_ID = "circle_id";
    private static final String TAG_DETAIL = "TagGetTopicCircleDetail";
    /**
     * These codes are passed to IsLoginAndBindPhone and matched again in refresh(), so a
     * RefreshUrl event carrying either one repeats the publish check.
     */
    private static final int mToLoginPublish = 3010001;
    private static final int mToBindPublish = 3010002;

    private TextView mTvTitle;
    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;

    private String mCircleId;
    /**
     * Handed to the adapter when it is built. Being final, the same list object is kept for the
     * fragment's whole life.
     */
    private final List<CircleArticleListItem> mArticleList = new ArrayList<>();
    private CommunityTopicListAdapter mAdapter;
    private GetCirrcleTopicDetailDataSource mDataSource;

    public static TopicDetailFragment newInstance(String circleId) {
        Bundle args = new Bundle();
        args.putString(CIRCLE_ID, circleId);
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecycler = view.findViewById(R.id.rv_topic_detail);
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        view.findViewById(R.id.tv_publish).setOnClickListener(this);
        // Must be read before any request is built, since buildUri adds it as circle_id to both
        // URLs.
        mCircleId = getArguments().getString(CIRCLE_ID);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdapter = new CommunityTopicListAdapter(_mActivity, mArticleList, MyApplication.getmLiteOrm());
        // the adapter's rows sit below one header row
        TextView header = new TextView(_mActivity);
        header.setText("全部帖子");
        header.setPadding(30, 20, 30, 20);
        mAdapter.addHeader(header);
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The data source gets one URL builder with the circle id, and its refresh and loadMore
        // both work from it.
        mDataSource = new GetCirrcleTopicDetailDataSource(_mActivity, buildUri("https://life-api.uat.example/api/platform/v1/circle/articleList"));
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadArticles(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadArticles(false);
            }
        });
        // The title request and the first page run independently. startRefresh fires onRefresh,
        // which calls loadArticles(true).
        getCircleDetail();
        mRefreshLayout.startRefresh();
    }

    /**
     * Each call makes a fresh builder, so the detail and list URLs do not share appended
     * parameters. The token is read from shared preferences on every call.
     */
    private Uri.Builder buildUri(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", mCircleId);
        return builder;
    }

    /** 圈子名称作标题 */
    private void getCircleDetail() {
        TaskHelper<CircleDetails, String> task = new TaskHelper<>();
        task.setTask(new CircleDetailsTask(buildUri("https://life-api.uat.example/api/platform/v1/circle/detail"), _mActivity, TAG_DETAIL));
        task.setCallback(new Callback<CircleDetails, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CircleDetails data, String s) {
                // A failed request, or a response without an entity, leaves the title unchanged.
                if (mTvTitle != null && code == Code.SUCESS && data != null && data.entity != null) {
                    mTvTitle.setText(data.entity.name);
                }
            }
        });
        task.execute();
    }

    private void loadArticles(final boolean isRefresh) {
        ResponseSender<List<CircleArticleListItem>> sender = new ResponseSender<List<CircleArticleListItem>>() {
            @Override
            public void sendData(List<CircleArticleListItem> data) {
                if (mRefreshLayout == null) {
                    return;
                }
                // isRefresh tells the adapter whether this page is the first one or a following
                // one.
                mAdapter.notifyDataChanged(data, isRefresh);
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing();
                    // An empty first page shows the empty-topic toast, while an empty later page
                    // only ends the load-more animation.
                    if (data.isEmpty()) {
                        ToastUtil(Res.getString(R.string.topic_detail_empty));
                    }
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // Load-more stays enabled only while the data source reports more pages, and this
                // is re-checked after every page.
                mRefreshLayout.setEnableLoadmore(mDataSource.hasMore());
            }

            @Override
            public void sendError(Exception e) {
                if (mRefreshLayout == null) {
                    return;
                }
                // Both animations are stopped because the error path cannot tell which gesture
                // started the request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                ToastUtil(Res.getString(R.string.nrtwork_erro));
            }
        };
        // Exceptions thrown synchronously by refresh or loadMore take the same sendError path, so
        // the spinner still stops and the network toast shows.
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
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_publish:
                // When this returns false nothing opens now. A later RefreshUrl event with either
                // code retries the check in refresh().
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPublish, mToBindPublish)) {
                    PostTopicActivity.newIntance(_mActivity, "", "", "");
                }
                break;
        }
    }

    @Subscribe
    public void refresh(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginPublish:
            case mToBindPublish:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPublish, mToBindPublish)) {
                    PostTopicActivity.newIntance(_mActivity, "", "", "");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels the title request by its tag, while list requests are issued by the data source.
        MyVolley.cancleQueue(TAG_DETAIL);
    }
}
