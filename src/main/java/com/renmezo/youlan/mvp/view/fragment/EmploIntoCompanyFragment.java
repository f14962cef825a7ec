/*
 * Runs an employee entry-registration form: on lazy init it sends the token, client id and app key
 * to the presenter, and refreshEmploEntryInfo fills the rows and the list of interview companies,
 * or closes the screen when editing is not allowed. Bank and emergency fields are edited on
 * separate screens whose results come back as EmploEditInfoBean events handled by changeEmploInfo;
 * the emergency contact can also be picked from the phone's contacts through onActivityResult. A
 * company and job are first staged by the selection dialog and only committed to the Ready* fields
 * on OK. Submit checks the rows, then reads those Ready* fields and posts everything through
 * setSaveInterviewParams, with refreshEmploSaveEntryInfo handling the reply.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.data.RefreshUserStatusData;
import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploSaveEntryBean;
import com.renmezo.youlan.mvp.model.enties.platform.InterviewCompanyBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.EmploEntryContract;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.presenter.EmploEntryPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.EmployeeItemView;
import com.renmezo.youlan.witgets.dialog.EmploInterviewEntryDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form fragment that acts as the view half of EmploEntryContract; the presenter calls back
 * refreshEmploEntryInfo and refreshEmploSaveEntryInfo.
 */
public class EmploIntoCompanyFragment extends BaseMvpFragment<EmploEntryPresenter> implements EmploEntryContract.View {
    /**
     * Request code for the contacts permission; onPermissionsGranted starts the contact picker
     * only when this code comes back.
     */
    private static final int READCONTACT = 0x8A;
    /**
     * Argument keys: newInstance writes these keys and onCreate reads them back into the from*
     * fields.
     */
    private static final String M_BASEID = "base_id";
    private static final String M_TITLE = "title";
    private static final String COMPANY_NAME = "company_name";
    private static final String COMPANY_ID = "company_id";
    private static final String JOBAPPLULY_ID = "jobapply_id";


    /**
     * Staging values that change when a dialog row is clicked and are seeded again each time the
     * dialog opens; submit never reads them directly.
     */
    int CompanyId;
    String CompanyName;
    String defaultJOBName;
    String JobId;


    /**
     * Committed company and job that submit sends. ReadyCompanyId is an int that starts at 0, so
     * it is sent as "0" unless refresh, the argument path or the dialog's OK has set it.
     */
    int  ReadyCompanyId;
    String ReadyCompanyName;
    String ReadydefaultJOBName;
    String ReadyJobId;

    /**
     * Argument keys for the serialized order item and the boolean flag that chooses between the
     * argument path and the server-list path in refreshEmploEntryInfo.
     */
    private static String COMPANY_REGITER = "COMPANY_REGITER";
    private static String IS_SERVER = "IS_SERVER";
    /**
     * Entry info from the last successful refresh. Submit does nothing, and shows no message,
     * while this is null.
     */
    private EmploEntryInfoBean.DataBean.EntryInfoVOBean getEntryInfoVO;
    private MyOrderList.MyOrderItem entey_company_bean;

    /**
     * When true, refreshEmploEntryInfo shows the company and job passed in the arguments instead
     * of preselecting the first server company.
     */
    private boolean from_source;
    /**
     * Created lazily by popCompanyDialog and set back to null on cancel or OK, so the next open
     * builds a new dialog with new listeners.
     */
    private EmploInterviewEntryDialog ChooseCompanyDialog;

    List<InterviewCompanyBean> companylist;

