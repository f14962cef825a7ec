/*
 * Shows the state of one position's sign-up record and lets the user share it or choose a new
 * interview time. The position id arrives through newInstance arguments. On lazy init the screen
 * sets default texts and the share link, then getStatus fetches the record. Its result goes to
 * setStatus, which fills the status views and caches mDateTime, while mBrokerJobDetail keeps the
 * whole record. Share taps act on that cached state: a valid record opens the share board,
 * otherwise a dialog offers interview dates, and the chosen code goes to updataStatus, which
 * refreshes the views and shares on success. Both requests are cancelled when the view is
 * destroyed.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.DateTime;
import com.renmezo.youlan.mvp.model.enties.broker.InterviewSchedule;
import com.renmezo.youlan.mvp.model.task.GetBrokerIJobDetailTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BrokerSignUpSuccessFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_share)
    TextView tv_share;


    /**
     * Read from the arguments in onCreate and sent as the id parameter of both requests. It is
     * also embedded in share_url, so initView depends on onCreate having run first.
     */
    private String position_id;
    /**
     * Last record returned by getStatus, stored even when its status is not success. The share
     * branch reads its sign value and passes it to the date dialog. It stays null until a response
     * arrives.
     */
    private BrokerJobDetail mBrokerJobDetail;
    /**
     * Set by setStatus, possibly to null. While it is null, a share tap only refetches instead of
     * acting.
     */
    private DateTime mDateTime;

    /**
     * Share texts start from resources in initView. setStatus later prefixes the title with the
     * job name, and the icon stays empty.
     */
    private String share_title;
    private String share_content;
    private String share_icon;
    private String share_url;

    /**
     * Passes the position id through arguments so it survives fragment recreation and is read back
     * in onCreate.
     */
    public static BrokerSignUpSuccessFragment newInstance(String position_id) {
        BrokerSignUpSuccessFragment fragment = new BrokerSignUpSuccessFragment();
        Bundle args = new Bundle();
        args.putString("position_id", position_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position_id = getArguments().getString("position_id");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_broker_sign_up_success, container, false);
        // Binding fills the view fields that initView and setStatus write to, so both must run
        // after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs before getStatus so a default share title exists even if the request
        // fails. A successful response then overwrites it in setStatus.
        initView();
        getStatus();
    }


    private void initView() {
        tv_title.setText(Res.getString(R.string.bm_success));
        share_title = Res.getString(R.string.broker_signup_sharetitle);
        share_content = Res.getString(R.string.broker_signup_sharecontent);
        share_icon = "";
        // The share link embeds position_id as the page name. It is built once here, while the
        // title can still change later.
        share_url = "http://app.m.company.example/app/agent/recoommend/recordDetailv2/"+position_id+".html?appSource=android";
    }


    @OnClick({R.id.img_close, R.id.tv_share})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A second guard on top of the binder's debounced listener: the tap is dropped whenever
        // CommonUtil.isFastDoubleClick returns true.
        if (CommonUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_share:
                // No status is cached yet, either because the first request has not returned or
                // because it failed. The tap only retries the fetch, and the user must tap again
                // once the result arrives.
                if (mDateTime == null) {
                    getStatus();
                }else {
                    // A true status sends the user straight to sharing. A false status leads to
                    // picking a new interview date first.
                    if (mDateTime.status) {
                        toPageShare();
                    } else {
                        // A sign value of 2 stops here with the resource message and no dialog.
                        // When mBrokerJobDetail is null this check is skipped.
                        if (mBrokerJobDetail!=null&&mBrokerJobDetail.sign==2) {
                            ToastUtil(Res.getString(R.string.you_have_in_black_room));
                            return;
                        }
                        // Dates are offered only when the record lists at least one schedule. The
                        // dialog gets the whole detail object with 1 as its second argument and
                        // reports a choice through onSelcet.
                        if (mDateTime.interviewSchedule != null && mDateTime.interviewSchedule.size() > 0) {
                            InterviewDateChoiceDialogFragment dialogFragment = InterviewDateChoiceDialogFragment.newInstance(mBrokerJobDetail, 1);
                            dialogFragment.setOnClickListener(new InterviewDateChoiceDialogFragment.OnClickListener() {
                                @Override
                                public void onCancle() {
                                }

                                @Override
                                public void onSelcet(InterviewSchedule date) {
                                    // The chosen schedule's dataCode becomes the data_code of the
                                    // update request. Cancelling the dialog does nothing.
                                    updataStatus(date.dataCode);
                                }
                            });
                            FragmentManager fragmentManager = getFragmentManager();
                            // When the dialog is a DialogFragment it is shown through the
                            // instrumentation agent, otherwise directly. Both paths use the same
                            // tag.
                            if (!(dialogFragment instanceof DialogFragment)) {
                                dialogFragment.show(fragmentManager, "InterviewDateChoiceDialogFragment");
                            } else {
                                VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "InterviewDateChoiceDialogFragment");
                            }
                        } else {
                            ToastUtil("职位暂无安排面试，请邀请TA报名其他职位吧");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Packs the current share fields under fixed keys, with type "2" and function 1, and hands
     * them to CustomShareBoard. The title is whatever setStatus last set.
     */
    private void toPageShare() {
        final Bundle bundle = new Bundle();
        bundle.putString("targetUrl", share_url);
        bundle.putString("title", share_title);
        bundle.putString("content", share_content);
        bundle.putString("imageUrl", share_icon);
        bundle.putString("type", "2");
        bundle.putInt("function", 1);
        CustomShareBoard.share(_mActivity, bundle);
    }





    /**
     * 获取面试时间列表
     */
    private void getStatus() {
        // Requests the record with the position id and the stored broker_id as query parameters.
        // The task name is also the key that onDestroyView cancels.
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        String url = "https://api.company.example/api/agent/v1/findRecommendRecordTime";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("id", position_id);
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        LogJoneUtil.d("tag", "uri==getStatus==" + builder.toString());
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "findRecommendRecordTime", 0));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, final BrokerJobDetail result, String exraData) {
                // The loader is dismissed before any branch, so it is closed in every outcome of
                // this callback.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A success code with no body is treated like a network failure.
                        if (result == null) {
                            ToastUtil(Res.getString(R.string.networkfailure));
                            return;
                        }
                        mBrokerJobDetail = result;
                        // Only a status equal to the success string resource updates the views.
                        // Otherwise the message inside dataTime is shown, falling back to the
                        // network failure text when dataTime is absent.
                        if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            setStatus(result.dataTime);
                        } else {
                            ToastUtil(result.dataTime != null ? result.dataTime.msg : Res.getString(R.string.networkfailure));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Caches the schedule state and switches the icon, status text and share button label between
     * the valid and timed-out looks. A null argument clears mDateTime but leaves the views and
     * title unchanged.
     */
    private void setStatus(DateTime dateTime) {
        mDateTime = dateTime;
        if (dateTime != null) {
            if (dateTime.status) {
                tv_status.setText(Res.getString(R.string.bm_success));
                iv_status.setImageResource(R.mipmap.sign_up_success);
                tv_share.setText(Res.getString(R.string.broker_invite_confirm));
                tv_time.setText(dateTime.getUpdateTime());
            } else {
                tv_status.setText(Res.getString(R.string.broker_sign_up_timeout));
                iv_status.setImageResource(R.mipmap.sign_up_time_out);
                tv_share.setText(Res.getString(R.string.broker_reinvite_confirm));
                tv_time.setText(dateTime.getUpdateTime());
            }
            // Applied in both states. For example, a job name "Driver" gives "Driver" followed by
            // the resource title.
            share_title = dateTime.jobname + Res.getString(R.string.broker_signup_sharetitle);
        }
    }


    /**
     * 更新面试时间列表
     */
    private void updataStatus(String datacode) {
        // Same request shape as getStatus plus data_code, under its own task name so it can be
        // cancelled separately.
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        String url = "https://api.company.example/api/agent/v1/updateRecommendRecordTime";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("id", position_id);
        builder.appendQueryParameter("data_code", datacode);
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        LogJoneUtil.d("tag", "uri==updataStatus==" + builder.toString());
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "updateRecommendRecordTime", 1));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, final BrokerJobDetail result, String exraData) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) {
                            ToastUtil(Res.getString(R.string.networkfailure));
                            return;
                        }
                        // On a success status the views refresh first. Only when the new dataTime
                        // is valid does the user get the confirm toast and the share board; every
                        // other outcome shows the failure toast. mBrokerJobDetail is not replaced
                        // here.
                        if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            setStatus(result.dataTime);
                            if (result.dataTime != null && result.dataTime.status) {
                                ToastUtil(Res.getString(R.string.broker_reinvite_confirm_success));
                                toPageShare();
                            } else
                                ToastUtil(Res.getString(R.string.broker_reinvite_confirm_failded));
                        } else
                            ToastUtil(Res.getString(R.string.broker_reinvite_confirm_failded));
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
        ButterKnife.unbind(this);
        // Cancels by the names given to both tasks, so requests still pending when the views are
        // unbound are dropped.
        MyVolley.cancleQueue("findRecommendRecordTime");
        MyVolley.cancleQueue("updateRecommendRecordTime");
    }

}
