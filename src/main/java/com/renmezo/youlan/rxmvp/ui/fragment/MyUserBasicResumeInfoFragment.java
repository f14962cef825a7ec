/*
 * Edits a user's basic resume: name, avatar, gender, birth year, highest education, work years and
 * expected monthly salary. onLazyInitView builds the option lists and pickers, then requests the
 * resume. refreshBasicResumeInfo stores it in resumeInfo, and setUserInfo fills the screen and
 * preselects the picker rows. Tap and picker handlers write shared fields such as mGender,
 * mBirthYear, mSalaryFrom, mSalaryTo and highEdu_index_position, and most of them also set isEdit
 * to false; saveUserResumeInfo checks those values before saveUserInfo posts them. A new avatar
 * goes from the gallery result through an upload, and updateUserHead then sends the returned URL,
 * while back presses compare the screen with the stored resume and ask before unsaved changes are
 * left.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.ResumeBasicBean;
import com.renmezo.youlan.mvp.model.enties.platform.CardItemBean;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignupJudge;
import com.renmezo.youlan.mvp.model.enties.userresume.UserResumeInfos;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.UserResumeJobStatusActivity;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopSigninFragment;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyUserBasicResumeContract;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.UserBasicResumePresenter;
import com.renmezo.youlan.rxmvp.util.PhotoGalleryUtil;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AliyunUploadFile;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.PictureUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.pickview.CustomListener;
import com.renmezo.youlan.util.pickview.OnOptionsSelectListener;
import com.renmezo.youlan.util.pickview.OptionsPickerBuilder;
import com.renmezo.youlan.util.pickview.OptionsPickerView;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.renmezo.youlan.witgets.dialog.ApplyIntentionDialog;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketTipDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @desprition 用户基本资料编辑
 */
