/*
 * Shows the user's income records as a paged list in a pull-to-refresh RecyclerView.
 * onLazyInitView builds the adapter and then the refresh layout, whose startRefresh triggers the
 * first page request. A pull-down resets to page 1 and a pull-up moves to the next page; both
 * build their parameters in requestVaultIncomeHistory and pass them to the presenter. Results come
 * back through the contract callbacks refreshVaultHistory and requestVaultHistoryException. Those
 * callbacks read isRefresh, set just before each request, to decide whether to replace or append
 * rows, which finish call to make, and whether to roll back the page index.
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
import com.renmezo.youlan.mvp.model.enties.platform.VaultIncomeModel;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.VaultHistoryContract;
import com.renmezo.youlan.rxmvp.presenter.VaultHistoryPresenter;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

public class VaultHistoryFragment extends BaseMvpFragment<VaultHistoryPresenter> implements VaultHistoryContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;

    /**
     * Created in initRecycleView; the callbacks change its data list in place and then notify it.
     */
    JoneBaseAdapter<VaultIncomeModel.VaultIncomeDetail> joneBaseAdapter;
    /**
     * One-based page number sent as "page". A refresh resets it to 1 and a load-more increments
     * it; a failed load-more decrements it so the next pull-up asks for the same page again.
     */
    private int mIndex = 1;
    /**
     * Sent as "size". It also decides whether load-more stays on: a response of exactly 10 rows
     * enables it, and fewer rows disable it.
     */
    private int mPageSize = 10;
    /**
     * Records which gesture started the pending request so the result callbacks can tell them
     * apart. The first load arrives through onRefresh, which sets it to true.
     */
    private boolean isRefresh;

    public static VaultHistoryFragment newInstance() {
        return new VaultHistoryFragment();
    }

    @Override
    protected VaultHistoryPresenter getPresenter() {
        // The presenter gets the host activity and this fragment as its view.
        return new VaultHistoryPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vault_history;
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
        mTvTitle.setText("收入记录");
        // The adapter is built before the refresh layout because startRefresh leads to callbacks
        // that use joneBaseAdapter.
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        LinearLayoutManager mManager = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);
        joneBaseAdapter = new JoneBaseAdapter<VaultIncomeModel.VaultIncomeDetail>(recyclerView, R.layout.item_vault_history) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VaultIncomeModel.VaultIncomeDetail model) {
                helper.setText(R.id.tv_name, model.getDescription());
                // The log timestamp is formatted as milliseconds.
                helper.setText(R.id.tv_time, DateUtils.formatMilliseconds(model.getLogTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
                // A change action of "1" adds a "+" and "2" adds a "-", so a value of 5 with
                // action "2" shows "-5元". Any other action, including null, shows the bare value.
                if (TextUtils.equals(model.getChangeAction(), "1")) {
                    helper.setText(R.id.tv_gold, "+" + model.getChangeValue() + "元");
                } else if (TextUtils.equals(model.getChangeAction(), "2")) {
                    helper.setText(R.id.tv_gold, "-" + model.getChangeValue() + "元");
                } else {
                    helper.setText(R.id.tv_gold, model.getChangeValue() + "元");
                }
            }
        };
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
                requestVaultIncomeHistory();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                requestVaultIncomeHistory();
            }


        });
        // Starts the first load through the onRefresh path.
        refresh_layout.startRefresh();
    }

    @Override
    public void requestVaultHistoryException() {
        // Returns early if the bound refresh layout is null, so a late callback does not touch
        // views.
        if (refresh_layout == null)
            return;
        showToast(Res.getString(R.string.networkfailure));
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            // Undoes the increment from onLoadMore. For example, if page 3 fails, mIndex goes back
            // to 2 and the next pull-up requests page 3 again.
            mIndex--;
            refresh_layout.finishLoadmore();
        }

        // On failure, rows that are already loaded stay visible; the empty layout appears only
        // when nothing has been loaded yet.
        if (joneBaseAdapter.getData() != null && joneBaseAdapter.getData().size() != 0) {
            ll_empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshVaultHistory(VaultIncomeModel vaultIncomeModel) {
        if (refresh_layout == null)
            return;
        // The matching finish call runs before the data check, so the spinner stops even when the
        // response is null.
        if (isRefresh) {
            refresh_layout.finishRefreshing();
        } else {
            refresh_layout.finishLoadmore();
        }
        // A null model or null data leaves the rows as they are and turns load-more off.
        if (vaultIncomeModel == null || vaultIncomeModel.getData() == null) {
            refresh_layout.setEnableLoadmore(false);

        } else {
            if (isRefresh) {
                // A refresh replaces all rows, while a load-more appends the new page after the
                // existing ones.
                joneBaseAdapter.getData().clear();
                joneBaseAdapter.getData().addAll(vaultIncomeModel.getData());
            } else {
                joneBaseAdapter.getData().addAll(vaultIncomeModel.getData());
            }
            joneBaseAdapter.notifyDataSetChanged();

            // For example, 10 rows means another page may exist, so load-more is enabled; 7 rows
            // means this was the last page.
            if (vaultIncomeModel.getData().size() == mPageSize) {
                refresh_layout.setEnableLoadmore(true);
            } else {
                refresh_layout.setEnableLoadmore(false);
            }
        }

        // Switches between the list and the empty layout based on the total row count after the
        // update.
        if (joneBaseAdapter.getData() != null && joneBaseAdapter.getData().size() != 0) {
            ll_empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request from the client id, token, current page and page size, all sent as
     * strings.
     */
    private void requestVaultIncomeHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("page", mIndex + "");
        map.put("size", mPageSize + "");
        getPresenter().requestVaultIncomeHistory(map);
    }

}
