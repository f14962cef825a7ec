/*
 * Shows the recruiter's own job postings as a paged list filtered by status tabs, and lets the
 * user close, edit or view each posting. A refresh or load-more gesture sets mIndex and
 * mIsRefresh, then builds a JSON body with the current isRecruitment filter and hands it to the
 * presenter. Results arrive in refreshManageWorkList, which reads mIsRefresh to decide whether to
 * replace or append rows. Tab clicks must set isRecruitment before the refresh starts. A separate
 * card request decides whether the incomplete-card tip is shown, and a successful close triggers a
 * fresh reload.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.IssueWorkAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.ManageWorkContract;
import com.renmezo.youlan.rxmvp.data.model.ManageWorkModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.presenter.ManageWorkPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ManageIssueWorkFragment extends BaseMvpFragment<ManageWorkPresenter> implements ManageWorkContract.View {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_issuing)
    TextView tv_issuing;
    @BindView(R.id.tv_checking)
    TextView tv_checking;
    @BindView(R.id.tv_disable)
    TextView tv_disable;
    @BindView(R.id.tv_closed)
    TextView tv_closed;
    @BindView(R.id.ll_card_tip)
    LinearLayout ll_card_tip;
    @BindView(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    /**
     * 1-based page number sent as pageNo; reset to 1 on pull-to-refresh and raised by one for each
     * load-more.
     */
    private int mIndex = 1;
    private final int mPageSize = 20;//每页条数
    /**
     * Read at request time by getManageWorkList, so it must be changed before a refresh is
     * started.
     */
    private String isRecruitment = "";//0为招聘中，1为已关闭，2为审核中，3为不通过，空为全部
    private IssueWorkAdapter issueWorkAdapter;
    /**
     * Backing list handed to the adapter; the child-click handler reads rows from it by adapter
     * position.
     */
    private List<ManageWorkModel.DataBean> mManageWorkList;
    /**
     * True while the pending request is a pull-to-refresh of page 1, false for load-more; the
     * result handler uses it to choose between replacing and appending and between
     * finishRefreshing and finishLoadmore.
     */
    private boolean mIsRefresh;
    /**
     * Tab labels in index order for changeStatusAndRefreshData: 0 all, 1 issuing, 2 checking, 3
     * disable, 4 closed.
     */
    private TextView[] textViews;

    public static ManageIssueWorkFragment newInstance() {
        return new ManageIssueWorkFragment();
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    protected ManageWorkPresenter getPresenter() {
        return new ManageWorkPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage_issue_work;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // textViews must exist before changeStatusAndRefreshData loops over it, and the refresh
        // listener must be attached before any startRefresh call so that the refresh reaches
        // getManageWorkList.
        initData();
        initRefresh();
        initManageWorkListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(issueWorkAdapter);
        getRecruiterCard();
        // Starts on the All tab: empty filter, index 0 highlighted, then a refresh loads page 1.
        isRecruitment = "";
        changeStatusAndRefreshData(0);
    }

    private void initData() {
        textViews = new TextView[]{tv_all, tv_issuing, tv_checking, tv_disable, tv_closed};
    }

    private void initManageWorkListAdapter() {
        mManageWorkList = new ArrayList<>();
        issueWorkAdapter = new IssueWorkAdapter(mRecycler);
        issueWorkAdapter.setData(mManageWorkList);
        // Each child click looks up its row in mManageWorkList by position. Close sends the id to
        // the server, while edit and see open PlatformForFragmentActivity with the job id in the
        // bundle.
        issueWorkAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.ll_close:
                        closeWork(mManageWorkList.get(position).getId());
                        break;
                    case R.id.ll_edit:
                        editWork(mManageWorkList.get(position).getId());
                        break;
                    case R.id.ll_see:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 107);
                        bundle.putString("jobId", mManageWorkList.get(position).getId());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                }

            }
        });
    }

    private void initRefresh() {
        //设置样式刷新显示的位置
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(headerView);
        twinkling_refreshlayout.setFloatRefresh(true);
        //关闭越界回弹
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(mRecycler);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always restarts from page 1 and marks the result to replace the
                // list.
                mIsRefresh = true;
                mIndex = 1;
                getManageWorkList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Load-more asks for the next page and marks the result to be appended.
                mIndex += 1;
                getManageWorkList();
            }
        });
        twinkling_refreshlayout.startRefresh();
    }

    private void getManageWorkList() {
        // All values are strings in one JSON object, e.g. isRecruitment "0", pageNo "2" and
        // pageSize "20" for the second page of the issuing tab.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("createUserId", ParamUtils.getUserId());
        paramsMap.put("isRecruitment", isRecruitment);
        paramsMap.put("pageNo", mIndex + "");
        paramsMap.put("pageSize", mPageSize + "");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                new JSONObject(paramsMap).toString());
        mPresenter.requestManageWork(body);

    }

    @Override
    public void refreshManageWorkList(ManageWorkModel data) {  // 返回数据
        // The bound views are nulled when the bindings are cleared, so a response arriving after
        // that is ignored instead of touching views that are gone.
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (data.isSuccess()) {
            // A non-empty page either replaces the list or is appended to it. A page shorter than
            // mPageSize is the last one, so load-more is turned off. Example: 45 postings come
            // back as 20, 20 and 5, and the third page disables load-more.
            if (data.getData() != null && data.getData().size() > 0) {
                if (mIsRefresh) {
                    mManageWorkList.clear();
                    mManageWorkList.addAll(data.getData());
                    twinkling_refreshlayout.finishRefreshing();
                    if (data.getData().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                    issueWorkAdapter.setData(mManageWorkList);
                    setViewViable(true);
                } else {
                    issueWorkAdapter.addMoreData(data.getData());
                    twinkling_refreshlayout.finishLoadmore();
                    if (data.getData().size() < mPageSize) {
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    } else {
                        twinkling_refreshlayout.setEnableLoadmore(true);
                    }
                }
            } else {  // 无数据
                // An empty page on refresh means the filter has no postings, so the list is
                // cleared and the no-data view is shown. On load-more the current rows are kept
                // and paging just stops.
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                    mManageWorkList.clear();
                    issueWorkAdapter.setData(mManageWorkList);
                    setViewViable(false);
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }
            }
        } else {
            // A failed request is handled the same way as an empty result, and the server's
            // message is then shown.
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mManageWorkList.clear();
                issueWorkAdapter.setData(mManageWorkList);
                setViewViable(false);
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
            showToast(data.getMessage());
        }
    }

    /**
     * Switches between the list container and the no-data placeholder; true shows the list.
     */
    private void setViewViable(boolean noError) {
        if (noError) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void stopResfrshAndLoadMore() {
        // Both finish calls are made because nothing here says which gesture was pending.
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();

        }
    }

    /**
     * 获取名片数据
     */
    private void getRecruiterCard() {
        // Sends token and client_id as a JSON body; the answer is handled in
        // refreshGetRecruiterCard.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", ParamUtils.getToken());
        paramsMap.put("client_id", ParamUtils.getClientId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                new JSONObject(paramsMap).toString());
        getPresenter().getRecruiterCard(body);
    }


    @Override
    public void refreshGetRecruiterCard(RecruiterCardModel data) {
        //名片信息不完整时显示提示
        int cardTipCount = 0;
        // Counts how many of avatar, name, company and position are non-empty, and the tip stays
        // visible unless all four are filled. A failed response or null data leaves the count at
        // 0, so the tip shows. Example: avatar and name set with company and position empty gives
        // 2, which is below 4, so the tip is VISIBLE.
        if (data.isSuccess() && data.getData() != null) {
            if (!TextUtils.isEmpty(data.getData().getAvatar())) {
                cardTipCount++;
            }
            if (!TextUtils.isEmpty(data.getData().getName())) {
                cardTipCount++;
            }
            if (!TextUtils.isEmpty(data.getData().getWorkingCompany())) {
                cardTipCount++;
            }
            if (!TextUtils.isEmpty(data.getData().getPosition())) {
                cardTipCount++;
            }
        }
        int visible = cardTipCount < 4 ? View.VISIBLE : View.GONE;
        ll_card_tip.setVisibility(visible);
        // Reports the same visibility change to VdsAgent after it is applied to the view.
        VdsAgent.onSetViewVisibility(ll_card_tip, visible);
    }


    //关闭招聘职位
    private void closeWork(String jobId) {
        // Only the job id is sent; the outcome is handled in refreshCloseWork.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("jobId", jobId);
        getPresenter().closeWork(paramsMap);
    }

    //关闭招聘职位
    @Override
    public void refreshCloseWork(BaseModel data) {
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (data.isSuccess()) {
            showToast("关闭成功！");
            // Reloads page 1 with the current filter so the list reflects the server's state after
            // the close.
            twinkling_refreshlayout.startRefresh();

        } else {
            showToast(data.getMessage());
        }
    }


    //编辑招聘职位
    private void editWork(String jobId) {
        // Differs from the ll_issue publish launch only by the added workId.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 102);//发布招聘
        bundle.putString("workId", jobId);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_back, R.id.tv_all, R.id.tv_issuing, R.id.tv_checking, R.id.tv_disable, R.id.tv_closed, R.id.tv_card, R.id.ll_issue})
    public void onViewClicked(View v) {
        // Each status tab sets the filter before calling changeStatusAndRefreshData. Tab index and
        // filter value do not match: the issuing tab is index 1 with "0", and the closed tab is
        // index 4 with "1".
        switch (v.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_all:  //全部
                isRecruitment = "";
                changeStatusAndRefreshData(0);
                break;
            case R.id.tv_issuing: //已发布
                isRecruitment = "0";
                changeStatusAndRefreshData(1);
                break;
            case R.id.tv_checking: //审核中
                isRecruitment = "2";
                changeStatusAndRefreshData(2);
                break;
            case R.id.tv_disable: // 不通过
                isRecruitment = "3";
                changeStatusAndRefreshData(3);
                break;
            case R.id.tv_closed: // 已关闭
                isRecruitment = "1";
                changeStatusAndRefreshData(4);
                break;
            case R.id.tv_card:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 105);//我的名片
                bundle.putString("frompage", "home");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.ll_issue:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 102);//发布招聘
                PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                break;
        }

    }

    /**
     * Highlights textViews[index] in bold at size 16 with color_64C3C1 and resets the others to
     * size 15 with color_666666. It then starts a refresh, which goes through onRefresh to page 1.
     * index must be in 0 to 4, the range of textViews.
     */
    private void changeStatusAndRefreshData(int index) {
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            if (i == index) {
                textView.setTextColor(getResources().getColor(R.color.color_64C3C1));
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_666666));
                textView.setTextSize(15);
                textView.setTypeface(Typeface.DEFAULT);

            }
        }
        //刷新数据
        twinkling_refreshlayout.startRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card and the list every time the fragment resumes, such as on return from a
        // PlatformForFragmentActivity screen. The null check skips the list refresh when the views
        // are not bound.
        getRecruiterCard();
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.startRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
