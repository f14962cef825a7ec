/*
 * Shows the announcement list. onCreate binds the views, sets up a vertical list with an empty
 * adapter and starts one request; the reply either fills the adapter or produces a toast. The
 * request is sent under the tag "systemAnnount", and onDestroy cancels requests under that same
 * tag.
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

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.SystemAnnouncementAdapters;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIst;
import com.renmezo.youlan.mvp.model.enties.SystemAnnountLIstItem;
import com.renmezo.youlan.mvp.model.task.SystemAnnountActivityTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;

import java.util.ArrayList;

/**
 * 活动消息（系统公告）列表，点一条打开活动页
 */
public class SystemAnnountActivitys extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rec_system_annount)
    RecyclerView rec_system_annount;

    private SystemAnnouncementAdapters mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_annount);
        ButterKnife.bind(this);
        tv_title.setText(R.string.system_annount_title);
        rec_system_annount.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list and is filled only when the reply arrives.
        mAdapter = new SystemAnnouncementAdapters(this, new ArrayList<SystemAnnountLIstItem>());
        mAdapter.addHeader(new View(this));
        rec_system_annount.setAdapter(mAdapter);
        getSystemAnnount();
    }

    private void getSystemAnnount() {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/message/systemAnnouncement").buildUpon();
        // token and client_id are read on every call, so they reflect the login current at request
        // time.
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        TaskHelper<SystemAnnountLIst, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new SystemAnnountActivityTask(this, builder, "systemAnnount"));
        taskHelper.setCallback(new Callback<SystemAnnountLIst, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SystemAnnountLIst result, String fail) {
                // SUCESS with data fills the list, and SUCESS with a non-null result but no data
                // toasts the server's msg. FAIL toasts the fail text, and any other code toasts
                // the network-failure string. SUCESS with a null result shows nothing.
                if (code == Code.SUCESS && result != null && result.getData() != null) {
                    mAdapter.notifyDataChanged(result.getData(), true);
                } else if (code != Code.SUCESS || result != null) {
                    ToastUtilMsg.showToast(SystemAnnountActivitys.this, code == Code.SUCESS ? result.getMsg() : code == Code.FAIL ? fail : getString(R.string.networkfailure));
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
        // The tag must equal the one given to SystemAnnountActivityTask, otherwise this call does
        // not reach that request.
        MyVolley.cancleQueue("systemAnnount");
        ButterKnife.unbind(this);
    }
}
