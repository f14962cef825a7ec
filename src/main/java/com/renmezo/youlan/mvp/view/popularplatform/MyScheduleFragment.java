/*
 * Shows the user's booked interviews: time, job name and address. The view is wired in initView,
 * and in onLazyInitView the adapter is built and the request is sent through MySchedulePresenter.
 * The presenter answers through the contract callbacks: refreshMySchedule with data,
 * requestMyScheduleException on network failure, and doRequestMyScheduleFinally to switch between
 * the list and the empty layout.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.ScheduleModelData;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyScheduleContract;
import com.renmezo.youlan.rxmvp.presenter.MySchedulePresenter;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的档期：已约的面试安排
 */
public class MyScheduleFragment extends BaseMvpFragment<MySchedulePresenter> implements MyScheduleContract.View {

    /**
     * These three views are looked up in initView. They stay null until then.
     */
    TextView mTvTitle;
    RecyclerView recyclerView;
    LinearLayout ll_empty_layout;

    /**
     * Null until onLazyInitView runs. The callbacks use it to skip work when the page was never
     * lazily initialised.
     */
    private JoneBaseAdapter<ScheduleModelData.ScheduleModel> mAdapter;

    /**
     * @param formtype 1: opened from the notification page
     */
    public static MyScheduleFragment newInstance(int formtype) {
        MyScheduleFragment fragment = new MyScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("formtype", formtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_schedule;
    }

    @Override
    protected MySchedulePresenter getPresenter() {
        return new MySchedulePresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        // Runs before onLazyInitView, which uses these views.
        mTvTitle = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ll_empty_layout = rootView.findViewById(R.id.ll_empty_layout);
        rootView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("我的档期");
        // The list needs a layout manager before the adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new JoneBaseAdapter<ScheduleModelData.ScheduleModel>(recyclerView, R.layout.item_my_schedule) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ScheduleModelData.ScheduleModel model) {
                helper.setText(R.id.tv_time, model.getInterviewTime());
                helper.setText(R.id.tv_name, model.getJobName());
                helper.setText(R.id.tv_address, model.getInterviewAddress());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The presenter sends the client id and token as request parameters.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        getPresenter().requestMySchedule(map);
    }

    @Override
    public void refreshMySchedule(ScheduleModelData data) {
        // A response can arrive for a page whose adapter was never built. In that case it is
        // ignored.
        if (mAdapter == null) {
            return;
        }
        // On success with a null list, the current rows stay as they are. On failure, the server's
        // message is shown and the rows are also kept.
        if (data.isSuccess() && data.getData() != null) {
            mAdapter.setData(data.getData());
        } else if (!data.isSuccess()) {
            showToast(data.getMsg());
        }
    }

    @Override
    public void requestMyScheduleException() {
        showToast(Res.getString(R.string.networkfailure));
    }

    @Override
    public void doRequestMyScheduleFinally() {
        if (mAdapter == null) {
            return;
        }
        // The check uses whatever the adapter holds after the request. So a failure on first load
        // shows the empty layout, while a failure after an earlier success keeps the old rows
        // visible.
        boolean empty = mAdapter.getData() == null || mAdapter.getData().isEmpty();
        ll_empty_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }
}
