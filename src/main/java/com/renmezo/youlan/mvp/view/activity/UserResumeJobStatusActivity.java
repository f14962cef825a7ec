/*
 * Lets the user pick one job status and saves it. One onClick handles three cases: close, save,
 * and any other view, which is taken as a status choice and kept in mSelected with its selected
 * state. Saving sends the chosen view's text as job_status, together with resume_id, in a POST
 * through RequestBasicTask. On success it posts ChangeUserResume with the status and closes;
 * otherwise a toast shows, and onDestroy cancels the request by its tag.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;

/**
 * 求职状态：简历存好后（从招聘专场、海外务工来的）选一项当前的求职状态并保存
 */
public class UserResumeJobStatusActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_status_one)
    TextView tv_status_one;
    @BindView(R.id.tv_status_two)
    TextView tv_status_two;
    @BindView(R.id.tv_status_three)
    TextView tv_status_three;

    private Unbinder mUnbinder;
    private String mResumeId;
    private String mBeFrom;
    /**
     * The chosen status view, or null before any choice; at most one view is selected at a time.
     */
    private TextView mSelected;

    /**
     * resume_id and befrom are the extras read back in onCreate.
     */
    public static void newInstance(Context context, String resumeId, int type, String beFrom, int updateResume) {
        Intent intent = new Intent(context, UserResumeJobStatusActivity.class);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("type", type);
        intent.putExtra("befrom", beFrom);
        intent.putExtra("updateresume", updateResume);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_resume_job_status);
        ButterKnife.bind(this);
        mUnbinder = new UserResumeJobStatusActivity_ViewBinding(this);
        mResumeId = getIntent().getStringExtra("resume_id");
        mBeFrom = getIntent().getStringExtra("befrom");
        tv_title.setText(R.string.job_status_title);
    }

    public void onClick(View view) {
        int id = view.getId();
        // fl_close closes without saving.
        if (id == R.id.fl_close) {
            finish();
        } else if (id == R.id.tv_save) {
            if (mSelected == null) {
                ToastUtilMsg(Res.getString(R.string.job_status_choose));
            } else {
                // The option's label text itself is sent as the status value.
                saveJobStatus(mSelected.getText().toString());
            }
        } else {
            // Deselects the previous option first; tapping the same option again leaves it
            // selected.
            if (mSelected != null) {
                mSelected.setSelected(false);
            }
            // Any id not handled above is cast to TextView and treated as a status option.
            mSelected = (TextView) view;
            mSelected.setSelected(true);
        }
    }

    /**
     * Shows a toast through the utility class of the same name, which must be fully qualified
     * because this method shares its name.
     */
    private void ToastUtilMsg(String msg) {
        com.renmezo.youlan.util.ToastUtilMsg.showToast(this, msg);
    }

    private void saveJobStatus(final String status) {
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/resume/updateJobStatus").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // A missing resume id is sent as an empty parameter rather than left out.
        builder.appendQueryParameter("resume_id", TextUtils.isEmpty(mResumeId) ? "" : mResumeId);
        builder.appendQueryParameter("job_status", status);
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new RequestBasicTask(this, "saveJobStatus", builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String fail) {
                // Success needs both the task code SUCESS and the server status "success".
                if (code == Code.SUCESS && result != null && "success".equals(result.getStatus())) {
                    // The event carries the new status so other screens can update the resume
                    // before this page closes.
                    ChangeUserResume change = new ChangeUserResume();
                    change.setUserWorkerStatus(status);
                    EventBus.getDefault().post(change);
                    finish();
                } else {
                    // Uses the server's message when a response arrived, the generic network text
                    // otherwise.
                    ToastUtilMsg(code == Code.SUCESS && result != null ? result.getMsg() : Res.getString(R.string.networkfailure));
                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object msg) {
            }
        });
        taskHelper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same tag given to RequestBasicTask.
        MyVolley.cancleQueue("saveJobStatus");
        mUnbinder.unbind();
    }
}
