/*
 * Shows the user's withdrawal records as a paged list in a pull-to-refresh RecyclerView. It
 * follows the same request flow as the income list: pull-down loads page 1, pull-up loads the next
 * page, and isRefresh tells the result callbacks whether to replace or append rows. Rows live in
 * mDataList, which the fragment owns and hands to the adapter. The LoadingLayout status and the
 * header row switch between content and empty states. Finish calls happen after the data is
 * applied. When the view is destroyed, requests queued under this screen's tag are cancelled.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.VaultOutHistoryModel;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.VaultOutHistoryContract;
import com.renmezo.youlan.rxmvp.presenter.VaultOutHistoryPresenter;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VaultOutHistoryFragment extends BaseMvpFragment<VaultOutHistoryPresenter> implements VaultOutHistoryContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Header row that is shown only while the list has rows.
     */
    @BindView(R.id.rl_headview)
    LinearLayout rl_headview;
    @BindView(R.id.ll_loading)
    LoadingLayout ll_loading;

    JoneBaseAdapter<VaultOutHistoryModel.VaultOutHistoryDetail> joneBaseAdapter;
    /**
     * One-based page number. A refresh resets it to 1, a load-more increments it, and a failed
     * load-more steps it back.
     */
    int mIndex = 1;
    /**
     * Page size sent as "size". A response of exactly this many rows enables load-more.
     */
    int mPageSize = 10;
    /**
     * True for a pull-down and false for a pull-up; it is set just before each request and read by
     * both result callbacks.
     */
    boolean isRefresh = true;
    /**
     * Backing list for the adapter. A refresh clears and refills it, while a load-more appends
     * through the adapter instead.
     */
    ArrayList<VaultOutHistoryModel.VaultOutHistoryDetail> mDataList = new ArrayList<>();

    public static VaultOutHistoryFragment newInstance() {
        return new VaultOutHistoryFragment();
    }

    @Override
    protected VaultOutHistoryPresenter getPresenter() {
        return new VaultOutHistoryPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vaultout_history;
    }

    @Override
    public void showToast(String content) {
        ToastUtilMsg.showToast(_mActivity, content);
    }

    @OnClick({R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("提现记录");
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        // Clearing the list here means a rebuilt view does not start with rows from an earlier
        // one.
        mDataList.clear();
        LinearLayoutManager mManager = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);
        joneBaseAdapter = new JoneBaseAdapter<VaultOutHistoryModel.VaultOutHistoryDetail>(recyclerView, R.layout.item_vaultout_history) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VaultOutHistoryModel.VaultOutHistoryDetail model) {
                // The amount and time are shown exactly as the model supplies them.
                helper.setText(R.id.tv_gold, model.getApplyCashAmount());
                helper.setText(R.id.tv_time, model.getCreateTimeString());
                // Status "1", "2" and "3" each map to a fixed label and its own text color. Any
                // other value is shown as raw text with no color change.
                if (TextUtils.equals(model.getApplyStatus(), "1")) {
                    helper.setText(R.id.tv_status, "提现中");
                    helper.getTextView(R.id.tv_status).setTextColor(getResources().getColor(R.color.color_fc4d54));
                } else if (TextUtils.equals(model.getApplyStatus(), "2")) {
                    helper.setText(R.id.tv_status, "成功");
                    helper.getTextView(R.id.tv_status).setTextColor(getResources().getColor(R.color.color_354242));
                } else if (TextUtils.equals(model.getApplyStatus(), "3")) {
                    helper.setText(R.id.tv_status, "失败");
                    helper.getTextView(R.id.tv_status).setTextColor(getResources().getColor(R.color.color_44ab4b));
                } else {
                    helper.setText(R.id.tv_status, model.getApplyStatus());
                }
            }
        };
        // The adapter starts out on the fragment's own list, so later clears of mDataList affect
        // the same data.
        joneBaseAdapter.setData(mDataList);
        recyclerView.setAdapter(joneBaseAdapter);
    }

    private void initRefreshLayout() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        refresh_layout.setHeaderView(header);
        refresh_layout.setFloatRefresh(true);
        refresh_layout.setEnableOverScroll(false);
        refresh_layout.setHeaderHeight(100);
        refresh_layout.setMaxHeadHeight(120);
        refresh_layout.setBottomHeight(40);
        refresh_layout.setMaxBottomHeight(80);
        // Load-more stays off until a response brings a full page.
        refresh_layout.setEnableLoadmore(false);

        refresh_layout.setTargetView(recyclerView);//设置刷新布局方式
        refresh_layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                requestVaultOutHistory();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                requestVaultOutHistory();
            }


        });
        refresh_layout.startRefresh();
    }

    @Override
    public void requestVaultOutHistoryException() {
        if (refresh_layout == null)
            return;
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            // Steps back the page that onLoadMore advanced, so the next pull-up asks for the same
            // page again.
            mIndex--;
            refresh_layout.finishLoadmore();
        }
        // After a failure, content and header stay visible if rows are already loaded; otherwise
        // the empty state appears.
        if (joneBaseAdapter.getData().size() > 0) {
            setViewViable(true);
            rl_headview.setVisibility(View.VISIBLE);
        } else {
            setViewViable(false);
            rl_headview.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshVaultOutHistory(VaultOutHistoryModel vaultOutHistoryModel) {
        // Returns early if the bound refresh layout is null, so a late callback does not touch
        // views.
        if (refresh_layout == null) {
            return;
        }
        // An empty or null response on refresh clears the rows and shows the empty state. On
        // load-more it only turns off further paging and keeps the rows already shown.
        if (vaultOutHistoryModel == null || vaultOutHistoryModel.getData() == null || vaultOutHistoryModel.getData().size() <= 0) {
            if (isRefresh) {
                mDataList.clear();
                setViewViable(false);
                rl_headview.setVisibility(View.GONE);
                refresh_layout.setEnableLoadmore(false);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
        } else {
            if (isRefresh) {
                setViewViable(true);
                rl_headview.setVisibility(View.VISIBLE);
                mDataList.clear();
                // The new first page replaces the old rows and is passed to the adapter again.
                mDataList.addAll(vaultOutHistoryModel.getData());
                joneBaseAdapter.setData(mDataList);
            } else {
                // Appends the next page after the existing rows.
                joneBaseAdapter.addMoreData(vaultOutHistoryModel.getData());
            }
            // For example, 10 rows leaves load-more on and 4 rows turns it off, marking the last
            // page.
            if (vaultOutHistoryModel.getData().size() == mPageSize) {
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
        }
        // The matching finish call runs last, after the rows and visibility have been updated.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
    }

    /**
     * Builds the request from the client id, token, current page and page size, all sent as
     * strings.
     */
    private void requestVaultOutHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("page", mIndex + "");
        map.put("size", mPageSize + "");
        getPresenter().requestVaultOutHistory(map);
    }

    // status 0 shows the content, 1 the empty view
    private void setViewViable(boolean isTrue) {
        if (isTrue) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    /**
     * Cancels the request queue tagged "requestVaultOutHistory" when the view is torn down, along
     * with the base class teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue("requestVaultOutHistory");
    }

}
