/*
 * Lets a user view and edit the job-seeking preferences stored on their resume: expected city,
 * expected posts and expected salary. On lazy init it builds a province/city picker from the
 * bundled "resume_province.json" asset and a salary picker from a string array, then asks the
 * presenter for the resume; refreshBasicResumeInfo fills the three fields and keeps copies of the
 * loaded values. Picker callbacks and the posts screen's result change the current selection, and
 * the apply button validates it and sends it through saveUserResume, whose success callback posts
 * an EventBus event and leaves. Back presses compare the current values with the loaded ones and
 * the edit flags to decide whether to show an unsaved-changes dialog.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.mvp.model.enties.userresume.JsonBean;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.MyUserBasicResumeContract;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.presenter.UserBasicResumePresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.ApplyIntentionDialog;
import com.renmezo.youlan.witgets.dialog.ExpectJoDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketTipDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State is spread across fields declared between the methods: current selections, baseline copies
 * of loaded values, picker data and three edit flags that onBackPressedSupport and the dialog read
 * and reset.
 */
public class ApplyIntentionFragment extends BaseMvpFragment<UserBasicResumePresenter> implements MyUserBasicResumeContract.View {
    @BindView(R.id.job_statr_tv)
    TextView job_statr_tv;
    @BindView(R.id.job_salary_tv)
    TextView job_salary_tv;
    @BindView(R.id.job_post_tv)
    TextView job_post_tv;
    @BindView(R.id.apply_intention_button)
    Button apply_intention_button;

    private RedPacketTipDialog mRedPacketTipDialog;

    private ApplyIntentionDialog emplotipDialog;
    private ExpectJoDialog exoectdialog;

    /**
     * Both values come from the arguments Bundle in onCreate; type only decides which event
     * refreshSaveBasicInfo posts after a save.
     */
    private String resumeID;
    private String type;

