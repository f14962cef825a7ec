/*
 * Shows and submits an employee's onboarding record: the company, entry date, position, nation,
 * marital status, school, QQ, WeChat, salary bank, housing fund and social insurance. After lazy
 * init builds the pickers, setAutoIntoCompanyParams asks the presenter for saved data, and
 * refreshAutoCompanyInfo fills the rows and keeps resumeInfo and CompanyID. Text rows are edited
 * in child fragments that post EmploEditInfoBean events back to changeEmploInfo, while pickers
 * write their rows directly; each such edit clears isEdit. onBackPressedSupport combines isEdit,
 * isRecruEdit and dealEquiContent to decide whether to offer the exit dialog. Saving, from the
 * button or that dialog, turns row text into a request map, and a success reply opens the finish
 * dialog.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.EmploEditInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AutoCompanyContract;
import com.renmezo.youlan.rxmvp.presenter.AutoCompanyPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.SettingItemView;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.EmploFinishInfoDialog;
import com.renmezo.youlan.witgets.dialog.EmploTipSaveDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AutoCompanyContract.View so the presenter built in getPresenter can report back
 * through showToast, loadView and the two refresh callbacks.
 */
public class AutoIntoCompanyFragment extends BaseMvpFragment<AutoCompanyPresenter> implements AutoCompanyContract.View {

    @BindView(R.id.into_company_name)
    SettingItemView into_company_name;
    @BindView(R.id.into_time)
    SettingItemView into_time;
    @BindView(R.id.into_job_position)
    SettingItemView into_job_position;
    @BindView(R.id.into_work_experience)
    SettingItemView into_work_experience;
    @BindView(R.id.into_marry_state)
    SettingItemView into_marry_state;
    @BindView(R.id.into_nation)
    SettingItemView into_nation;
    @BindView(R.id.into_qq)
    SettingItemView into_qq;
    @BindView(R.id.into_wx)
    SettingItemView into_wx;
    @BindView(R.id.into_bank_name)
    SettingItemView into_bank_name;
    @BindView(R.id.into_bank_card)
    SettingItemView into_bank_card;
    @BindView(R.id.into_gjj_state)
    SettingItemView into_gjj;
    @BindView(R.id.into_gjj_card)
    SettingItemView into_gjj_card;
    @BindView(R.id.into_sb_state)
    SettingItemView into_sb_state;
    @BindView(R.id.into_sb_card)
    SettingItemView into_sb_card;
    @BindView(R.id.into_over_school)
    SettingItemView into_over_school;
    @BindView(R.id.entercompany_button)
    Button entercompany_button;
    private View mView;
    private EmploTipSaveDialog emplotipDialog;
    private EmploFinishInfoDialog finishInfoDialog;
    /**
     * Starts true and stays true until a picker selection or an edit event changes a row; false
     * makes a back press show the exit dialog. The exit and finish dialog buttons set it back to
     * true.
     */
    private boolean isEdit = true;
    /**
     * While true, a back press first asks dealEquiContent whether the rows still match the loaded
     * data. The dialog buttons set it to false so the onBackPressed they trigger skips that check
     * and leaves the page.
     */
    private boolean isRecruEdit = true;
    private TimePickerView mPvUserBirth;
    private OptionsPickerView pvUserMarryStatus;
    private OptionsPickerView pv_G_J_j_Status;
    private OptionsPickerView pv_S_B_Status;
    private OptionsPickerView pvemploNation;
    /**
     * Parts of the last date chosen in the entry-date picker, with the mPre fields holding the
     * selection before it; only the time listener writes them, and in this file they are read only
     * for its log line.
     */
    private int mBirthYear, mBirthMonth, mBirthDay, mPreYear, mPreMonth, mPreDay;
    private ArrayList<String> mListUserMarryStatus;
    private ArrayList<String> mListEmploNation;
    private ArrayList<String> mListGJJ;
    private ArrayList<String> mListSB;
    private ArrayList<String> mlist;
    /**
     * Each holds the chosen option's index as a string, so the third entry gives "2"; the save
     * path reads the row text instead of these.
     */
    private String userMarryStatus = "";
    private String emploNationStatus = "";
    private String emploGJJStatus = "";
    private String emploSBStatus = "";
    /**
     * Filled in onCreate from the arguments and sent as the id when saving from the button.
     */
    private String resume_id = "";
    /**
     * Null until a load returns data; dealEquiContent returns false while it is null.
     */
    AutoDefaultResumeBean.DataBean resumeInfo;
    /**
     * Starts as "0" and is replaced by the loaded lastEnterpriseId or by a company-name event; it
     * is sent as lastEnterpriseId on save.
     */
    private String CompanyID="0";
    /**
     * Only resume_id goes into the arguments bundle, under the same key onCreate reads back.
     */
    public static AutoIntoCompanyFragment newInstance(String resume_id, boolean isAdd) {
        AutoIntoCompanyFragment fragment = new AutoIntoCompanyFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("resume_id", resume_id);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance; without an arguments bundle getArguments()
        // returns null here.
        resume_id = getArguments().getString("resume_id");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The pickers must exist before any click, because onViewClicked calls show() on them; the
        // load request is sent after they are built.
        initSelectData();
        mlist = new ArrayList<>();
        setAutoIntoCompanyParams();
    }


