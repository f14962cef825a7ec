package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserUseGoldeListAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.UserIntegralLogItem;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工币收支明细
 */
public class UserGoldActivity extends BaseActivity {

    private static final String USERID = "USERID";

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rec_gold_list)
    RecyclerView rec_gold_list;

    private UserUseGoldeListAdapter mAdapter;

    /** 收支记录接口的回复 */
    public static class IntegralLogs implements Serializable {
        private String status;
        private String msg;
        private List<UserIntegralLogItem> data;
    }

    public static void newIntance(Context context, String userId) {
        Intent intent = new Intent(context, UserGoldActivity.class);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold);
        ButterKnife.bind(this);
        rec_gold_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new UserUseGoldeListAdapter(this, new ArrayList<UserIntegralLogItem>());
        rec_gold_list.setAdapter(mAdapter);
        getIntegralLog(getIntent().getStringExtra(USERID));
    }

    private void getIntegralLog(String userId) {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/integral/integralLogList").buildUpon();
        builder.appendQueryParameter("userId", userId == null ? "" : userId);
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        TaskHelper<IntegralLogs, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<>(this, builder, "integralLog", Request.Method.GET, IntegralLogs.class));
        taskHelper.setCallback(new Callback<IntegralLogs, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, IntegralLogs result, String fail) {
                if (code == Code.SUCESS && result != null && result.data != null) {
                    mAdapter.notifyDataChanged(result.data, true);
                } else if (code != Code.SUCESS || result != null) {
                    ToastUtilMsg.showToast(UserGoldActivity.this, code == Code.SUCESS ? result.msg : code == Code.FAIL ? fail : getString(R.string.networkfailure));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyVolley.cancleQueue("integralLog");
        ButterKnife.unbind(this);
    }
}
