/*
 * Daily red-packet screen with a top activity banner and a list of daily tasks worth gold coins.
 * initView binds the views and the close and banner clicks. onLazyInitView builds the task adapter
 * and asks the presenter for both the banner and the tasks with one clientId/token map. The
 * presenter answers through refreshBannerTop, doGetBannerTopExcption and refreshRedPacketTask,
 * which fill mBanner and the adapter. The banner and task click handlers then read that state.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.TaskData;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.platform.RedPacketTask;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.SigndActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.RedPacketContract;
import com.renmezo.youlan.rxmvp.data.model.AgentIdModel;
import com.renmezo.youlan.rxmvp.presenter.RedPacketPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.MyResumeBaseInfoActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 每日红包：顶部活动图与每日任务列表
 */
public class EveryDayRedPacketFragment extends BaseMvpFragment<RedPacketPresenter> implements RedPacketContract.View {

    /**
     * These three views are bound in initView, which runs before onLazyInitView uses them.
     */
    TextView mTvTitle;
    ImageView img_banner;
    RecyclerView recyclerView;

    private JoneBaseAdapter<RedPacketTask.TaskBean> mTaskAdapter;
    /**
     * Holds the first banner record. It stays null until refreshBannerTop succeeds, so a banner
     * tap before then does nothing.
     */
    private AdvResourcePubRecord mBanner;

    public static EveryDayRedPacketFragment newInstance() {
        return new EveryDayRedPacketFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_every_day_red_packet;
    }

    @Override
    protected RedPacketPresenter getPresenter() {
        return new RedPacketPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        img_banner = rootView.findViewById(R.id.img_banner);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        rootView.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 活动图打开其链接页
                if (!CommonUtils.isFastDoubleClick() && mBanner != null && mBanner.getResource() != null
                        && !TextUtils.isEmpty(mBanner.getResource().getLinkUrl())) {
                    CircledoingActivity.newIntance(_mActivity,
                            UserUtils.getWaparameters(_mActivity, mBanner.getResource().getLinkUrl(), true), "", "");
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("每日红包");
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Each row shows the task name, the coins as "+N金币" (goldNum 5 gives "+5金币") and a status
        // label chosen by isFinish.
        mTaskAdapter = new JoneBaseAdapter<RedPacketTask.TaskBean>(recyclerView, R.layout.item_red_packet_task) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, RedPacketTask.TaskBean model) {
                helper.setText(R.id.tv_name, model.getTaskName());
                helper.setText(R.id.tv_gold, "+" + model.getGoldNum() + "金币");
                helper.setText(R.id.tv_status, model.isFinish() ? "已完成" : "去完成");
            }
        };
        mTaskAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                RedPacketTask.TaskBean task = mTaskAdapter.getItem(position);
                // isFinish short-circuits first, so finished tasks ignore taps and the
                // double-click check runs only for unfinished ones.
                if (task.isFinish() || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // 去完成: 签到、完善简历各有其页, 其余任务进任务列表(类型98), 带上任务数据
                if ("sign".equals(task.getTasktype())) {
                    SigndActivity.newInstance(_mActivity, "");
                } else if ("resume".equals(task.getTasktype())) {
                    startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
                } else {
                    // Only id, type and sec are copied into TaskData for the task list screen.
                    TaskData taskData = new TaskData();
                    taskData.setTaskid(task.getTaskId());
                    taskData.setTasktype(task.getTasktype());
                    taskData.setSec(task.getSec());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 98);
                    bundle.putSerializable("taskdata", taskData);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
        recyclerView.setAdapter(mTaskAdapter);
        // The banner request and the task request are sent with this same map.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        getPresenter().getBannerTop(map);
        getPresenter().getRedPacketTask(map);
    }

    @Override
    public void refreshBannerTop(AdvResourcePubRecordList learningList) {
        // A missing view or an empty or absent list leaves both the banner image and mBanner as
        // they were.
        if (img_banner == null || learningList == null || learningList.getData() == null || learningList.getData().isEmpty()) {
            return;
        }
        // Only the first record is used, and any others are ignored.
        mBanner = learningList.getData().get(0);
        // Without a resource, mBanner is still stored but no image loads, and the click handler's
        // resource check makes taps do nothing.
        if (mBanner.getResource() != null) {
            GlideUtils.loadImageByUrlbanner(mBanner.getResource().getThumbImageUrl(), img_banner, R.mipmap.ic_launcher);
        }
    }

    @Override
    public void doGetBannerTopExcption() {
        // When the banner request fails, the banner is hidden entirely rather than left on the
        // launcher placeholder.
        if (img_banner != null) {
            img_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRedPacketTask(RedPacketTask data) {
        // Task results that arrive before onLazyInitView has built the adapter are dropped.
        if (mTaskAdapter == null || data == null) {
            return;
        }
        // A failed response shows the server message. A successful one with null data keeps the
        // rows already shown.
        if (!data.isSuccess()) {
            showToast(data.getMsg());
            return;
        }
        if (data.getData() != null) {
            mTaskAdapter.setData(data.getData());
        }
    }

    @Override
    public void refreshAgentId(AgentIdModel data) {
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }
}
