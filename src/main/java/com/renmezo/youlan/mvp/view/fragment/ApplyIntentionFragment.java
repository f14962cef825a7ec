/*
 * Lets a user edit a resume's job intention (city, positions, monthly salary band) and saves it
 * through the presenter. Lazy init builds a province/city/county picker from an assets JSON file
 * and a salary picker from a string array, then requests the current intention.
 * refreshUserWorkerInfo fills the three text views and keeps baseline copies of the loaded values.
 * Picker and dialog callbacks update the selection fields and clear isEdit. The save button checks
 * all three fields before calling saveUserResume; a successful reply posts an EventBus event and
 * leaves the screen, while back presses with unsaved changes show a confirmation dialog.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.AddWorkChangeBean;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.SaveApplyIntetionBean;
import com.renmezo.youlan.mvp.model.enties.UserApplyIntentionBean;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.mvp.model.enties.userresume.JsonBean;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.AplyIntentionContract;
import com.renmezo.youlan.rxmvp.presenter.ApplyIntetionPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.Res;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;

public class ApplyIntentionFragment extends BaseMvpFragment<ApplyIntetionPresenter> implements AplyIntentionContract.View {
    /**
     * Message codes for mHandler. MSG_LOAD_SUCCESS and MSG_LOAD_FAILED set or clear isLoaded,
     * which decides whether the city picker may open.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Filled by the generated view binder, so these are null before bind and after unbind.
     */
    TextView job_salary_tv;//期望薪资
    TextView job_statr_tv;//所在城市
    TextView job_post_tv;//期望岗位
    Button apply_intention_button;
    private String resumeID;
    private String type;
    /**
     * Becomes true only after the province JSON was parsed with no MSG_LOAD_FAILED pending. Until
     * then, tapping the city field shows a toast instead of the picker.
     */
    private boolean isLoaded = false;
    private OptionsPickerView pvUserHJAddress;
    /**
     * The three lists are parallel. options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the counties of city c, so one index triple from the
     * picker addresses all three.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();//省级选取器
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市级选取器
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//县级选取器

    /**
     * Current position selection. It is replaced by the position dialog and by loaded data, and
     * joined into the save request.
     */
    private ArrayList<String> mSelectTag = null;//选择的期望岗位
    private OptionsPickerView pvUserEducation;//期望薪资
    private ArrayList<String> userExpSalary;//期望薪资
    private String mUserHJPrivence = "";//所在省
    private String mUserHJCity = "";//所在市
    private String mUserHJArea = "";//所在县
    private ApplyIntentionDialog emplotipDialog;
    private ExpectJoDialog exoectdialog;
    /**
     * Baseline values from the last load, which dealEqual compares with the current values to
     * detect edits. They stay empty when the server sent nothing for them.
     */
    private String getPro_city = "";
    private String mSalaryFrom_get = "";
    private String mSalaryTo_get = "";
    /**
     * Row i holds the from and to strings sent when item i of the exprence_moneys array is picked,
     * so the row order must follow that array. The table is also searched in reverse to find the
     * item for loaded values. For example, item 3 gives salary_from 3000 and salary_to 4000.
     */
    private String[][] userSaveSalary = {{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"},
            {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};//期望底薪
    private String mSalaryFrom = "";//期望薪资
    private String mSalaryTo = "";//期望薪资
    private ArrayList<String> mlists;
    private Thread thread;
    private RedPacketTipDialog mRedPacketTipDialog;
    private String mLabels = "";
    /**
     * isEdit turns false as soon as the user picks anything, and back to true after a successful
     * save or a confirmed exit. isRecruEdit stays true until one of those happens, and while it is
     * true onBackPressedSupport also runs dealEqual.
     */
    private boolean isEdit = true;
    private boolean isRecruEdit = true;
    private boolean isSaveEdit = true;
    /**
     * Set by refreshUserWorkerInfo when the server returned an intention. Whether it is null
     * decides which comparison dealEqual performs.
     */
    UserApplyIntentionBean.DataBean.ResumeIntentionBean resumeInfo;

    /**
     * type decides which EventBus event a successful save posts. The one-argument overload leaves
     * it null, which takes the AddWorkChangeBean branch.
     */
    public static ApplyIntentionFragment newInstance(String resumeID, String type) {
        Bundle bundle = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        bundle.putString("resumeID", resumeID);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ApplyIntentionFragment newInstance(String resumeID) {
        Bundle bundle = new Bundle();
        ApplyIntentionFragment fragment = new ApplyIntentionFragment();
        bundle.putString("resumeID", resumeID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectTag = new ArrayList<>();
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        resumeID = getArguments().getString("resumeID");
        type = getArguments().getString("type");
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth();
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
        // The pickers, the salary list and mlists are all created before setParames requests data,
        // because handling the reply writes through setUserSalary (which reads userExpSalary) and
        // clears mlists.
        initPicket();
        // Parsing runs on the calling thread. isLoaded is set only later, when mHandler processes
        // the message that initJsonData queues.
        initJsonData();
        initSalarDialog();
        mlists = new ArrayList<>();
        setParames(resumeID);
        Log.i("简历id===", resumeID);
    }

    /**
     * Builds the authenticated request from the app key, device id, stored token and resume id,
     * then asks the presenter for the current intention.
     */
    public void setParames(String resumeid) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("id", resumeid);
        getPresenter().getUserWorker(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_job_want_purpose;
    }

    /**
     * 初始化选择城市
     */
    private void initPicket() {
        //地址选择
        pvUserHJAddress = new OptionsPickerView<>(_mActivity);
        // The picker reports three indices into the parallel option lists. The county is kept in
        // mUserHJArea but is neither displayed nor sent. Any exception is ignored, and by then
        // isEdit has already been cleared and any earlier fields assigned.
        pvUserHJAddress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                try {
                    isEdit = false;
                    mUserHJPrivence = options1Items.get(options1).getName();
                    mUserHJCity = options2Items.get(options1).get(option2);
                    mUserHJArea = options3Items.get(options1).get(option2).get(options3);
                    // Uses the same province-space-city format as getPro_city, so dealEqual can
                    // compare the text directly.
                    job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);
                } catch (Exception E) {

                }

            }
        });

    }

    /**
     * Single click handler for every view the binder wires, dispatched by view id. It returns
     * early whenever CommonUtil.isFastDoubleClick() reports true.
     */
    public void onViewClicked(View view) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.job_salary_tv:
                hideSoftInput();
                pvUserEducation.show();
                break;
            case R.id.job_statr_tv:
                if (!CommonUtil.isFastDoubleClick()) {
                    // isLoaded is false when parsing failed or has not yet been reported, and then
                    // a toast is shown instead of the picker.
                    if (isLoaded) {
                        // Only the province and city lists are passed, so the picker offers two
                        // levels.
                        pvUserHJAddress.setPicker(options1Items, options2Items, true);
                        pvUserHJAddress.setCyclic(false);
                        if (!pvUserHJAddress.isShowing()) {
                            pvUserHJAddress.show();
                        }
                    } else {
                        ToastUtil("地址解析失败，请稍后重试");
                    }
                }

                break;
            case R.id.job_post_tv:
                // 期望岗位
                showExpectJob();
                break;
            case R.id.apply_intention_button:
                // A field still showing the placeholder 请选择 blocks saving. The checks run city
                // first, then position, then salary, so only the first missing one is reported.
                if (job_statr_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望就业的城市");
                } else if (job_post_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望岗位");
                } else if (job_salary_tv.getText().toString().equals("请选择")) {
                    ToastUtil("请选择期望薪资");
                } else {
                    // Joins the selected positions with a trailing comma, so [A, B] becomes
                    // "A,B,". This differs from the space-separated form shown in job_post_tv.
                    mLabels = "";
                    for (String lable : mSelectTag) {
                        mLabels = mLabels + lable + ",";
                    }
                    // Sends the province and city held in the fields, which come from the picker
                    // or the loaded data, not from the displayed text.
                    saveUserResume(resumeID, mUserHJPrivence, mUserHJCity,
                            mLabels, mSalaryFrom, mSalaryTo);
                }
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    public void initSalarDialog() {
        //期望薪资
        pvUserEducation = new OptionsPickerView<>(_mActivity);
        // The array order defines the picker indices that the userSaveSalary rows must follow.
        userExpSalary = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
        pvUserEducation.setPicker(userExpSalary);
        pvUserEducation.setCyclic(false);
        pvUserEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    //返回的分别是三个级别的选中位置
                    isEdit = false;
                    // The label is set before the band is looked up. An index beyond
                    // userSaveSalary's rows still updates the text but keeps the old mSalaryFrom
                    // and mSalaryTo, and the exception is ignored.
                    setUserSalary(options1);
                    mSalaryFrom = userSaveSalary[options1][0];
                    mSalaryTo = userSaveSalary[options1][1];
                } catch (IndexOutOfBoundsException e) {

                }
            }
        });
    }

    /**
     * @param key 薪资区间
     */
    private void setUserSalary(int key) {
        // key must be a valid index into userExpSalary.
        job_salary_tv.setText(userExpSalary.get(key));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
        // Removes the delayed exit posted after a save, so it does not run once the view is gone.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected ApplyIntetionPresenter getPresenter() {
        return new ApplyIntetionPresenter(_mActivity, this);
    }

    public void showExpectJob() {
        // A new dialog is built on every tap and receives mSelectTag as its current selection.
        exoectdialog = new ExpectJoDialog<>(_mActivity);
        //多选
        final ArrayList<String> mCustomTags2 = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        exoectdialog.setData(mSelectTag, mCustomTags2, -1, Res.getString(R.string.job_selection));
        exoectdialog.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {

            @Override
            public void onSubscribe(List<String> selectedItem) {
                //返回已经选中的项
                mSelectTag.clear();
                // The whole list is replaced on each callback, so mSelectTag follows the dialog's
                // latest choice before confirmation. Cancelling the dialog does not undo it.
                mSelectTag.addAll(selectedItem);
                Log.d("mselectTag=44=", "" + selectedItem.size());
            }
        });
        exoectdialog.show(2);
        exoectdialog.setOnDialogClickListener(new OnDialogClickListener() {

            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.exit:
                    // exit and ok_expect_tv share this branch, and both commit the selection to
                    // the text view.
                    case R.id.ok_expect_tv:
                        mLabels = "";
                        // Builds the display string with a leading space before each item, so [A,
                        // B] gives " A B". This overwrites the shared mLabels field, which the
                        // save path rebuilds anyway.
                        for (String lable : mSelectTag) {
                            mLabels = mLabels + " " + lable;
                        }
                        // An empty selection restores the placeholder, so the save check rejects
                        // it.
                        if (StringUtils.isEmpty(mLabels)) {
                            job_post_tv.setText("请选择");
                        } else {
                            isEdit = false;
                            job_post_tv.setText(mLabels);
                        }
                        Log.d("mselectTag==期望工作", "" + mLabels);
                        exoectdialog.dismiss();
                        break;
                    case R.id.cancle_schedule:
                        exoectdialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Asks the user to confirm leaving without saving. save_exit marks the state as clean (isEdit
     * true, isRecruEdit false) before calling onBackPressed, so the next onBackPressedSupport
     * returns false and lets the back press through instead of reopening this dialog.
     */
    public void showExitDialog() {
        emplotipDialog = new ApplyIntentionDialog<>(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "你的求职意向还未保存，你确认要退出吗？");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.save_exit:
                        emplotipDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        isSaveEdit = false;
                        _mActivity.onBackPressed();
                        break;
                    case R.id.img_colose:
                    // Both ids only close the dialog and keep the user on the screen.
                    case R.id.exit:
                        emplotipDialog.dismiss();
                        isSaveEdit = true;
                        break;
                }

            }
        });

    }

    /**
     * Only province, city, positions and the salary band come from the user. County and address
     * are sent empty, and salary_type is fixed.
     */
    public void saveUserResume(String resumeID, String mUserHJPrivence, String mUserHJCity,
                               String mLabels, String mSalaryFrom, String mSalaryTo) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("resume_info_id", resumeID);
        map.put("province_name", mUserHJPrivence);//省份
        map.put("city_name", mUserHJCity);//城市
        map.put("position_name", mLabels);//期望岗位
        map.put("county_name", "");//县
        map.put("address", "");//地址
        map.put("salary_type", "月薪");//薪资类型
        map.put("salary_from", mSalaryFrom);//起始薪资
        map.put("salary_to", mSalaryTo);//截止薪资
        getPresenter().setApplyIntentionInfo(map);
    }

    @Override
    public boolean onBackPressedSupport() {
        super.onBackPressedSupport();
        if (isRecruEdit) {
            if (!dealEqual()) {
                showExitDialog();
                return true;
            }
        }
        if (!isEdit) {
            showExitDialog();
            return true;
        }
        return false;
    }

    /**
     * 判断求职意向是否与原有信息一致
     */
    public boolean dealEqual() {
        // With loaded data, an all-empty baseline counts as changed. Otherwise the city text, both
        // salary bounds and the position set must all match the baseline. Positions are compared
        // by mutual containsAll, so order is ignored: [A, B] matches [B, A].
        if (resumeInfo != null) {
            if (StringUtils.isEmpty(getPro_city) && StringUtils.isEmpty(mSalaryFrom_get) && StringUtils.isEmpty(mSalaryTo_get)
                    && (mlists == null || mlists.size() <= 0)) {
                return false;
            } else {
                if (getPro_city.equals(job_statr_tv.getText().toString()) && mSalaryFrom_get.equals(mSalaryFrom) &&
                        mSalaryTo_get.equals(mSalaryTo) && mlists.containsAll(mSelectTag)
                        && mSelectTag.containsAll(mlists)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // Without loaded data, the screen counts as unchanged only while all three fields
            // still show the placeholder.
            if (job_statr_tv.getText().toString().equals("请选择")
                    && job_post_tv.getText().toString().equals("请选择")
                    && job_salary_tv.getText().toString().equals("请选择")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 解析城市
     */
    private void initJsonData() {
        // Reads provinceresume.json from assets. parseData returns only what it managed to parse,
        // so malformed JSON can leave the option lists empty or short.
        String JsonData = new GetJsonDataUtil().getJson(_mActivity, "provinceresume.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // A parse failure was queued before this point, so success is reported only when no
        // MSG_LOAD_FAILED is still pending. Both messages are handled later by mHandler, so
        // isLoaded is not yet set when this method returns.
        if (!mHandler.hasMessages(MSG_LOAD_FAILED)) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }


    /**
     * Each array element is turned back into a string and mapped to JsonBean by Gson. On any
     * exception, the items parsed so far are returned and MSG_LOAD_FAILED is queued.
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
     * Bound to the looper of the thread that creates the fragment, so isLoaded changes there
     * rather than inside initJsonData.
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
                                // 子线程中解析省市区数据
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
     * Carries only the delayed exit after a save, and onDestroyView clears it.
     */
    private final Handler timeHandler = new Handler();

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    public void refreshUserWorkerInfo(UserApplyIntentionBean bean) {
        // The reply is ignored unless it has the expected success message, code 10000 and non-null
        // data. A rejected reply leaves every field as it was.
        if (bean == null) {
            return;
        }
        if (!TextUtils.equals(bean.getMsg(), "操作成功") ||
                bean.getCode() != 10000) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        UserApplyIntentionBean.DataBean.ResumeIntentionBean workerBean = bean.getData().getResumeIntention();
        if (workerBean != null && workerBean.getExpectFunc() != null && workerBean.getExpectFunc().size() > 0) {
            String posiName = "";
            List<String> tag = workerBean.getExpectFunc();
            if (tag != null && tag.size() > 0) {
                for (String s : tag) {
                    posiName += s + " ";
                }
            }
            job_post_tv.setText("" + posiName);// 期望岗位

            // Positions are written into mSelectTag and the baseline mlists together, so a fresh
            // load compares equal in dealEqual. The display string above ends with a trailing
            // space: [A, B] gives "A B ".
            mSelectTag.clear();
            mSelectTag.addAll(tag);// 期望岗位
            mlists.clear();
            mlists.addAll(tag);
        }
        if (workerBean != null && workerBean.getWorkingPlace() != null) {
            UserApplyIntentionBean.DataBean.ResumeIntentionBean.WorkingPlaceBean workingPlaceBean =
                    workerBean.getWorkingPlace();

            mUserHJPrivence = workingPlaceBean.getProvinceName();
            mUserHJCity = workingPlaceBean.getCityName();

            // The city text and baseline are set only when both names are present, but the
            // province and city fields are overwritten even if one of them is empty.
            if (!StringUtils.isEmpty(mUserHJPrivence) && !StringUtils.isEmpty(mUserHJCity)) {
                getPro_city = mUserHJPrivence + " " + mUserHJCity;
                job_statr_tv.setText(mUserHJPrivence + " " + mUserHJCity);//就业城市
            }
        }
        if (workerBean != null) {
            resumeInfo = workerBean;
            // An empty salary value leaves both the current and the baseline bound at their
            // previous values.
            if (!StringUtils.isEmpty(workerBean.getSalaryFrom())) {
                mSalaryFrom = workerBean.getSalaryFrom();//期望薪资
            }
            if (!StringUtils.isEmpty(workerBean.getSalaryTo())) {
                mSalaryTo = workerBean.getSalaryTo();//期望薪资
            }

            if (!StringUtils.isEmpty(workerBean.getSalaryFrom())) {
                mSalaryFrom_get = workerBean.getSalaryFrom();//期望薪资
            }
            if (!StringUtils.isEmpty(workerBean.getSalaryTo())) {
                mSalaryTo_get = workerBean.getSalaryTo();//期望薪资
            }
            String[] from_to = {workerBean.getSalaryFrom(), workerBean.getSalaryTo()};//期望薪资
            int postion = -1;
            // Finds the row whose from and to strings match the loaded band exactly: 2000 and 3000
            // give row 2. If no row matches, the salary text is left unchanged.
            for (int i = 0; i < userSaveSalary.length; i++) {
                if (userSaveSalary[i][0].equals(from_to[0]) && userSaveSalary[i][1].equals(from_to[1])) {
                    postion = i;
                }
            }
            if (postion != -1) {
                setUserSalary(postion);
            }
        }
    }

    @Override
    public void refreshSaveApplyInfo(SaveApplyIntetionBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.equals(bean.getMsg(), "操作成功") ||
                bean.getCode() != 10000) {
            return;
        }
        AddWorkChangeBean changeBean = new AddWorkChangeBean();
        // Marks the screen as saved, so onBackPressedSupport lets the following back press
        // through.
        isEdit = true;
        isRecruEdit = false;
        // The type passed to newInstance decides which event other screens receive.
        if (TextUtils.equals(type, "USER_Resume_info")) {
            EventBus.getDefault().post(new RefreshUrl(1314551));
        } else {
            changeBean.setmTytpe(232332245);
            EventBus.getDefault().post(changeBean);
        }
        isSaveEdit = false;
        // The returned data decides how the screen closes. A value that is non-empty and not "0"
        // shows the dialog and goes back after a delay; "0" or null goes back at once; an empty
        // string stays on the screen.
        if (bean.getData() != null) {
            String mRed = bean.getData();
            if (!StringUtils.isEmpty(mRed)) {
                if (!mRed.equals("0")) {
                    dialogRedPackage(mRed);
                    if (timeHandler != null) {
                        // After 2000 ms the dialog is dismissed and the activity goes back, unless
                        // onDestroyView removed this callback first.
                        timeHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRedPacketTipDialog != null) {
                                    mRedPacketTipDialog.dismiss();
                                }
                                _mActivity.onBackPressed();
                            }
                        }, 2000);
                    }
                } else {
                    _mActivity.onBackPressed();
                }
            }
        } else {
            _mActivity.onBackPressed();
        }
    }

    public void dialogRedPackage(String mRed) {
    }

    @Subscribe
    public void applyIntent(RefreshUrl refreshUrl) {
    }
}
