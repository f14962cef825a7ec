/*
 * Runs a question-and-answer exchange with a job-recommendation robot. `onCreate` attaches an
 * adapter over `mMessageList`, then requests the opening question if the user passes the login and
 * phone-binding check. The adapter calls `bPostAnswer` when the user answers. Both paths go
 * through `request`, which runs a task tagged "bestJob" and passes each reply's messages to the
 * adapter. A `RefreshUrl` event carrying either EventBus value retries the opening question.
 * `onDestroy` cancels the tagged requests and unregisters.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.BestJobAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.AiRobotItemMessage;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * AI 求职助手：机器人一问一答，按用户的回答推荐职位；点职位卡片看详情，点“报名”即回答。
 */
public class BestJobActivity extends BaseActivity implements BestJobAdapter.BPostAnswer {

    /**
     * Base endpoint; `getQuestion` and `postAnswer` are appended to it.
     */
    private static final String ROBOT_URL = "https://api.jobs.example/api/aiRobot/";
    /** 登录、绑定手机后再问的 EventBus 值 */
    private static final int mLoginValue = 6750031;
    private static final int mBindValue = 6750032;

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rv_best_job)
    RecyclerView mRvBestJob;

    private BestJobAdapter mAdapter;
    /**
     * Given to the adapter at creation; replies later reach the adapter through `setData`.
     */
    private final List<AiRobotItemMessage> mMessageList = new ArrayList<>();

    /** 机器人接口的回复：这一轮要显示的消息 */
    public static class AiRobotMessages implements Serializable {
        private String status;
        private String code;
        private String msg;
        private List<AiRobotItemMessage> data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_job);
        ButterKnife.bind(this);
        // Registered before the login check so that `refreshData` can receive the event that
        // follows a login or phone binding.
        EventBus.getDefault().register(this);
        mRvBestJob.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BestJobAdapter(this, mMessageList);
        mAdapter.setmBPostAnswer(this);
        mRvBestJob.setAdapter(mAdapter);
        // When the check fails, no question is requested now. It is asked later, from
        // `refreshData`, once a `RefreshUrl` with one of the two values arrives.
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
            getQuestion();
        }
    }

    /** 开场问题 */
    private void getQuestion() {
        Uri.Builder builder = Uri.parse(ROBOT_URL + "getQuestion").buildUpon();
        // Every robot request carries the stored token, the device id and the branch id.
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        request(builder, Request.Method.GET);
    }

    @Override
    public void bPostAnswer(String jobId, String optionText, String questionId, String answerId, boolean checked) {
        Uri.Builder builder = Uri.parse(ROBOT_URL + "postAnswer").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        // A null `jobId` is sent as an empty string. `checked` is sent as "true" or "false". All
        // answer fields travel as query parameters even though the method is POST.
        builder.appendQueryParameter("jobId", jobId == null ? "" : jobId);
        builder.appendQueryParameter("optionText", optionText);
        builder.appendQueryParameter("questionId", questionId);
        builder.appendQueryParameter("answerId", answerId);
        builder.appendQueryParameter("checked", String.valueOf(checked));
        request(builder, Request.Method.POST);
    }

    private void request(Uri.Builder builder, int method) {
        // Each call builds a fresh task and callback. The "bestJob" tag is what `onDestroy` uses
        // to cancel them.
        TaskHelper<AiRobotMessages, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<>(this, builder, "bestJob", method, AiRobotMessages.class));
        taskHelper.setCallback(new Callback<AiRobotMessages, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, AiRobotMessages result, String fail) {
                switch (code) {
                    case SUCESS:
                        // Non-null `data` takes priority, so a reply with data is shown even if
                        // its status is not "success". After `setData`, the list scrolls to the
                        // last row: with 5 items that is position 4.
                        if (result != null && result.data != null) {
                            mAdapter.setData(result.data);
                            mRvBestJob.scrollToPosition(mAdapter.getItemCount() - 1);
                        } else if (result != null && !"success".equals(result.status)) {
                            ToastUtilMsg.showToast(BestJobActivity.this, result.msg);
                            // 登录已失效：打开登录，登录回来（mLoginValue）再问
                            if ("EX999".equals(result.code)) {
                                LoginWithThirdActivity.newIntent(BestJobActivity.this, mLoginValue);
                            }
                        }
                        break;
                    case FAIL:
                        // FAIL shows the failure text from the task; EXCEPTION shows the generic
                        // network-failure string.
                        ToastUtilMsg.showToast(BestJobActivity.this, fail);
                        break;
                    case EXCEPTION:
                        ToastUtilMsg.showToast(BestJobActivity.this, getString(R.string.networkfailure));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object msg) {
            }
        });
        taskHelper.execute();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Ignores events meant for other pages; the check runs again because binding may still be
        // pending after login.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                getQuestion();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending robot requests so their callbacks do not update this finished page.
        MyVolley.cancleQueue("bestJob");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
