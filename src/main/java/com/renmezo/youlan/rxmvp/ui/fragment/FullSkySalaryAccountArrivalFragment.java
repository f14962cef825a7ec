/*
 * Shows the current user's account-arrival records with pull-to-refresh and an empty-state view.
 * onLazyInitView sends a tracking event, sets the title and calls initRefresh. initRefresh
 * configures the refresh layout and the adapter, then starts a refresh straight away. Each refresh
 * calls getAccountList, which builds a JSON body and passes it to a presenter. The presenter
 * reports back through refreshAccountDetail or refreshAccountArrival, which swap between the list
 * and the empty view, and through stopRefresh, which ends the refresh animation. The close button
 * goes back unless the tap counts as a fast double click.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryAccountArrivalContract;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryAccountDetail;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryAccountArrivalPresenter;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FullSkySalaryAccountArrivalFragment extends BaseMvpFragment<FullSkySalaryAccountArrivalPresenter> implements FullSkySalaryAccountArrivalContract.View {

    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;

    /**
     * Created in initRefresh. Both refresh callbacks replace its whole data set rather than
     * appending to it.
     */
    private FullSkySalaryPatchRecordAdapter mAdapter;

    public static FullSkySalaryAccountArrivalFragment newInstance() {

        Bundle args = new Bundle();
        FullSkySalaryAccountArrivalFragment fragment = new FullSkySalaryAccountArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //点击浏览入账界面事件
        Map<String, String> targetMap = new HashMap<>();
        // A tracking event with the user id is sent each time the view is lazily initialised,
        // before any data loads.
        targetMap.put("uid", ParamUtils.getUserId());
        GioUtil.trackEvent("mtx_inaccount", targetMap);

        mTvTitle.setText(Res.getString(R.string.details_account_arrival));
        initRefresh();
    }

    private void initRefresh() {
        final ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        // The header floats over the list and overscroll is off. Heights are passed as plain
        // numbers in whatever unit the refresh layout uses: header 100 (at most 120) and bottom 40
        // (at most 80).
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // Only pull-down refresh is active; the onLoadMore below adds nothing to the superclass
        // behaviour.
        mTwinklingRefreshlayout.setEnableLoadmore(false);

        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull, including the first automatic one, reloads the full list through
                // getAccountList.
                getAccountList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(mLayoutManager);
        // Rows show the clock date followed by a literal label, the receive date, and the grant
        // amount prefixed with "+¥". For example, an amount of 12.5 shows as "+¥12.5".
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullSkySalaryAccountDetail.FullSkySalaryAccountDetailData>(mRvActivity, R.layout.fragment_fukkskysalary_account_arrival) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, FullSkySalaryAccountDetail.FullSkySalaryAccountDetailData model) {
                viewHolderHelper.setText(R.id.tv_title, model.getClockDate() + "预支工资");
                viewHolderHelper.setText(R.id.tv_date, model.getReceiveDate());
                viewHolderHelper.setText(R.id.tv_money, "+¥" + model.getRealGrantAmount());

            }
        };
        // The wrapper adapter is attached, which is why the callbacks below notify through
        // notifyDataSetChangedWrapper.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        // Starting a refresh here runs the first load through the same onRefresh path as a user
        // pull.
        mTwinklingRefreshlayout.startRefresh();
    }


    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        // Taps that CommonUtil treats as a fast double click are ignored, so the page is not
        // popped twice.
        if (!CommonUtil.isFastDoubleClick()) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * 获取入账列表
     */
    private void getAccountList() {
        // JSONObject(map) turns this into a body such as {"ylUserId":"<id>","payStatus":"2"}; both
        // values are sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("payStatus", "2");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Each call to getPresenter builds a new presenter bound to this view and the host
        // activity.
        getPresenter().getAccountDetail(body);
    }

    @Override
    public void refreshAccountDetail(FullSkySalaryAccountDetail fullSkySalaryAccountDetail) {
        // Success requires isSuccess and a non-null, non-empty data list; any other result shows
        // the empty view. Visibility is switched only when the list is not already visible. Each
        // setVisibility is paired with a VdsAgent notification.
        if (fullSkySalaryAccountDetail.isSuccess() && fullSkySalaryAccountDetail.getData() != null && fullSkySalaryAccountDetail.getData().size() > 0) {
            if (mRvActivity.getVisibility() != View.VISIBLE) {
                mRvActivity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mRvActivity, View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLinEmptyView, View.GONE);
            }
            mAdapter.setData(fullSkySalaryAccountDetail.getData());
            // The RecyclerView holds the wrapper, so the change is signalled through it rather
            // than through mAdapter directly.
            mAdapter.notifyDataSetChangedWrapper();
        } else {
            mLinEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLinEmptyView, View.VISIBLE);
            mRvActivity.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRvActivity, View.GONE);
        }
    }

    @Override
    public void refreshAccountArrival(FullSkySalaryAccountAeeival fullSkySalaryAccountAeeivalList) {
        // Unlike refreshAccountDetail, success here is judged by the response code string
        // equalling "10000", not by isSuccess. The rest of the branch mirrors that method.
        if (TextUtils.equals(fullSkySalaryAccountAeeivalList.getCode(), "10000") && fullSkySalaryAccountAeeivalList.getData() != null && fullSkySalaryAccountAeeivalList.getData().size() > 0) {
            if (mRvActivity.getVisibility() != View.VISIBLE) {
                mRvActivity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mRvActivity, View.VISIBLE);
                mLinEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLinEmptyView, View.GONE);
            }
            mAdapter.setData(fullSkySalaryAccountAeeivalList.getData());
            mAdapter.notifyDataSetChangedWrapper();
        } else {
            mLinEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLinEmptyView, View.VISIBLE);
            mRvActivity.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRvActivity, View.GONE);
        }
    }

    @Override
    public void stopRefresh() {
        // The null check skips the call once unbind has cleared the field.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    protected FullSkySalaryAccountArrivalPresenter getPresenter() {
        return new FullSkySalaryAccountArrivalPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String content) {
        // Toasts are delegated to the base fragment's ToastUtil.
        ToastUtil(content);
    }
}
