/*
 * Screen where an employee fills in and submits a leave-the-job form. After lazy init it builds
 * the reason and date pickers and asks the presenter for the current form snapshot.
 * refreshLeaveCompanyInfo stores that snapshot in leaveinfo and pre-fills job, company and dates.
 * On submit, onViewClicked checks the fields and, only when leaveinfo is set, sends them through
 * submitLeaveCompanyParams. refreshsubmitLeaveCompanyInfo handles the save result. The @BindView
 * fields are usable only after onCreateView has bound them, and submission depends on the snapshot
 * callback having run first.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AutoLeaveOfficeContract;
import com.renmezo.youlan.rxmvp.presenter.AutoLeaveOfficePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.EmployeeItemView;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.EmploLeaveFinishDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AutoJobFragment extends BaseMvpFragment<AutoLeaveOfficePresenter> implements AutoLeaveOfficeContract.View {

    @BindView(R.id.rootlin)
    LinearLayout rootlin;
    @BindView(R.id.leave_reason_tv)
    TextView leave_reason_tv;
    @BindView(R.id.leave_speak)
    EditText leave_speak;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_activity)
    TextView linActivity;
    @BindView(R.id.img_assistant_go)
    ImageView imgAssistantGo;
    @BindView(R.id.root_scrollview)
    NestedScrollView root_scrollview;


    /**
     * Two single-column reason pickers; leave_reason_lin opens the bd picker when currentpop is
     * 404 and the zd picker otherwise.
     */
    private OptionsPickerView zdPicketView;
    private OptionsPickerView bdPicketView;

    /**
     * Option labels for the two reason pickers, loaded from string arrays; a picked index is
     * looked up here to get the text shown in leave_reason_tv.
     */
    private ArrayList<String> zdmListUser;
    private ArrayList<String> bdmListUser;

    private EmploLeaveFinishDialog emplotipDialog;

    /**
     * Date pickers for the application date (apply_tv) and the planned leaving date
     * (plan_apply_tv).
     */
    private TimePickerView applyPicketView;
    private TimePickerView planPicketView;


    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.change_num)
    TextView change_num;

    @BindView(R.id.plan_apply_tv)
    TextView plan_apply_tv;


    @BindView(R.id.apply_time_lin)
    LinearLayout apply_time_lin;

    @BindView(R.id.plan_apply_time_lin)
    LinearLayout plan_apply_time_lin;

    @BindView(R.id.apply_tv)
    TextView apply_tv;
    /**
     * Both date pickers share these fields: each pick moves the current mBirth values into the
     * mPre values, then stores the newly picked year, month and day.
     */
    private int mPreYear, mPreMonth, mPreDay, mBirthYear, mBirthMonth, mBirthDay;

    /**
     * Starts true and is set to false by any reason or date pick.
     */
    private boolean isEdit = true;

    /**
     * 200 after the zd option is tapped, 404 after the bd option, 0 before either; 0 behaves like
     * 200 when choosing which reason picker to open.
     */
    private int currentpop;

    /**
     * Index of the last picked option, kept as a string; stays empty until that picker is used.
     */
    private String zdStatus = "";
    private String bdStatus = "";

    @BindView(R.id.bd_leave_state)
    TextView bd_leave_state;
    @BindView(R.id.zd_leave_state)
    TextView zd_leave_state;
    @BindView(R.id.submit_button_leave)
    Button submitButtonLeave;
    @BindView(R.id.leave_reason_lin)
    RelativeLayout leave_reason_lin;

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.interview_company)
    EmployeeItemView interviewCompany;
    @BindView(R.id.interview_job)
    EmployeeItemView interviewJob;
    @BindView(R.id.view_lin)
    TextView viewLin;
    @BindView(R.id.future_plan)
    EditText future_plan;

    private View mView;

    /**
     * Form snapshot from the server, set only when allowStatus is 1; while it is null, the submit
     * button passes validation but sends nothing.
     */
    private EmploHelpLeaveBean.DataBean.DimissionFormSnapshotBean leaveinfo;


    /**
     * Both arguments are ignored; the fragment gets an empty argument Bundle.
     */
    public static AutoJobFragment newInstance(String resume_id, boolean isAdd) {
        AutoJobFragment fragment = new AutoJobFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AutoJobFragment() {
    }

    /**
     * Sends only the token, client id and app key, asking the presenter to load the data that
     * pre-fills this screen.
     */
    public void setLeaveCompanyParams() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploLeaveParames(map);
    }

    /**
     * 离职
     *
     * @param mobile
     * @param companyId
     * @param jobId
     * @param applyDimissionTime
     * @param planDimissionTime
     * @param dimissionReasons
     * @param remarkGoing
     */
    public void submitLeaveCompanyParams(String mobile, String companyId,
                                         String jobId, String applyDimissionTime, String planDimissionTime,
                                         String dimissionReasons, String remarkGoing) {
        // The mobile and remarkGoing arguments are not used: mobile is read from ParamUtils and
        // remarkGoing is always sent empty. The dates arrive in the on-screen yyyy年MM月dd日 form.
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("appkey", ParamUtils.getAppKey());
        map.put("mobile", ParamUtils.getMobilePhone());
        map.put("companyId", companyId);
        map.put("jobId", jobId);
        map.put("applyDimissionTime", applyDimissionTime);
        map.put("planDimissionTime", planDimissionTime);
        map.put("dimissionReasons", dimissionReasons);
        map.put("remarkGoing", "");
        getPresenter().setsaveEmploLeaveParames(map);
    }

    /**
     * Runs once the view is bound, so the ButterKnife fields and _mActivity are available here.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

        super.onLazyInitView(savedInstanceState);

        // Shows the keyboard and resizes the window so the text boxes stay visible above it.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The load request goes out before the pickers are created; the pickers only matter once
        // the user taps, which is after this method returns.
        setLeaveCompanyParams();
        initLeaveData();

        // Caps the explanation at 140 characters; the counter below uses the same limit.
        leave_speak.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        leave_speak.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("==================", s.toString().length() + "================================");
                // The counter ignores spaces, so "a b c" shows 3. Because of the 140-character
                // filter, the stripped length is at most 140, which keeps it under 141.
                String speakaText = s.toString().replaceAll(" ", "").trim();
                if (!TextUtils.isEmpty(speakaText)) {
                    if (speakaText.length() < 141) {
                        change_num.setText(speakaText.length() + "");
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "已超过最大长度..", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    change_num.setText("0");
                }
            }
        });
        // The click is only reported to the GrowingIO tracking agent; the field keeps its normal
        // focus behaviour.
        leave_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

    }

    private void smoothMoveToPosition(int n) {
        root_scrollview.smoothScrollTo(0, n);
    }

    /**
     * Toggles the two options like radio buttons: the chosen TextView gets the selected icon and
     * the other gets the default icon. Any value other than 200 is treated as the bd option.
     */
    private void dealChooseLeaveState(int zd) {
        if (zd == 200) {
            currentpop = 200;
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_select_greement);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            zd_leave_state.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable1 = this.getResources().getDrawable(R.mipmap.icon_select_default);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            bd_leave_state.setCompoundDrawables(drawable1, null, null, null);
        } else {
            currentpop = 404;
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_select_greement);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bd_leave_state.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable1 = this.getResources().getDrawable(R.mipmap.icon_select_default);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            zd_leave_state.setCompoundDrawables(drawable1, null, null, null);
        }
    }

    /**
     * Creates the four pickers once per view and wires their selection callbacks to the on-screen
     * TextViews and state fields.
     */
    private void initLeaveData() {
        zdPicketView = new OptionsPickerView(_mActivity);
        zdmListUser = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.zd_leave_oiffice)));
        zdPicketView.setPicker(zdmListUser);//一级选择器
        zdPicketView.setCyclic(false);
        zdPicketView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Any exception from a bad index is swallowed, leaving the previous reason text
                // unchanged.
                try {
                    isEdit = false;
                    zdStatus = options1 + "";
                    leave_reason_tv.setText(zdmListUser.get(options1));
                } catch (Exception e) {
                }
            }
        });

        bdPicketView = new OptionsPickerView(_mActivity);
        bdmListUser = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.bd_leave_oiffice)));
        bdPicketView.setPicker(bdmListUser);//一级选择器
        bdPicketView.setCyclic(false);
        bdPicketView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    bdStatus = options1 + "";
                    // Both reason pickers write into the same leave_reason_tv, so the last pick
                    // from either one is what the screen shows.
                    leave_reason_tv.setText(bdmListUser.get(options1));
                } catch (Exception e) {
                }
            }
        });
        //时间选择器
        applyPicketView = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围(如果不设置范围，则使用默认范围)
        final Calendar calendar = Calendar.getInstance();
        // Limits the selectable years to a window around the current year, e.g. in year Y the
        // range is Y-100 through Y+1.
        applyPicketView.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 1);
        applyPicketView.setTime(new Date());
        applyPicketView.setCyclic(false);
        applyPicketView.setCancelable(true);

        applyPicketView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                isEdit = false;
                // Builds text such as 2024年3月5日 without zero padding; the submit check still
                // parses it with yyyy年MM月dd日, because SimpleDateFormat reads digits up to the next
                // literal character regardless of pattern width.
                String str = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date)
                        + "月" + DateUtils.getDay(date)
                        + "日";
                apply_tv.setText(str);
            }
        });

        planPicketView = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围(如果不设置范围，则使用默认范围)
        planPicketView.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR) + 1);
        planPicketView.setTime(new Date());
        planPicketView.setCyclic(false);
        planPicketView.setCancelable(true);

        planPicketView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                isEdit = false;
                String str = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date)
                        + "月" + DateUtils.getDay(date)
                        + "日";
                plan_apply_tv.setText(str);
            }
        });

    }


    /**
     * One handler for every tappable control. Fast repeated taps are dropped before the switch
     * runs.
     */
    @OnClick({R.id.leave_reason_lin, R.id.rl_back, R.id.submit_button_leave, R.id.apply_time_lin, R.id.plan_apply_time_lin, R.id.bd_leave_state, R.id.zd_leave_state})
    public void onViewClicked(View view) {

        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Opens the reason picker that matches the option chosen with bd_leave_state or
            // zd_leave_state.
            case R.id.leave_reason_lin:
                if (currentpop == 404) {
                    bdPicketView.show();
                } else {
                    zdPicketView.show();
                }
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.apply_time_lin:
                applyPicketView.show();
                break;
            case R.id.plan_apply_time_lin:
                planPicketView.show();
                break;
            case R.id.bd_leave_state:
                dealChooseLeaveState(404);
                break;
            case R.id.zd_leave_state:
                dealChooseLeaveState(200);
                break;
            case R.id.submit_button_leave:
                // Each field is checked against its prompt text; if it still shows that prompt,
                // the user has not picked a value, and submission stops with the same text as a
                // toast.
                if (apply_tv.getText().toString().equals("请选择申请日期")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择申请日期", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (plan_apply_tv.getText().toString().equals("请选择计划离职日期")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择计划离职日期", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (leave_reason_tv.getText().toString().equals("请选择离职原因")) {
                    Toast toast = Toast.makeText(_mActivity, "请选择离职原因", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                // Both dates are parsed back from the on-screen text. A parse failure is swallowed
                // and the order check is skipped, so submission continues.
                try {
                    // The date fields show dates as "yyyy年MM月dd日"
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                    Date apply_date = formatter.parse(apply_tv.getText().toString().trim());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    Date date = format.parse(plan_apply_tv.getText().toString().trim());
                    // A planned date earlier than the application date is rejected; the same day
                    // passes, because only a strictly smaller time stops the submit.
                    if (date.getTime() < apply_date.getTime()) {
                        ToastUtilMsg.showToast(_mActivity, "预计离职日期要大于或等于申请日期");
                        return;
                    }
                } catch (Exception e) {

                }

                final int status = currentpop;

                // The company and job ids come from the server snapshot, so without it nothing is
                // sent and no message appears.
                if (leaveinfo != null) {
                    if (StringUtils.isEmpty(leave_speak.getText().toString().trim())) {
                        Toast toast = Toast.makeText(_mActivity, "请说明离职原因", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    // The text typed in leave_speak is sent as dimissionReasons; the label picked
                    // in leave_reason_tv is only used to check that a reason was chosen.
                    submitLeaveCompanyParams("",
                            leaveinfo.getYlCompanyId() + "",
                            leaveinfo.getYlJobId() + "",
                            apply_tv.getText().toString().trim(),
                            plan_apply_tv.getText().toString().trim(),
                            leave_speak.getText().toString().trim(),
                            ""
                    );
                }
                break;
        }
    }

    /**
     * Shown after a successful refreshLeaveInfo. It puts the stored USERNAME, when one exists,
     * into the dialog's username view.
     */
    public void leaveOfficeDialog() {
        emplotipDialog = new EmploLeaveFinishDialog(_mActivity);
        emplotipDialog.show();
        String username = AbSharedUtil.getString(_mActivity, "USERNAME");
        if (!StringUtils.isEmpty(username)) {
            emplotipDialog.setText(R.id.username_, username);
        }

        // Close only dismisses the dialog. The other two buttons finish the host activity;
        // choose_job_tv first posts a RefreshUrl event on the default EventBus.
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resId) {
                switch (resId) {
                    case R.id.img_colose:
                        emplotipDialog.dismiss();
                        break;
                    case R.id.into_person_center:
                        _mActivity.finish();
                        break;
                    case R.id.choose_job_tv:
                        EventBus.getDefault().post(new RefreshUrl(744601));
                        _mActivity.finish();
                        break;
                }
            }
        });
    }

    /**
     * 点击“完成”的参数
     *
     * @param applyleaveTime
     * @param planleaveTime
     * @param leaveType
     * @param leavereason
     * @param wantSpeak
     * @param remark
     */
    public void setParames(String applyleaveTime, String planleaveTime, String leaveType, String leavereason
            , String wantSpeak, String remark) {
        // Only the two dates and leavereason go into the request; leaveType, wantSpeak and remark
        // are accepted but not sent. The token here is read from shared preferences and the client
        // id from the device, not from ParamUtils as in the other requests.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("mobile", ParamUtils.getMobilePhone());
        map.put("applyDimissionTime", applyleaveTime);
        map.put("planDimissionTime", planleaveTime);
        map.put("dimissionReasons", leavereason);

        getPresenter().setLeaveOfficeParames(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_leave_office;
    }

    /**
     * Each call constructs a new presenter bound to this view and activity, so each request helper
     * gets its own instance.
     */
    @Override
    protected AutoLeaveOfficePresenter getPresenter() {
        return new AutoLeaveOfficePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * Closes the progress dialog in every case. Code 10000 opens the completion dialog, any other
     * code shows the server message, and a null result shows a generic error toast.
     */
    @Override
    public void refreshLeaveInfo(EmploLeaveBean data) {
        CommonProgressDialog.stopLoading();
        if (data != null) {
            if (data.getCode() == 10000) {
                leaveOfficeDialog();
            } else {
                Toast toast = Toast.makeText(_mActivity, data.getMsg(), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

        } else {
            Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * The loading dialog can be cancelled by the user, and cancelling it just stops the loading
     * indicator.
     */
    @Override
    public void loadloding() {
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
    }

    /**
     * Ignored unless the code is 10000 and data is present. allowStatus 1 fills the form, 2 leaves
     * the screen with a toast, and other values change nothing.
     */
    @Override
    public void refreshLeaveCompanyInfo(EmploHelpLeaveBean emplohelpInfo) {
        if (emplohelpInfo != null && emplohelpInfo.getCode() == 10000) {
            EmploHelpLeaveBean.DataBean data = emplohelpInfo.getData();
            if (data != null) {

                int allowStatus = data.getAllowStatus();
                // Job and company names are written only when non-empty, so empty values leave the
                // layout's own text in place.
                if (allowStatus == 1) {
                    leaveinfo = data.getDimissionFormSnapshot();
                    if (!StringUtils.isEmpty(leaveinfo.getYlJobName())) {
                        interviewJob.setRightText(leaveinfo.getYlJobName());
                    }

                    if (!StringUtils.isEmpty(leaveinfo.getYlCompanyName())) {
                        interviewCompany.setRightText(leaveinfo.getYlCompanyName());
                    }
                    String format;
                    // A missing or zero application time falls back to the current time, so the
                    // application date is always filled when allowStatus is 1.
                    if (leaveinfo.getApplyDimissionTime() > 0) {
                        format = DateUtils.formatMilliseconds(leaveinfo.getApplyDimissionTime(), "yyyy-MM-dd");
                    } else {
                        format = DateUtils.formatMilliseconds(System.currentTimeMillis(), "yyyy-MM-dd");
                    }
                    if (!TextUtils.isEmpty(format)) {
                        try {
                            // The date is rendered as yyyy-MM-dd, parsed back, and rewritten in
                            // the yyyy年MM月dd日 form that the submit check parses.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = formatter.parse(format);
                            SimpleDateFormat applyFormatter = new SimpleDateFormat("yyyy年MM月dd日");
                            String applyFormat = applyFormatter.format(date);
                            apply_tv.setText(applyFormat);
                        } catch (Exception e) {
                        }

                    }
                    // Unlike the application date, a missing planned time leaves the prompt text
                    // in place, and the user must pick the date before submitting.
                    if (leaveinfo.getPlanDimissionTime() > 0) {
                        String planFormat = DateUtils.formatMilliseconds(leaveinfo.getPlanDimissionTime(), "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(planFormat)) {
                            try {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = formatter.parse(planFormat);
                                SimpleDateFormat applyFormatter = new SimpleDateFormat("yyyy年MM月dd日");
                                String planapplyFormat = applyFormatter.format(date);
                                plan_apply_tv.setText(planapplyFormat);
                            } catch (Exception e) {
                            }
                        }
                    }
                } else if (allowStatus == 2) {
                    // Navigates back first and then shows the toast through the activity context,
                    // which tells the user there is no leave registration.
                    _mActivity.onBackPressed();
                    Toast toast = Toast.makeText(_mActivity, "当前没有离职登记..", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    @Override
    public void refreshsubmitLeaveCompanyInfo(EmpSaveLeaveBean empinterview) {
        if (empinterview != null) {
            int code = empinterview.getCode();
            // On code 10000 any message is shown and the screen closes. Code 10001 shows its
            // message and stays. Other codes and a null result show nothing.
            if (code == 10000) {
                if (!StringUtils.isEmpty(empinterview.getMsg())) {
                    ToastUtil(empinterview.getMsg());
                }
                _mActivity.onBackPressed();
            } else if (code == 10001) {
                if (!StringUtils.isEmpty(empinterview.getMsg())) {
                    ToastUtil(empinterview.getMsg());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    /**
     * Only delegates to the base class; the ButterKnife binding is not released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