    /**
     * The type given here is compared with "USER_Resume_info" after a successful save to choose
     * the RefreshUrl event over the AddWorkChangeBean event.
     */
    public static ApplyIntentionFragment newInstance(String resumeID, String type) {
        Bundle args = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        args.putString("resumeID", resumeID);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "type" unset, so type is null and a successful save always posts the
     * AddWorkChangeBean event.
     */
    public static ApplyIntentionFragment newInstance(String resumeID) {
        Bundle args = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        args.putString("resumeID", resumeID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments Bundle being present, which both newInstance factories
        // guarantee; a fragment built another way would fail here.
        resumeID = getArguments().getString("resumeID");
        type = getArguments().getString("type");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth();
        // Resets the shared-preference flag "is_update_resume_by_personal" to false each time the
        // view is first initialised.
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
        // The pickers and the city lists are built before setParames, so they exist when the
        // resume response fills the salary label through setUserSalary.
        initPicket();
        initJsonData();
        initSalarDialog();
        // mlists is created here, before the request, because refreshBasicResumeInfo clears and
        // refills it and samePosts compares against it.
        mlists = new ArrayList<>();
        setParames();
        Log.i("简历id===", resumeID);
    }

    @Override
    public void updateUserHead(BaseModel userAccessory) {

    }

    /**
     * Builds a JSON body holding only the device id and the stored token and asks the presenter
     * for the basic resume; the answer is delivered to refreshBasicResumeInfo. The apply button
     * calls this again when the resume has not loaded yet.
     */
    public void setParames() {
        HashMap<String, String> firmParames = new HashMap<>();
        firmParames.put("client_id", UserUtils.getDeviceIds(_mActivity));
        firmParames.put("token", AbSharedUtil.getString(_mActivity, "token"));

        RequestBody user_info = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(firmParames).toString());
        getPresenter().showUserBasicInfo(user_info);
    }

    /**
     * Stays null until a response with a non-null result arrives; the apply button refuses to save
     * while it is null, saveUserResume reads its experience list, and dealEqual picks its
     * comparison mode from it.
     */
    UserResume.ResumeInfo resumeInfo;

    @Override
    public void refreshBasicResumeInfo(UserResume userResume) {
        // Returns without touching any field when the response, its data or its resume result is
        // null, so earlier values and placeholders stay.
        if (userResume == null || userResume != null && userResume.getData() == null ||
                userResume != null && userResume.getData() != null
                        && userResume.getData().getSaasResumeInfoResult()
                        == null) {
            return;
        }
        resumeInfo = userResume.getData().getSaasResumeInfoResult();

        // Stores the loaded resume id in shared preferences under "resume_id".
        AbSharedUtil.putString(_mActivity, "resume_id", resumeInfo.getId());

        if (!TextUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getAvatar()))
            AbSharedUtil.putString(_mActivity, "USERIMGPATH", userResume.getData().getSaasResumeInfoResult().getAvatar());

        // Expected jobs arrive as comma-separated names, with codes in a parallel comma-separated
        // id string; each name becomes a JobType in mSelectTag.
        if (userResume.getData().getSaasResumeInfoResult().getExpectJob() != null) {
            mSelectTag.clear();
            String[] expectJobTypeIdList = {};
            if (userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId() != null)
                expectJobTypeIdList = userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId().split(",");

            String[] stringList = userResume.getData().getSaasResumeInfoResult().getExpectJob().split(",");
            String posttext = "";
            if (stringList != null && stringList.length > 0) {
                for (String name : stringList) {
                    posttext = posttext + name + " ";
                }
            }
            job_post_tv.setText(posttext + "");
            // 特征录入
            for (int i = 0; i < stringList.length; i++) {
                JobTypeDataModel.JobType temp = new JobTypeDataModel.JobType();
                temp.setPostName(stringList[i]);
                // Uses the id at the same index when one exists, otherwise looks the code up by
                // name. Example: names "A,B" with ids "7" gives A code "7", while B (index 1, list
                // length 1 < 2) gets its code from AppUtils.findCodeWithName.
                if (expectJobTypeIdList != null && expectJobTypeIdList.length < i + 1) {
                    temp.setCode(AppUtils.findCodeWithName(_mActivity, stringList[i]));
                } else {
                    temp.setCode(expectJobTypeIdList[i]);
                }
                mSelectTag.add(temp);
            }
            // mlists keeps the loaded names as the baseline that samePosts compares the current
            // selection against.
            mlists.clear();
            mlists.addAll(Arrays.asList(stringList));
        }

        // Needs both province and city codes. It rereads and reparses the asset and scans every
        // province and every city, matching by code. The city search is not limited to the matched
        // province, and a later match overwrites an earlier one.
        if (userResume.getData().getSaasResumeInfoResult().getExpectProvCode() != null && userResume.getData().getSaasResumeInfoResult().getExpectCityCode() != null) {
            String citydata = new GetJsonDataUtil().getJson(_mActivity, "resume_province.json");
            ArrayList<JsonBean> cityjsonBean = parseData(citydata);
            for (int i = 0; i < cityjsonBean.size(); i++) {
                ArrayList<String> cities = new ArrayList<>();
                if (userResume.getData().getSaasResumeInfoResult().getExpectProvCode().equals(cityjsonBean.get(i).getCode())) {

                    mUserHJPrivence = cityjsonBean.get(i).getName();
                    mUserHJPrivenceCode = cityjsonBean.get(i).getCode();
                }

                for (int c = 0; c < cityjsonBean.get(i).getCityList().size(); c++) {
                    if (userResume.getData().getSaasResumeInfoResult().getExpectCityCode().equals(cityjsonBean.get(i).getCityList().get(c).getCode())) {

                        mUserHJCity = cityjsonBean.get(i).getCityList().get(c).getName();
                        mUserHJCityCode = cityjsonBean.get(i).getCityList().get(c).getCode();
                    }
                }
            }
            // Only when both names were found is the label set. getPro_city stores the same
            // "province city" text so dealEqual can compare it with the label directly.
            if (!StringUtils.isEmpty(mUserHJPrivence) && !StringUtils.isEmpty(mUserHJCity)) {
                getPro_city = mUserHJPrivence + " " + mUserHJCity;
                job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);
            }
        }

