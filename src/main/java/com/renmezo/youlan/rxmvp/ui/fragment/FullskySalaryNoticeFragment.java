/*
 * Shows a message-center list of FullskySalaryNoticeList items passed in at creation. newInstance
 * stores the list as a Serializable argument. onLazyInitView reads that argument back, sets the
 * title, and asks the activity to go back when the list is null or empty. initRefresh then
 * configures the refresh layout with both pull gestures off and attaches a vertical list whose
 * adapter shows each notice's creation time, title and content. The close button goes back unless
 * the tap is a fast double click.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.adapter.FullSkySalaryPatchRecordAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryNoticeList;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心
 */
public class FullskySalaryNoticeFragment extends BaseMvpFragment {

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
     * Null until onLazyInitView reads it from the arguments.
     */
    private List<FullskySalaryNoticeList> userNoticeList;

    private FullSkySalaryPatchRecordAdapter mAdapter;
    /**
     * Argument key shared by newInstance and onLazyInitView.
     */
    private static final String USER_NOTICE = "USER_NOTICE";

    public static FullskySalaryNoticeFragment newInstance(List<FullskySalaryNoticeList> userNoticeList) {
        Bundle args = new Bundle();
        // The cast requires the list's runtime class to be Serializable, such as ArrayList, or it
        // throws ClassCastException. A null list passes the cast and is later handled like an
        // empty one.
        args.putSerializable(USER_NOTICE, (Serializable) userNoticeList);
        FullskySalaryNoticeFragment fragment = new FullskySalaryNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalarypatchrecord;
    }


    /**
     * Uses the bound views and the arguments, so both must already be in place when this runs.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.message_center));
        // Unchecked cast; this relies on the arguments having been set through newInstance.
        userNoticeList = (List<FullskySalaryNoticeList>) getArguments().getSerializable(USER_NOTICE);
        // An empty list, such as size 0, triggers a back press, but initialization still continues
        // within this call.
        if (userNoticeList == null || userNoticeList.size() <= 0) {
            _mActivity.onBackPressed();
        }
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        // Pull-to-refresh and load-more gestures are both turned off on this layout.
        mTwinklingRefreshlayout.setEnableRefresh(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getAccountArrival();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvActivity.setLayoutManager(linearLayoutManager);
        mRvActivity.setBackgroundColor(Res.getColor(R.color.white));
        // An anonymous subclass supplies the per-row binding for the
        // adapter_fullskysalary_message_center layout.
        mAdapter = new FullSkySalaryPatchRecordAdapter<FullskySalaryNoticeList>(mRvActivity, R.layout.adapter_fullskysalary_message_center) {


            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, FullskySalaryNoticeList model) {
                // createTime is parsed as a long before formatting; a non-numeric string throws
                // NumberFormatException while the row binds. The pattern puts two spaces between
                // the date and the time.
                helper.setText(R.id.tv_date, CommonUtils.getStringByFormat(Long.parseLong(model.getCreateTime()), "yyyy-MM-dd  HH:mm:ss"));
                helper.setText(R.id.tv_content, model.getTitle());
                // The notice content is shown in the view with id tv_yuan.
                helper.setText(R.id.tv_yuan, model.getContent());
            }
        };
        // The RecyclerView receives the header-and-footer wrapper rather than mAdapter itself,
        // while the data is still set through mAdapter.
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setData(userNoticeList);
        // Item clicks are received but trigger no action.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        mTwinklingRefreshlayout.startRefresh();
    }

    private void getAccountArrival() {
    }

    /**
     * Invoked through the binding's debounced listener, which calls this no-argument version.
     */
    @OnClick(R.id.fl_close)
    public void onViewClicked() {
        // This guard is checked on top of the binding's own debouncing before the fragment goes
        // back.
        if (!CommonUtil.isFastDoubleClick()) {
            _mActivity.onBackPressed();
        }
    }

}
