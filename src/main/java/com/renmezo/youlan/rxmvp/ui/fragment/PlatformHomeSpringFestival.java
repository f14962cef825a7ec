/*
 * Shows a pull-to-refresh list of promotion records under a fixed header and opens a record's link
 * in the browser when it is tapped. Each refresh, including the one started automatically once the
 * list is set up, sends a fixed query to the presenter. The presenter answers through
 * freshActivity, which refills mList and hands it to the adapter, or through showToast, which ends
 * the refresh spinner. Item taps read mList by position, so the click handler and freshActivity
 * share that list.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.SpringFespringActivityAdapter;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.SpringFestivalContract;
import com.renmezo.youlan.rxmvp.presenter.SpringFertivalPresenter;
import com.renmezo.youlan.util.ParamUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformHomeSpringFestival extends BaseMvpFragment<SpringFertivalPresenter> implements SpringFestivalContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;

    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;

    private SpringFespringActivityAdapter mAdapter;

    private View mHeaderView;

    /**
     * Filled only by freshActivity; the click handler indexes into it with the tapped position,
     * and the same instance is handed to the adapter.
     */
    private List<AdvResourcePubRecord> mList = new ArrayList<>();

    /**
     * The bundle is empty, so no arguments are passed in.
     */
    public static PlatformHomeSpringFestival newInstance() {
        Bundle bundle = new Bundle();
        PlatformHomeSpringFestival fragment = new PlatformHomeSpringFestival();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhomespringfestival;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The header must exist before initRefresh runs, because initRefresh adds it to the
        // adapter. It is inflated with no parent, so its layout params are set explicitly on the
        // next line.
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.header_activity_springfestival, null);
        mHeaderView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));



        initRefresh();
    }

    /**
     * The order matters: the target view and listener are set first, then the adapter, and only
     * after that is startRefresh called, so the first load finds the adapter ready to take data.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        //绑定RecyclerView（重要）
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // With load-more off, the onLoadMore override below only calls super and loads nothing.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        //设置刷新监听
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each pull, and the automatic refresh at the end of setup, goes through
                // getActvitys to the presenter.
                getActvitys();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });



        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(layoutManager);

        mAdapter = new SpringFespringActivityAdapter<AdvResourcePubRecord>(mRvActivity, R.layout.adapter_springfestival_item) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AdvResourcePubRecord model) {
                // The same drawable is used while loading and when the image fails to load.
                Glide.with(_mActivity)
                        .load(model.getResource().getThumbImageUrl())
                        .placeholder(R.mipmap.bg_default_springfretvai)
                        .error(R.mipmap.bg_default_springfretvai)
                        .into(helper.getImageView(R.id.img_activity));
                helper.setText(R.id.tv_title, model.getResource().getTitle());
            }
        };
        mAdapter.addHeaderView(mHeaderView);
        // The RecyclerView gets the wrapping header and footer adapter rather than mAdapter
        // itself, so the header shows above the items.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Any exception in the lookup, such as a position outside mList or a record with
                // no resource, ends in the same toast as an empty link.
                try {
                    String linkUrl = mList.get(position).getResource().getLinkUrl();
                    if (!TextUtils.isEmpty(linkUrl)) {
                        String url = "";
                        // the link may name any host and opens in a browser outside the app: the session token is not added to it
                        if (linkUrl.contains("?")) {
                            url = linkUrl + "&clientId=" + ParamUtils.getClientId();
                        } else {
                            url = linkUrl + "?clientId=" + ParamUtils.getClientId();
                        }
                        CommonUtil.openBrowser(_mActivity, url);
                    } else {
                        ToastUtil("载入活动失败请重试");
                    }
                } catch (Exception e) {
                    ToastUtil("载入活动失败请重试");
                }

            }
        });


        //自动刷新
        mTwinklingRefreshlayout.startRefresh();
    }


    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are ignored.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                break;

        }
    }

    @Override
    public void freshActivity(AdvResourcePubRecordList advResourcePubRecordList) {
        // The spinner is stopped first, whatever the response holds.
        mTwinklingRefreshlayout.finishRefreshing();
        if (advResourcePubRecordList != null && advResourcePubRecordList.getData() != null) {
            // The old items are cleared before the new ones are added, so each refresh replaces
            // the list rather than appending. A null response leaves the current items in place.
            mList.clear();
            mList.addAll(advResourcePubRecordList.getData());
            mAdapter.setData(mList);
        } else {
            ToastUtil("暂时没有活动");
        }
    }


    @Override
    public void showToast(String content) {
        ToastUtil(content);
        // The null check keeps this from failing when the refresh layout is not bound. Both
        // refresh and load-more are ended, so no spinner is left running after an error message.
        if (mTwinklingRefreshlayout != null) {
            mTwinklingRefreshlayout.finishRefreshing();
            mTwinklingRefreshlayout.finishLoadmore();
        }
    }


    @Override
    protected SpringFertivalPresenter getPresenter() {
        // The presenter is given the host activity and this fragment as its view, which it calls
        // back on.
        return new SpringFertivalPresenter(_mActivity, this);
    }


    /**
     * Always asks for page 1 with size 100 for a single position code. With load-more disabled,
     * records beyond the first 100 are never requested.
     */
    private void getActvitys() {
        Map<String, String> mapS = new HashMap<>();
        mapS.put("page", "1");
        mapS.put("size", "100");
        mapS.put("positionCode", "5c482b6771d03f4a37a1625d");
        getPresenter().getActivity(mapS);
    }

}