public class MyUserBasicResumeInfoFragment extends BaseMvpFragment<UserBasicResumePresenter> implements PicPostFtpThread.uploadSucess,
        MyUserBasicResumeContract.View, AliyunUploadFile.AliyunUploadView {
    TaskHelper<ResumeBasicBean, String> saveUserResumeInfo;

    public static final int TYPE_BASE_INFO = 1;//用户基本资料
    public static final int TYPE_PERSON_TYPE = 2;//选择用户类型请求
    /**
     * Argument key shared by the third newInstance, which writes the serialized resume, and
     * onCreate, which reads it back.
     */
    private static String USERRESME = "USERRESME";
    /**
     * Argument key read in onCreate for mShopSignupJudge, which is handed on to the shop sign-in
     * screen after a successful save.
     */
    private static String SHOPSIGNUPJUDGE = "shopsignupjudge";
    @BindView(R.id.hint_tv)
    TextView hint_tv;
    @BindView(R.id.edit_user_name)
    EditText editUserName;

    @BindView(R.id.high_educat)
    LinearLayout high_educat;
    @BindView(R.id.sri_circle_avator)
    SelectableRoundedImageView sri_circle_avator;
    @BindView(R.id.work_time)
    LinearLayout work_time;
    @BindView(R.id.woman_tv)
    TextView woman_tv;
    @BindView(R.id.space_content_tv)
    TextView space_content_tv;
    @BindView(R.id.man_tv)
    TextView man_tv;

    @BindView(R.id.birth_year_month)
    LinearLayout birth_year_month;
    @BindView(R.id.birth_year_month_tv)
    TextView birth_year_month_tv;
    @BindView(R.id.work_year_tv)
    TextView work_year_tv;
    @BindView(R.id.choose_educat_tv)
    TextView choose_educat_tv;
    @BindView(R.id.hope_money_tv)
    TextView hope_money_tv;
    @BindView(R.id.user_head_tip)
    TextView user_head_tip;
    @BindView(R.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /****
     * 判断从哪儿跳过来的
     */
    private String mBeFrom = "";
    /**
     * 是否从招工简历加入
     **/
    private int mUpdateResumeFromRecruitment;
    /**
     * Null until a fetched resume with a non-null saasResumeInfoResult arrives. Avatar selection
     * and saving stop with a toast while it or that inner result is null, because both requests
     * need the inner result's id.
     */
    private UserResume.DataBean resumeInfo;//实体类
    private ApplyIntentionDialog emplotipDialog;//退出对话框
    /**
     * True while no unsaved change is known. Name edits, gender taps and most picker choices set
     * it false; a successful save or the exit dialog's save_exit button sets it back to true.
     * onBackPressedSupport shows the exit dialog while it is false.
     */
    private boolean isEdit = true;
    /**
     * While true, a back press also runs dealEqual against the stored resume. A successful save or
     * the exit dialog's save_exit button sets it false, so that comparison no longer stops the
     * next back press.
     */
    private boolean isRecruEdit = true;//招工简历是否点击
    /**
     * Set to true after a successful save; dealEqual reads it in its empty-field check.
     */
    private boolean isSaveStutas = false;
    private boolean isSaveEdit = true;
    private RedPacketTipDialog mRedPacketTipDialog;
    /**
     * Pending callbacks and messages on this handler are removed in onDestroyView.
     */
    private final Handler mHandler = new Handler();
    private String userName;
    private String userWorkTime;
    /**
     * Written only by the pvTime listener, which keeps the previous year and month in the mPre
     * fields before storing the new ones.
     */
    private int mStartTime = 0, mPreStartTime;//出生年月
    private int mEndTime = 0, mPreEndTime;
    private int mDateTimeFromDay = 0, mPreDateTimeFromDay, mPreDateTimeToDay;//出生月份
    private int mDateTimeToDay = 0;
    /**
     * Birth year as a number. 0 means none chosen, and saveUserInfo then sends an empty birthDay
     * and age "0".
     */
    private int mBirthYear;
    /**
     * Minimum and maximum expected salary as strings. They come from a userSaveSalary row or from
     * the stored resume, and saveUserInfo sends them unchanged as expectSalaryMin and
     * expectSalaryMax.
     */
    private String mSalaryFrom;
    private String mSalaryTo;
    /**
     * "1" or "2" once a gender is chosen on screen, or empty after the choice is cleared.
     * setUserInfo turns a stored 男 or 女 into these codes, and saveUserResumeInfo refuses an empty
     * value.
     */
    private String mGender = "";
    private String hightEducation = "";
    private String workYear = "";
    private String year_month = "";
    /**
     * Event object posted on EventBus after a successful save or avatar update, unless mBeFrom is
     * "USER_BASE_INFO".
     */
    private AddWorkChangeBean cha;
    private AlertDialog dialog;

    /**
     * 最高学历选项
     **/
    private ArrayList<String> mlist;
    /**
     * The four pickers that the birth year, education, work-time and salary taps open; all are
     * built in initCustomOptionPicker.
     */
    private OptionsPickerView pvHiEduOptions;
    private OptionsPickerView pvWorkTimeOptions;
    private OptionsPickerView pvBirthOptions;
    private OptionsPickerView pvHopeMonOptions;
    /**
     * Year-month picker built in bitthYearMonth. onBackPressedSupport dismisses it first when it
     * is showing.
     */
    private TimePickerView pvTime;
    /**
     * 最高学历
     */
    private com.bigkoo.pickerview.OptionsPickerView pvUserEducation;
    private com.bigkoo.pickerview.OptionsPickerView pvUserWorkTime;
    private ArrayList<String> mListUserWorkTimes;
    private TaskHelper<UserResume, String> getUserResumeInfoHelper;
    private int mCurrentYear;
    private int mCurrentMonth;
    private String mStore_id;

    /**
     * Stores the source tag, the recruitment flag and a person-type value, and onCreate reads all
     * three back. The source tag, kept as mBeFrom, decides where refreshSaveBasicInfo navigates
     * after a save.
     */
    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int updateresume, int INTO_PERSON_TYPE) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        bundle.putInt("INTO_PERSON_TYPE", INTO_PERSON_TYPE);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like the first factory, but carries a job agent id instead of a person type, so onCreate's
     * getInt for INTO_PERSON_TYPE yields 0.
     */
    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int updateresume, String jobAgentId) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        bundle.putString("job_agent_id", jobAgentId);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts only the serialized resume under USERRESME. Without a "befrom" entry, mBeFrom becomes
     * null, which the TextUtils.equals checks after saving handle, and
     * mUpdateResumeFromRecruitment becomes 0.
     */
    public static MyUserBasicResumeInfoFragment newInstance(UserResumeInfos resumeInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USERRESME, resumeInfo);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created through one of the
        // newInstance methods. The argument is kept only when it is a UserResume.DataBean;
        // otherwise resumeInfo stays null until refreshBasicResumeInfo fills it from the server.
        Object resumeArg = getArguments().getSerializable(USERRESME);
        resumeInfo = resumeArg instanceof UserResume.DataBean ? (UserResume.DataBean) resumeArg : null;
        mBeFrom = getArguments().getString("befrom");
        mUpdateResumeFromRecruitment = getArguments().getInt("updateresume");
        into_person_type = getArguments().getInt("INTO_PERSON_TYPE");
        // getSerializable returns null for a missing key, so mShopSignupJudge is null unless a
        // caller added it to the arguments.
        mShopSignupJudge = (ShopSignupJudge) getArguments().getSerializable(SHOPSIGNUPJUDGE);
        mStore_id = getArguments().getString("store_id");
    }

    /**
     * True while one gender is shown as chosen and the other button is hidden. A tap on the
     * visible button then clears the choice instead of choosing again.
     */
    private boolean switchSexFlag = false;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Built here so that every later save or avatar update has an event object ready to post.
        cha = new AddWorkChangeBean();
        cha.setmTytpe(1244);
        initToolBar();
        // The old-style pickers and pvTime are built before anything else, since
        // onBackPressedSupport queries them.
        hightEducation();
        bitthYearMonth();
        workTime();
        //初始化文本控件输入事件
        initTextChangeListener();
        listenerEditText();
        // getCardData must run before initCustomOptionPicker. The pickers are handed cardItem,
        // highEdu_List, workYear_List and userExpSalary, and userExpSalary is only created in
        // getCardData. showUserInfo comes last, so a resume that arrives can be matched against
        // filled lists and existing pickers.
        getCardData();
        initCustomOptionPicker();
        showUserInfo();
    }

    private void initToolBar() {
        mTitle.setText("基本资料");
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the same activity method that the back key triggers.
                _mActivity.onBackPressed();
            }
        });
    }

    private void initTextChangeListener() {
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Flags an unsaved change only when the field is non-empty and differs from the
                // stored name. setUserInfo's own setText writes exactly the stored name, so
                // filling the screen leaves isEdit alone, and clearing the field to empty does not
                // flag either.
                if (resumeInfo != null) {
                    UserResume.ResumeInfo resumeInfo1 = resumeInfo.getSaasResumeInfoResult();
                    if (resumeInfo1 != null) {
                        if (!TextUtils.isEmpty(editable)) {
                            //输入了，且和简历数据不相等
                            if (!editable.toString().equals(resumeInfo1.getName())) {
                                isEdit = false;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置用户基本资料
     */
    private void setUserInfo() {

        // Needs both resumeInfo and its saasResumeInfoResult; if either is null, control falls
        // through to the toast at the end. Each block below runs only for a non-empty stored
        // value, so an empty field leaves its view's existing text unchanged.
        if (resumeInfo != null) {
            UserResume.ResumeInfo resumeInfo1 = resumeInfo.getSaasResumeInfoResult();
            if (resumeInfo1 != null) {
                // With a stored avatar, the image loads and the tip reads as an edit prompt in
                // dark text. Without one, the tip shows an invitation in white.
                if (!TextUtils.isEmpty(resumeInfo1.getAvatar())) {
                    setUserAvator(resumeInfo.getSaasResumeInfoResult().getAvatar());
                    user_head_tip.setText("点击修改头像");
                    user_head_tip.setTextColor(Color.parseColor("#354242"));
                } else {
                    user_head_tip.setText("头像，一份好工作的开始");
                    user_head_tip.setTextColor(Color.parseColor("#FFFFFF"));
                }
                /*******
                 * 设置当前的用户名
                 **************************************/
                if (!TextUtils.isEmpty(resumeInfo1.getName())) {
                    setShowHint(true);
                    editUserName.setText(resumeInfo1.getName());
                }
                // Moves the cursor to the end of whatever text the field now holds, including when
                // no name was stored.
                editUserName.setSelection(editUserName.getText().toString().length());

                /********
                 * 设置界面性别
                 *****************************************************/
                if (!TextUtils.isEmpty(resumeInfo1.getSex())) {
                    mGender = resumeInfo1.getSex();
                    switchSexFlag = true;
                    if (!StringUtils.isEmpty(mGender)) {
                        if (mGender.equals("1") || mGender.equals("男")) {
                            man_tv.setVisibility(View.VISIBLE);
                            woman_tv.setVisibility(View.GONE);
                            space_content_tv.setVisibility(View.GONE);
                            mGender = "1";

                        } else if (mGender.equals("2") || mGender.equals("女")) {

                            man_tv.setVisibility(View.GONE);
                            woman_tv.setVisibility(View.VISIBLE);
                            space_content_tv.setVisibility(View.GONE);
                            mGender = "2";
                        }
                    }
                } else {
                    switchSexFlag = false;
                    man_tv.setVisibility(View.VISIBLE);
                    woman_tv.setVisibility(View.VISIBLE);
                    space_content_tv.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(resumeInfo1.getBirthDay())) {
                    String birth_year_month = resumeInfo1.getBirthDay();
                    // Only the part before the first "-" is used. For a value shaped YYYY-MM-DD,
                    // the label shows YYYY年 and currentYear_month becomes YYYY. A first part that
                    // is not an integer makes parseInt throw NumberFormatException.
                    String[] array = birth_year_month.split("-");

                    if (array.length > 0) {
                        mBirthYear = Integer.parseInt(array[0]);
                        currentYear_month = array[0];
                        birth_year_month_tv.setText(mBirthYear + "年");

                        String year = array[0];
                        if (year != null && cardItem.size() > 0) {
                            // Looks for the cardItem row whose id equals the year. When none
                            // matches, for example for a year 119 or more years back, the previous
                            // index is kept.
                            for (int i = 0; i < cardItem.size(); i++) {
                                if (year.equals("" + cardItem.get(i).getId())) {
                                    birthYear_index_position = i;
                                    break;
                                }
                            }
                        }
                        if (pvBirthOptions != null) {
                            pvBirthOptions.setSelectOptions(birthYear_index_position);
                        }
                    }
                }

                // The stored text is shown as is. The picker row moves only when the text equals a
                // workYear_List entry, e.g. "1~3年" selects row 1.
                if (!TextUtils.isEmpty(resumeInfo1.getWorkYear())) {
                    work_year_tv.setText(resumeInfo1.getWorkYear());
                    String work_year = resumeInfo1.getWorkYear();
                    if (workYear_List != null && workYear_List.size() > 0) {
                        for (int i = 0; i < workYear_List.size(); i++) {
                            if (work_year.equals(workYear_List.get(i).toString())) {
                                workYear_index_position = i;
                                break;
                            }
                        }
                    }
                    if (pvWorkTimeOptions != null) {
                        pvWorkTimeOptions.setSelectOptions(workYear_index_position);
                    }

                }
                // The stored education text is matched against highEdu_List. A match also sets
                // highEdu_index_position, which saveUserInfo sends as a 1-based number; with no
                // match the index stays at its earlier value, 0 by default, which is sent as "1".
                if (!TextUtils.isEmpty(resumeInfo1.getEducation())) {
                    choose_educat_tv.setText(resumeInfo1.getEducation() + "");
                    String education = resumeInfo1.getEducation();
                    if (education != null && highEdu_List.size() > 0) {
                        for (int i = 0; i < highEdu_List.size(); i++) {
                            if (education.equals(highEdu_List.get(i).toString())) {
                                highEdu_index_position = i;
                                break;
                            }
                        }
                    }
                    if (pvHiEduOptions != null) {
                        pvHiEduOptions.setSelectOptions(highEdu_index_position);
                    }
                }
                // Builds the salary label from the stored pair. Max and min both "0" give 不限, max
                // "2000" gives 小于2000元/月, and min "8000" gives 8000元以上/月. Any other pair, e.g.
                // 3000 and 4000, gives 3000~4000元/月. dealEqual rebuilds the same label for its
                // comparison.
                if (!TextUtils.isEmpty(resumeInfo1.getExpectSalaryMin()) && !TextUtils.isEmpty(resumeInfo1.getExpectSalaryMax())) {

                    if (resumeInfo1.getExpectSalaryMax().equals("0") && resumeInfo1.getExpectSalaryMin().equals("0")) {
                        hope_money_tv.setText("不限");
                    } else if (resumeInfo1.getExpectSalaryMax().equals("2000")) {
                        hope_money_tv.setText("小于2000元/月");
                    } else if (resumeInfo1.getExpectSalaryMin().equals("8000")) {
                        hope_money_tv.setText("8000元以上/月");
                    } else {
                        hope_money_tv.setText(resumeInfo1.getExpectSalaryMin() + "~" + resumeInfo1.getExpectSalaryMax() + "元/月");
                    }
                    mSalaryFrom = resumeInfo1.getExpectSalaryMin();
                    mSalaryTo = resumeInfo1.getExpectSalaryMax();
                    // Finds the userSaveSalary row equal to the stored pair, e.g. 3000 and 4000
                    // match row 3. The loop bound is userExpSalary.size(), so the resource array
                    // may not be longer than userSaveSalary's 9 rows, or the lookup indexes past
                    // the end.
                    if (mSalaryFrom != null && mSalaryTo != null && userExpSalary.size() > 0) {
                        for (int i = 0; i < userExpSalary.size(); i++) {
                            if (mSalaryFrom.equals(userSaveSalary[i][0].toString()) && mSalaryTo.equals(userSaveSalary[i][1].toString())) {
                                hopeMoney_index_position = i;
                                break;
                            }
                        }
                    }
                    if (pvHopeMonOptions != null) {
                        pvHopeMonOptions.setSelectOptions(hopeMoney_index_position);
                    }


                }

                // Returns once the resume has been shown; the toast below is reached only when the
                // resume or its inner result is missing.
                return;


            }
        }

        showToast("未获取到简历");
    }


    /**
     * 设置头像
     */
    private void setUserAvator(String avatorpath) {
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than this fragment's. A failed load shows the default avatar icon.
        Glide.with(MyApplication.getContext()).load(avatorpath).error(R.mipmap.icon_user_avator_default)
                .centerCrop().into(sri_circle_avator);
    }


    /**
     * Builds the old-style education picker from R.array.user_education. A choice writes the
     * item's text to the label and to hightEducation and marks the form edited.
     */
    public void hightEducation() {
        pvUserEducation = new com.bigkoo.pickerview.OptionsPickerView(_mActivity);

        final String[] userEducation = _mActivity.getResources().getStringArray(R.array.user_education);
        mlist = new ArrayList<String>();
        for (int i = 0; i < userEducation.length; i++) {
            mlist.add(userEducation[i]);
        }

        pvUserEducation.setPicker(mlist);
        pvUserEducation.setCyclic(false);
        //监听确定选择按钮
        pvUserEducation.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                isEdit = false;
                choose_educat_tv.setText(mlist.get(options1));
                hightEducation = mlist.get(options1);
            }

        });

    }

    public void bitthYearMonth() {
        // The year range runs from the current year minus 118 to the current year, and the picker
        // opens at today.
        pvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);

        Calendar calendar = Calendar.getInstance();
        int mMaxYear = calendar.get(Calendar.YEAR);
        int mMinYear = 118;
        pvTime.setRange(mMaxYear - mMinYear, mMaxYear);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Keeps the previous year and month in the mPre fields, then writes the year
                // followed by 年 and the month followed by 月 to both the label and
                // currentYear_month.
                isEdit = false;
                mPreStartTime = mStartTime;
                mPreDateTimeFromDay = mDateTimeFromDay;
                mStartTime = DateUtils.getYear(date);
                mDateTimeFromDay = DateUtils.getMonth(date);
                currentYear_month = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月";
                birth_year_month_tv.setText((DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月"));
                mBirthYear = DateUtils.getYear(date);
            }
        });


    }

    /**
     * Builds the old-style work-time picker from R.array.user_jobs_worktimes. A choice writes the
     * item's text to the label and to workYear.
     */
    public void workTime() {
        //条件选择器
        pvUserWorkTime = new com.bigkoo.pickerview.OptionsPickerView(_mActivity);
        final String[] userWorkTime = _mActivity.getResources().getStringArray(R.array.user_jobs_worktimes);
        mListUserWorkTimes = new ArrayList<String>(Arrays.asList(userWorkTime));
        pvUserWorkTime.setPicker(mListUserWorkTimes);
        pvUserWorkTime.setCyclic(false);
        //监听确定选择按钮
        pvUserWorkTime.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    if (work_year_tv != null) {
                        //返回的分别是三个级别的选中位置
                        isEdit = false;
                        work_year_tv.setText(mListUserWorkTimes.get(options1));
                        workYear = mListUserWorkTimes.get(options1);
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    @Subscribe
    public void changeUserResume(final ChangeUserResume change) {
        change.getmTytpe();
    }

    /**
     * Filled in getCardData with one entry per year. Each id is the year as a string, and the
     * label is that year followed by 年.
     */
    private ArrayList<CardItemBean> cardItem = new ArrayList<>();
    private ArrayList<String> highEdu_List = new ArrayList<>();
    private ArrayList<String> workYear_List = new ArrayList<>();

    private ArrayList<String> userExpSalary;//用户期望月薪
    /**
     * Row i holds the minimum and maximum for salary picker row i, with "0" as an open end: {0,0}
     * is no limit, {0,2000} is below 2000, and {8000,0} is 8000 and up. The rows must stay in the
     * same order as R.array.exprence_moneys.
     */
    private String[][] userSaveSalary = new String[][]{{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"},
            {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"},
            {"8000", "0"},};

    /**
     * Rows preselected until a stored value matches. Education row 0 is 不限, work years row 2 is
     * 4~5年, birth year row 96 is the current year minus 22 (row 0 being the current year minus
     * 118), and salary row 2 is 2000 to 3000.
     */
    private int highEdu_index_position = 0;//最高学历
    private int workYear_index_position = 2;//工作年限
    private int birthYear_index_position = 96;//出生年月
    private int hopeMoney_index_position = 2;//期望薪资
    /**
     * Lets the focus handler clear the name field only once per fragment.
     */
    private boolean isClearEdit = true;

    private void initCustomOptionPicker() {
        // Reads the year id of the chosen cardItem row, e.g. row 96 gives the current year minus
        // 22. It does not touch isEdit; a changed year is caught at back press when dealEqual
        // compares currentYear_month with the stored year.
        pvBirthOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String tx = cardItem.get(options1).getId();

                currentYear_month = "" + tx;
                birth_year_month_tv.setText(tx + "年");
                mBirthYear = Integer.parseInt(tx);
            }
        })
                .setLayoutRes(R.layout.choose_picket_view_option, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_finish);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBirthOptions.returnData();
                                pvBirthOptions.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBirthOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .build();
        // setPicker takes the list that getCardData has already filled, which is why that call has
        // to come first.
        pvBirthOptions.setPicker(cardItem);


        //工作年限
        pvWorkTimeOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (work_year_tv != null) {
                    //返回的分别是三个级别的选中位置
                    isEdit = false;
                    // Writes the workYear_List text to both the label and workYear; the save
                    // request later reads the label text.
                    work_year_tv.setText(workYear_List.get(options1).toString());
                    workYear = workYear_List.get(options1).toString();

                }

            }
        })
                .setLayoutRes(R.layout.choose_picket_view_option, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_finish);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvWorkTimeOptions.returnData();
                                pvWorkTimeOptions.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvWorkTimeOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .build();
        pvWorkTimeOptions.setPicker(workYear_List);

        pvHiEduOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Besides the label, it records the row index, which is the value saveUserInfo
                // sends as the education code.
                String hiedu = highEdu_List.get(options1).toString();
                //返回的分别是三个级别的选中位置
                isEdit = false;
                choose_educat_tv.setText(hiedu);
                hightEducation = hiedu;
                highEdu_index_position = options1;
            }
        })
                .setLayoutRes(R.layout.choose_picket_view_option, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_finish);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHiEduOptions.returnData();
                                pvHiEduOptions.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHiEduOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .build();
        pvHiEduOptions.setPicker(highEdu_List);

        pvHopeMonOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The label comes from the resource list row, and the minimum and maximum come
                // from the same row of userSaveSalary. For example, row 0 sets both to "0".
                String salary = userExpSalary.get(options1).toString();
                isEdit = false;
                hope_money_tv.setText(salary);
                mSalaryFrom = userSaveSalary[options1][0];
                mSalaryTo = userSaveSalary[options1][1];

            }
        })
                .setLayoutRes(R.layout.choose_picket_view_option, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_ok = (TextView) v.findViewById(R.id.tv_finish);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHopeMonOptions.returnData();
                                pvHopeMonOptions.dismiss();
                            }
                        });
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHopeMonOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .build();
        pvHopeMonOptions.setPicker(userExpSalary);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10607: 相册选择图片返回
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            // Assumes a non-null result intent whose "data" list has at least one path; only the
            // first path is used. The preview is shown before the upload finishes, and img_path is
            // kept both for the upload and for showing the image again once the server accepts it.
            ArrayList<String> pathArray = data.getStringArrayListExtra("data");
            String path_array = pathArray.get(0).toString();
            File picture = new File("" + path_array);
            Uri uri = Uri.fromFile(picture);
            Glide.with(_mActivity).load(uri).centerCrop()
                    .error(R.mipmap.img_default_femal).into(sri_circle_avator);
            savePath = PictureUtil.getTempUri().getPath();
            img_path = picture.getPath();

            // The loading dialog shown here stays up until the upload fails or
            // updateUserHead(BaseModel) receives the server's answer.
            upLoadPic();
        }

    }

    private final int REQUEST_CODE_GALLERY = 1001;
