/*
 * Shows a daily-wage attendance card with today's clock-in state, the user's wage totals and, for
 * users without a wage post, a short job list. The fragment sends requests through
 * FullSkySalaryPresenter, and the results come back through the refresh* callbacks.
 * refreshNewUserSignInfo stores the sign configuration in mSignData. Click handlers, permission
 * callbacks, the location callback onSuccess and refreshDayClockRecordList all read it. The punch
 * flow runs userPreSign, then refreshUserPreSignStatue, which opens a WeChat mini program or a
 * photo screen; a WxShareType event then calls userSign, and refreshUserSignStatue reloads the
 * day's records. Reloads happen when the fragment is shown, on resume and, if registered, on
 * connectivity changes; onDestroyView tears down the ticker, the receiver and the EventBus
 * registration.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalaryContract;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordMapList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalaryPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.NetworkUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.FullSkySalaryCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.renmezo.youlan.witgets.fpshadowlayout.FpShadowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and also as the location listener: LocationMyaddress reports back
 * through onSuccess and onFailue, and each presenter request reports back through one refresh*
 * method.
 */
public class PlatformHomeFullskySalaryFragment extends BaseMvpFragment<FullSkySalaryPresenter> implements FullSkySalaryContract.View, LocationMyaddress.locatioMyAddress {
    /**
     * Argument key read in onCreateView with a default of true; a false value makes onLazyInitView
     * register the connectivity receiver.
     */
    public final static String ISSHOWIING = "ISSHOWIING";
    /**
     * Checkmark next to the address, set when the current location falls inside a configured work
     * place.
     */
    @BindView(R.id.img_addr_is_ok)
    ImageView img_addr_is_ok;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.ll_receive)
    LinearLayout mlLReceive;
    @BindView(R.id.ll_notifuntion)
    LinearLayout ll_notifuntion;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    /**
     * Attendance card shown when the sign data has both a daily and a clock config; it is hidden
     * together with ll_user_info when noDaySalaryJob runs.
     */
    @BindView(R.id.ll_have)
    FpShadowLayout ll_have;
    /**
     * Job list section shown by noDaySalaryJob; refreshJobList hides it again when the job query
     * returns no rows.
     */
    @BindView(R.id.ll_day_job)
    LinearLayout ll_day_job;
    /**
     * Punch-button title, rewritten to the next expected clock type or to a state message such as
     * location being off or clocking not enabled.
     */
    @BindView(R.id.tv_card_title)
    TextView mTvCardTitle;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    /**
     * Each of the three status labels gets the time of the matching record plus a "clocked" suffix
     * in refreshDayClockRecordList.
     */
    @BindView(R.id.tv_on_card_statue)
    TextView mTvOnCardStatue;
    @BindView(R.id.tv_off_card_statue)
    TextView mTvOffCardStatue;
    @BindView(R.id.tv_food_card_statue)
    TextView mTvFoodCardStatue;

    @BindView(R.id.tv_hello_tip)
    TextView mTvHelloTip;

    @BindView(R.id.tv_foodwork)
    TextView mTvFoodWork;
    @BindView(R.id.tv_onwork)
    TextView mTvOnWork;
    @BindView(R.id.tv_offwork)
    TextView mTvOffWork;
    /**
     * The three clock rows are marked selected once a record of their type exists; the food row is
     * also shown or hidden according to the clock config.
     */
    @BindView(R.id.ll_offwork)
    LinearLayout mLlOffWork;
    @BindView(R.id.ll_onwork)
    LinearLayout mLlOnWork;
    @BindView(R.id.ll_foodwork)
    LinearLayout mLlFoodWork;
    /**
     * Address row and permission row are shown alternately by changeLocation and the permission
     * callbacks.
     */
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_location_permission)
    LinearLayout mLlPermission;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Reset link, made visible when no stored address exists or location fails, so the user can
     * request a new fix.
     */
    @BindView(R.id.tv_reset_location)
    TextView mTvResetLocation;
    @BindView(R.id.img_on_iscard)
    ImageView mImgOnIsCard;
    @BindView(R.id.img_off_iscard)
    ImageView mImgOffIsCard;
    @BindView(R.id.img_food_iscard)
    ImageView mImgFoodIsCard;

    /**
     * Despite the names, these two labels show the total amount and the amount waiting to be
     * received from the salary summary.
     */
    @BindView(R.id.tv_this_week_monery)
    TextView mTvThisWeekMonery;
    @BindView(R.id.tv_nex_week_monery)
    TextView mTvNexWeekMonery;
    /**
     * Punch button, disabled at creation and enabled only by a geofence match or by the permission
     * callbacks when clock status is "1".
     */
    @BindView(R.id.ll_punchcard)
    LinearLayout mLlPunchcard;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    /**
     * Lists at most two jobs for users without a wage post, fed by getJobList.
     */
    @BindView(R.id.job_recyclerView)
    RecyclerView job_recyclerView;

    /**
     * Copied from the ISSHOWIING argument in onCreateView.
     */
    private boolean mIsShowing = true;
    /**
     * Request code passed to EasyPermissions and matched in onPermissionsGranted and
     * onPermissionsDenied.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    /**
     * Request code whose grant leads to telPhone.
     */
    private static final int PHONE_STATE_PREM = 126;
    /**
     * These two event values are compared in refreshData and passed on to IsLoginAndBindPhone.
     */
    private static final int mToLoginSalaryCheck = 644661;
    private static final int mToBindSalaryCheck = 644772;

    /**
     * Replaced by a new instance on every initLocation call.
     */
    private LocationMyaddress mLocationMyAddress;

    /**
     * Only non-null when onLazyInitView registered it, which onDestroyView checks before
     * unregistering.
     */
    private NetReceiver netReceiver;
    /**
     * Set only by a successful sign-info response with non-null data, so a failed refresh keeps
     * the previous value; null until the first success.
     */
    FullskySalarySignData mSignData;
    /**
     * Starts true, so onResume skips the location and data reload until onHiddenChanged has
     * reported the fragment visible.
     */
    private boolean isHidden = true;
    private JobAdapter mJobDataAdapter;
    List<HomeJobDataModel.HomeJobModel> mJobListData = new ArrayList<>();
    /**
     * Created on first use in showDialogTips and reused after that.
     */
    private FullSkySalaryCenterDialog fullDaySalaryDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume knows whether to reload.
        isHidden = hidden;
        if (!hidden) {
            //未切换到隐藏fragment时
            changeLocation();
            // The page event and the data requests only run for a logged-in user, that is, one
            // with a non-empty user id.
            if (!TextUtils.isEmpty(ParamUtils.getUserId())) {
                Map<String, String> map = new HashMap<>();
                map.put("uid", ParamUtils.getUserId());
                GioUtil.trackEvent("mtxpages", map);
                getNewUserSignData();
                getSalaryInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page event is tracked on every resume of a logged-in user, whether the fragment is
        // hidden or not; the reload below needs it visible.
        if (!TextUtils.isEmpty(ParamUtils.getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ParamUtils.getUserId());
            GioUtil.trackEvent("mtxpages", map);
        }
        if (!isHidden) {
            //未切换到隐藏fragment时
            changeLocation();
            if (!TextUtils.isEmpty(ParamUtils.getUserId())) {
                getNewUserSignData();
                getSalaryInfo();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated and bound here directly. EventBus registration lets refreshData
        // and wxShareRefresh receive events and is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_fullskysalary, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Both newInstance methods set arguments, and a missing key yields true.
        mIsShowing = getArguments().getBoolean(ISSHOWIING, true);

        // The receive button stays disabled and grey until refreshSalaryInfo sees a positive
        // waiting amount.
        mlLReceive.setEnabled(false);
        tv_receive.setTextColor(getResources().getColor(R.color.color_99999));

        // Date and weekday start from the device clock; refreshDayClockRecordList later overwrites
        // them from the first record's clock time.
        long time = System.currentTimeMillis();
        mTvYear.setText(CommonUtils.getStringByFormat(time, "yyyy年MM月dd日"));
        mTvTime.setText(CommonUtils.getStringByFormat(time, "HH:mm:ss"));
        mTvWeek.setText(CommonUtils.getWeekScend(time));
        mLlPunchcard.setEnabled(false);

        try {
            // Interval starts with zero delay, so the time label updates at once and then every
            // second; it is observed on the main thread because it writes a view, and
            // onDestroyView disposes it.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            long time = System.currentTimeMillis();
                            mTvTime.setText(CommonUtils.getStringByFormat(time, "HH:mm:ss"));
                        }
                    });
        } catch (Exception e) {
        }
        // The adapter must exist before it is set on the RecyclerView below.
        initJobAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        job_recyclerView.setLayoutManager(layoutManager);
        job_recyclerView.setAdapter(mJobDataAdapter);
        return view;
    }


    /**
     * True only when both coarse and fine location are granted; one of them alone is not enough.
     */
    private boolean checkP() {
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        return false;
    }

    /**
     * With permission it starts a location request, whose result arrives in onSuccess or onFailue,
     * and shows the address row. Without it, it shows the permission row, sets the title and
     * disables punching.
     */
    private void changeLocation() {
        if (checkP()) {
            this.initLocation();
            this.mLlPermission.setVisibility(View.INVISIBLE);
            this.mLlAddress.setVisibility(View.VISIBLE);
        } else {
            this.mLlPermission.setVisibility(View.VISIBLE);
            this.mLlAddress.setVisibility(View.INVISIBLE);
            mTvCardTitle.setText("未开启定位");
            mLlPunchcard.setEnabled(false);
        }
    }

    /**
     * Each call creates a new locator with this fragment as listener and starts a new location
     * request.
     */
    private void initLocation() {
        this.mLocationMyAddress = new LocationMyaddress();
        this.mLocationMyAddress.setmLoactionMyAddress(this);
        this.mLocationMyAddress.initLocation();
    }

    /**
     * Builds the job adapter and its click handler. Clicking a row records the job type as a
     * search habit and opens the job page with the job id and work city code.
     */
    private void initJobAdapter() {
        mJobListData.clear();
        mJobDataAdapter = new JobAdapter(job_recyclerView, 1, 0, "");
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions and rapid repeat taps are ignored before any data is read.
                if (position < 0) {
                    return;
                }
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                //保存当前用户搜索习惯
                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                // The screen type 55 and "HomePage" source go with the job id and work city code
                // to the host activity.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDataAdapter.getData().get(position).getId());
                bundle.putString("branchId", mJobDataAdapter.getData().get(position).getWorkCityCode());
                bundle.putString("fromWhere", "HomePage");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        mJobDataAdapter.setData(mJobListData);
    }

    @Override
    public void onDestroyView() {
        // Order matters for leak avoidance: the receiver is unregistered only if registered, the
        // ticker is disposed if still live, and the EventBus registration from onCreateView is
        // removed.
        super.onDestroyView();
        if (netReceiver != null) {
            _mActivity.unregisterReceiver(netReceiver);
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //初始化加载时判断
        if (!mIsShowing) {
            netReceiver = new NetReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            _mActivity.registerReceiver(netReceiver, filter);
        }
    }

    /**
     * On a connectivity broadcast with a network available, it reloads sign data and salary info;
     * unlike the visibility paths it does not check for a user id.
     */
    public class NetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (NetworkUtils.hasNetwork(_mActivity)) {
                    Log.v("TAG", "alex CONNECTIVITY_ACTION");
                    getNewUserSignData();
                    getSalaryInfo();
                }
            }
        }
    }

    /**
     * Leaves ISSHOWIING unset, so mIsShowing becomes true and no network receiver is registered.
     */
    public static PlatformHomeFullskySalaryFragment newInstance() {
        Bundle args = new Bundle();
        PlatformHomeFullskySalaryFragment fragment = new PlatformHomeFullskySalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PlatformHomeFullskySalaryFragment newInstance(boolean isShowing) {
        Bundle args = new Bundle();
        args.putBoolean(ISSHOWIING, isShowing);
        PlatformHomeFullskySalaryFragment fragment = new PlatformHomeFullskySalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One handler for seven clickable views; most cases drop rapid repeat taps before acting.
     */
    @OnClick({R.id.ll_receive, R.id.ll_notifuntion, R.id.ll_punchcard, R.id.punch_card_see_standard, R.id.tv_reset_location, R.id.ll_punchcard_calendar, R.id.tv_to_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_notifuntion:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The verification dialog opens only when the user is known to be unverified, with
                // isAuth "0"; otherwise the banner tap does nothing.
                if (mSignData != null && mSignData.getData() != null && TextUtils.equals(mSignData.getData().getIsAuth(), "0")) {
                    showDialogTips("您还未实名认证，要去做实名认证吗？\n\n注意哦，请选择主微信进行操作，APP和主微信绑定的手机号须一致。", 1, 6);
                }
                break;
            //实名认证提示
            case R.id.ll_punchcard:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // An unverified user gets the verification dialog. Otherwise punching needs loaded
                // sign data with both a daily and a clock config before the pre-sign request is
                // sent.
                if (mSignData != null && mSignData.getData() != null && mSignData.getData().getIsAuth() != null && TextUtils.equals(mSignData.getData().getIsAuth(), "0")) {
                    showDialogTips("您还未实名认证，要去做实名认证吗？\n\n注意哦，请选择主微信进行操作，APP和主微信绑定的手机号须一致。", 1, 6);
                } else {
                    if (mSignData == null || mSignData.getData().getDailyConfig() == null || mSignData.getData().getClockConfig() == null) {
                        return;
                    }
                    userPreSign();
                }
                break;
            case R.id.tv_reset_location:
            case R.id.tv_to_location:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The reset link clears the shown address first. Both links then relocate if
                // permission exists, or open a dialog in mode 5, whose OK asks for location
                // permission.
                if (view.getId() == R.id.tv_reset_location) {
                    mTvAddress.setText("");
                }
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.d("tag", "手机有定位权限，开始定位");
                    this.initLocation();
                } else {
                    Log.d("tag", "手机无定位权限，开始申请定位权限");
                    showDialogTips(getString(R.string.phone_location), 1, 5);
                }
                break;
            case R.id.ll_punchcard_calendar:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 80);
                // Opens the calendar screen with the company name from the clock config.
                bundle.putString("companyName", mSignData.getData().getClockConfig().getCompanyName());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.punch_card_see_standard:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 83);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                break;
            case R.id.ll_receive:
                // Requests the waiting wage payout; the button is enabled only when
                // refreshSalaryInfo found a positive waiting amount.
                getHro();//领取薪资事件
                break;

            default:
                break;
        }
    }

    /**
     * 打电话
     */
    private void telPhone() {
        // Dialling needs a SIM card; without one the user only sees a toast. It is reached through
        // the PHONE_STATE_PREM grant.
        boolean hasSimCard = UserUtils.hasSimCard();
        if (hasSimCard) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567")));
        } else {
            ToastUtil(Res.getString(R.string.nosim));
        }
    }

    @Subscribe()
    public void refreshData(RefreshUrl refreshUrl) {
        int value = refreshUrl.getmValue();
        // Either of the two event values re-runs the login and phone-binding check with both
        // codes.
        if (value == mToLoginSalaryCheck || value == mToBindSalaryCheck) {
            IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck);
        }
    }

    @Override
    public void showToast(String result) {
        ToastUtil(result);
    }

    /**
     * 获取最新的用户数据
     */
    private void getNewUserSignData() {
        // The response arrives in refreshNewUserSignInfo.
        Map<String, String> map = new HashMap<>();
        map.put("userId", ParamUtils.getUserId());
        getPresenter().getNewUserSignInfo(map);
    }

    /**
     * 获取最新的用户数据
     */
    @Override
    public void refreshNewUserSignInfo(FullskySalarySignData fullskySalarySignData) {
        // Decides between the attendance card and the job list. On success with both configs it
        // fills the card, requests today's records, and then, when location permission and stored
        // coordinates exist and clocking is enabled, tests the position against each work place.
        // Every other outcome falls to noDaySalaryJob.
        if (fullskySalarySignData.isSuccess()) {

            if (fullskySalarySignData.getData() != null) {
                mSignData = fullskySalarySignData;

                // The banner hides only for isAuth "1"; "0", null or any other value keeps it
                // visible.
                if (fullskySalarySignData.getData().getIsAuth() != null && TextUtils.equals(fullskySalarySignData.getData().getIsAuth(), "1")) {
                    ll_notifuntion.setVisibility(View.GONE);
                } else {
                    ll_notifuntion.setVisibility(View.VISIBLE);
                }
                if (fullskySalarySignData.getData().getDailyConfig() != null && fullskySalarySignData.getData().getClockConfig() != null) {
                    // Name fallback: the stored full name, then the stored user name, then a
                    // default greeting name.
                    mTvUserName.setText(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "full_name")) ? AbSharedUtil.getString(_mActivity, "full_name") : (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME")) ? AbSharedUtil.getString(_mActivity, "USERNAME") : "蓝友"));
                    mTvCompanyName.setText(fullskySalarySignData.getData().getClockConfig().getCompanyName());
                    ll_user_info.setVisibility(View.VISIBLE);
                    ll_have.setVisibility(View.VISIBLE);
                    ll_day_job.setVisibility(View.GONE);
                    mTvHelloTip.setVisibility(View.GONE);
                    // Records are requested before the permission and coordinate checks, so the
                    // timeline fills even when the early returns below skip the geofence test.
                    getDayClockRecordList();
                    // These early returns leave the address row, checkmark and punch button as
                    // they were.
                    if (!checkP()) {
                        return;
                    }
                    if (TextUtils.isEmpty(ParamUtils.getLatitude()) || TextUtils.isEmpty(ParamUtils.getLongitude())) {
                        return;
                    }
                    //打卡功能未开通
                    if (TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "0")) {
                        mTvCardTitle.setText("打卡未开通");
                        return;
                    }
                    // Work places are tested in list order and the first match breaks the loop;
                    // with no match nothing here changes the address text or the button.
                    for (int i = 0; i < fullskySalarySignData.getData().getClockConfig().getWorkPlaceConfigResults().size(); i++) {
                        FullskySalarySignData.WorkPlaceConfigResults workPlaceConfigResults = fullskySalarySignData.getData().getClockConfig().getWorkPlaceConfigResults().get(i);
                        // Type 0 is a circle: the distance to its centre must be strictly below
                        // the radius, so with a radius of "200" a distance of 150 enables punching
                        // and one of exactly 200 does not. Type 1 is a polygon tested by point
                        // containment, and other types are skipped.
                        if (workPlaceConfigResults.getConfigType() == 0) {
                            //虚拟围栏
                            double distance = CommonUtils.getDistance(ParamUtils.getLatitude(), ParamUtils.getLongitude(), workPlaceConfigResults.getLatitude(), workPlaceConfigResults.getLongitude());
                            // The radius is a string, and a non-numeric value makes parseDouble
                            // throw a NumberFormatException.
                            double punchRadius = Double.parseDouble(workPlaceConfigResults.getPunchRadius());
                            if (distance < punchRadius) {
                                //包含
                                mTvAddress.setText(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS")) ? ("已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? AbSharedUtil.getString(_mActivity, "USER_ADDRESS") : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))) : "定位失败请重新定位");
                                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS"))) {
                                    mTvResetLocation.setVisibility(View.VISIBLE);
                                } else {
                                    mTvResetLocation.setVisibility(View.GONE);
                                }
                                img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);
                                mLlPunchcard.setEnabled(true);
                                break;
                            }
                        } else {
                            //多边形
                            if (workPlaceConfigResults.getConfigType() == 1) {
                                //判断用户是否处于考勤范围内
                                if (CommonUtils.isPolygonContainsPoint(ParamUtils.getLatitude(), ParamUtils.getLongitude(), workPlaceConfigResults.getLatitudeAndLongitude())) {
                                    //多边形，包含
                                    mTvAddress.setText(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS")) ? ("已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? AbSharedUtil.getString(_mActivity, "USER_ADDRESS") : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))) : "定位失败请重新定位");
                                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS"))) {
                                        mTvResetLocation.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvResetLocation.setVisibility(View.GONE);
                                    }
                                    img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);

                                    mLlPunchcard.setEnabled(true);
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    noDaySalaryJob();
                }

            } else {
                noDaySalaryJob();
            }
        } else {
            noDaySalaryJob();
        }
    }

    /**
     * Switches to the job list view and requests jobs. When a name is stored, the hint shows just
     * that name; the "not yet employed in a daily-wage post" text appears only in the default.
     */
    private void noDaySalaryJob() {
        mTvHelloTip.setVisibility(View.VISIBLE);
        mTvHelloTip.setText(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "full_name")) ? AbSharedUtil.getString(_mActivity, "full_name") : (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME")) ? AbSharedUtil.getString(_mActivity, "USERNAME") : "蓝友，您还未入职日薪岗位"));
        ll_user_info.setVisibility(View.GONE);
        ll_have.setVisibility(View.GONE);
        ll_day_job.setVisibility(View.VISIBLE);
        getJobList();
    }

    /**
     * 获取日薪汇总信息
     */
    private void getSalaryInfo() {
        // Sends the user id as a JSON body; the response arrives in refreshSalaryInfo.
        Map map = new HashMap();
        map.put("ylUserId", ParamUtils.getUserId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().getSalaryInfo(requestBody);
    }

    /**
     * 获取日薪汇总信息
     */
    @Override
    public void refreshSalaryInfo(FullskySalaryDataList fullskySalaryDataList) {
        // Shows both amounts with a yuan sign and enables receiving only when the waiting amount
        // parses above zero: "0.00" disables it and "12.5" enables it. A non-numeric amount
        // throws, and null data leaves the labels unchanged.
        if (fullskySalaryDataList.isSuccess()) {
            if (fullskySalaryDataList.getData() != null) {
                mTvThisWeekMonery.setText("¥" + fullskySalaryDataList.getData().getAllAmount());
                mTvNexWeekMonery.setText("¥" + fullskySalaryDataList.getData().getWaitReceiveAmount());
                if (Double.parseDouble(fullskySalaryDataList.getData().getWaitReceiveAmount()) <= 0) {
                    mlLReceive.setEnabled(false);
                    tv_receive.setTextColor(getResources().getColor(R.color.color_99999));
                } else {
                    mlLReceive.setEnabled(true);
                    tv_receive.setTextColor(getResources().getColor(R.color.color_49B8B5));
                }
            }

        } else {
            showToast(fullskySalaryDataList.getMessage());
        }
    }

    /**
     * 用户打卡前置
     */
    public void userPreSign() {
        // Sends the stored coordinates, using "0.00" for an empty one, plus the stored address as
        // a JSON body. The result arrives in refreshUserPreSignStatue.
        Map map = new HashMap();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("clockLongitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("clockLatitude", AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        map.put("clockAddress", AbSharedUtil.getString(_mActivity, "USER_ADDRESS"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().userPreSign(requestBody);
    }

    /**
     * 用户打卡前置
     */
    @Override
    public void refreshUserPreSignStatue(BaseModel baseModel) {
        // On success, clock pattern "2" opens the mini program directly, and every other pattern
        // goes through the camera flow. A failure only shows the server message.
        if (baseModel.isSuccess()) {

            // Job and company names are cut to their first 12 characters for the query string, so
            // a 15-character name keeps characters 0 to 11.
            if (TextUtils.equals(mSignData.getData().getClockConfig().getClockPattern(),"2")){
                String projectName = mSignData.getData().getClockConfig().getJobName();
                if (projectName.length() > 12) {
                    projectName = projectName.substring(0, 12);
                }
                String employerName = mSignData.getData().getClockConfig().getCompanyName();
                if (employerName.length() > 12) {
                    employerName = employerName.substring(0, 12);
                }
                //单独打卡跳转小程序打卡
                AppUtils.goToWXMiniProgram(mContext, "YOUR_MINI_PROGRAM_ID", "/pages/punchClock/punchClock?" +  "identType=2&userid=" + ParamUtils.getUserId() + "&projectName=" + projectName + "&employerName=" + employerName);
            }else{
                // If camera or storage permission is missing, it only asks for them and the user
                // must tap punch again; with all granted it opens screen type 801.
                if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionsUtil.checkPermissions(_mActivity, "相机,存储", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 801);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        } else {
            showToast(baseModel.getMessage());
        }
    }

    /**
     * 用户打卡
     */
    public void userSign(String clockPhoto, int clockWay) {
        // Builds the same location fields as userPreSign plus the clock way as a string. A photo
        // is added only for clock way 1 with a non-empty photo, so the WeChat callback's call with
        // "" and 0 sends none.
        Map map = new HashMap();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("clockLongitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("clockLatitude", AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        map.put("clockAddress", AbSharedUtil.getString(_mActivity, "USER_ADDRESS"));
        map.put("clockWay", clockWay + "");
        if (clockWay == 1 && !TextUtils.isEmpty(clockPhoto)) {
            map.put("clockPhoto", clockPhoto);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().userSign(requestBody);
    }

    @Override
    public void refreshUserSignStatue(BaseModel baseModel) {
        // After a successful clock-in, known sign data only needs the day's records reloaded;
        // otherwise the sign data request reloads the records as part of its own handling.
        if (baseModel.isSuccess()) {
            if (mSignData != null) {
                //打卡成功后，刷新当前打卡记录
                getDayClockRecordList();
            } else {
                getNewUserSignData();
            }
        } else {
            showToast(baseModel.getMessage());
        }
    }

    /**
     * Required by the view contract; the monthly record map is not used here.
     */
    @Override
    public void refreshClockRecordList(FullskyClockRecordMapList clockRecordMapList) {
    }

    /**
     * 获取单天的打卡信息
     */
    private void getDayClockRecordList() {
        // Asks for today's records, dated by the device clock as yyyy-MM-dd; the response arrives
        // in refreshDayClockRecordList.
        Map map = new HashMap();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("clockDate", CommonUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().getClockDayRecordList(requestBody);
    }

    /**
     * 获取单天的打卡信息
     */
    @Override
    public void refreshDayClockRecordList(FullskyClockRecordList baseModel) {
        // Sorts today's records into on-work (type "1"), meal (type "2") and off-work (type "3"),
        // ignoring any other type. It marks the matching rows and then picks the punch title for
        // what the user should clock next. It reads mSignData, which this request's caller has
        // already set.
        if (baseModel.isSuccess()) {
            if (baseModel.getData() != null) {
                //从签到接口中获取当前一天的数据
                List<FullskyClockRecordList.ClockRecordData> onWorkList = new ArrayList<>();
                List<FullskyClockRecordList.ClockRecordData> offWorkList = new ArrayList<>();
                List<FullskyClockRecordList.ClockRecordData> foodWorkList = new ArrayList<>();

                for (int i = 0; i < baseModel.getData().size(); i++) {
                    FullskyClockRecordList.ClockRecordData clockRecordData = baseModel.getData().get(i);
                    // The first record's clock time replaces the device date on the card.
                    if (i == 0) {
                        long time = DateUtils.string2Millis(clockRecordData.getClockTime());
                        mTvYear.setText(CommonUtils.getStringByFormat(time, "yyyy年MM月dd日"));
                        mTvWeek.setText(CommonUtils.getWeekScend(time));
                    }
                    if (TextUtils.equals(clockRecordData.getClockType(), "1")) {
                        onWorkList.add(clockRecordData);
                    } else if (TextUtils.equals(clockRecordData.getClockType(), "2")) {
                        foodWorkList.add(clockRecordData);
                    } else if (TextUtils.equals(clockRecordData.getClockType(), "3")) {
                        offWorkList.add(clockRecordData);
                    }
                }
                if (onWorkList.size() > 0) {
                    this.mLlOnWork.setSelected(true);
                    this.mImgOnIsCard.setVisibility(View.VISIBLE);
                    // On-work shows the first on-work record, while the meal and off-work rows
                    // below show the last record of their type.
                    String clockOnTime = DateUtils.format(onWorkList.get(0).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    this.mTvOnCardStatue.setText(clockOnTime + "已打卡");
                } else {
                    // With no on-work record yet, the next expected clock-in is on-work.
                    mTvCardTitle.setText("上班打卡");
                }

                // The meal row exists only when the clock config's clock type string contains "2".
                if (mSignData.getData().getClockConfig().getClockType().contains("2")) {
                    this.mLlFoodWork.setVisibility(View.VISIBLE);
                    if (foodWorkList.size() > 0) {
                        this.mLlFoodWork.setSelected(true);
                        this.mImgFoodIsCard.setVisibility(View.VISIBLE);
                        String clockFoodTime = DateUtils.format(foodWorkList.get(foodWorkList.size() - 1).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                        this.mTvFoodCardStatue.setText(clockFoodTime + "已打卡");
                    }
                } else {
                    this.mLlFoodWork.setVisibility(View.GONE);
                }

                if (offWorkList.size() > 0) {
                    this.mLlOffWork.setSelected(true);
                    this.mImgOffIsCard.setVisibility(View.VISIBLE);
                    String clockOffTime = DateUtils.format(offWorkList.get(offWorkList.size() - 1).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    this.mTvOffCardStatue.setText(clockOffTime + "已打卡");
                }
                // The title is worked out only between on-work and off-work. Once off-work is
                // recorded the title is simply off-work, and with no on-work record the earlier
                // title stays.
                if (onWorkList.size() > 0 && offWorkList.size() == 0) {
                    if (mSignData.getData().getClockConfig().getClockType().contains("2")) {
                        this.mLlFoodWork.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(mSignData.getData().getDailyConfig().getRestTimeType(), "1")) {
                            //数据有效
                            if (mSignData.getData().getDailyConfig().getRestTimeList() != null && !TextUtils.isEmpty(mSignData.getData().getDailyConfig().getRestTimeList())) {
                                // Rest type "1" means fixed rest windows stored as a JSON array of
                                // strings. A malformed array leaves this empty array, so no window
                                // matches and the title falls to off-work. An empty rest list sets
                                // no title at all.
                                JSONArray jsonArray = new JSONArray();
                                try {
                                    jsonArray = new JSONArray(mSignData.getData().getDailyConfig().getRestTimeList());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String timeStr = "";
                                    try {
                                        timeStr = (String) jsonArray.get(i);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Each entry is split on "~" into start and end; an entry
                                    // without "~" gives one part and is skipped.
                                    String[] times = timeStr.split("~");
                                    if (times.length > 1) {
                                        try {
                                            // When now is inside a window and there is no meal
                                            // record yet, or the last meal record lies outside
                                            // that window, the title becomes meal and the method
                                            // returns. A meal record inside the window lets the
                                            // loop go on.
                                            if (DateUtils.isInDate(DateUtils.getTime(new Date()), times[0], times[1])) {
                                                //当前时间处于休息时间段，则需要按照系统配置的休息时间进行打卡
                                                if (foodWorkList.size() <= 0) {
                                                    mTvCardTitle.setText("就餐打卡");
                                                    return;
                                                } else {
                                                    if (DateUtils.isInDate(DateUtils.reformatTime(foodWorkList.get(foodWorkList.size() - 1).getClockTime(), "HH:mm:ss"), times[0], times[1])) {
                                                        //已打卡中午的卡
                                                    } else {
                                                        mTvCardTitle.setText("就餐打卡");
                                                        return;
                                                    }
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                mTvCardTitle.setText("下班打卡");
                            }
                        } else if (TextUtils.equals(mSignData.getData().getDailyConfig().getRestTimeType(), "0")) {
                            if (foodWorkList.size() > 0) {
                                mTvCardTitle.setText("下班打卡");
                            } else {
                                mTvCardTitle.setText("就餐打卡");
                            }
                        } else {
                            this.mLlFoodWork.setVisibility(View.GONE);
                            mTvCardTitle.setText("下班打卡");
                        }
                    } else {
                        this.mLlFoodWork.setVisibility(View.GONE);
                        mTvCardTitle.setText("下班打卡");
                    }

                } else if (offWorkList.size() > 0) {
                    mTvCardTitle.setText("下班打卡");
                }
            }
        } else {
            showToast(baseModel.getMessage());
        }
    }

    /**
     * Ticker subscription from onCreateView, disposed in onDestroyView.
     */
    private Disposable subscribe;

    /**
     * Requests the first page of two jobs with sort "0" and empty filters, sending the user's
     * city, stored coordinates and stored address. The character 市 is stripped from the address
     * before it is sent as localCity.
     */
    private void getJobList() {
        Map map = new HashMap();
        map.put("publishCity", ParamUtils.getCityName());
        map.put("jobLabel", "");
        map.put("jobType", "");
        map.put("education", "");
        map.put("salarytotal", "");
        map.put("sort", "0");
        map.put("mJobFeature", "");
        map.put("pageNo", "1");
        map.put("pageSize", "2");
        map.put("workLatitudes", AbSharedUtil.getString(mContext, "USERLATITUDE"));//纬度
        map.put("workLongitude", AbSharedUtil.getString(mContext, "USERLONGITUDE"));//经度
        map.put("localCity", AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", ""));//城市名称

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());
        mPresenter.getJobList(requestBody);
    }

    @Override
    public void refreshJobList(HomeJobDataModel data) {
        // The list is cleared first, so an empty result removes old rows and hides the section
        // instead of showing stale jobs.
        mJobListData.clear();
        if (data.getData().getRows().size() > 0) {
            ll_day_job.setVisibility(View.VISIBLE);
            mJobListData.addAll(data.getData().getRows());
            mJobDataAdapter.notifyDataSetChanged();
        } else {
            ll_day_job.setVisibility(View.GONE);
        }
    }

    /**
     * 领取工资
     */
    private void getHro() {
        // Sends the user id as a JSON body; the result arrives in refreshHro.
        Map map = new HashMap();
        map.put("ylUserId", ParamUtils.getUserId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        getPresenter().getHro(requestBody);
    }

    /**
     * 领取工资回调
     */
    @Override
    public void refreshHro(BaseModel isOk) {
        if (isOk.isSuccess()) {
            showDialogTips("您的薪资已领取成功，请耐心等候", 2, 3);
            getSalaryInfo();
        } else {
            showToast(isOk.getMessage());
        }
    }

    @Override
    public void loadView() {
        // The progress dialog can be cancelled by the user; cancelling stops it the same way
        // hideView does.
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
    }

    @Override
    public void hideView() {
        CommonProgressDialog.stopLoading();
    }

    @Override
    protected FullSkySalaryPresenter getPresenter() {
        return new FullSkySalaryPresenter(_mActivity, this);
    }

    /**
     * 设置对话框弹出的内容和监听
     *
     * @param content 对话框内容
     */
    private void showDialogTips(String content, int showIndex, final int switchfrom) {
        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);
        }
        // Dismissing first resets a dialog that may still be showing earlier content before it is
        // filled again.
        fullDaySalaryDialog.dismiss();
        fullDaySalaryDialog.setContent(content);
        fullDaySalaryDialog.setVisable(showIndex);
        fullDaySalaryDialog.setCanceledOnTouchOutside(false);
        if (switchfrom == 5 || switchfrom == 6) {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open_phone));
        } else {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open));
        }
        if (switchfrom == 3) {
            fullDaySalaryDialog.setmBtnCancleContent("我知道了");
        } else {
            fullDaySalaryDialog.setmBtnCancleContent("取消");
        }
        fullDaySalaryDialog.show();
        // The listener is replaced on every call, so only the latest switchfrom is acted on. Each
        // of the three buttons stores "2" under ISSHOWDILOG.
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.btn_ok:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        switch (switchfrom) {
                            case 1:
                            case 2:
                            case 3:
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 71);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                break;
                            case 5:

                                // When permission already exists, changeLocation starts locating;
                                // otherwise the request uses RC_LOCATION_CONTACTS_PERM, which is
                                // answered in onPermissionsGranted or onPermissionsDenied.
                                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    Log.d("tag", "手机有定位权限，开始定位");
                                    changeLocation();
                                } else {
                                    Log.d("tag", "手机无定位权限，开始申请定位权限");
                                    EasyPermissions.requestPermissions(_mActivity, getString(R.string.phone_location),
                                            RC_LOCATION_CONTACTS_PERM, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

                                }
                                break;
                            case 6:
                                //跳转至指定小程序
                                AppUtils.goToWXMiniProgram(mContext, "YOUR_MINI_PROGRAM_ID", "/pages/punchClock/punchClock?" + "identType=1&userid=" + ParamUtils.getUserId());
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        break;
                    case R.id.btn_rest:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        break;
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_LOCATION_CONTACTS_PERM:
                //初始化定位
                this.initLocation();
                if (mSignData != null && mSignData.getData().getClockConfig() != null && TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "1")) {
                    mLlPunchcard.setEnabled(true);
                } else {
                    mTvCardTitle.setText("打卡未开通");
                    mLlPunchcard.setEnabled(false);
                }
                break;
            case PHONE_STATE_PREM:
                telPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Even after a denial the address row is shown, and punching is enabled when clock status
        // is "1". Otherwise the title reports clocking not enabled.
        if (requestCode == RC_LOCATION_CONTACTS_PERM) {
            this.mLlPermission.setVisibility(View.INVISIBLE);
            this.mLlAddress.setVisibility(View.VISIBLE);
            //是否允许用户手动点击
            if (mSignData != null && mSignData.getData().getClockConfig() != null && TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "1")) {
                mLlPunchcard.setEnabled(true);
            } else {
                mTvCardTitle.setText("打卡未开通");
                mLlPunchcard.setEnabled(false);
            }
        }
    }

    @Override
    public void onSuccess() {
        try {

            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String cityName = AbSharedUtil.getString(_mActivity, "USER_ADDRESS");
                    mTvAddress.setText(TextUtils.isEmpty(cityName) ? "定位失败请重新定位" : ("当前位置无法打卡：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? cityName : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))));

                    if (mSignData != null) {
                        //是否允许用户手动点击
                        if (mSignData.getData().getClockConfig() != null && TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "1")) {
                            // Work places are tested in order and the first match breaks the loop.
                            // With no match the button keeps whatever state it had before.
                            for (int i = 0; i < mSignData.getData().getClockConfig().getWorkPlaceConfigResults().size(); i++) {
                                FullskySalarySignData.WorkPlaceConfigResults workPlaceConfigResults = mSignData.getData().getClockConfig().getWorkPlaceConfigResults().get(i);
                                if (workPlaceConfigResults.getConfigType() == 0) {
                                    //虚拟围栏
                                    double distance = CommonUtils.getDistance(ParamUtils.getLatitude(), ParamUtils.getLongitude(), workPlaceConfigResults.getLatitude(), workPlaceConfigResults.getLongitude());
                                    double punchRadius = Double.parseDouble(workPlaceConfigResults.getPunchRadius());
                                    if (distance < punchRadius) {
                                        //包含
                                        mTvAddress.setText(!TextUtils.isEmpty(cityName) ? ("已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? cityName : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))) : "定位失败请重新定位");
                                        if (TextUtils.isEmpty(cityName)) {
                                            mTvResetLocation.setVisibility(View.VISIBLE);
                                        } else {
                                            mTvResetLocation.setVisibility(View.GONE);
                                        }
                                        img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);
                                        mLlPunchcard.setEnabled(true);
                                        break;
                                    }
                                } else {
                                    //多边形
                                    if (workPlaceConfigResults.getConfigType() == 1) {
                                        //判断用户是否处于考勤范围内
                                        if (CommonUtils.isPolygonContainsPoint(ParamUtils.getLatitude(), ParamUtils.getLongitude(), workPlaceConfigResults.getLatitudeAndLongitude())) {
                                            //多边形，包含
                                            mTvAddress.setText(!TextUtils.isEmpty(cityName) ? ("已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? cityName : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))) : "定位失败请重新定位");
                                            if (TextUtils.isEmpty(cityName)) {
                                                mTvResetLocation.setVisibility(View.VISIBLE);
                                            } else {
                                                mTvResetLocation.setVisibility(View.GONE);
                                            }
                                            img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);

                                            mLlPunchcard.setEnabled(true);
                                            break;
                                        }
                                    }
                                }
                            }

                        } else {
                            //打卡功能未开通
                            mTvCardTitle.setText("打卡未开通");
                            mLlPunchcard.setEnabled(false);
                        }
                    } else {
                        // Without sign data no geofence can be tested, so sign data is requested;
                        // when it arrives, its handler runs the same test.
                        getNewUserSignData();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailue(String msg) {
        // A location failure shows the failed text and the reset link; the punch button is left as
        // it was.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvAddress.setText("定位失败请重新定位");
                mTvResetLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe
    public void wxShareRefresh(WxShareType type) {
        // Only event index 18888 triggers the clock-in, sent with no photo and clock way 0.
        if (type.getIndex() == 18888) {
            Log.d("TAG", "微信打卡回调ok");
            userSign("", 0);
        }
    }

}
