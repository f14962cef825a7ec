/*
 * Shows the broker's claimable red-packet total and a list of reward tasks. The total is first
 * drawn from the amount cached in shared preferences under "reward_quota", and getReward then
 * fetches the current quota and tasks. A successful response overwrites the cache, the header text
 * and the list. The request carries TAG_REWARD so onDestroyView can cancel it.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerReward;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

/**
 * 经纪人红包：可领取的红包总额与各项奖励任务（已领取 / 已完成 / 待完成）
 */
public class BrokerRewardFragment extends BaseFragment {

    private static final String TAG_REWARD = "findBrokerReward";

    private TextView tv_reward_total;
    private RecyclerView rv_reward;
    private RewardAdapter mAdapter;

    /**
     * Sets an empty arguments Bundle; nothing in this class reads arguments.
     */
    public static BrokerRewardFragment newInstance() {
        Bundle args = new Bundle();
        BrokerRewardFragment fragment = new BrokerRewardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_reward, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的红包");
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        tv_reward_total = (TextView) view.findViewById(R.id.tv_reward_total);
        rv_reward = (RecyclerView) view.findViewById(R.id.rv_reward);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rv_reward.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RewardAdapter(rv_reward);
        rv_reward.setAdapter(mAdapter);
        // The cached amount is shown at once so the header is not blank while the request runs.
        // When nothing is cached, the generic wording appears.
        showQuota(AbSharedUtil.getString(_mActivity, "reward_quota"));
        getReward();
    }

    private void showQuota(String money) {
        // A null or empty amount uses the generic wording; otherwise, for example, "88" gives
        // "您有88元红包待领取".
        tv_reward_total.setText(TextUtils.isEmpty(money) ? "您有百元红包待领取" : "您有" + money + "元红包待领取");
    }

    /**
     * 红包额度与奖励任务
     */
    private void getReward() {
        TaskHelper<BrokerReward, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/reward/findRewardQuotaAmount").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        // Logs only the URI path, which excludes the query parameters carrying the token and agent
        // id.
        LogJoneUtil.d("tag", "uri==getReward==" + builder.build().getPath());
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG_REWARD, 0, BrokerReward.class));
        taskHelper.setCallback(new Callback<BrokerReward, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, BrokerReward brokerReward, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Success needs both the SUCESS code and a status equal to
                        // R.string.sucess.
                        if (brokerReward != null && TextUtils.equals(brokerReward.status, Res.getString(R.string.sucess))) {
                            // The cache is written before display, so the next visit starts from
                            // this amount.
                            AbSharedUtil.putString(_mActivity, "reward_quota", brokerReward.getRewardQuotaAmount());
                            showQuota(brokerReward.getRewardQuotaAmount());
                            // A null task list leaves the existing rows in place rather than
                            // clearing them.
                            if (brokerReward.data != null) {
                                mAdapter.setData(brokerReward.data);
                            }
                        } else if (brokerReward != null) {
                            // A non-success status shows the server's msg; a null response shows
                            // nothing.
                            ToastUtil(brokerReward.msg);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // FAIL and EXCEPTION share the network-failure text; other codes do
                        // nothing.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue(TAG_REWARD);
    }

    /**
     * Binds each reward task to one row of item_broker_reward_task. It is a static class, so it
     * holds no reference to the fragment.
     */
    private static class RewardAdapter extends BGARecyclerViewAdapter<BrokerReward.RewardDetail> {

        RewardAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_broker_reward_task);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, BrokerReward.RewardDetail model) {
            helper.setText(R.id.tv_reward_title, model.getRewardTitle());
            helper.setText(R.id.tv_reward_description, model.getRewardDescription());
            // A null rewardQuota field shows an empty string; getRewardQuota is called only when
            // the field is set.
            helper.setText(R.id.tv_reward_quota, model.rewardQuota == null ? "" : model.getRewardQuota());
            helper.setText(R.id.tv_reward_status, model.getStatus());
        }
    }
}
