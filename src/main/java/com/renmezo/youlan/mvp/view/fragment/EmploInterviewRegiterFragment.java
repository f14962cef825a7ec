/*
 * Runs an interview registration form: it loads the user's registration details from the server,
 * lets the user confirm a company and job, and submits everything in one request. The stored
 * mobile number is sent through the presenter, and the reply comes back to refreshEmploInfo, which
 * fills the rows. It also fixes one of two modes: the company and job come either from the order
 * item passed to newInstance, or from a server list the user picks from in a dialog. Pressing
 * submit builds a parameter map and hands it to the presenter, whose reply arrives in
 * submitInterviewInfo. The Company* fields hold the company highlighted in the dialog, and the
 * Ready* fields hold what was confirmed and is submitted.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUserStatusData;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean.DataBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean.DataBean.InterviewInfoListBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean.DataBean.InterviewRegistrationSnapshotBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.EmploInterviewContract;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.presenter.EmploInterviewRegiterPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.witgets.EmployeeItemView;
import com.renmezo.youlan.witgets.dialog.InterviewChooseCompanyDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View side of EmploInterviewContract, so the presenter calls showToast,
 * refreshEmploInfo and submitInterviewInfo back on this fragment.
 */
public class EmploInterviewRegiterFragment extends BaseMvpFragment<EmploInterviewRegiterPresenter> implements EmploInterviewContract.View {
    @BindView(R.id.img_back)
    RelativeLayout imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_lin)
    TextView viewLin;
    @BindView(R.id.interview_phone)
    EmployeeItemView interviewPhone;
    @BindView(R.id.interview_idendity_car)
    EmployeeItemView interviewIdendityCar;
    @BindView(R.id.interview_username)
    EmployeeItemView interviewUsername;
    @BindView(R.id.interview_sex)
    EmployeeItemView interviewSex;
    @BindView(R.id.interview_company)
    EmployeeItemView interviewCompany;
    @BindView(R.id.interview_job)
    EmployeeItemView interviewJob;
    @BindView(R.id.ok_submit)
    Button okSubmit;
    @BindView(R.id.company_logo)
    TextView companyLogo;
    /**
     * Holds the companies from the last refreshEmploInfo in list mode; the same list object is
     * handed to the dialog, so its selection flags are shared with it.
     */
    private List<InterviewInfoListBean> InterviewInfoList = new ArrayList<InterviewInfoListBean>();
    /**
     * Set only when allowStatus is 1, and submit does nothing while it is null, so a completed
     * load must come before any submit.
     */
    private InterviewRegistrationSnapshotBean InterviewRegistration; //填写过的对象
    /**
     * Ready* fields hold the confirmed selection that submit sends; they change only on load or on
     * the dialog's confirm button.
     */
    int ReadyCompanyId;
    String ReadyCompanyName;
    String ReadydefaultJOBName;
    String ReadyJobId;

    /**
     * Filled from the order item in server mode and from the confirmed company's first job at
     * submit time in list mode; it is sent as "" when empty.
     */
    private String JobApplyId;

    /**
     * Pending selection written on every dialog row tap and copied to the Ready* fields only on
     * confirm, so cancelling leaves the submitted values unchanged.
     */
    int CompanyId;
    String CompanyName;
    String defaultJOBName;
    String JobId;
    /**
     * Set to null after each dismiss, so every popCompanyDialog call after a close builds a new
     * dialog.
     */
    private InterviewChooseCompanyDialog ChooseCompanyDialog; //选择企业Dialog
    /**
     * Set true only in list mode with a non-empty company list; it stays false in server mode, so
     * tapping the company row does nothing there.
     */
    boolean showCompanyDialog; //true显示
    private static final String COMPANY_REGITER = "COMPANY_REGITER";
    /**
     * Read from IS_SERVER; true selects server mode, where company and job come from the order
     * item instead of the server list.
     */
    private boolean from_source;
    private MyOrderList.MyOrderItem interview_regiter_bean;
    private static final String IS_SERVER = "IS_SERVER";
    private static final String M_TITLE = "title";
    private static final String M_BASEID = "base_id";
    private static final String COMPANY_ID = "company_id";
    private static final String COMPANY_NAME = "company_name";
    private static final String JOBAPPLY_ID = "jobapply_id";//jobApplyId
    /**
     * These default to "" so that a missing argument reads as empty in the TextUtils.isEmpty
     * checks in refreshEmploInfo.
     */
    private String fromCompanyName = "";
    private String fromTitle = "";
    private String fromBaseId = "";
    private String fromCompanyId = "";
    private String fromjobApplyId = "";

    /**
     * Packs the order item both whole and as separate strings; the strings are written only for a
     * non-null item, so with null the from* fields stay "". M_TITLE receives the company name, so
     * in server mode the job row shows that same value.
     */
    public static EmploInterviewRegiterFragment newInstance(String resume_id, boolean SERVER,
                                                            MyOrderList.MyOrderItem entry_adapterItem) {
        EmploInterviewRegiterFragment fragment = new EmploInterviewRegiterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMPANY_REGITER, entry_adapterItem);
        bundle.putBoolean(IS_SERVER, SERVER);
        if (entry_adapterItem != null) {
            bundle.putString(COMPANY_NAME, entry_adapterItem.getCompanyName());
            bundle.putString(M_TITLE, entry_adapterItem.getCompanyName());
            bundle.putString(M_BASEID, entry_adapterItem.getId());
            bundle.putString(COMPANY_ID, entry_adapterItem.getCompanyid());
            bundle.putString(JOBAPPLY_ID, entry_adapterItem.getJobid());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter is given this fragment as its view, which is how the load and save replies
     * reach the callbacks below.
     */
    @Override
    protected EmploInterviewRegiterPresenter getPresenter() {
        return new EmploInterviewRegiterPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interview_regiter_fragment;
    }

    /**
     * Copies the arguments into fields once, before any view exists, so later code reads fields
     * rather than the Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed cast or read is swallowed here, leaving interview_regiter_bean null; the string
        // arguments below are read on their own either way.
        try {
            interview_regiter_bean = ((MyOrderList.MyOrderItem) getArguments().getSerializable(COMPANY_REGITER));
        } catch (Exception e) {


        }
        from_source = getArguments().getBoolean(IS_SERVER);
        fromCompanyName = getArguments().getString(COMPANY_NAME, "");
        fromTitle = getArguments().getString(M_TITLE, "");
        fromBaseId = getArguments().getString(M_BASEID, "");
        fromCompanyId = getArguments().getString(COMPANY_ID, "");
        fromjobApplyId = getArguments().getString(JOBAPPLY_ID, "");
    }

    /**
     * The load request is made only on lazy init, so refreshEmploInfo runs after the bound views
     * exist.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setEmploInterviewParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Several ids are listed but only back, the company row and submit have a case; a click on any
     * other listed view falls through and does nothing.
     */
    @OnClick({R.id.img_back, R.id.tv_title, R.id.company_logo, R.id.interview_phone, R.id.view_lin,
            R.id.interview_idendity_car, R.id.interview_username, R.id.interview_sex, R.id.interview_company,
            R.id.interview_job, R.id.ok_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.interview_company:
                // Only list mode with at least one company allows the picker.
                if (showCompanyDialog) {
                    popCompanyDialog();
                }
                break;
            case R.id.ok_submit:
                // Blocks submit while the row still shows its prompt text; the toast is also
                // reported to VdsAgent.
                if (interviewCompany.getValueText().equals("请选择入职企业")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职企业", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (interviewJob.getValueText().equals("请选择入职职位")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职职位", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // Without a loaded snapshot nothing is sent and no message is shown.
                if (InterviewRegistration != null) {
                    String mobile = InterviewRegistration.getMobile();
                    if (TextUtils.isEmpty(mobile)) {
                        mobile = "";
                    }
                    String idCard = InterviewRegistration.getIdCard();
                    if (TextUtils.isEmpty(idCard)) {
                        idCard = "";
                    }
                    String fullName = InterviewRegistration.getFullName();
                    if (TextUtils.isEmpty(fullName)) {
                        fullName = "";
                    }
                    // Maps the snapshot's gender text to a code: "男" gives "1", any other
                    // non-empty text gives "2", and empty or null gives "".
                    String gender = InterviewRegistration.getGender();
                    if (!StringUtils.isEmpty(gender)) {
                        if (gender.equals("男")) {
                            gender = "1";
                        } else {
                            gender = "2";
                        }
                    } else {
                        gender = "";
                    }
                    // In list mode JobApplyId is taken from the confirmed company's first job.
                    // This replaces any value set by a dialog click.
                    if (!from_source) {

                        // Example: with ReadyCompanyId 7 and a list entry of id 7 whose first job
                        // has apply id "a1", JobApplyId becomes "a1"; if no entry matches or its
                        // job list is empty, the earlier JobApplyId is kept.
                        if (InterviewInfoList != null) {
                            for (InterviewInfoListBean info : InterviewInfoList) {
                                if (info.getCompanyId() == ReadyCompanyId && info.getJobList() != null && info.getJobList().size() > 0) {
                                    JobApplyId = info.getJobList().get(0).getJobApplyId();
                                    break;
                                }
                            }
                        }
                    }

                    // Turns null into "" so that the value put into the map is never null.
                    if (TextUtils.isEmpty(JobApplyId)) {
                        JobApplyId = "";
                    }
                    String reportAddress = InterviewRegistration.getInterviewReportToAddress();
                    if (TextUtils.isEmpty(reportAddress)) {
                        reportAddress = "";
                    }
                    // Company and job names are read from the row text, not from the Ready* name
                    // fields; ReadyCompanyId 12 is sent as "12", and one never set is sent as "0".
                    setSaveInterviewParams(mobile, idCard, fullName, gender, ReadyCompanyId + "", interviewCompany.getValueText(),
                            ReadyJobId, interviewJob.getValueText(), JobApplyId, reportAddress);
                }
                break;
        }
    }

    /**
     * Builds or reuses the picker, attaches the row-tap and button listeners, and shows it over
     * the shared InterviewInfoList.
     */
    private void popCompanyDialog() {
        // The dialog instance is reused only while it has not been dismissed, because both buttons
        // clear the field.
        if (ChooseCompanyDialog == null) {
            ChooseCompanyDialog = new InterviewChooseCompanyDialog(_mActivity);
        }

        ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                if (InterviewInfoList != null) {
                    for (int i = 0; i < InterviewInfoList.size(); i++) {
                        if (i == position) {
                            InterviewInfoList.get(i).setSeleted(true);
                        } else {
                            InterviewInfoList.get(i).setSeleted(false);
                        }
                    }
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();

                    if (InterviewInfoList.get(position).getJobList() != null && InterviewInfoList.get(position).getJobList().size() > 0) {

                        JobApplyId = InterviewInfoList.get(position).getJobList().get(0).getJobApplyId();
                    }
                    List<InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position)
                            .getJobList();
                    if (null != jobList && jobList.size() > 0) {
                        InterviewInfoListBean.JobListBean bean = jobList.get(0);
                        defaultJOBName = bean.getJobName();
                        JobId = bean.getJobId();
                    }

                    ChooseCompanyDialog.getAdapter().notifyDataSetChanged();
                }
            }
        });

        ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resId) {

                switch (resId) {
                    case R.id.cancle_schedule:
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;

                    case R.id.ok_interview_tv:
                        interviewCompany.setRightText(CompanyName);
                        if (!StringUtils.isEmpty(defaultJOBName)) {
                            interviewJob.setRightText(defaultJOBName);
                        }
                        ReadyCompanyName = CompanyName;
                        ReadyCompanyId = CompanyId;
                        ReadydefaultJOBName = defaultJOBName;
                        ReadyJobId = JobId;
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                }
            }
        });
        ChooseCompanyDialog.setText(R.id.interview_name_title, "面试企业");

        // these listeners replace the ones set above
        ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Marks only the tapped row as selected so that the adapter redraws a single
                // highlight; the flags stay changed even if the dialog is then cancelled.
                if (InterviewInfoList != null) {
                    for (int i = 0; i < InterviewInfoList.size(); i++) {
                        if (i == position) {
                            InterviewInfoList.get(i).setSeleted(true);
                        } else {
                            InterviewInfoList.get(i).setSeleted(false);
                        }
                    }
                    // Name and id always follow the tapped row.
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();
                    List<InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position)
                            .getJobList();
                    // The job fields are replaced only when the tapped company has at least one
                    // job; otherwise they keep the previous company's job.
                    if (null != jobList && jobList.size() > 0) {
                        InterviewInfoListBean.JobListBean bean = jobList.get(0);
                        defaultJOBName = bean.getJobName();
                        JobId = bean.getJobId();
                    }

                    // The dialog's adapter is refreshed explicitly, since only the flags in the
                    // shared list were changed.
                    ChooseCompanyDialog.getAdapter().notifyDataSetChanged();
                }
            }
        });

        ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resId) {

                switch (resId) {
                    // Cancel leaves the Ready* fields and the row text as they were.
                    case R.id.cancle_schedule:
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;

                    // The job row text is replaced only when a default job name exists, while the
                    // Ready* fields are all copied, empty ones included.
                    case R.id.ok_interview_tv:
                        interviewCompany.setRightText(CompanyName);
                        if (!StringUtils.isEmpty(defaultJOBName)) {
                            interviewJob.setRightText(defaultJOBName);
                        }
                        ReadyCompanyName = CompanyName;
                        ReadyCompanyId = CompanyId;
                        ReadydefaultJOBName = defaultJOBName;
                        ReadyJobId = JobId;
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                }
            }
        });
        ChooseCompanyDialog.setText(R.id.interview_name_title, "面试企业");

        // Passes the fragment's own list, so the selection flags set by row taps are the ones the
        // adapter draws.
        ChooseCompanyDialog.setData(InterviewInfoList);
        ChooseCompanyDialog.show();
        VdsAgent.showDialog(ChooseCompanyDialog);
    }

    @Override
    public void showToast(String content) {
        ToastUtilMsg.showToast(_mActivity, content);
    }

    /**
     * Handles the load reply: allowStatus 1 fills the rows and picks the mode's company and job,
     * allowStatus 2 closes the screen, and any other value is ignored.
     */
    @Override
    public void refreshEmploInfo(EmploInterviewBean emplohelpInfo) {
        if (null != emplohelpInfo) {
            DataBean data = emplohelpInfo.getData();
            if (data != null) {
                int allowStatus = data.getAllowStatus();
                switch (allowStatus) {
                    case 1:
                        InterviewRegistration = data.getInterviewRegistrationSnapshot();
                        // Each personal row is written only when its snapshot value is non-empty,
                        // so empty values leave the layout's default text in place.
                        if (InterviewRegistration != null) {
                            String mobile = InterviewRegistration.getMobile();
                            if (!StringUtils.isEmpty(mobile)) {
                                interviewPhone.setRightText(mobile);
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getIdCard())) {
                                interviewIdendityCar.setRightText(InterviewRegistration.getIdCard());
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getFullName())) {
                                interviewUsername.setRightText(InterviewRegistration.getFullName());
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getGender())) {
                                interviewSex.setRightText(InterviewRegistration.getGender());
                            }
                            // Server mode uses the order item; if both its company id and base id
                            // are empty, nothing is set and the company and job rows stay as they
                            // were.
                            if (from_source) {
                                if (!TextUtils.isEmpty(fromCompanyId) || !TextUtils.isEmpty(fromBaseId)) {
                                    interviewCompany.setRightText(fromCompanyName);
                                    interviewCompany.setRightImg(-1);
                                    interviewJob.setRightText(fromTitle);
                                    showCompanyDialog = false;
                                    // In this mode the job id sent is the order item's id, taken
                                    // from the base_id argument.
                                    ReadyJobId = fromBaseId;
                                    if (!TextUtils.isEmpty(fromCompanyId)) {
                                        // The company id is parsed only when present; otherwise
                                        // ReadyCompanyId keeps its previous value, which is 0 on a
                                        // first load.
                                        ReadyCompanyId = Integer.valueOf(fromCompanyId);
                                    }
                                    JobApplyId = fromjobApplyId;
                                }
                            } else {
                                // List mode replaces the list's contents in place instead of
                                // swapping the reference, because the dialog shows this same list
                                // object.
                                InterviewInfoList.clear();
                                if (data.getInterviewInfoList() != null) {
                                    InterviewInfoList.addAll(data.getInterviewInfoList());
                                }
                                if (InterviewInfoList != null && InterviewInfoList.size() > 0) {
                                    showCompanyDialog = true;
                                    // Preselects the first company, marks it as selected for the
                                    // dialog, and copies it into both the pending and the
                                    // confirmed fields; a first entry with an empty name is left
                                    // unselected.
                                    InterviewInfoListBean interviewInfoListBean = InterviewInfoList.get(0);
                                    if (!StringUtils.isEmpty(interviewInfoListBean.getCompanyName())) {
                                        InterviewInfoList.get(0).setSeleted(true);
                                        ReadyCompanyId = interviewInfoListBean.getCompanyId();
                                        CompanyId = ReadyCompanyId;
                                        CompanyName = interviewInfoListBean.getCompanyName();
                                        ReadyCompanyName = CompanyName;
                                        interviewCompany.setRightText(interviewInfoListBean.getCompanyName());
                                    }
                                    // The first job of that company becomes the default, and it is
                                    // applied only when both the job and its name are present.
                                    List<InterviewInfoListBean.JobListBean> jobNames = interviewInfoListBean.getJobList();
                                    if (null != jobNames && jobNames.size() > 0) {
                                        InterviewInfoListBean.JobListBean job = jobNames.get(0);
                                        if (null != job && !StringUtils.isEmpty(job.getJobName())) {
                                            interviewJob.setRightText(job.getJobName());
                                            ReadyJobId = job.getJobId();
                                            JobId = ReadyJobId;
                                            defaultJOBName = job.getJobName();
                                            ReadydefaultJOBName = defaultJOBName;
                                        }
                                    }
                                } else {
                                    // An empty list turns the picker off, so tapping the company
                                    // row does nothing.
                                    showCompanyDialog = false;
                                }
                            }
                        }
                        break;
                    // The screen is popped before the toast is made; the toast uses the activity,
                    // not the fragment's view.
                    case 2:
                        _mActivity.onBackPressed();
                        Toast toast = Toast.makeText(_mActivity, "当前没面试登记..", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                }
            }
        }
    }

    /**
     * Only 10000 posts RefreshUserStatusData on EventBus and leaves the screen; the other handled
     * codes only show the message, and the form stays open.
     */
    @Override
    public void submitInterviewInfo(EmploInterviewSubmitBean empinterview) {
        if (null != empinterview) {
            int code = empinterview.getCode();
            switch (code) {
                case 10000:
                    // On 10000 any message is shown, the event is posted and the screen closed.
                    if (!StringUtils.isEmpty(empinterview.getMsg())) {
                        ToastUtil(empinterview.getMsg());
                    }
                    // The event is posted before the back press, so subscribers get it while this
                    // screen is still being closed.
                    EventBus.getDefault().post(new RefreshUserStatusData());
                    _mActivity.onBackPressed();
                    break;
                // The screen stays open here, so the user can change the form and submit again.
                case 10001:
                    if (!StringUtils.isEmpty(empinterview.getMsg())) {
                        ToastUtil(empinterview.getMsg());
                    }
                    break;
                case 10009:
                    if (!StringUtils.isEmpty(empinterview.getMsg())) {
                        ToastUtil(empinterview.getMsg());
                    }
                    break;
            }
        }
    }

    /**
     * Sends the load request with the mobile number stored under "securityMobile"; with no stored
     * number, no request is made, refreshEmploInfo never runs, and submit stays a no-op.
     */
    public void setEmploInterviewParams() {
        String mobile = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(mobile)) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("token", ParamUtils.getToken());
            map1.put("client_id", ParamUtils.getClientId());
            map1.put("appkey", ParamUtils.getAppKey());
            map1.put("mobile", mobile);
            mPresenter.setEmploParames(map1);
        }
    }

    /**
     * Puts the credential parameters and the form values into a single map for the save request;
     * every value arrives non-null from the submit handler except jobId, which is ReadyJobId as it
     * stands.
     */
    public void setSaveInterviewParams(final String mobile, final String idCard, final String fullName, final String gender, final String companyId, final String companyName, final String jobId, final String jobName, final String jobApplyId, final String interviewReportToAddress) {

        Map<String, String> map1 = new HashMap<>();
        map1.put("token", ParamUtils.getToken());
        map1.put("client_id", ParamUtils.getClientId());
        map1.put("appkey", ParamUtils.getAppKey());
        map1.put("mobile", mobile);
        map1.put("idCard", idCard);
        map1.put("fullName", fullName);
        map1.put("gender", gender);
        map1.put("companyId", companyId);
        map1.put("companyName", companyName);
        map1.put("jobId", jobId);
        map1.put("jobName", jobName);
        // Makes sure "jobApplyId" is always present in the map, holding "" when there is no value.
        if (!StringUtils.isEmpty(jobApplyId)) {
            map1.put("jobApplyId", jobApplyId);
        } else {
            map1.put("jobApplyId", "");
        }

        map1.put("interviewReportToAddress", interviewReportToAddress);
        mPresenter.setSaveEmploParames(map1);
    }
}
