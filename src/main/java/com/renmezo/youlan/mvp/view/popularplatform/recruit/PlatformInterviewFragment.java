/*
 * Shows the user's pending-interview notifications as a paged list. Pull to refresh reloads page
 * 1, and load-more asks for the next page of pageSize rows through NotificationPresenter. The
 * presenter answers through refreshJobNotificatin, then requestJobNotificatinFinally or
 * requestJobNotificatinException. mIndex and isRefresh record which kind of request is in flight
 * so each response is merged correctly. Login and bind-phone results come back as RefreshUrl
 * events carrying the request codes passed to IsLoginAndBindPhone.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.platform.JobNotivicationData;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.NotificationContract;
import com.renmezo.youlan.rxmvp.presenter.NotificationPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的面试：待面试的报名（公司、岗位、薪资、面试时间和地点），下拉刷新、上拉加载。
 * 没有面试时显示空页面和“去找工作”（打开推荐岗位）。要登录并绑定手机，登录回来（RefreshUrl）
 * 或换了城市（changeCity）都重新拉第一页。
 */
public class PlatformInterviewFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {

    /**
     * Request codes passed to IsLoginAndBindPhone and matched again in refreshUrl. They only need
     * to differ from the codes used by other pages.
     */
    private static final int mToLoginInterview = 3140001;
    private static final int mToBindInterview = 3140002;
    /**
     * Rows per page. A page returning fewer rows than this turns load-more off.
     */
    private static final int pageSize = 10;

    @BindView(R.id.loading_layout)
    com.renmezo.youlan.witgets.LoadingLayout loading_layout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.refreshLayout_empty_view)
    TwinklingRefreshLayout refreshLayout_empty_view;
    @BindView(R.id.ll_loading_empty)
    com.renmezo.youlan.witgets.LoadingLayout ll_loading_empty;
    @BindView(R.id.tv_loading_empty)
    TextView tv_loading_empty;
    @BindView(R.id.recycler_empty_view)
    RecyclerView recycler_empty_view;
    @BindView(R.id.tv_free_title)
    TextView tv_free_title;
    @BindView(R.id.bga_banner_empty_view)
    BGABanner bga_banner_empty_view;
    @BindView(R.id.appbarlayout_empty_view)
    AppBarLayout appbarlayout_empty_view;

    /**
     * Single list shared with the adapter through setData; responses change it in place, followed
     * by notifyDataSetChanged.
     */
    private final List<JobNotivicationData.JobNotivicationItem> mDataList = new ArrayList<>();
    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> mAdapter;
    /**
     * Page number of the last request, starting at 1.
     */
    private int mIndex = 1;
    /**
     * True for a pull refresh, whose response replaces the list; false for load-more, whose
     * response is appended.
     */
    private boolean isRefresh = true;
    private NotificationPresenter mNotificationPresenter;

    public static PlatformInterviewFragment newInstance() {
        return new PlatformInterviewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_interview;
    }

    /**
     * Creates the presenter on first use and reuses it for every later call.
     */
    @Override
    protected NotificationPresenter getPresenter() {
        if (mNotificationPresenter == null) {
            mNotificationPresenter = new NotificationPresenter(_mActivity, this);
        }
        return mNotificationPresenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        // Binds one interview row per item: company, job title, salary range, date and time, and
        // place.
        mAdapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(mRecyclerView, R.layout.item_platform_interview) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobNotivicationData.JobNotivicationItem model) {
                helper.setText(R.id.tv_company, model.getCompanyName());
                helper.setText(R.id.tv_jobname, model.getTitle());
                // Salary from 3000 to 5000 shows as ¥3000-5000元.
                helper.setText(R.id.tv_salary, "¥" + model.getSalaryfrom() + "-" + model.getSalaryto() + "元");
                // Date and time are joined with no separator, and each empty part is dropped, so a
                // missing time shows only the date.
                String time = (TextUtils.isEmpty(model.getYearMonthDay()) ? "" : model.getYearMonthDay())
                        + (TextUtils.isEmpty(model.getInterviewDate()) ? "" : model.getInterviewDate());
                helper.setText(R.id.tv_entrytime, time);
                helper.setText(R.id.tv_address, model.getInterviewPlace());
            }
        };
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty-state layout offers pull refresh but never load-more.
        refreshLayout_empty_view.setEnableLoadmore(false);
        mRefresh.setTargetView(mRecyclerView);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1 and marks the response to replace the list.
                isRefresh = true;
                mIndex = 1;
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more moves to the next page before asking; requestJobNotificatinException
                // undoes this step if the request fails.
                isRefresh = false;
                mIndex++;
                request();
            }
        });
        // When the user is logged in with a bound phone, the list loads at once. Otherwise the
        // empty state shows, and the RefreshUrl event with one of the request codes reloads it
        // later.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginInterview, mToBindInterview)) {
            mRefresh.startRefresh();
        } else {
            showEmpty(true);
        }
    }

    /**
     * Sends type 1 with the current page and pageSize, plus the app key, client id and token, to
     * the presenter.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // 1：待面试
        map.put("type", "1");
        map.put("page", "" + mIndex);
        map.put("limit", "" + pageSize);
        getPresenter().requestJobNotification(map);
    }

    /**
     * Shows either the list or the empty layout, never both, and sets the empty-state message each
     * time.
     */
    private void showEmpty(boolean empty) {
        mRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
        refreshLayout_empty_view.setVisibility(empty ? View.VISIBLE : View.GONE);
        tv_loading_empty.setText(R.string.interview_empty);
    }

    @OnClick(R.id.tv_loading_findjob)
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        start(PlatformRecommendJobFragment.newInstance(new ArrayList<String>()));
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData data) {
        if (mRefresh == null) {
            return;
        }
        List<JobNotivicationData.JobNotivicationItem> rows = data == null || data.getData() == null
                ? new ArrayList<JobNotivicationData.JobNotivicationItem>() : data.getData();
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(rows);
        mAdapter.notifyDataSetChanged();
        mRefresh.setEnableLoadmore(rows.size() >= pageSize);
        showEmpty(mDataList.isEmpty());
    }

    @Override
    public void requestJobNotificatinFinally() {
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
    }

    @Override
    public void requestJobNotificatinException() {
        if (mRefresh == null) {
            return;
        }
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        // A failed load-more moves mIndex back. If page 2 fails, mIndex returns to 1, and the next
        // load-more asks for page 2 again instead of skipping it.
        if (!isRefresh) {
            mIndex--;
        }
        showToast(Res.getString(R.string.networkfailure));
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean data) {
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }

    @Subscribe
    public void changeCityd(changeCity city) {
        // Reloads only while the list is showing. The empty or logged-out state is left alone
        // until refreshUrl switches it.
        if (mRefresh != null && mRefresh.getVisibility() == View.VISIBLE) {
            mRefresh.startRefresh();
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Only the two request codes from this page trigger a reload; other RefreshUrl values are
        // ignored. Switching to the list first makes the refresh animation visible.
        switch (refreshUrl.getmValue()) {
            case mToLoginInterview:
            case mToBindInterview:
                showEmpty(false);
                mRefresh.startRefresh();
                break;
        }
    }
}