    @BindView(R.id.img_back)
    RelativeLayout imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_lin)
    TextView viewLin;
    @BindView(R.id.entry_phone)
    EmployeeItemView entryPhone;
    @BindView(R.id.entry_username)
    EmployeeItemView entryUsername;
    @BindView(R.id.entry_indentity_card)
    EmployeeItemView entryIndentityCard;
    @BindView(R.id.entry_sex)
    EmployeeItemView entrySex;
    @BindView(R.id.company_logo)
    TextView companyLogo;
    @BindView(R.id.entry_company)
    EmployeeItemView entryCompany;
    @BindView(R.id.entry_job)
    EmployeeItemView entryJob;
    @BindView(R.id.entry_bank_card)
    EmployeeItemView entryBankCard;
    @BindView(R.id.entry_bank_type)
    EmployeeItemView entryBankType;
    @BindView(R.id.entry_bank_open_hu)
    EmployeeItemView entryBankOpenHu;
    @BindView(R.id.entry_content_person)
    EmployeeItemView entryContentPerson;

    @BindView(R.id.entry_sos_phone)
    EmployeeItemView entrySosPhone;
    /**
     * Plain text view holding the emergency contact name; the name is also mirrored into the
     * entryContentPerson row.
     */
    @BindView(R.id.sos_username)
    TextView sos_username;
    @BindView(R.id.entry_submit)
    Button entrySubmit;


    /**
     * Companies from the server. It is the dialog's data and also the list that click positions
     * index into, so the two must stay the same list.
     */
    private List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> InterviewInfoList;

    /**
     * Stores the order item and the flag; when the item is non-null its company name is stored
     * under both the company-name key and the title key. When the item is null only the flag and a
     * null item are stored, so onCreate's defaults turn every string into "".
     */
    public static EmploIntoCompanyFragment newInstance(String resume_id, boolean isAdd, MyOrderList.MyOrderItem entey_company_bean) {
        EmploIntoCompanyFragment intoCompanyFragment = new EmploIntoCompanyFragment();

        Bundle args = new Bundle();
        args.putSerializable(COMPANY_REGITER, entey_company_bean);
        args.putBoolean(IS_SERVER, isAdd);

        if (entey_company_bean != null) {
            args.putString(COMPANY_NAME, entey_company_bean.getCompanyName());
            args.putString(M_TITLE, entey_company_bean.getCompanyName());
            args.putString(M_BASEID, entey_company_bean.getId());
            args.putString(COMPANY_ID, entey_company_bean.getCompanyid());
            args.putString(JOBAPPLULY_ID, entey_company_bean.getJobid());

        }

        intoCompanyFragment.setArguments(args);
        return intoCompanyFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed cast is swallowed and leaves entey_company_bean null instead of crashing
        // onCreate.
        try {
            entey_company_bean = (MyOrderList.MyOrderItem) getArguments().getSerializable(COMPANY_REGITER);
        } catch (Exception e) {

        }
        from_source = getArguments().getBoolean(IS_SERVER);

        // Missing keys default to "", which refreshEmploEntryInfo tests with TextUtils.isEmpty to
        // decide whether argument values exist.
        fromCompanyName = getArguments().getString(COMPANY_NAME, "");
        fromTitle = getArguments().getString(M_TITLE, "");
        fromBaseId = getArguments().getString(M_BASEID, "");
        fromCompanyId = getArguments().getString(COMPANY_ID, "");
        fromJobapplyId = getArguments().getString(JOBAPPLULY_ID, "");
    }

    /**
     * These initializers run when the object is constructed, before onCreate, so the onCreate
     * assignments above are not overwritten by them.
     */
    private String fromCompanyName = "";
    private String fromTitle = "";
    private String fromBaseId = "";
    private String fromCompanyId = "";
    private String fromJobapplyId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the presenter callbacks write into
        // these views, so binding must happen before they arrive.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Sends the first request; its result arrives in refreshEmploEntryInfo.
        super.onLazyInitView(savedInstanceState);
        setEntryCompanyParams();
    }


    /**
     * Builds the token, client id and app key map that the presenter uses to load the current
     * entry info.
     */
    public void setEntryCompanyParams() {
        Map<String, String> mStringStringMap = new HashMap<>();
        mStringStringMap.put("token", ParamUtils.getToken());
        mStringStringMap.put("client_id", ParamUtils.getClientId());
        mStringStringMap.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploEntryParames(mStringStringMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_enter_regiter_fragment;
    }

    /**
     * Returns a new EmploEntryPresenter on every call, so the load request and the save request
     * each go through a separate presenter instance.
     */
    @Override
    protected EmploEntryPresenter getPresenter() {
        return new EmploEntryPresenter(_mActivity, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler routes all the listed view ids through a switch on view.getId(); the phone, sex,
     * identity card, name, job and contact-person cases have empty bodies and do nothing.
     */
    @OnClick({2131362660, 2131365576, 2131362175, 2131365819, 2131362333, 2131362331, 2131362338, 2131362335,
            2131362332, 2131362329, 2131362326, 2131362328, 2131362327, 2131363850, 2131362336, 2131362337, 2131364533})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.entry_phone:
                break;
            case R.id.entry_sex:

                break;
            case R.id.entry_indentity_card:

                break;
            case R.id.entry_username:

                break;


            case R.id.entry_company:
                companylist = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    InterviewCompanyBean interviewCompanyBean = new InterviewCompanyBean();
                    if (j == 0) {
                        interviewCompanyBean.setSeleted(true);
                    } else {
                        interviewCompanyBean.setSeleted(false);
                    }
                    interviewCompanyBean.setCompanyName("示例企业" + j);
                    companylist.add(interviewCompanyBean);
                }
                // showCompanyDialog is true only when refresh took the server-list path with at
                // least one company, so on the argument path tapping the company row opens
                // nothing.
                if (showCompanyDialog) {
                    popCompanyDialog();
                }

                break;
            case R.id.entry_job:

                break;
            case R.id.entry_bank_card:
                // Each edit screen gets a label and the row's current text; the edited value
                // returns as an EmploEditInfoBean event, not as a fragment result.
                start(AutoIntoCompanyEditInfoFragment.newInstance("银行卡号", entryBankCard.getValueText()));
                break;
            case R.id.entry_bank_type:
                String bank_name = entryBankType.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_name), bank_name));


                break;
            case R.id.entry_bank_open_hu:
                start(AutoIntoCompanyEditInfoFragment.newInstance("开户行", entryBankOpenHu.getValueText()));
                break;
            case R.id.entry_content_person:

                break;
            case R.id.entry_sos_phone:
                start(AutoIntoCompanyEditInfoFragment.newInstance("紧急联系电话", entrySosPhone.getValueText()));
                break;
            case R.id.sos_username:
                start(AutoIntoCompanyEditInfoFragment.newInstance("紧急联系人姓名", sos_username.getText().toString()));
                break;
            // Validation compares each row's text with its layout prompt, so a row still showing
            // its prompt counts as unfilled; checks run in order and only the first failure shows
            // a toast.
            case R.id.entry_submit:
                // 提交入职登记
                if (entryCompany.getValueText().equals("请选择入职企业")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职企业", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);

                } else if (entryJob.getValueText().equals("请选择入职职位")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职职位", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);

                } else if (entryBankCard.getValueText().equals("请输入银行卡号")) {
                    Toast toast = Toast.makeText(_mActivity, "请请输入银行卡号", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);

                } else if (entryBankType.getValueText().equals("请输入银行卡类型")) {
                    Toast toast = Toast.makeText(_mActivity, "请输入银行卡类型", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);

                } else if (!StringUtils.isEmpty(sos_username.getText()) && sos_username.getText().equals("请输入紧急联系人姓名")) {
                    // Reached only when the name text is non-empty and equals the prompt; an empty
                    // name passes this check.
                    Toast toast = Toast.makeText(_mActivity, "请输入紧急联系人姓名", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);

                } else {
                    Log.i("=====", "入职登记==start==1=9999999999999999");
                    // The emergency phone is checked after the log line, inside the else, so it is
                    // the last prompt check before the server data is needed.
                    if (entrySosPhone.getValueText().equals("请输入紧急联系人电话")) {
                        Toast toast = Toast.makeText(_mActivity, "请输入紧急联系人电话", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);
                    } else {
                        if (getEntryInfoVO != null) {

                            String cardcode = getEntryInfoVO.getMobile();
                            String idcard = getEntryInfoVO.getIdCard();
                            String name = getEntryInfoVO.getFullName();
                            String sex = getEntryInfoVO.getGender();
                            Log.i("=====", "入职登记==start=2==9999999999999999");
                            String securityMobile = AbSharedUtil.getString("securityMobile");
                            // Rejects an emergency phone equal to the user's own mobile from the
                            // server entry info.
                            if (entrySosPhone.getValueText().equals(getEntryInfoVO.getMobile())) {
                                Toast toast = Toast.makeText(_mActivity, "请勿填写自己的手机号", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);
                            } else {
                                // A null job id becomes "", so the request map never carries a
                                // null jobId.
                                if(TextUtils.isEmpty(ReadyJobId)){
                                    ReadyJobId="";
                                }
                                // The company id is turned into text by concatenation, e.g.
                                // ReadyCompanyId 0 gives "0"; the contact-person row's text is
                                // sent as the emergency contact name.
                                setSaveInterviewParams(ReadyCompanyId + "", entryCompany.getValueText(), ReadyJobId, entryJob.getValueText(), entryBankCard.getValueText(), entryBankType.getValueText(), entryContentPerson.getValueText(), entrySosPhone.getValueText());
                            }

                        }

                    }

                }

                break;
        }
    }

    /**
     * Builds the save request from the auth triple plus the form values; openingBank is always
     * sent as an empty string. The reply arrives in refreshEmploSaveEntryInfo.
     */
    public void setSaveInterviewParams(String companyid, String companyname, String jobid, String jobname, String bankcard, String banktype, String sosusername, String sosuserphone) {
        Map<String, String> mStringStringMap = new HashMap<>();
        mStringStringMap.put("token", ParamUtils.getToken());
        mStringStringMap.put("client_id", ParamUtils.getClientId());
        mStringStringMap.put("appkey", ParamUtils.getAppKey());
        mStringStringMap.put("companyId", companyid);
        mStringStringMap.put("companyName", companyname);
        mStringStringMap.put("jobId", jobid);
        mStringStringMap.put("jobName", jobname);
        mStringStringMap.put("salaryBankCard", bankcard);
        mStringStringMap.put("salaryBankName", banktype);
        mStringStringMap.put("openingBank", "");

        mStringStringMap.put("emergencyContact", sosusername);
        mStringStringMap.put("emergencyContactPhone", sosuserphone);
        getPresenter().setEmploSaveEntryParames(mStringStringMap);
        Log.i("=====", "入职登记==3===9999999999999999");
    }

    /**
     * Opens the system phone-number picker; request code 0x30 is the one onActivityResult looks
     * for.
     */
    public void content() {

        Intent intent = new Intent();
        // 打开系统联系人电话列表选择
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 0x30);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == READCONTACT) {
            content();
        }
    }

    /**
     * Launches the picker directly when READ_CONTACTS is already granted, otherwise requests it
     * with READCONTACT, and onPermissionsGranted then launches the picker.
     */
    public void submitFlag() {
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.READ_CONTACTS)) {
            content();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.readcontact), READCONTACT, Manifest.permission.READ_CONTACTS);
        }
    }

    //响应联系人请求码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's request code with non-null data; resultCode is not checked.
        if (requestCode == 0x30 && data != null) {
            Uri uri = data.getData();
            String username = null, usernumber = null;
            ContentResolver reContentResolverol = _mActivity.getContentResolver();
            if (uri != null) {// 取出所选联系人的姓名和号码
                // Queries the picked entry for display_name and data1; the loop keeps the values
                // of the last row read.
                Cursor cursor = reContentResolverol.query(uri, new String[]{"display_name", "data1",}, null, null, null);

                while (cursor.moveToNext()) {
                    // 姓名
                    username = cursor.getString(cursor.getColumnIndex("display_name"));
                    // 电话号码
                    usernumber = cursor.getString(cursor.getColumnIndex("data1"));
                }
                cursor.close();
                // 去掉号码中的"-"和空格
                if (usernumber != null) {
                    // Turns dashes into spaces, then removes all spaces, e.g. "123-4567 8901"
                    // becomes "12345678901".
                    String number = usernumber.replaceAll("-", " ");
                    usernumber = number.replaceAll(" ", "");
                }

                Log.i("=====", username + "9999999999999999");
                Log.i("=====", usernumber + "9999999999999999");
                // The name is shown even when the number is rejected below; concatenating with ""
                // turns a null name into the text "null".
                entryContentPerson.setRightText(username + "");
                sos_username.setText(username);
                // The number is accepted only when it is 11 characters long and
                // UserUtils.isMobileNo approves it; otherwise the phone row keeps its old text and
                // a toast asks for a valid number.
                if (!TextUtils.isEmpty(usernumber) && usernumber.length() == 11 && UserUtils.isMobileNo(usernumber)) {
                    entrySosPhone.setRightText(usernumber + "");
                } else {
                    ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
                }


            }

        }
    }

    /**
     * Defaults to false, so the company dialog stays closed until a refresh enables it.
     */
    boolean showCompanyDialog;

    /**
     * Shows the company selection dialog; the click and button listeners are attached only when a
     * new dialog is built.
     */
    private void popCompanyDialog() {

        if (ChooseCompanyDialog == null) {
            ChooseCompanyDialog = new EmploInterviewEntryDialog<>(_mActivity);
            ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
                // Keeps exactly one row marked: every item is cleared before the clicked position
                // is set.
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                    // 只选中点击的企业
                    for (int i = 0; i < ChooseCompanyDialog.getAdapter().getData().size(); i++) {
                        ((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(i)).setSeleted(false);

                    }
                    ((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(position)).setSeleted(true);

                    for (int i = 0; i < ChooseCompanyDialog.getAdapter().getData().size(); i++) {
                        Log.v("CHOOSE", "" + ((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(i)).isSeleted());

                    }
                    // Redraws the rows so the new selection marks appear.
                    ChooseCompanyDialog.getAdapter().notifyDataSetChangedWrapper();
                    // The position indexes InterviewInfoList directly, which is valid because that
                    // same list is passed to setData below.
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();

                    // A click only stages the company and its first job; nothing on screen changes
                    // until OK. If the chosen company has no jobs, no job is staged.
                    List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position).getJobList();

                    if (jobList != null && jobList.size() > 0) {
                        EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                        defaultJOBName = jobListBean.getJobName();
                        JobId = jobListBean.getJobId();

                    } else {
                        defaultJOBName = null;
                        JobId = null;
                    }

                }
            });
            ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener() {

                @Override
                public void onDialogClick(Dialog dialog, int btnId) {

                    switch (btnId) {
                        case R.id.cancle_schedule:
                            ChooseCompanyDialog.dismiss();
                            // Cancel drops the dialog without touching the staged or committed
                            // values.
                            ChooseCompanyDialog=null;
                            break;
                        // OK copies the staged choice into the Ready* fields that submit reads.
                        // Without a staged job name the job label returns to its prompt.
                        case R.id.ok_interview_tv:
                            entryCompany.setRightText(CompanyName);
                            // An empty or null staged job name puts the job row back to its
                            // prompt, which submit then rejects.
                            if(!StringUtils.isEmpty(defaultJOBName)){
                                entryJob.setRightText(defaultJOBName);
                            } else {
                                entryJob.setRightText("请选择入职职位");
                            }
                            ReadyCompanyName=CompanyName;
                            ReadyCompanyId=CompanyId;
                            ReadydefaultJOBName=defaultJOBName;
                            ReadyJobId=JobId;
                            ChooseCompanyDialog.dismiss();
                            ChooseCompanyDialog=null;
                            break;

                    }
                }
            });
        }

        // Seeds the staging fields from the rows on screen and the committed ids, so pressing OK
        // without clicking a row commits the current choice again.
        CompanyName = entryCompany.getValueText();
        CompanyId = ReadyCompanyId;
        defaultJOBName = entryJob.getValueText();
        JobId = ReadyJobId;
        ChooseCompanyDialog.setText(R.id.interview_name_title, "入职企业");
        // Data is reset on every open, so the dialog reflects the latest server list and its
        // selection flags.
        ChooseCompanyDialog.setData(InterviewInfoList);

        ChooseCompanyDialog.show();VdsAgent.showDialog((Dialog) ChooseCompanyDialog);
    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void refreshEmploEntryInfo(EmploEntryInfoBean refreshEmploInfo) {

        // Only code 10000 is handled; any other code or a null reply leaves the form unchanged.
        if (refreshEmploInfo != null && refreshEmploInfo.getCode() == 10000) {
            EmploEntryInfoBean.DataBean data = refreshEmploInfo.getData();

            if (data != null) {
                int allowStatus = data.getAllowStatus();
                // allowStatus 1 fills the form, 2 leaves the screen with a toast, and any other
                // value does nothing.
                if (allowStatus == 1) {
                    // 编辑状态
                    EmploEntryInfoBean.DataBean.EntryInfoVOBean entryInfoVO = data.getEntryInfoVO();
                    // Stored even when null, which then blocks submit.
                    getEntryInfoVO = entryInfoVO;

                    if (entryInfoVO != null) {
                        String mobile = entryInfoVO.getMobile();
                        // Each row is written only when its value is non-empty, so empty values
                        // leave the layout prompt showing for the submit checks.
                        if (!StringUtils.isEmpty(mobile)) {
                            entryPhone.setRightText(mobile);
                        }

                        String IdCard = entryInfoVO.getIdCard();
                        if (!StringUtils.isEmpty(IdCard)) {
                            entryIndentityCard.setRightText(entryInfoVO.getIdCard());
                        }

                        String fullName = entryInfoVO.getFullName();
                        if (!StringUtils.isEmpty(fullName)) {
                            entryUsername.setRightText(entryInfoVO.getFullName());
                        }
                        String gender = entryInfoVO.getGender();
                        if (!StringUtils.isEmpty(gender)) {
                            entrySex.setRightText(entryInfoVO.getGender());
                        }

                        String salaryBankCard = entryInfoVO.getSalaryBankCard();
                        if (!StringUtils.isEmpty(salaryBankCard)) {
                            entryBankCard.setRightText(entryInfoVO.getSalaryBankCard());
                        }
                        String salaryBankName = entryInfoVO.getSalaryBankName();
                        if (!StringUtils.isEmpty(salaryBankName)) {
                            entryBankType.setRightText(entryInfoVO.getSalaryBankName());
                        }

                        if (!StringUtils.isEmpty(entryInfoVO.getSalaryBankName())) {
                            entryBankOpenHu.setRightText(entryInfoVO.getSalaryBankName());
                        }

                        if (!StringUtils.isEmpty(entryInfoVO.getEmergencyContact())) {
                            entryContentPerson.setRightText(entryInfoVO.getEmergencyContact());
                        }

                        if (!StringUtils.isEmpty(entryInfoVO.getEmergencyContactPhone())) {
                            entrySosPhone.setRightText(entryInfoVO.getEmergencyContactPhone());
                        }
                        // 获取入职企业
                        List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> interviewInfoList = entryInfoVO.getInterviewInfoList();
                        // Kept for the dialog whichever branch runs below.
                        InterviewInfoList = interviewInfoList;

                        if (from_source)

                        {
                            // Either the base id or the company id being non-empty is enough to
                            // show the passed-in company and job, and showCompanyDialog is turned
                            // off so the company cannot be changed.
                            if (!TextUtils.isEmpty(fromCompanyId) || !TextUtils.isEmpty(fromBaseId)) {
                                entryCompany.setRightText(fromCompanyName);
                                entryCompany.setRightImg(-1);
                                entryJob.setRightText(fromTitle);
                                showCompanyDialog = false;
                                ReadyJobId = fromBaseId;
                                try {
                                    // A non-numeric company id, e.g. "abc", is swallowed and
                                    // leaves ReadyCompanyId at its earlier value, 0 at first.
                                    ReadyCompanyId = Integer.valueOf(fromCompanyId);
                                } catch (NumberFormatException e) {
                                }
                            }


                        } else {

                            if (interviewInfoList != null && interviewInfoList.size() > 0) {

                                // With at least one company the first one is preselected and the
                                // dialog is allowed.
                                showCompanyDialog = true;
                                // 设置入职企业
                                EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean interviewInfoListBean = InterviewInfoList.get(0);
                                if (!StringUtils.isEmpty(interviewInfoListBean.getCompanyName())) {

                                    // Marks the first item selected so the dialog shows it checked
                                    // when it opens; the company id is committed only when that
                                    // item has a name.
                                    InterviewInfoList.get(0).setSeleted(true);


                                    ReadyCompanyId = interviewInfoListBean.getCompanyId();
                                    entryCompany.setRightText(interviewInfoListBean.getCompanyName());

                                }
                                // 设置入职职位
                                List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> jobList = interviewInfoListBean.getJobList();
                                // The first job of the first company becomes the committed job
                                // only when it has a non-empty name.
                                if (jobList != null && jobList.size() > 0) {
                                    EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                                    if (jobListBean != null) {
                                        String jobName = jobListBean.getJobName();
                                        if (!StringUtils.isEmpty(jobName)) {
                                            entryJob.setRightText(jobName);
                                            ReadyJobId = jobListBean.getJobId();

                                        }
                                    }

                                }

                            } else {
                                // No companies means tapping the company row never opens the
                                // dialog.
                                showCompanyDialog = false;
                            }
                        }
                    }

                } else if (allowStatus == 2) {
                    // 非编辑状态
                    _mActivity.onBackPressed();
                    Toast toast = Toast.makeText(_mActivity, "当前没有入职登记..", Toast.LENGTH_SHORT); toast.show();VdsAgent.showToast(toast);
                }
            }
        }


    }

    @Override
    public void refreshEmploSaveEntryInfo(EmploSaveEntryBean refreshsaveEmploInfo) {
        // Codes other than 10000 and 10001 are ignored without a message.
        if (refreshsaveEmploInfo != null) {
            int code1 = refreshsaveEmploInfo.getCode();
            // On success any message is shown, RefreshUserStatusData is posted and the screen
            // closes. Code 10001 shows the message and keeps the form open.
            if (code1 == 10000) {

                if (!StringUtils.isEmpty(refreshsaveEmploInfo.getMsg())) {
                    ToastUtil(refreshsaveEmploInfo.getMsg());
                }
                // Lets EventBus subscribers of RefreshUserStatusData reload before this screen is
                // closed.
                EventBus.getDefault().post(new RefreshUserStatusData());
                _mActivity.onBackPressed();
            } else if (code1 == 10001) {
                if (!StringUtils.isEmpty(refreshsaveEmploInfo.getMsg())) {
                    ToastUtil(refreshsaveEmploInfo.getMsg());
                }

            }
        }


    }

    /**
     * Receives edit results from the edit screens through EventBus; each row update is wrapped in
     * a Runnable and passed to enqueueAction instead of being applied right away.
     */
    @Subscribe
    public void changeEmploInfo(final EmploEditInfoBean emploeditInfo) {
        // A null event is dropped before the type switch.
        if (emploeditInfo == null) {
            return;
        }
        Log.i("binaji", "=========" + emploeditInfo.getmTytpe());

        // Type 2 updates bank card and bank name, 3 bank name only, 9 the emergency phone, 10
        // the emergency name, and 11 the bank (开户行). Other types are ignored.
        switch (emploeditInfo.getmTytpe()) {
            case 2:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Concatenating with "" makes a null field display as the text "null".
                        entryBankCard.setRightText("" + emploeditInfo.getBankcard());
                        entryBankType.setRightText("" + emploeditInfo.getBankname());

                    }
                });

                break;
            case 3:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {

                        entryBankType.setRightText("" + emploeditInfo.getBankname());
                    }
                });
                break;

            // Type 11 writes the bank name value into the opening-bank row.
            case 11:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        entryBankOpenHu.setRightText("" + emploeditInfo.getBankname());
                    }
                });
                break;
            case 9:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {

                        entrySosPhone.setRightText("" + emploeditInfo.getSosphone());

                    }
                });
                break;
            case 10:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {

                        // The name goes to both the text view and the contact-person row, as the
                        // contact picker does.
                        sos_username.setText("" + emploeditInfo.getSosusername());
                        entryContentPerson.setRightText("" + emploeditInfo.getSosusername());
                    }
                });

                break;

        }


    }


}
