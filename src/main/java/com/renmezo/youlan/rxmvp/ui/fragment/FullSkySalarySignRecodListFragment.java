/*
 * Shows a list of sign records for the current client and opens a detail screen for a tapped row.
 * Setting up the refresh layout in onLazyInitView starts a refresh, and its listener calls
 * getRecordList, which passes the client id and saved token to the presenter. The presenter
 * answers through refreshSignRecordList, which swaps between the list and the empty view, and
 * stopRefresh, which ends the pull animation. The views must already be bound before
 * onLazyInitView runs, because initRefresh touches the refresh layout and list directly.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalarySignRecodAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignRecodListContract;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalarySignRecodList;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalarySignRecodListPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

public class FullSkySalarySignRecodListFragment extends BaseMvpFragment<FullSkySalarySignRecodListPresenter> implements FullSkySalarySignRecodListContract.View {
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;

    /**
     * Holds plain strings, one per record; it is created in initRefresh and stays null until
     * onLazyInitView has run.
     */
    private FullSkySalarySignRecodAdapter mAdapter;


    /**
     * The bundle is empty and no arguments are read back, so every instance starts the same way.
     */
    public static FullSkySalarySignRecodListFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalarySignRecodListFragment fragment = new FullSkySalarySignRecodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.sign_record_detail));
        initRefresh();
    }

    @Override
    protected FullSkySalarySignRecodListPresenter getPresenter() {
        return new FullSkySalarySignRecodListPresenter(_mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        // When isFastDoubleClick returns true the tap is dropped, so a quick second tap does not
        // go back twice.
        if (!CommonUtil.isFastDoubleClick()){
            _mActivity.onBackPressed();
        }
    }
    private void initRefresh() {
        //创建下拉刷新的header
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(header);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // Load-more is off, so the onLoadMore override below only calls super and never fetches a
        // further page.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Each pull-down reloads the whole list; stopRefresh later ends the animation.
                getRecordList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        LinearLayoutManager mManager = new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false);
        mRvActivity.setLayoutManager(mManager);
        mAdapter = new FullSkySalarySignRecodAdapter<String>(mRvActivity, R.layout.adapter_fullskysalarysignrecord) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, String model) {
                // Null or empty strings are written as "" so a recycled row never keeps the text
                // of an earlier record.
                if (!TextUtils.isEmpty(model)) {
                    helper.setText(R.id.tv_content,model);
                } else {
                    helper.setText(R.id.tv_content,"");
                }
            }
        };
        // The wrapping header/footer adapter goes to the RecyclerView, while data and clicks still
        // go through mAdapter.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The clicked position indexes mAdapter's data, and String.valueOf turns a null
                // entry into the text "null" before it reaches the detail fragment.
                start(FullSkySalarySignRecodDetailedFragment.newInstance(String.valueOf(mAdapter.getData().get(position))));
            }
        });
        // Nothing else in this fragment calls getRecordList, so the first load depends on this
        // refresh reaching the listener's onRefresh.
        mTwinklingRefreshlayout.startRefresh();
    }

    private void getRecordList() {
        Map map=new HashMap();
        map.put("clientId", ParamUtils.getClientId());
        // The token is read from shared preferences under the key "token" on every request, so a
        // newly saved token is used on the next pull.
        map.put("token",AbSharedUtil.getString(_mActivity,"token"));
        mPresenter.getSignRecordList(map);
    }

    @Override
    public void refreshSignRecordList(FullSkySalarySignRecodList mFullSkySalarySignRecodList) {
        // Any code other than "10000" leaves both the list and the empty view exactly as they
        // were.
        if (TextUtils.equals(mFullSkySalarySignRecodList.getCode(),"10000")){
            if (mFullSkySalarySignRecodList.getData()!=null&&mFullSkySalarySignRecodList.getData().size()>0){
                if (mRvActivity.getVisibility()!=View.VISIBLE){
                    mRvActivity.setVisibility(View.VISIBLE);
                    mLinEmptyView.setVisibility(View.GONE);
                }
                // setData replaces the adapter contents with the new response rather than adding
                // to them.
                mAdapter.setData(mFullSkySalarySignRecodList.getData());
            }else{
                // With null or empty data the list is hidden; the old rows stay in the adapter but
                // are not shown.
                mRvActivity.setVisibility(View.GONE);
                mLinEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void stopRefresh() {
        // The field is null once the bindings are cleared, so a late presenter callback after the
        // view is gone does nothing.
        if (mTwinklingRefreshlayout!=null){
            mTwinklingRefreshlayout.finishRefreshing();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
