/*
 * Shows a pull-to-refresh list of stores that each refresh fills in two steps. A refresh sends the
 * saved user location to the presenter to ask for nearby stores. refreshNearByShops replaces the
 * list with that result and then requests the general store list. refreshShops appends that list,
 * and requestShopsFinally ends the refresh animation. Both steps write into the shared mShopDatas,
 * where the first nearby entry is tagged type 1 and the first general entry type 2 for the
 * adapter. ButterKnife binds the views and nulls them in onDestroyView, so a late response checks
 * mRefreshLayout before touching it.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.YanlanShopList2;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList.YoulanshopData;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.YoulanShopAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.ShopsContract;
import com.renmezo.youlan.rxmvp.presenter.ShopsPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：有览商铺
 */
public class YoulanShopFragment extends BaseMvpFragment<ShopsPresenter> implements ShopsContract.View {

    /**
     * The view binder fills these four fields; they are null before binding and again after
     * onDestroyView.
     */
    RecyclerView mRecycler;
    TwinklingRefreshLayout mRefreshLayout;
    LinearLayout mLlJobNoData;
    RelativeLayout mRlJobData;
    private LinearLayoutManager mLayoutManager;

    private YoulanShopAdapter mShopAdapter;

    private List<YoulanshopData> mShopDatas;
    /**
     * Set to true on each pull-to-refresh; when a request ends, it chooses finishRefreshing over
     * finishLoadmore.
     */
    private boolean mIsRefresh = true;
    private int mIndex = 1;

    private int topShowNeedNum = 16;
    /**
     * Event codes matched in refreshData and handed on to the login check.
     */
    private final static int mToBindBestJOBValue = 444700;//绑定手机跳转到最优职位
    private final static int mBestJobValue = 444701;//跳转到最优职位
    private final static int mBestJobBindValue = 444702;//未登录跳转绑定手机


    public static YoulanShopFragment newInstance() {
        YoulanShopFragment fragment = new YoulanShopFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShopsPresenter getPresenter() {
        // Each call builds a new presenter tied to this view, so getNearByShops and getShops each
        // send their request through a fresh instance.
        return new ShopsPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youlan_shop;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initJobListAdapter();
        // Runs after initRefresh has installed the listener and initJobListAdapter has created
        // mShopDatas, so the first load has a list to write into.
        mRefreshLayout.startRefresh();
    }

    private void initToolbar() {
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        int getmValue = refreshUrl.getmValue();
        // Only the two binding-related codes can open the best-job screen, and only when
        // isLoginOrBind returns true for them; an event carrying mBestJobValue opens nothing here.
        if ((getmValue == mToBindBestJOBValue || getmValue == mBestJobBindValue) && IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
            startActivity(new Intent(getActivity(), BestJobActivity.class));
        }
    }

    /**
     * 初始化列表
     */
    private void initJobListAdapter() {
        mShopDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mShopAdapter = new YoulanShopAdapter(mRecycler);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mShopAdapter.setData(mShopDatas);
        mRecycler.setAdapter(mShopAdapter);

        mShopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes mShopDatas directly, the list the adapter was given in setData.
                YoulanshopData data = mShopDatas.get(position);
                // Branch and user location from ParamUtils go in the query, and the tapped store's
                // own coordinates go after the '#'.
                String url = "https://h5.uat.stores.example/store/storeList.html?branch_id="+ ParamUtils.getBranchId()+"&longitude="+ ParamUtils.getLongitude()+"&latitude="+ ParamUtils.getLatitude()+"#/map?&longitude="+data.getLongitude()+"&latitude="+data.getLatitude();
                CircledoingActivity.newIntance(_mActivity, url, "门店详情","", data);
            }
        });
    }


    /**
     * 初始化刷新框
     */
    private void initRefresh() {
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);// 设置刷新头部
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80f);
        // Gestures act on the RecyclerView, and load-more is off, so only the pull-down header
        // triggers onRefresh.
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting these makes the response handlers treat what follows as a full
                // refresh.
                mIsRefresh = true;
                mIndex = 1;
                getNearByShops();
            }
        });
    }


    private void getNearByShops() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("branch_id", ParamUtils.getBranchId());
        // An empty saved coordinate is sent as "0.00" instead of an empty string.
        map.put("longitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("latitude", AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        getPresenter().requestNearByShops(map);
    }

    private void getShops() {
        getPresenter().requestShops();
    }

    @Override
    public void requestNearByShopsFinally() {

    }

    @Override
    public void refreshNearByShops(YanlanShopList2 youlanshopDataList) {

        if (youlanshopDataList != null && youlanshopDataList.getStoresList() != null) {
            // Clearing first means a repeated refresh replaces the nearby stores and never
            // duplicates them. Both branches then request the general shops, so a failed nearby
            // step still shows the general list.
            mShopDatas.clear();
            if (!youlanshopDataList.getStoresList().isEmpty()) {
                // Tags only the first nearby store; with three stores, item 0 gets type 1 and
                // items 1 and 2 keep their own type.
                youlanshopDataList.getStoresList().get(0).setType(1);
            }
            mShopDatas.addAll(youlanshopDataList.getStoresList());
            getShops();
        } else {
            mShopDatas.clear();
            getShops();
        }
    }


    /**
     * Second step. General shops are appended after the nearby ones, so the list reads nearby
     * first, then general. A null list shows the no-data view unless nearby stores are listed; an
     * empty non-null list still shows the data view.
     */
    @Override
    public void refreshShops(List<YoulanshopData> data) {
        // Returns before any list change once the views are unbound, so a response that arrives
        // after onDestroyView does nothing.
        if (mRefreshLayout == null) {
            return;
        }
        if (data != null) { //刷新数据
            if (mIsRefresh) {
                setViewViable(true);
                mRefreshLayout.finishRefreshing();
            }
        } else {
            if (mIsRefresh) {
                setViewViable(!mShopDatas.isEmpty());
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.setEnableLoadmore(false);
            }
        }
        // With three nearby stores and five general ones, the list becomes eight items: item 0 has
        // type 1 and item 3 has type 2.
        if (data != null && !data.isEmpty()) {
            data.get(0).setType(2);
            mShopDatas.addAll(data);
        }
        mShopAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps exactly one of the data container and the no-data view visible.
     */
    private void setViewViable(boolean isVisiable) {
        if (isVisiable) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }


    @Override
    public void requestShopsFinally() {
        // A list still empty after both steps is reported as a network error with a toast.
        if (mShopDatas.size() == 0) {
            ToastUtil(Res.getString(R.string.nrtwork_erro));
            // The nearby step may have cleared the list without a shop list arriving after it.
            mShopAdapter.notifyDataSetChanged();
        } else {
            mShopAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }

    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which nulls the four view fields that the response handlers
        // check.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // The binder wires only the back button to this method; any other ID falls through.
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
