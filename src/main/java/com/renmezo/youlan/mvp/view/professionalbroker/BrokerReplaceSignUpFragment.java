/*
 * Lets a broker sign up a friend for a job. The job detail and an optional preselected interview
 * slot come from the arguments. The form collects a name, an ID-card number and a mobile number,
 * and InterviewDateChoiceDialogFragment lets the user pick or change the slot. submit validates
 * the fields, stops at the first failure with a toast, then posts the sign-up tagged TAG_SIGN_UP.
 * A successful sign-up replaces this screen with BrokerSignUpSuccessFragment. mSchedule is shared
 * state: onCreate and the dialog write it, and submit reads it.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.InterviewSchedule;
import com.renmezo.youlan.mvp.model.task.GetBrokerIJobDetailTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

/**
 * 帮报名：经纪人替好友填写姓名、身份证、手机号并选面试时间，提交后进入报名结果页。
 * 参数 "data" 为职位详情（含面试安排），"schedule" 为网页上已选的面试时间（可无）。
 */
public class BrokerReplaceSignUpFragment extends BaseFragment {

    /**
     * Volley tag for the sign-up request; onDestroyView cancels requests by it.
     */
    private static final String TAG_SIGN_UP = "addRecommendRecord";

    /**
     * Source of the interview schedules and the submitted job id; null when the "data" argument is
     * absent.
     */
    private BrokerJobDetail mBrokerJobDetail;
    /**
     * The chosen slot. Its start time is displayed and its data code is submitted.
     */
    private InterviewSchedule mSchedule;
    private EditText et_name, et_idcard, et_mobile;
    private TextView tv_interview_date;

    public static BrokerReplaceSignUpFragment newInstance(Bundle arguments) {
        BrokerReplaceSignUpFragment fragment = new BrokerReplaceSignUpFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBrokerJobDetail = (BrokerJobDetail) getArguments().getSerializable("data");
            // The preselected slot is read only when a job detail exists, so mSchedule is never
            // set without mBrokerJobDetail.
            if (mBrokerJobDetail != null) { // 面试时间只随职位提交
                mSchedule = (InterviewSchedule) getArguments().getSerializable("schedule");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_replace_sign_up, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("帮TA报名");
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_idcard = (EditText) view.findViewById(R.id.et_idcard);
        et_mobile = (EditText) view.findViewById(R.id.et_mobile);
        tv_interview_date = (TextView) view.findViewById(R.id.tv_interview_date);
        // Shows a preselected slot; otherwise the layout's own text stays.
        if (mSchedule != null) {
            tv_interview_date.setText(mSchedule.getStartTime());
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in quick succession are dropped, which keeps a double tap from opening two
                // dialogs or submitting twice.
                if (CommonUtil.isFastDoubleClick()) return;
                switch (v.getId()) {
                    case R.id.img_close:
                        _mActivity.onBackPressed();
                        break;
                    case R.id.tv_interview_date:
                        chooseDate();
                        break;
                    case R.id.tv_submit:
                        submit();
                        break;
                }
            }
        };
        view.findViewById(R.id.img_close).setOnClickListener(listener);
        tv_interview_date.setOnClickListener(listener);
        view.findViewById(R.id.tv_submit).setOnClickListener(listener);
        return view;
    }

    private void chooseDate() {
        // With no job, or a job without schedules, the message is shown instead of an empty
        // dialog.
        if (mBrokerJobDetail == null || mBrokerJobDetail.interviewSchedule == null || mBrokerJobDetail.interviewSchedule.isEmpty()) {
            ToastUtil("职位暂无安排面试");
            return;
        }
        // from 0 makes the dialog list the job's own interviewSchedule.
        InterviewDateChoiceDialogFragment dialogFragment = InterviewDateChoiceDialogFragment.newInstance(mBrokerJobDetail, 0);
        dialogFragment.setOnClickListener(new InterviewDateChoiceDialogFragment.OnClickListener() {
            @Override
            public void onCancle() {
            }

            @Override
            public void onSelcet(InterviewSchedule date) {
                // A pick overwrites any slot that came in through the arguments.
                mSchedule = date;
                tv_interview_date.setText(date.getStartTime());
            }
        });
        dialogFragment.show(getChildFragmentManager(), "InterviewDateChoiceDialogFragment");
    }

    /**
     * 校验填写内容后提交报名
     */
    private void submit() {
        String name = et_name.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        // Checks run in this order: name non-empty, ID card valid, mobile valid, slot chosen. Only
        // the first failure is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil("请填写姓名");
            return;
        }
        if (!new IdcardValidator().isValidatedAllIdcard(idcard)) {
            ToastUtil("请填写正确的身份证号");
            return;
        }
        if (!UserUtils.isMobileNo(mobile)) {
            ToastUtil("请填写正确的手机号");
            return;
        }
        // mSchedule is null only when no "schedule" argument came in and nothing was picked.
        if (mSchedule == null) {
            ToastUtil("请选择面试时间");
            return;
        }
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.company.example/api/agent/v1/addRecommendRecord").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        // mBrokerJobDetail cannot be null here, because mSchedule is set only when a job detail
        // exists (see onCreate and chooseDate).
        builder.appendQueryParameter("job_id", String.valueOf(mBrokerJobDetail.id));
        builder.appendQueryParameter("beRecName", name);
        builder.appendQueryParameter("beRecIdcard", idcard);
        builder.appendQueryParameter("beRecMobile", mobile);
        // The slot is sent to the server by its data code, not by the displayed time.
        builder.appendQueryParameter("dataCode", mSchedule.getDataCode());
        // Sent as a POST under TAG_SIGN_UP, with the fields added to the builder above.
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, TAG_SIGN_UP, Request.Method.POST));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog stays up for the whole request and is stopped first thing in
                // onPostExecute.
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, BrokerJobDetail result, String exraData) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Success needs both the SUCESS code and a status equal to
                        // R.string.sucess. Any other status shows the server's msg, and a null
                        // result shows nothing.
                        if (result != null && TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            // 返回的 id 是这条报名记录，结果页按它查面试时间
                            startWithPop(BrokerSignUpSuccessFragment.newInstance(String.valueOf(result.id)));
                        } else if (result != null) {
                            ToastUtil(result.msg);
                        }
                        break;
                    // FAIL and EXCEPTION show the same network-failure text; other codes are
                    // silently ignored.
                    case FAIL:
                    case EXCEPTION:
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
        // Cancels an in-flight sign-up once the view is destroyed.
        MyVolley.cancleQueue(TAG_SIGN_UP);
    }
}