        // Needs both bounds to be non-empty. Each bound is kept twice: mSalaryFrom/mSalaryTo as
        // the current value that gets saved, and the _get copies as the baseline for dealEqual.
        if (!StringUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getExpectSalaryMin()) && !StringUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getExpectSalaryMax())) {

            mSalaryFrom = userResume.getData().getSaasResumeInfoResult().getExpectSalaryMin();
            mSalaryFrom_get = userResume.getData().getSaasResumeInfoResult().getExpectSalaryMin();

            mSalaryTo = userResume.getData().getSaasResumeInfoResult().getExpectSalaryMax();
            mSalaryTo_get = userResume.getData().getSaasResumeInfoResult().getExpectSalaryMax();

            String[] mSalary = new String[]{userResume.getData().getSaasResumeInfoResult().getExpectSalaryMin(), userResume.getData().getSaasResumeInfoResult().getExpectSalaryMax()};
            int position = -1;
            // Searches userSaveSalary for the exact string pair. Example: min "3000" and max
            // "4000" match row 3, so the label becomes entry 3 of exprence_moneys. With no match
            // the label keeps its text, but the current bounds are still set.
            for (int i = 0; i < userSaveSalary.length; i++) {
                String[] temp = userSaveSalary[i];
                if (temp[0].equals(mSalary[0]) && temp[1].equals(mSalary[1])) {
                    position = i;
                }
            }

            if (position != -1) {
                setUserSalary(position);
            }

        }
    }

    /**
     * Sends the expectation fields plus the identity fields to the presenter. The resume id comes
     * from the fragment arguments, not from resumeInfo. It needs resumeInfo and its experience
     * list to be non-null, which the apply button's null check partly ensures. The reply reaches
     * refreshSaveBasicInfo.
     */
    public void saveUserResume(String id, String expectProvCode, String expectCityCode, String expectJos, String jobTypeIds, String salarymine, String salarymax) {

        HashMap<String, Object> firmParames = new HashMap<>();
        firmParames.put("client_id", UserUtils.getDeviceIds(_mActivity));
        firmParames.put("token", AbSharedUtil.getString(_mActivity, "token"));

        firmParames.put("id", id);
        firmParames.put("ylUserId", AbSharedUtil.getString(_mActivity, "ylUserId"));
        firmParames.put("expectJob", expectJos);
        firmParames.put("expectJobTypeId", jobTypeIds);
        firmParames.put("expectProvCode", expectProvCode);
        firmParames.put("expectCityCode", expectCityCode);
        firmParames.put("expectSalaryMin", salarymine);
        firmParames.put("expectSalaryMax", salarymax);

        // Each experience entry is copied with only four fields as a map; JSONObject serialises
        // the list of maps as a JSON array of objects.
        ArrayList mSaveExperience = new ArrayList<>();
        for (int i = 0; i < resumeInfo.getExperienceResultList().size(); i++) {
            UserResume.Experience userSave = resumeInfo.getExperienceResultList().get(i);
            Map<String, Object> mSavetemp = new HashMap<>();
            mSavetemp.put("resumeId", userSave.getResumeId());
            mSavetemp.put("jobCpy", userSave.getJobCpy());
            mSavetemp.put("startDate", userSave.getStartDate());
            mSavetemp.put("endDate", userSave.getEndDate());
            mSaveExperience.add(mSavetemp);
        }
        firmParames.put("experienceResultList", mSaveExperience);

        RequestBody user_info0 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(firmParames).toString());
        getPresenter().saveUserWorkExpress(user_info0);
    }

    /**
     * Does nothing when the save fails. On success it sets isEdit true and isRecruEdit false
     * before onBackPressed, so onBackPressedSupport returns false and the screen closes without
     * the unsaved-changes dialog.
     */
    @Override
    public void refreshSaveBasicInfo(BaseModel baseModel) {
        if (baseModel != null && baseModel.isSuccess()) {
            AddWorkChangeBean alChangeBean = new AddWorkChangeBean();
            isEdit = true;
            isRecruEdit = false;
            if (TextUtils.equals(type, "USER_Resume_info")) {
                EventBus.getDefault().post(new RefreshUrl(1314551));
            } else {
                alChangeBean.setmTytpe(232332245);
                EventBus.getDefault().post(alChangeBean);
            }
            isSaveEdit = false;
            _mActivity.onBackPressed();
        }
    }

    /**
     * what codes for mHandler: a load request, then success or failure of the city data parse.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set once, so a repeated MSG_LOAD_DATA does not start a second parsing thread.
     */
    private Thread thread;

    /**
     * Gates the city picker: the city click only shows it when this is true, and it follows the
     * last success or failure message handled.
     */
    private boolean isLoaded = false;
    /**
     * options1Items holds provinces, and options2Items holds the city names for the province at
     * the same index; the picker and its callback rely on that alignment.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView pvUserHJAddress;
    private OptionsPickerView pvUserEducation;
    private ArrayList<String> mlists;

    /**
     * Runs on the thread that created the fragment, so isLoaded changes happen there even when a
     * background thread sends the messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
            }
        }
    };

    /**
     * The callback turns the picked indexes into province and city names and codes and marks the
     * form as edited by setting isEdit false. Any exception is swallowed, and fields assigned
     * before it keep their new values.
     */
    private void initPicket() {
        pvUserHJAddress = new OptionsPickerView<>(_mActivity);
        pvUserHJAddress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    //返回的分别是三个级别的选中位置
                    mUserHJPrivence = options1Items.get(options1).getName();
                    mUserHJPrivenceCode = options1Items.get(options1).getCode();
                    mUserHJCity = options2Items.get(options1).get(option2);
                    mUserHJCityCode = options1Items.get(options1).getCityList().get(option2).getCode();
                    job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Current city selection. The codes are sent by saveUserResume and the names form the label;
     * they are empty until chosen in the picker or matched from the loaded resume.
     */
    private String mUserHJPrivence = "";
    private String mUserHJPrivenceCode = "";
    private String mUserHJCity = "";
    private String mUserHJCityCode = "";

    /**
     * One handler serves all five views; a fast repeated click is dropped before any case runs.
     */
    @OnClick({R.id.job_statr_tv, R.id.job_post_tv, R.id.job_salary_tv, R.id.rl_back, R.id.apply_intention_button})
    public void onViewClicked(View view) {
        // 防止快速点击
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.apply_intention_button:
                // Validation compares label text with the placeholder "请选择", checking city, then
                // posts, then salary, and stops at the first field that still shows it.
                if (job_statr_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望就业的城市");
                    return;
                }
                if (job_post_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望岗位");
                    return;
                }
                if (job_salary_tv.getText().toString().equals("请选择")) {
                    ToastUtil( "请选择期望薪资");
                    return;
                }
                // Without a loaded resume there is no experience list to send, so it reloads and
                // asks the user to retry.
                if (resumeInfo == null) {
                    ToastUtil("简历信息加载失败，请稍后重试");
                    setParames();
                    return;
                }

                // Rebuilds both strings from mSelectTag with a trailing comma. Example: posts A
                // (code 1) and B (code 2) give "A,B," and "1,2,".
                mLabels = "";
                mLabelCodes = "";
                for (JobTypeDataModel.JobType defaultSel : mSelectTag) {
                    mLabels = mLabels + defaultSel.getPostName() + ",";
                    mLabelCodes = mLabelCodes + defaultSel.getCode() + ",";
                }
                saveUserResume(resumeID,mUserHJPrivenceCode,mUserHJCityCode,mLabels,mLabelCodes,mSalaryFrom,mSalaryTo);

                break;
            case R.id.rl_back:// 返回
                _mActivity.onBackPressed();
                break;
            case R.id.job_statr_tv: //期望城市
                if (!CommonUtil.isFastDoubleClick()) {
                    if (isLoaded) {
                        // Sets the data on each open with linkage enabled, so the second column
                        // shows the cities of the chosen province.
                        pvUserHJAddress.setPicker(options1Items, options2Items, true);
                        pvUserHJAddress.setCyclic(false);
                        if (!pvUserHJAddress.isShowing()) {
                            pvUserHJAddress.show();
                        }
                    } else {
                        ToastUtil( "地址解析失败，请稍后重试");
                    }
                }
                break;
            case R.id.job_salary_tv:
                // Hides the keyboard before showing the salary picker.
                hideSoftInput();
                pvUserEducation.show();
                break;
            case R.id.job_post_tv: //期望岗位
                // Opens the posts screen with type 100, the loaded resume and the current
                // selection converted to JobTypeThree; the chosen list comes back through
                // onActivityResult under request code 100.
                Intent jobWantIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                jobWantIntent.putExtra("type", 100);
                jobWantIntent.putExtra("userResume",resumeInfo);
                ArrayList<JobTypeDataModel.JobTypeThree> typeTree = new ArrayList<>();
                for (JobTypeDataModel.JobType defaultSel : mSelectTag) {
                    JobTypeDataModel.JobTypeThree temp = new JobTypeDataModel.JobTypeThree();
                    temp.setPostName(defaultSel.getPostName());
                    temp.setCode(defaultSel.getCode());
                    typeTree.add(temp);
                }

                jobWantIntent.putExtra("mSelectTag", typeTree);
                jobWantIntent.putExtra("fromPage", "apply");
                startActivityForResult(jobWantIntent, 100);
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void applyIntent(RefreshUrl alRefurbish) {
    }

    /**
     * Baselines from the loaded resume that dealEqual compares with the current values; they stay
     * empty when the resume has no such data.
     */
    private String getPro_city = "";// 存储期望城市
    private String mSalaryFrom_get = "";
    private String mSalaryTo_get = "";

    /**
     * Fills the province and city picker data from the asset. options1Items is replaced, but
     * options2Items is appended to, so the two stay index-aligned only when options2Items starts
     * empty.
     */
    private void initJsonData() {//解析数据

        String cityData = new GetJsonDataUtil().getJson(_mActivity, "resume_province.json");//获取json文件数据

        ArrayList<JsonBean> cityJsonBean = parseData(cityData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = cityJsonBean;

        for (int i = 0; i < cityJsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表

            for (int c = 0; c < cityJsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = cityJsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
            }

            /**
             * 添加城市数据
             */

            options2Items.add(CityList);
        }

        // parseData sends MSG_LOAD_FAILED on a parse error; if that message is still queued,
        // success is not sent, so a failure is not overwritten by a later success.
        if (!mHandler.hasMessages(MSG_LOAD_FAILED)) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * Each array element is turned back into a JSON string and converted to a JsonBean by Gson. On
     * any exception it returns the entries parsed so far and sends MSG_LOAD_FAILED, which clears
     * isLoaded even when refreshBasicResumeInfo is the caller.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * mLabels and mLabelCodes are rebuilt on each apply; mSelectTag is the current post selection
     * used by the save, the posts screen and samePosts.
     */
    private String mLabels = "";
    private String mLabelCodes = "";
    private ArrayList<JobTypeDataModel.JobType> mSelectTag = new ArrayList<>();

    /**
     * Converts a JSON array to JobType objects element by element; a parse error is printed and
     * the entries parsed so far are returned, without any handler message.
     */
    public ArrayList<JobTypeDataModel.JobType> parseLabelData(String result) {//Gson 解析
        ArrayList<JobTypeDataModel.JobType> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JobTypeDataModel.JobType entity = gson.fromJson(data.optJSONObject(i).toString(), JobTypeDataModel.JobType.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * isEdit turns false when a picker value is chosen; isRecruEdit stays true until a save or the
     * dialog's save_exit clears it, and onBackPressedSupport reads both.
     */
    private boolean isEdit = true;
    private boolean isRecruEdit = true;
    private boolean isSaveEdit = true;
    /**
     * Cleared of all callbacks and messages in onDestroyView.
     */
    private final Handler timeHandler = new Handler();

    /**
     * The dialog's exit and close buttons only dismiss it, so the user stays. save_exit does not
     * call saveUserResume: it resets the flags so the next back press is not intercepted, then
     * calls onBackPressed.
     */
    public void showExitDialog() {
        final String message = "你的求职意向还未保存，你确认要退出吗？";
        emplotipDialog = new ApplyIntentionDialog(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, message);
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int position) {
                switch (position) {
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

    /**
     * Returning true consumes the back press. Before a save, the dialog appears when dealEqual
     * finds a difference; otherwise it appears when isEdit is false. Example: the user picks a
     * city and then the original one again, so dealEqual is true but isEdit is false, and the
     * dialog still appears.
     */
    @Override
    public boolean onBackPressedSupport() {
        super.onBackPressedSupport();
        if (isRecruEdit && !dealEqual()) {
            showExitDialog();
            return true;
        } else if (!isEdit) {
            showExitDialog();
            return true;
        } else {
            return false;
        }

    }

    private ArrayList<String> userExpSalary;
    /**
     * Each row is the min/max pair sent for the salary option at the same index in
     * R.array.exprence_moneys; both are matched as strings in refreshBasicResumeInfo and
     * dealEqual.
     */
    private String[][] userSaveSalary = new String[][]{
            new String[]{"0", "0"},
            new String[]{"0", "2000"},
            new String[]{"2000", "3000"},
            new String[]{"3000", "4000"},
            new String[]{"4000", "5000"},
            new String[]{"5000", "6000"},
            new String[]{"6000", "7000"},
            new String[]{"7000", "8000"},
            new String[]{"8000", "0"}
    };

    /**
     * The picker index selects both the label and the saved bounds. setUserSalary runs first, so
     * when the table has fewer rows than the label list, the label changes but the bounds keep
     * their previous values once IndexOutOfBoundsException is caught.
     */
    public void initSalarDialog() {
        pvUserEducation = new OptionsPickerView<>(_mActivity);
        userExpSalary = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
        pvUserEducation.setPicker(userExpSalary);
        pvUserEducation.setCyclic(false);
        pvUserEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                try {
                    isEdit = false;
                    setUserSalary(options1);
                    mSalaryFrom = userSaveSalary[options1][0];
                    mSalaryTo = userSaveSalary[options1][1];
                } catch (IndexOutOfBoundsException e) {

                }
            }
        });
    }

    /**
     * Needs userExpSalary from initSalarDialog; an index past the list throws
     * IndexOutOfBoundsException.
     */
    private void setUserSalary(int value) {
        job_salary_tv.setText(userExpSalary.get(value));
    }

    /**
     * Current salary bounds sent by saveUserResume and compared with the _get baselines; they are
     * empty until loaded or picked.
     */
    private String mSalaryFrom = "";
    private String mSalaryTo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.include_job_want_purpose;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the tip dialog if one exists and drops pending timeHandler work, so nothing
        // touches views after they are gone.
        super.onDestroyView();
        if (mRedPacketTipDialog != null)
            mRedPacketTipDialog.dismiss();
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected UserBasicResumePresenter getPresenter() {
        // Each call builds a new presenter bound to this view, so setParames and saveUserResume
        // each use a fresh instance.
        return new UserBasicResumePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String content) {
        ToastUtil( content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with a non-null Intent is handled, and the "selectJobType" extra must
        // be present. It replaces mSelectTag and sets the label to names joined by spaces, such as
        // "A B "; isEdit is not changed, so back-press detection for posts depends on samePosts.
        if (requestCode == 100 && data != null) {
            ArrayList<JobTypeDataModel.JobTypeThree> selects = (ArrayList<JobTypeDataModel.JobTypeThree>) data.getSerializableExtra("selectJobType");
            mSelectTag.clear();
            //ArrayList<JobTypeDataModel.JobTypeThree>转为 ArrayList<JobTypeDataModel.JobType>
            String stringlist = "";
            for (JobTypeDataModel.JobTypeThree cc : selects) {
                JobTypeDataModel.JobType temp = new JobTypeDataModel.JobType();
                temp.setPostName(cc.getPostName());
                temp.setCode(cc.getCode());
                mSelectTag.add(temp);
                stringlist = stringlist+cc.getPostName()+" ";
            }
            job_post_tv.setText(""+stringlist);
        }
    }

    /**
     * Returns true when the displayed values match the loaded ones. With a resume, the city
     * matches when the label equals the baseline or both are unset, and the salary strings and
     * post sets must match too. Without a resume, it returns true only if all three labels still
     * show the placeholder.
     */
    public boolean dealEqual(){
        if (resumeInfo != null){
            if (StringUtils.isEmpty(getPro_city)&&StringUtils.isEmpty(mSalaryFrom_get)&&StringUtils.isEmpty(mSalaryTo_get)&&mlists==null&&mlists.size()<=0){
                return false;
            }
            boolean sameCity = getPro_city.equals(job_statr_tv.getText().toString())
                    || StringUtils.isEmpty(getPro_city) && job_statr_tv.getText().toString().equals("请选择");
            if (sameCity&&mSalaryFrom_get.equals(mSalaryFrom)&&mSalaryTo_get.equals(mSalaryTo)&&samePosts()){
                return true;
            }else{
                return false;
            }
        }else {
            if (job_statr_tv.getText().toString().equals("请选择")&&job_post_tv.getText().toString().equals("请选择")&&job_salary_tv.getText().toString().equals("请选择")) {
                return true;
            }else{
                return false;
            }
        }
    }

    public void dialogRedPackage(String redMoney) {
    }

    /**
     * Compares the names as sets: the sizes must be equal and each list must contain the other's
     * names, so ["A","B"] and ["B","A"] match while ["A"] and ["A","B"] do not.
     */
    private boolean samePosts() {
        ArrayList<String> names = new ArrayList<>();
        for (JobTypeDataModel.JobType t : mSelectTag) {
            names.add(t.getPostName());
        }
        return mlists.size() == names.size() && mlists.containsAll(names) && names.containsAll(mlists);
    }
}