    @Override
    protected AutoCompanyPresenter getPresenter() {
        // Builds the presenter with the host activity and this fragment as its view.
        return new AutoCompanyPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_detail_info;
    }

    @Override
    public void showToast(String outtime) {
        ToastUtil(outtime);
    }

    @Override
    public void loadView() {
        // The cancel listener only calls stopLoading; nothing shown here stops a request when the
        // user cancels.
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
    }

    @Override
    public void hideView() {

    }

    @Override
    public void refreshAutoCompanyInfo(AutoDefaultResumeBean data) {
        // Closing the loading dialog comes before the null checks, so an empty reply still removes
        // it.
        CommonProgressDialog.stopLoading();
        if (data != null) {
            if (data.getData() != null) {
                // Kept so that dealEquiContent can later compare the rows with what was loaded.
                resumeInfo=data.getData();
                String salaryBankName = resumeInfo.getSalaryBankName();//银行卡所属银行
                // Empty or missing strings leave the row's current text untouched.
                if (!StringUtils.isEmpty(salaryBankName)) {
                    into_bank_name.setValueText(salaryBankName);
                }
                String salaryBankCard = resumeInfo.getSalaryBankCard();//银行卡号
                if (!StringUtils.isEmpty(salaryBankCard)) {
                    into_bank_card.setValueText(salaryBankCard);
                }
                // The two boolean flags always overwrite their rows with 是 or 否, for example false
                // gives 否; saveAutoIntoCompanyParams turns only the text 是 back into "true".
                if (resumeInfo.isFirstAccumulationFund()){
                    into_gjj.setValueText("是");
                }else {
                    into_gjj.setValueText("否");
                }
                String accumulationFundAccount = resumeInfo.getAccumulationFundAccount();//公积金价账号
                if (!StringUtils.isEmpty(accumulationFundAccount)) {
                    into_gjj_card.setValueText(""+accumulationFundAccount);
                }
                if (resumeInfo.isFirstSocialSecurity()){
                    into_sb_state.setValueText("是");
                }else {
                    into_sb_state.setValueText("否");
                }
                String socialSecurityAccount = resumeInfo.getSocialSecurityAccount();//社保账号
                if (!StringUtils.isEmpty(socialSecurityAccount)) {
                    into_sb_card.setValueText(""+socialSecurityAccount);
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastEnterprise())) {
                    into_company_name.setValueText(resumeInfo.getLastEnterprise());
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastPosition())) {
                    into_job_position.setValueText(resumeInfo.getLastPosition());
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastEntryTime())) {
                    into_time.setValueText(resumeInfo.getLastEntryTime());
                }
                if (!StringUtils.isEmpty(resumeInfo.getNation())) {
                    into_nation.setValueText(resumeInfo.getNation());
                }
                // The stored marital status passes through StringUtils.marryState for display, and
                // the save path converts the row text back with StringUtils.intoState.
                String maritalStatus=StringUtils.marryState(resumeInfo.getMaritalStatus());
                if (!StringUtils.isEmpty(maritalStatus)) {
                    into_marry_state.setValueText(maritalStatus);
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastSchool())) {
                    into_over_school.setValueText(resumeInfo.getLastSchool());
                }
                if (!StringUtils.isEmpty(resumeInfo.getQq())) {
                    into_qq.setValueText(resumeInfo.getQq());
                }
                if (!StringUtils.isEmpty(resumeInfo.getWechat())) {
                    into_wx.setValueText(resumeInfo.getWechat());
                }
                // Assigned without an empty check, so whatever id the reply holds replaces the
                // initial "0".
                CompanyID=resumeInfo.getLastEnterpriseId();
            }
        }
    }

    @Override
    public void refreshSaveAutoCompanyInfo(EmploLeaveBean data) {
        CommonProgressDialog.stopLoading();
        if (data != null) {
            // Success needs both the exact message text and code 10000; any other reply only
            // closes the loading dialog.
            if (TextUtils.equals(data.getMsg(),"操作成功")&&data.getCode()==10000){
                showfinishInfoDialog();
            }
        }
    }

    @OnClick({R.id.entercompany_button, R.id.img_back,R.id.into_company_name,R.id.into_time
            ,R.id.into_job_position,R.id.into_work_experience,R.id.into_marry_state,R.id.into_nation
            ,R.id.into_qq,R.id.into_wx,R.id.into_bank_card,R.id.into_bank_name,R.id.into_gjj_state,R.id.into_gjj_card
            ,R.id.into_sb_state,R.id.into_sb_card,R.id.into_over_school
    })
    public void onViewClicked(View view) {
        // Ignores a click that CommonUtil.isFastDoubleClick reports as too soon after the last
        // one.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.into_company_name:
                // The chosen company comes back as an event of type 9 in changeEmploInfo, which
                // sets both the name and CompanyID.
                start(AutoIntoCompanySearchFragment.newInstance(1));
                break;
            case R.id.into_time:
                mPvUserBirth.show();
                break;
            case R.id.into_job_position:
                String jobposition = into_job_position.getValueText();
                // Each edit screen gets a title and the row's current text; the edited value
                // returns through changeEmploInfo with the type that matches this row.
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.position_job), jobposition));
                break;
            case R.id.into_work_experience:
                // The work-experience row is set only by event type 8 and takes no part in
                // validation or saving.
                start(AutoIntoCompanySkillFragment.newInstance());
                break;
            case R.id.into_marry_state:
                pvUserMarryStatus.show();
                break;
            case R.id.into_nation:
                pvemploNation.show();
                break;
            case R.id.into_qq:
                String qq = into_qq.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.QQ), qq));
                break;
            case R.id.into_wx:
                String wx = into_wx.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.wechat), wx));
                break;
            case R.id.into_bank_card:
                String bankcard = into_bank_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_card), bankcard));
                break;
            case R.id.into_bank_name:
                String bankname = into_bank_name.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_name), bankname));
                break;
            case R.id.into_gjj_state:
                pv_G_J_j_Status.show();
                break;
            case R.id.into_gjj_card:
                String gjjcard = into_gjj_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.gjj_card), gjjcard));
                break;
            case R.id.into_sb_state:
                pv_S_B_Status.show();
                break;
            case R.id.into_sb_card:
                String sbcard = into_sb_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.sb_card), sbcard));
                break;
            case R.id.into_over_school:
                String userUniversityName = into_over_school.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.finish_university), userUniversityName));
                break;
            case R.id.entercompany_button://保存
                // Checks run top to bottom and stop at the first row whose text equals the string
                // shown in its toast. QQ, WeChat and work experience are not checked, so they are
                // submitted as they stand.
                if (into_company_name.getValueText().equals("请选择公司名称")) {
                    Toast.makeText(_mActivity, "请选择公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_job_position.getValueText().equals("请输入岗位/职位")) {
                    Toast.makeText(_mActivity, "请输入岗位/职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_time.getValueText().equals("请选择入职时间")) {
                    Toast.makeText(_mActivity, "请选择入职时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_nation.getValueText().equals("请选择民族")) {
                    Toast.makeText(_mActivity, "请选择民族", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_marry_state.getValueText().equals("请选择婚姻状况")) {
                    Toast.makeText(_mActivity, "请选择婚姻状况", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_over_school.getValueText().equals("请输入毕业院校")) {
                    Toast.makeText(_mActivity, "请输入毕业院校", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_bank_card.getValueText().equals("请输入银行卡号")) {
                    Toast.makeText(_mActivity, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_bank_name.getValueText().equals("请输入银行名称")) {
                    Toast.makeText(_mActivity, "请输入银行名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_gjj.getValueText().equals("是否首次办理公积金")) {
                    Toast.makeText(_mActivity, "是否首次办理公积金", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_gjj_card.getValueText().equals("请输入公积金账号")) {
                    Toast.makeText(_mActivity, "请输入公积金账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_sb_state.getValueText().equals("是否首次缴纳社保")) {
                    Toast.makeText(_mActivity, "是否首次缴纳社保", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_sb_card.getValueText().equals("请输入社保账号")) {
                    Toast.makeText(_mActivity, "请输入社保账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button save sends resume_id from the arguments, while the exit dialog's save
                // uses ParamUtils.getResumeId().
                saveAutoIntoCompanyParams(resume_id, into_company_name.getValueText(), into_time.getValueText(), into_job_position.getValueText(), into_over_school.getValueText(), into_marry_state.getValueText(), into_nation.getValueText(), into_qq.getValueText(), into_wx.getValueText()
                        , into_bank_card.getValueText(), into_bank_name.getValueText(), into_gjj.getValueText(), into_gjj_card.getValueText(), into_sb_state.getValueText(), into_sb_card.getValueText(),CompanyID);
                break;

        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The base handler runs and the soft keyboard is hidden before this method decides whether
        // to consume the back press.
        super.onBackPressedSupport();
        hideSoftInput();
        Log.d("isEdit=1==", "" + isEdit);
        Log.d("isEdit=2==", "" + isRecruEdit);
        // Returning true consumes the press and shows the dialog. For example, a loaded record
        // whose company still matches its row makes dealEquiContent true; then isEdit true gives
        // false and the page closes normally.
        if (isRecruEdit) {
            if (!dealEquiContent()) {
                showExitDialog();
                return true;
            }
        }
        Log.d("isEdit=3==", "" + isEdit);
        Log.d("isEdit=4==", "" + isRecruEdit);
        if (!isEdit) {
            showExitDialog();
            return true;
        } else {
            return false;
        }
    }
    /**
     * 检查用户退出时是否有改变数据
     * @return
     */
    public boolean dealEquiContent() {
        // Gives true only when data was loaded, at least one stored field is non-empty, and at
        // least one stored field equals its row. For example, stored company "A" still shown as
        // "A" yields true even if the bank card row was changed.
        if (resumeInfo != null) {
            String lastEnterprise=resumeInfo.getLastEnterprise();
            String lastPosition=resumeInfo.getLastPosition();
            String lastEntryTime=resumeInfo.getLastEntryTime();
            String nation=resumeInfo.getNation();
            String maritalStatus=resumeInfo.getMaritalStatus();
            String lastSchool=resumeInfo.getLastSchool();
            String salaryBankCard=resumeInfo.getSalaryBankCard();
            String salaryBankName=resumeInfo.getSalaryBankName();
            boolean firstAccumulationFund=resumeInfo.isFirstAccumulationFund();
            String accumulationFundAccount=resumeInfo.getAccumulationFundAccount();
            boolean firstSocialSecurity=resumeInfo.isFirstSocialSecurity();
            String socialSecurityAccount=resumeInfo.getSocialSecurityAccount();
            String qq=resumeInfo.getQq();
            String wechat=resumeInfo.getWechat();
            if (!StringUtils.isEmpty(lastEnterprise)||!StringUtils.isEmpty(lastPosition)||!StringUtils.isEmpty(lastEntryTime)||!StringUtils.isEmpty(nation)||!StringUtils.isEmpty(maritalStatus)
                     ||!StringUtils.isEmpty(lastSchool)
                    ||!StringUtils.isEmpty(salaryBankCard)||!StringUtils.isEmpty(salaryBankName)||!StringUtils.isEmpty(accumulationFundAccount)||!StringUtils.isEmpty(socialSecurityAccount)
                    ||!StringUtils.isEmpty(qq) || !StringUtils.isEmpty(wechat)) {
                //已有内容中任一项与页面显示一致时视为未修改，退出不弹提示
                if (TextUtils.equals(lastEnterprise, into_company_name.getValueText()) ||TextUtils.equals(lastPosition, into_job_position.getValueText())
                        ||TextUtils.equals(lastEntryTime, into_time.getValueText())||TextUtils.equals(nation, into_nation.getValueText())
                        ||TextUtils.equals(maritalStatus, into_marry_state.getValueText())||TextUtils.equals(lastSchool, into_over_school.getValueText())
                        ||TextUtils.equals(salaryBankCard, into_bank_card.getValueText()) ||TextUtils.equals(salaryBankName, into_bank_name.getValueText())||TextUtils.equals(accumulationFundAccount, into_gjj_card.getValueText())||TextUtils.equals(socialSecurityAccount, into_sb_card.getValueText())
                        ||TextUtils.equals(qq, into_qq.getValueText())||TextUtils.equals(wechat, into_wx.getValueText())) {
                    return true;
                }
            }
        }
        // Reached when nothing was loaded, when every stored field is empty, or when no field
        // matches its row; while isRecruEdit is true, that makes a back press show the exit
        // dialog.
        return false;
    }

    /**
     * 退出提示弹出层
     */
    public void showExitDialog() {
        // A new dialog is built on each call; the field points to the latest one so the listener
        // dismisses the dialog that was actually shown.
        emplotipDialog = new EmploTipSaveDialog(_mActivity);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.save_exit://保存退出
                        emplotipDialog.dismiss();
                        // The save request is sent and the page leaves at once, without waiting
                        // for refreshSaveAutoCompanyInfo.
                        saveAutoIntoCompanyParams(ParamUtils.getResumeId(), into_company_name.getValueText(), into_time.getValueText(), into_job_position.getValueText(), into_over_school.getValueText(), into_marry_state.getValueText(), into_nation.getValueText(), into_qq.getValueText(), into_wx.getValueText()
                               , into_bank_card.getValueText(), into_bank_name.getValueText(), into_gjj.getValueText(), into_gjj_card.getValueText(), into_sb_state.getValueText(), into_sb_card.getValueText(),CompanyID);
                        // The flags must change before _mActivity.onBackPressed(); otherwise the
                        // re-entered onBackPressedSupport would show this dialog again.
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();
                        break;
                    // Both the exit button and the close icon leave without saving, resetting the
                    // flags the same way.
                    case R.id.exit://直接退出
                    case R.id.img_colose:
                        emplotipDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * Builds the entry-date picker and four single-column option pickers. Each listener writes its
     * row and clears isEdit.
     */
    public void initSelectData() {

        //入职时间选择器
        mPvUserBirth = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置选择器的时间范围
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // The selectable years run from the current year minus 100 up to the current year, so a
        // current year Y allows Y-100 through Y.
        mPvUserBirth.setRange(mCalendar.get(Calendar.YEAR) - 100, mCalendar.get(Calendar.YEAR));
        // The picker opens on today rather than on the date the row already shows.
        mPvUserBirth.setTime(new Date());
        mPvUserBirth.setCyclic(false);
        mPvUserBirth.setCancelable(true);
        mPvUserBirth.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date mDate) {
                // The previous selection is copied before the new one overwrites the fields.
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(mDate);
                mBirthMonth = DateUtils.getMonth(mDate);
                mBirthDay = DateUtils.getDay(mDate);
                Log.d("TAG==", "" + mBirthYear + mBirthMonth + mBirthDay + "   " + year + month + day);
                isEdit = false;
                // Joins the year, month and day from DateUtils with 年, 月 and 日; this text is what
                // the save sends as lastEntryTime.
                String regTime = DateUtils.getYear(mDate) + "年" + DateUtils.getMonth(mDate) + "月" + DateUtils.getDay(mDate) + "日";
                into_time.setValueText(regTime);
            }
        });
        pvUserMarryStatus = new OptionsPickerView(_mActivity);
        // A mutable copy of the string-array resource; the picker's options1 index selects the
        // text shown in the row.
        mListUserMarryStatus = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_marry_status)));
        pvUserMarryStatus.setPicker(mListUserMarryStatus);
        pvUserMarryStatus.setCyclic(false);
        pvUserMarryStatus.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // isEdit is cleared first, so it stays false even if the lookup throws; the catch
                // discards the exception and leaves the row as it was.
                try {
                    isEdit = false;
                    userMarryStatus = options1 + "";
                    into_marry_state.setValueText(mListUserMarryStatus.get(options1));
                } catch (Exception e) {
                }
            }
        });
        pvemploNation = new OptionsPickerView(_mActivity);
        mListEmploNation = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.emplo_nation)));
        pvemploNation.setPicker(mListEmploNation);
        pvemploNation.setCyclic(false);
        pvemploNation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploNationStatus = options1 + "";
                    into_nation.setValueText(mListEmploNation.get(options1));
                } catch (Exception e) {
                }
            }
        });
        pv_G_J_j_Status= new OptionsPickerView(_mActivity);
        // The housing-fund and social-insurance pickers each get their own list, both built from
        // the same yes_no array.
        mListGJJ = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.yes_no)));
        pv_G_J_j_Status.setPicker(mListGJJ);
        pv_G_J_j_Status.setCyclic(false);
        pv_G_J_j_Status.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploGJJStatus = options1 + "";
                    into_gjj.setValueText(mListGJJ.get(options1));
                } catch (Exception e) {
                }
            }
        });
        pv_S_B_Status= new OptionsPickerView(_mActivity);
        mListSB = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.yes_no)));
        pv_S_B_Status.setPicker(mListSB);
        pv_S_B_Status.setCyclic(false);
        pv_S_B_Status.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            //返回的分别是三个级别的选中位置
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploSBStatus = options1 + "";
                    into_sb_state.setValueText(mListSB.get(options1));
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Handles EmploEditInfoBean posts from the edit screens. getmTytpe chooses the row, its update
     * runs inside enqueueAction, and isEdit is cleared at once.
     */
    @Subscribe
    public void changeEmploInfo(final EmploEditInfoBean emploeditInfo) {
        if (emploeditInfo == null)
            return;
        Log.i("binaji", "=========" + emploeditInfo.getmTytpe());
        switch (emploeditInfo.getmTytpe()) {
            case 0://岗位职位
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Concatenating with "" turns a null getter result into the text "null",
                        // which is then what the row shows and what gets saved.
                        into_job_position.setValueText("" + emploeditInfo.getPositionjob());
                    }
                });
                isEdit = false;
                break;
            case 1://毕业院校
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_over_school.setValueText("" + emploeditInfo.getUserUniversityName());
                    }
                });
                isEdit = false;
                break;
            case 2://银行卡号
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_bank_card.setValueText("" + emploeditInfo.getBankcard());
                    }
                });
                isEdit = false;
                break;
            case 3://银行卡所属银行
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_bank_name.setValueText("" + emploeditInfo.getBankname());
                    }
                });
                isEdit = false;
                break;
            case 4://公积金账号
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_gjj_card.setValueText("" + emploeditInfo.getGjjcard());
                    }
                });
                isEdit = false;
                break;
            case 5://社保账号
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_sb_card.setValueText("" + emploeditInfo.getSbcard());
                    }
                });
                isEdit = false;
                break;
            case 6://QQ
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_qq.setValueText("" + emploeditInfo.getQq());
                    }
                });
                isEdit = false;
                break;
            case 7://微信
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_wx.setValueText("" + emploeditInfo.getWechat());
                    }
                });
                isEdit = false;
                break;
            case 8://工作经验
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_work_experience.setValueText("" + emploeditInfo.getWorkexper());
                    }
                });
                isEdit = false;
                break;
            case 9://公司名称
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_company_name.setValueText("" + emploeditInfo.getCompanyName());
                        // The id is set in the same action as the name, so the company row and
                        // CompanyID are updated together.
                        CompanyID=emploeditInfo.getCompanyID();
                    }
                });
                isEdit = false;
                break;

            // Unknown types change no row and leave isEdit as it was.
            default:
                break;
        }

    }


    /**
     * 保存入职报到
     *
     * @param resumeid         简历id
     * @param lastEnterprise   公司名称
     * @param lastEntryTime    入职时间
     * @param lastPosition     岗位职位
     * @param lastSchool       毕业院校
     * @param maritalStatus    婚姻状况
     * @param nation           民族
     * @param qq               QQ
     * @param wechat           微信
     * @param salaryBankCard   银行卡号
     * @param salaryBankName   银行名称
     * @param firstAccumulationFund 是否首次办理公积金
     * @param accumulationFundAccount 公积金账号
     * @param firstSocialSecurity     是否首次缴纳社保
     * @param socialSecurityAccount   社保账号
     * @param companyId               公司id
     */
    public void saveAutoIntoCompanyParams(String resumeid, String lastEnterprise, String lastEntryTime,
                                          String lastPosition, String lastSchool, String maritalStatus,
                                          String nation, String qq, String wechat, String salaryBankCard, String salaryBankName,
                                          String firstAccumulationFund, String accumulationFundAccount, String firstSocialSecurity, String socialSecurityAccount,
                                          String companyId) {
        // The first fields identify the caller: the app key, the token stored under "token" in
        // shared preferences, the device id, and the user's mobile number.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        params.put("mobile", ParamUtils.getMobilePhone());
        params.put("id", resumeid);
        params.put("lastEnterprise", lastEnterprise);
        params.put("lastEnterpriseId", companyId);
        params.put("lastEntryTime", lastEntryTime);
        params.put("lastPosition", lastPosition);
        params.put("lastSchool", lastSchool);
        // Marital-status text goes through StringUtils.intoState, the reverse step of the
        // marryState mapping used for display.
        params.put("maritalStatus", StringUtils.intoState(maritalStatus));
        params.put("nation", nation);
        params.put("qq", qq);
        params.put("wechat", wechat);
        params.put("salaryBankCard", salaryBankCard);
        // Sends "true" only when the row text is exactly 是; any other text, including its prompt,
        // sends "false".
        params.put("firstAccumulationFund", ""+firstAccumulationFund.equals("是"));
        params.put("salaryBankName", salaryBankName);
        params.put("accumulationFundAccount", accumulationFundAccount);
        params.put("firstSocialSecurity", ""+firstSocialSecurity.equals("是"));
        params.put("socialSecurityAccount", socialSecurityAccount);
        // The getPresenter override in this class constructs a new presenter on every call, so
        // each save goes through a fresh instance bound to this view.
        getPresenter().setSaveAutoCompany(params);
    }

    /*获取自动入职报到页面信息*/
    public void setAutoIntoCompanyParams() {
        // The load request carries only the app key, token and device id, with no resume id; its
        // reply arrives in refreshAutoCompanyInfo.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        getPresenter().setAutoCompanyParames(params);
    }


    /**
     * 完成提示弹出层
     */
    public void showfinishInfoDialog() {
        // Both dialog buttons do the same thing: dismiss, reset the flags, and close the page.
        finishInfoDialog = new EmploFinishInfoDialog(_mActivity);
        finishInfoDialog.show();
        finishInfoDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.img_colose://直接退出窗口
                        finishInfoDialog.dismiss();
                        // As in the exit dialog, the flags are set before onBackPressed so the
                        // back handler returns false and the page closes without asking again.
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();//关闭页面
                        break;
                    case R.id.save_exit_tv://完善简历，退出窗口
                        finishInfoDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();//关闭页面
                        break;
                }
            }
        });
    }
}
