/*
 * Shows the community home feed of user posts in pages of 20, with pull to refresh and load more,
 * backed by CommunityHomeAdapter. mPage tracks the last page that loaded successfully. Refresh
 * asks for page 1 and load more asks for mPage + 1, and the response either replaces or extends
 * the list. EventBus events update the unread badge, resume publishing or opening messages after
 * login, and restart the refresh. Each request uses TAG, which is cancelled in onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityHomeSaysData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityHomeAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区首页：工友动态（下拉刷新、上拉加载），右上角社区消息（红点是消息页发来的未读数），
 * 底部发说说、回到顶部。看消息和发说说都要登录并绑定手机，登录回来由 refreshData 接着做。
 * 签到成功（ChangeBtnColor）后重新拉动态。
 */
public class PlatformCommunityHomeFragment extends BaseFragment {

    /**
     * The response is parsed into this shape by JoneBaseRequestTask. Only data is read here.
     */
    static class Result {
        String status;
        String msg;
        List<CommunityHomeSaysData> data;
    }

    /**
     * Used both as the request tag and in cancleQueue, so both must stay the same.
     */
    private static final String TAG = "getCommunityHomeList";
    /**
     * Sent as the page size and used to decide whether more pages can exist.
     */
    private static final int pageSize = 20;
    /**
     * Must equal the value that the messages page sends with its unread count, the same value
     * PlatformCommunityFragment uses.
     */
    private static final int UNREAD_COUNT = 10009921;
    /**
     * Each action has its own login and bind code pair, so refreshData knows which action to
     * resume.
     */
    private static final int mToLoginPublish = 3120001;
    private static final int mToBindPublish = 3120002;
    private static final int mToLoginMessage = 3120003;
    private static final int mToBindMessage = 3120004;

    @BindView(R.id.ll_publish_talk)
    LinearLayout mLlPublishTalk;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_community_home)
    RecyclerView mRvCommunityHome;
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @BindView(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_check_message)
    ImageView mIvCheckMessage;
    @BindView(R.id.tv_unred_point)
    TextView mTvUnredPoint;

    private Unbinder unbinder;
    private CommunityHomeAdapter mAdapter;
    /**
     * Only advanced after a successful response, so a failed load more retries the same page.
     */
    private int mPage = 1;

    public static PlatformCommunityHomeFragment newInstance() {
        return new PlatformCommunityHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_community_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mToolbar.setTitle(R.string.platform_community_title);
        // Declared final so the scroll listener can read the first visible position from it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvCommunityHome.setLayoutManager(layoutManager);
        mAdapter = new CommunityHomeAdapter(mRvCommunityHome);
        mRvCommunityHome.setAdapter(mAdapter);
        mRvCommunityHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button appears once the first visible row index is above 5:
                // index 6 shows it, index 5 hides it.
                mIvHomeTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
            }
        });
        // The refresh layout's pull gestures act on the feed list.
        mRefreshLayout.setTargetView(mRvCommunityHome);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always reloads from page 1, which replaces the adapter's rows.
                requestList(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 have loaded, load more asks for page 3.
                requestList(mPage + 1);
            }
        });
        // This shows the refresh header and drives the first load through onRefresh with page 1.
        mRefreshLayout.startRefresh();
    }

    /**
     * Each page request sends the device id, the stored token, the page number and pageSize.
     * Method 0 is Volley's GET.
     */
    private void requestList(final int page) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/plat/v2/community/homeList").buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("pageNo", String.valueOf(page));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<Result, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG, 0, Result.class));
        task.setCallback(new Callback<Result, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, Result result, String s) {
                // After onDestroyView has unbound the views, the response is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                // Both indicators are closed because either a refresh or a load more may have
                // started this request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // On failure, the rows, mPage and the load-more setting stay unchanged.
                if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // A missing body or missing list is treated as an empty page.
                List<CommunityHomeSaysData> data = result == null || result.data == null ? new ArrayList<CommunityHomeSaysData>() : result.data;
                mPage = page;
                // Page 1 replaces all rows, and later pages are appended.
                if (page == 1) {
                    mAdapter.setData(data);
                } else {
                    mAdapter.addMoreData(data);
                }
                // A full page of 20 keeps load more enabled. A shorter page, for example 7 rows,
                // means no more pages and disables it.
                mRefreshLayout.setEnableLoadmore(data.size() >= pageSize);
            }
        });
        task.execute();
    }

    @OnClick({R.id.ll_publish_talk, R.id.iv_home_top, R.id.iv_check_message})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_publish_talk:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPublish, mToBindPublish)) {
                    start(PublishCircleFragment.newInstance());
                }
                break;
            case R.id.iv_home_top:
                // Jumps straight to the top without animating.
                mRvCommunityHome.scrollToPosition(0);
                break;
            case R.id.iv_check_message:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMessage, mToBindMessage)) {
                    checkMessage();
                }
                break;
        }
    }

    private void checkMessage() {
        // The red dot is cleared on opening, before any new count is sent.
        mTvUnredPoint.setVisibility(View.GONE);
        start(MineCommunityNoticeFragment.newInstance());
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case UNREAD_COUNT:
                int count = refreshUrl.getunReadCount();
                // Counts over 99 show "99+": for example 150 shows "99+" and 42 shows "42". A
                // count of 0 hides the dot.
                mTvUnredPoint.setText(count > 99 ? "99+" : String.valueOf(count));
                mTvUnredPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
            case mToLoginPublish:
            case mToBindPublish:
                // Resumes publishing after login or phone binding reports back with this page's
                // code.
                start(PublishCircleFragment.newInstance());
                break;
            case mToLoginMessage:
            case mToBindMessage:
                // Resumes opening messages after login or phone binding.
                checkMessage();
                break;
        }
    }

    @Subscribe
    public void changeButtonColor(ChangeBtnColor changeBtnColor) {
        // This event can arrive after the view is destroyed. The check skips the refresh in that
        // case.
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels pending feed requests so their callbacks do not run against unbound views.
        MyVolley.cancleQueue(TAG);
        unbinder.unbind();
    }
}
