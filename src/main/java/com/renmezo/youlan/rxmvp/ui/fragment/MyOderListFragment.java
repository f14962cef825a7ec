/*
 * Shows the signed-in user's order list one page at a time, as either the delivery list (from = 1)
 * or the interview list (from = 2, which adds a currentNode filter to the request).
 * Pull-to-refresh resets to page 1 and replaces the rows, while load-more asks for the next page
 * and appends. The presenter's callbacks, refreshMyOrderList, requestMyOrderListException and
 * requestMyOrderListFinally, share the isRefresh and mIndex state to decide whether to replace or
 * append and which indicator to stop. Tapping a row stores it and goes through refreshData, which
 * also takes the same codes from the event bus, to open the matching registration form.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.RefreshUserStatusData;
import com.renmezo.youlan.mvp.view.fragment.EmploInterviewRegiterFragment;
import com.renmezo.youlan.mvp.view.fragment.EmploIntoCompanyFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyOrderListContract;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.presenter.MyOrderListPresenter;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyOderListFragment extends BaseMvpFragment<MyOrderListPresenter> implements MyOrderListContract.View {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @BindView(R.id.fl_close)
    FrameLayout flColse;
    /**
     * Backing list handed to the adapter in setData; responses clear or extend it in place and
     * then notify the adapter, so it must not be swapped for a new list.
     */
    private ArrayList<MyOrderList.MyOrderItem> mDataList = new ArrayList<>();
    /**
     * One-based page number sent as pageNo; only the refresh listener, the load-more listener and
     * the load-more failure path change it.
     */
    private int mIndex = 1;
    private int pageSize = 10;
    /**
     * True while the current request is a pull-to-refresh and false for load-more; the response
     * handlers read it to choose between replacing and appending rows and to pick which indicator
     * to finish.
     */
    private boolean isRefresh = true;
    private int TypeSelect = 0;
    /**
     * 1 for the delivery list and 2 for the interview list; it also decides which form a tapped
     * row opens.
     */
    private int from = 1;
    private int itemIndex;
    private JoneBaseAdapter<MyOrderList.MyOrderItem> joneBaseAdapter;
    private int mCurrentClickId = -1;
    /**
     * Codes carried by RefreshUrl into refreshData: the first opens the entry form and the second
     * opens the interview registration form.
     */
    public static final int mBindMy_ENTRY = 30000000;
    public static final int mBindMy_INTERVIEW = 30000001;
    /**
     * Last tapped row for each flow, kept so refreshData can pass it to the form; refreshData
     * opens nothing while the matching field is still null.
     */
    MyOrderList.MyOrderItem entry_adapterItem;
    MyOrderList.MyOrderItem InterviewRegiter;

    public static MyOderListFragment newInstance(Bundle args) {
        MyOderListFragment fragment = new MyOderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes an empty bundle, so from keeps its default of 1 and the delivery list is shown.
     */
    public static MyOderListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyOderListFragment fragment = new MyOderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no arguments or no "from" key, from stays 1.
        if (getArguments() != null) {
            from = getArguments().getInt("from", 1);
        }
        tvTitle.setText(from == 1 ? "我的投递" : "我的面试");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(mLayoutManager);
        // initRefresh ends with startRefresh, which fires onRefresh and so requests the first
        // page.
        initRefresh();
        flColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        joneBaseAdapter = new JoneBaseAdapter<MyOrderList.MyOrderItem>(rvMessage, R.layout.adapter_myoder_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, final int position, final MyOrderList.MyOrderItem model) {
                // Only rl_content_1 is registered, so the child-click listener fires for taps on
                // that view and not elsewhere in the row.
                helper.setItemChildClickListener(R.id.rl_content_1);
                // The app icon shows while the logo loads and stays in place if loading fails.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(helper.getImageView(R.id.img_company));
                helper.setText(R.id.tv_company, model.getCompanyName());
                helper.setText(R.id.tv_job_name, model.getJobName());
                // Rows without a creation time hide the time view; it is set VISIBLE again in the
                // other branch because RecyclerView reuses row views that may have been hidden.
                if (!TextUtils.isEmpty(model.getCreateTime())) {
                    helper.setVisibility(R.id.tv_time, View.VISIBLE);
                    helper.setText(R.id.tv_time, model.getCreateTime());
                } else {
                    helper.setVisibility(R.id.tv_time, View.GONE);
                }
            }
        };
        joneBaseAdapter.setData(mDataList);
        // A tapped row opens its registration form: interview registration from 我的面试, entry
        // registration from 我的投递.
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The row is stored before refreshData runs because refreshData reads the stored
                // field, not the position.
                if (from == 2) {
                    InterviewRegiter = mDataList.get(position);
                    refreshData(new RefreshUrl(mBindMy_INTERVIEW));
                } else {
                    entry_adapterItem = mDataList.get(position);
                    refreshData(new RefreshUrl(mBindMy_ENTRY));
                }
            }
        });
        rvMessage.setAdapter(joneBaseAdapter);
    }

    @Override
    protected MyOrderListPresenter getPresenter() {
        return new MyOrderListPresenter(_mActivity, this);
    }

    private void initRefresh() {
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(rvMessage);
        // Both callbacks set isRefresh and mIndex before requesting, because the response handlers
        // read them later. For example, after pages 1 and 2 are loaded, load-more sends pageNo 3,
        // and a pull-to-refresh sends pageNo 1 again.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                getMyOrderList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex = mIndex + 1;
                getMyOrderList();
            }
        });
        mRefreshLayout.startRefresh();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
        switch (refreshUrl.getmValue()) {
            case mBindMy_ENTRY: {
                if (entry_adapterItem != null) {
                    start(EmploIntoCompanyFragment.newInstance("", true, entry_adapterItem));
                }
                break;
            }
            case mBindMy_INTERVIEW: {
                if (InterviewRegiter != null) {
                    start(EmploInterviewRegiterFragment.newInstance("", true, InterviewRegiter));
                }
                break;
            }

        }
    }

    private boolean isChoseBtn;

    @Subscribe
    public void refreshUserstatus(RefreshUserStatusData refreshUserStatusData) {
        if (isChoseBtn) {
            isChoseBtn = false;
            if (joneBaseAdapter != null) {
                if (joneBaseAdapter.getData() != null && joneBaseAdapter.getData().size() > 0) {
                    joneBaseAdapter.notifyDataSetChangedWrapper();
                }
            }
        }
    }

    /**
     * Every value goes into the JSON body as a string, for example pageNo "2" and pageSize "10",
     * and the interview list adds "currentNode":"5".
     */
    private void getMyOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", ParamUtils.getUserId());
        map.put("pageNo", mIndex + "");
        map.put("pageSize", pageSize + "");
        if (from == 2) {
            map.put("currentNode", "5");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(map).toString());
        getPresenter().getMyOrderList(body);
    }

    @Override
    public void refreshMyOrderList(MyOrderList myOrderList) {
        if (myOrderList.isSuccess()) {
            // A null refresh layout means the view bindings were cleared, so a response that
            // arrives after the view is gone is dropped.
            if (mRefreshLayout == null) {
                return;
            }
            // When data is missing, only the empty view is shown here; stopping the indicator is
            // left to requestMyOrderListFinally.
            if (myOrderList.getData() != null) {
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing();
                    mDataList.clear();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // Load-more stays enabled only after a full page, since a short page is treated as
                // the last one. With pageSize 10, a page of 10 rows enables it and a page of 7
                // rows disables it.
                if (myOrderList.getData().getRows().size() >= pageSize) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                if (myOrderList.getData().getRows().size() > 0) {
                    mDataList.addAll(myOrderList.getData().getRows());
                }
                joneBaseAdapter.notifyDataSetChanged();
                // Visibility depends on the whole list, not on this page, so an empty load-more
                // page keeps the earlier rows visible.
                if (mDataList.size() <= 0) {
                    linEmptyView.setVisibility(View.VISIBLE);
                    rvMessage.setVisibility(View.GONE);
                } else {
                    linEmptyView.setVisibility(View.GONE);
                    rvMessage.setVisibility(View.VISIBLE);
                }
            } else {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        } else {
            // A failed response leaves the rows untouched; code EX999 also sends the user to
            // login, and the server message is shown in every failure case.
            if (TextUtils.equals(myOrderList.getCode(), "EX999")) {
                toLogin(_mActivity, 99892);
            }
            showToast(myOrderList.getMessage());
        }
    }

    @Override
    public void requestMyOrderListFinally() {
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestMyOrderListException() {
        if (mRefreshLayout == null) {
            return;
        }
        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            linEmptyView.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.GONE);
        } else {
            mRefreshLayout.finishLoadmore();
            mIndex = mIndex - 1;
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child;
    }
}