private  String savePath;
    private String img_path;

    @OnClick({R.id.birth_year_month, R.id.high_educat, R.id.work_time, R.id.hope_money_tv, R.id.btn_save_userInfo, R.id.woman_tv, R.id.man_tv, R.id.user_head_tip, R.id.sri_circle_avator})
    public void onClick(View view) {
        // Drops rapid repeated taps before any case runs.
        if (CommonUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.sri_circle_avator:
            case R.id.user_head_tip://选择头像
                // An avatar needs the resume, because updateUserHead sends its id along with the
                // new URL.
                if (resumeInfo == null || resumeInfo.getSaasResumeInfoResult() == null) {
                    showToast("未获取到简历");
                    return;
                }
                if (!CommonUtil.isFastDoubleClick()) {
                    // Asks for camera and storage permissions when any is missing and opens
                    // nothing on this tap; only when all three are granted does the gallery open
                    // for a single pick.
                    if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionsUtil.checkPermissions(_mActivity, "相机,存储", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    }
                }
                break;
            case R.id.man_tv://选择男
                hideSoftInput();
                isEdit = false;
                //判断是否已选择性别
                if (switchSexFlag) {
                    mGender = "";
                    space_content_tv.setVisibility(View.VISIBLE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.VISIBLE);
                    switchSexFlag = false;
                } else {
                    mGender = "1";
                    space_content_tv.setVisibility(View.GONE);
                    woman_tv.setVisibility(View.GONE);
                    man_tv.setVisibility(View.VISIBLE);
                    switchSexFlag = true;
                }
                break;
            case R.id.woman_tv: //选择女
                hideSoftInput();
                isEdit = false;
                if (switchSexFlag) {
                    mGender = "";
                    space_content_tv.setVisibility(View.VISIBLE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.VISIBLE);
                    switchSexFlag = false;
                } else {
                    mGender = "2";
                    space_content_tv.setVisibility(View.GONE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.GONE);
                    switchSexFlag = true;
                }

                break;
            // Each picker tap closes the soft keyboard before showing its picker.
            case R.id.birth_year_month:
                hideSoftInput();
                if (pvBirthOptions != null) {
                    pvBirthOptions.show();
                }
                break;
            case R.id.high_educat:
                hideSoftInput();
                if (pvHiEduOptions != null) {
                    pvHiEduOptions.show();
                }

                break;
            case R.id.work_time:
                hideSoftInput();
                if (pvWorkTimeOptions != null) {
                    pvWorkTimeOptions.show();
                }

                break;
            case R.id.hope_money_tv:
                hideSoftInput();
                if (pvHopeMonOptions != null) {
                    pvHopeMonOptions.show();
                }

                break;
            case R.id.btn_save_userInfo://保存用户基本资料
                if (!CommonUtil.isFastDoubleClick()) {
                    saveUserResumeInfo();
                }
                break;
        }
    }

    /**
     * 更新用户基本资料
     */
    private void saveUserResumeInfo() {
        // Checks run in screen order and stop at the first failure with its own message: resume
        // present, name non-empty and valid, gender, education, birth year, work years, salary.
        if (resumeInfo==null||resumeInfo.getSaasResumeInfoResult()==null){
            showToast("未获取到简历");
            return;
        }
        if (!TextUtils.isEmpty(editUserName.getText().toString())) {
            String uaame = editUserName.getText().toString().trim();
            // The trimmed name must pass either the Chinese or the English name check.
            if (StringUtils.inputUserNameChinese(uaame) || StringUtils.inputUserNameEG(uaame)) {
            } else {
                ToastUtil("昵称请输入3-12英文或2-6位中文字符");
                return;
            }
        } else {
            ToastUtil(Res.getString(R.string.plase_inoput_name));
            return;
        }
        if (StringUtils.isEmpty(mGender)) {
            ToastUtil(Res.getString(R.string.select_gender));
            return;
        }
        // The untrimmed field text is what gets sent and later stored as USERNAME.
        userName = editUserName.getText().toString();
        // A label still showing 请选择 counts as not chosen.
        if (choose_educat_tv.getText().toString().equals("请选择")) {
            Toast.makeText(_mActivity, Res.getString(R.string.input_user_high_education), Toast.LENGTH_SHORT).show();
            return;
        }

        if (birth_year_month_tv.getText().toString().equals("请选择")) {
            ToastUtil(Res.getString(R.string.select_birth));
            return;
        }


        if (work_year_tv.getText().toString().equals("请选择")) {
            ToastUtil(Res.getString(R.string.plese_input_job_work_time));
            return;
        }
        if (hope_money_tv.getText().toString().equals("请选择")) {
            ToastUtil(Res.getString(R.string.plese_select_expmonry));
            return;
        }

        saveUserInfo();
    }


    private void upLoadPic() {
        CustomProgressDialog.showLoading(_mActivity,"上传中");
        // Uploads the local file under a key of o/img/head/, then the date string, then the file
        // name, then .jpg; the result comes back through UploadSuccess or Uploaddefeated.
        new AliyunUploadFile(this).UploadFile(_mActivity,img_path, "o/img/head/" + DateUtils.getDateString() + FileUtils.getFileName(img_path) + ".jpg");
    }

    @Override
    public void UploadSuccess(String url) {
        // Forwards the uploaded URL to the resume update request; the loading dialog stays open
        // until that request answers.
        updateUserHead(url);
    }

    @Override
    public void Uploaddefeated(String msg) {
        // Closes the loading dialog from upLoadPic and shows the upload's failure message.
        CustomProgressDialog.stopLoading();
        ToastUtilMsg.showToast(_mActivity,msg);
    }

    @Override
    public void uploadSucess() {
        //上传成功
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
        Log.d("tag", "uploadSucess<>" + Thread.currentThread().getName());
    }

    @Override
    public void upLoadFailued() {
        // Does nothing once the fragment has no activity. Otherwise it moves to the UI thread,
        // because the dialog and the toast have to be handled there.
        if (_mActivity != null){
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.stopLoading();
                    Log.d("tag", "upLoadFailued");
                    ToastUtil(Res.getString(R.string.choosephoto));
                }
            });
        }
    }

    private void onFocusChanged(boolean hasFocus) {

    }

    private void setShowHint(final boolean focus) {

    }

    /**
     * 编辑输入框监听
     */
    public void listenerEditText() {

        editUserName.addTextChangedListener(new TextWatcher() {//监听焦点，为空显隐藏提示文字
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                setShowHint(!TextUtils.isEmpty(s));
            }
        });
        //焦点获取监听
        editUserName.setFocusable(false);
        editUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChanged(hasFocus);
                if (hasFocus) {
                    setShowHint(true);
                    //判断是否已填写性别
                    if (resumeInfo != null) {
                        UserResume.ResumeInfo resumeInfo1 = resumeInfo.getSaasResumeInfoResult();
                        if (resumeInfo1 != null) {
                            if (TextUtils.isEmpty(resumeInfo1.getSex())) {
                                // Only when the stored resume has no gender is the name field
                                // cleared on first focus, and isClearEdit keeps that from
                                // happening again.
                                if(isClearEdit){
                                    editUserName.setText("");
                                    isClearEdit=false;
                                }
                            }
                        }
                    }
                    if (editUserName != null) {
                        editUserName.setCursorVisible(true);
                    }
                } else {
                    setShowHint(false);
                    if (editUserName != null) {
                        editUserName.setCursorVisible(false);
                    }
                }
            }
        });

        // On ACTION_DOWN the field becomes focusable, takes focus and opens the keyboard.
        // Returning true consumes every touch, so the EditText's own touch handling does not run.
        editUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editUserName.setFocusable(true);
                    editUserName.setEnabled(true);
                    editUserName.setFocusableInTouchMode(true);
                    editUserName.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editUserName, 2);
                    inputManager.toggleSoftInput(2, 1);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true keeps the user on this screen. Open old-style pickers are dismissed
        // first, one per press, before any unsaved-change check runs.
        super.onBackPressedSupport();
        hideSoftInput();
        if (pvUserWorkTime.isShowing()) {
            pvUserWorkTime.dismiss();
            return true;
        } else {
            if (pvUserEducation.isShowing()) {
                pvUserEducation.dismiss();
                return true;
            } else {
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                    return true;
                } else {
                    // Shows the exit dialog when isRecruEdit is set and dealEqual reports a
                    // difference or an empty stored field, or when isEdit is false. Only when
                    // neither holds does it return false and let back proceed.
                    if (isRecruEdit && !dealEqual()) {
                        showExitDialog();
                        return true;

                    } else {
                        if (!isEdit) {
                            showExitDialog();
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
    }

    private boolean dealEqual() {
        boolean isequal = false;
        // Without a resume, or without its inner result, the screen counts as changed.
        if (resumeInfo == null) return false;
        UserResume.ResumeInfo resumeInfo1 = resumeInfo.getSaasResumeInfoResult();
        if (resumeInfo1 == null) return false;


        String name = resumeInfo1.getName() == null ? "" : resumeInfo1.getName();
        String sex = resumeInfo1.getSex() == null ? "" : resumeInfo1.getSex();
        String birthyear = resumeInfo1.getBirthDay() == null ? "" : resumeInfo1.getBirthDay();
        String heightEdu = TextUtils.isEmpty(resumeInfo1.getEducation()) ? "" : resumeInfo1.getEducation();
        String jobtime = resumeInfo1.getWorkYear() == null ? "" : resumeInfo1.getWorkYear();

        // Rebuilt with the same rules as setUserInfo, so an untouched salary label compares equal,
        // e.g. max "2000" gives 小于2000元/月 on both sides.
        String expMonry;

        if ("0".equals(resumeInfo1.getExpectSalaryMax()) && "0".equals(resumeInfo1.getExpectSalaryMin())) {
            expMonry = "不限";
        } else if ("2000".equals(resumeInfo1.getExpectSalaryMax())) {
            expMonry = "小于2000元/月";
        } else if ("8000".equals(resumeInfo1.getExpectSalaryMin())) {
            expMonry = "8000元以上/月";
        } else {
            expMonry = resumeInfo1.getExpectSalaryMin() + "~" + resumeInfo1.getExpectSalaryMax() + "元/月";
        }

        // Returns false when any stored field is empty. Otherwise it returns true only when every
        // stored field matches the current screen value. setUserInfo keeps only the year of a
        // stored birthDay such as "1998-05-01", so the year part is compared.
        if ((sex.equals("") || birthyear.equals("") || heightEdu.equals("") || jobtime.equals("") || (expMonry.equals("") && !isSaveStutas))) {
            return false;
        } else if (name.equals(editUserName.getText().toString()) && sex.equals(mGender) && (birthyear + "-").startsWith(currentYear_month + "-") && heightEdu.equals(choose_educat_tv.getText().toString())
                && jobtime.equals(work_year_tv.getText().toString()) && expMonry.equals(hope_money_tv
                .getText().toString())) {
            return true;
        }
        return isequal;
    }

    /**
     * Each call builds a new dialog. The exit and img_colose buttons only dismiss it, so the user
     * stays. save_exit dismisses it, sets isEdit true and isRecruEdit false, then presses back
     * again, which onBackPressedSupport now lets through unless an old-style picker is showing.
     */
    public void showExitDialog() {
        emplotipDialog = new ApplyIntentionDialog(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "还未保存用户基本资料，你确认要退出吗？");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.exit:
                    case R.id.img_colose:
                        emplotipDialog.dismiss();
                        isSaveEdit = true;
                        break;
                    case R.id.save_exit:
                        emplotipDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        isSaveEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
        if (mHandler != null) {
            // Removes every pending callback and message, so nothing queued on this handler runs
            // after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void getCardData() {
        Calendar calendar = Calendar.getInstance();
        int mMaxYear = calendar.get(Calendar.YEAR);
        int mMinYear = 118;
        // Adds one entry per year from the current year minus 118 through the current year, 119
        // entries in all, so row 0 is the oldest year and the last row is the current year.
        for (int i = mMaxYear - mMinYear; i < mMaxYear + 1; i++) {
            cardItem.add(new CardItemBean(i + "", i + "年"));
        }


        // The order of these nine entries fixes the education code that is sent: the row index
        // plus one, e.g. 大专 at row 5 is sent as "6".
        highEdu_List.add("不限");
        highEdu_List.add("小学及以下");
        highEdu_List.add("初中");
        highEdu_List.add("中专/技校");
        highEdu_List.add("高中");
        highEdu_List.add("大专");
        highEdu_List.add("本科及以上");
        highEdu_List.add("硕士");
        highEdu_List.add("博士");

        workYear_List.add("1年以下");
        workYear_List.add("1~3年");
        workYear_List.add("4~5年");
        workYear_List.add("5年以上");


        // Labels for the salary picker. Their order has to match the rows of userSaveSalary.
        userExpSalary = new ArrayList<String>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
    }

    @Override
    protected UserBasicResumePresenter getPresenter() {
        // Creates a presenter bound to this fragment as its view; the request methods below call
        // getPresenter() directly.
        return new UserBasicResumePresenter(_mActivity,this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void refreshBasicResumeInfo(UserResume userResumeInfos) {

        // A response is applied only when the data and its saasResumeInfoResult are both present;
        // otherwise the screen and resumeInfo stay as they were.
        if (userResumeInfos != null) {
            if (userResumeInfos.getData() != null) {
                if (userResumeInfos.getData().getSaasResumeInfoResult() != null) {
                    resumeInfo = userResumeInfos.getData();
                    String resumeId = userResumeInfos.getData().getSaasResumeInfoResult().getId();
                    // Stores the resume id in shared preferences before filling the screen.
                    AbSharedUtil.putString(_mActivity, "resume_id", resumeId);
                    setUserInfo();
                }
            }
        }
    }

    /**
     * 拉取用户基本资料
     **/
    public void showUserInfo() {
        // Sends the device id and the stored token as a JSON body; refreshBasicResumeInfo is the
        // view method that handles a fetched UserResume.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().showUserBasicInfo(body);
    }

    /**
     * Only saveUserResumeInfo calls this, after checking that resumeInfo and its inner result are
     * present, so the id lookup below has a resume to read.
     */
    public void saveUserInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("id", resumeInfo.getSaasResumeInfoResult().getId());
        map.put("ylUserId", AbSharedUtil.getString(_mActivity, "ylUserId"));

        map.put("name", userName);
        map.put("sex", mGender);
        // birthDay is sent as the year alone. Age is the current year minus the birth year, e.g. a
        // birth year 30 years back gives "30"; with no year chosen, both are sent as empty and
        // "0".
        map.put("birthDay", mBirthYear == 0 ? "" : mBirthYear + "");

        int num = 0;
        if (mBirthYear == 0) {
            map.put("age", "0");
        } else {
            num = DateUtils.getYear(new Date()) - mBirthYear;
            map.put("age", num + "");
        }
        map.put("workYear", work_year_tv.getText().toString());
        // Sends the 1-based row of the chosen education, e.g. row 0, 不限, is sent as "1".
        map.put("education", "" + (highEdu_index_position + 1));
        map.put("expectSalaryMin", mSalaryFrom);
        map.put("expectSalaryMax", mSalaryTo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().saveUserWorkExpress(body);

    }

    @Override
    public void refreshSaveBasicInfo(BaseModel baseModel) {
        // The loading dialog is closed first. An unsuccessful response then returns silently,
        // leaving every flag as it was.
        CustomProgressDialog.stopLoading();
        if (!baseModel.isSuccess()) {
            return;
        }
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
        AbSharedUtil.putString(_mActivity, "USERNAME", userName);
        ToastUtil(Res.getString(R.string.save_success));
        isSaveStutas = true;
        isEdit = true;
        // "USER_BASE_INFO" callers get a RefreshUrl event, and every other source gets cha.
        if (TextUtils.equals(mBeFrom, "USER_BASE_INFO")) {
            EventBus.getDefault().post(new RefreshUrl(1314550));
        } else {
            EventBus.getDefault().post(cha);
        }
        // The recruitment and overseas sources also open the job status screen for this resume id.
        if (TextUtils.equals(mBeFrom, "recruitmentspecial") || TextUtils.equals(mBeFrom, "overseaswork")) {
            UserResumeJobStatusActivity.newInstance(_mActivity, resumeInfo.getSaasResumeInfoResult().getId(), 1, mBeFrom, mUpdateResumeFromRecruitment);
        }
        // From the shop sign-up source, the shop sign-in screen replaces this one. Every other
        // source clears both edit flags and then presses back, which onBackPressedSupport lets
        // through unless an old-style picker is showing.
        if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
            startWithPop(YoulanShopSigninFragment.newInstance(mStore_id, mShopSignupJudge));
        } else {
            isEdit = true;
            isRecruEdit = false;
            _mActivity.onBackPressed();
        }
    }


    /**
     * Sends the uploaded URL as the resume's avatar. The caller must already have a resume with an
     * inner result, which the avatar tap checks.
     */
    public void updateUserHead(String headurl) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("ylUserId", AbSharedUtil.getString(_mActivity, "ylUserId"));
        map.put("id", resumeInfo.getSaasResumeInfoResult().getId());
        map.put("avatar", headurl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().submitUserHead(body);
    }

    @Override
    public void updateUserHead(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        if (baseModel.isSuccess()) {
            //发送消息到个人中心更新数据
            setUserAvator("file://"+img_path);

            if (TextUtils.equals(mBeFrom, "USER_BASE_INFO")) {
                EventBus.getDefault().post(new RefreshUrl(1314550));
            } else {
                EventBus.getDefault().post(cha);
            }
        } else {
            showToast(baseModel.getMessage());
        }
    }

    public void dialogRedPackage(String s) {

    }

    private ShopSignupJudge mShopSignupJudge;
    /**
     * The initial -1 is replaced in onCreate by the argument value, which is 0 when absent.
     */
    private int into_person_type = -1;
    /**
     * Holds the chosen birth year, or the year and month text from pvTime. dealEqual compares it
     * with the year part of the stored birthDay.
     */
    private String currentYear_month = "";

    @Override
    protected int getLayoutId() {
        return R.layout.my_resume_user_head_basic;
    }
}
