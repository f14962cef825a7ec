/*
 * Lets the user pick one circle category from a list fetched from the server and passes the pick
 * back through CircleClassifyCallBack. Views are bound in onCreateView. List setup, the refresh
 * header and the first load wait for onLazyInitView, whose startRefresh fires the refresh listener
 * and so calls requestCircleCategoryDatas. Each response replaces the shared
 * circleCategoryDataArrayList and redraws the adapter. Item taps keep at most one entry checked,
 * and the publish click reads that entry before going back. mIsRefresh is set by the listener and
 * tells the response handler which refresh-layout animation to end.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleTypesList;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CircleClassifyDataAdapter;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleClassifyFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.publish)
    TextView tvPublish;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Set by the refresh listener just before each request, so the response handler ends the
     * matching animation: pull-to-refresh when true, load-more when false.
     */
    private boolean mIsRefresh = true;

    private CircleClassifyDataAdapter circleClassifyDataAdapter;
    /**
     * Shared by the adapter, the item tap handler, the publish click and the response handler; its
     * checked flags are the only record of the user's choice.
     */
    private ArrayList<CircleCategoryData> circleCategoryDataArrayList = new ArrayList<>();
    /**
     * Set only by newInstance and may be null; in that case publishing just goes back without
     * reporting anything.
     */
    private CircleClassifyCallBack mCircleClassifyCallBack;
    private Unbinder mUnbinder;

    /**
     * Use this instead of the constructor so the selection callback is attached. The callback is
     * kept in a field, not in the fragment arguments.
     */
    public static CircleClassifyFragment newInstance(CircleClassifyCallBack circleClassifyCallBack) {
        CircleClassifyFragment circleClassifyFragment = new CircleClassifyFragment();
        circleClassifyFragment.mCircleClassifyCallBack = circleClassifyCallBack;
        return circleClassifyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Handles the back row and the publish button. The click is first reported to VdsAgent, and a
     * second tap within CommonUtil's fast-click window is then dropped.
     */
    @OnClick({R.id.rl_back, R.id.publish})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.publish:
                if (mCircleClassifyCallBack != null) {
                    // The loop does not stop at the first hit, so the last checked entry wins.
                    // With nothing checked, or an empty list, the callback receives null.
                    CircleCategoryData circleCategoryData = null;
                    for (int i = 0; i < circleCategoryDataArrayList.size(); i++) {
                        if (circleCategoryDataArrayList.get(i).isChecked()) {
                            circleCategoryData = circleCategoryDataArrayList.get(i);
                        }
                    }
                    mCircleClassifyCallBack.CircleClassifySeleted(circleCategoryData);
                }
                // Runs even when no callback is set, so publish always leaves the screen.
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_circle_classify, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initView();
        initRefresh();
        mRefreshLayout.startRefresh();
    }

    /**
     * Sets the header and footer sizes and routes both pull-to-refresh and load-more to the same
     * request; the two differ only in mIsRefresh.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(recyclerview);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                requestCircleCategoryDatas();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                requestCircleCategoryDatas();
            }
        });

    }

    /**
     * Fetches the whole category list in one call with no page parameter, so refresh and load-more
     * ask for the same data.
     */
    private void requestCircleCategoryDatas() {
        String httpUrl = "https://api.example/api/platform/v1/queryCategoryList";
        Uri.Builder builder = Uri.parse(httpUrl).buildUpon();
        TaskHelper<TopicCircleTypesList, String> task;
        task = new TaskHelper();
        task.setTask(new JoneBaseRequestTask<TopicCircleTypesList>(_mActivity, builder, "requestCircleCategoryDatas", 0, TopicCircleTypesList.class));
        task.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleTypesList topicCircleTypesList, String extraData) {
                // Every outcome ends the running animation and disables load-more. After the first
                // response, only pull-to-refresh can request again.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // The toast is shown before the view check, so it appears even if the
                        // views were already unbound.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // mRefreshLayout becomes null once onDestroyView has unbound the views,
                        // which can happen while the request is in flight. Returning here skips
                        // all view work.
                        if (null == mRefreshLayout) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        mRefreshLayout.setEnableLoadmore(false);
                        break;
                    case SUCESS:
                        if (null == mRefreshLayout) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        mRefreshLayout.setEnableLoadmore(false);
                        // Contents are replaced, not appended: the list is cleared and then
                        // refilled, so earlier check marks are lost. A null response or null list
                        // leaves the old entries on screen.
                        if (topicCircleTypesList != null && topicCircleTypesList.getResponseKey() != null) {
                            circleCategoryDataArrayList.clear();
                            List<CircleCategoryData> responseKey = topicCircleTypesList.getResponseKey();
                            circleCategoryDataArrayList.addAll(responseKey);
                            circleClassifyDataAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object extraData) {

            }
        });
        task.execute();
    }


    /**
     * Wires a vertical list to the shared data list. setHasFixedSize tells RecyclerView that
     * adapter changes never alter its own size.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        circleClassifyDataAdapter = new CircleClassifyDataAdapter(recyclerview);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(circleClassifyDataAdapter);
        circleClassifyDataAdapter.setData(circleCategoryDataArrayList);
        circleClassifyDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                for (int i = 0; i < circleCategoryDataArrayList.size(); i++) {
                    if (i != position) {
                        circleCategoryDataArrayList.get(i).setChecked(false);
                    } else {
                        if (circleCategoryDataArrayList.get(i).isChecked()) {
                            circleCategoryDataArrayList.get(i).setChecked(false);
                        } else {
                            circleCategoryDataArrayList.get(i).setChecked(true);
                        }
                    }
                }
                circleClassifyDataAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Clearing mUnbinder after unbinding stops a later call from unbinding twice; generated
     * binders throw on a second unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * @Describe关于发布圈子回调
     */
    public interface CircleClassifyCallBack {
        /**
         * Receives the checked category, or null when none is checked.
         */
        void CircleClassifySeleted(CircleCategoryData circleCategoryData);
    }
}
