/*
 * Drives the daily-wage punch-in screen. It loads the user's clock configuration through the
 * presenter, locates the device via LocationMyaddress, and enables the punch button only when the
 * position falls inside a configured workplace circle or polygon. It also loads today's records to
 * mark the on-duty, meal and off-duty slots and to pick the next punch title. A punch first sends
 * a pre-sign request, then either opens a mini program or an in-app capture screen. A WxShareType
 * event with index 18888 finally submits userSign. Most handlers dereference mSignData, which only
 * refreshNewUserSignInfo fills, so that response must arrive before them.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.FullSkySalarySignContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.rxmvp.data.model.FullskySalarySignData;
import com.renmezo.youlan.rxmvp.data.model.UserSignInfoModel;
import com.renmezo.youlan.rxmvp.presenter.FullSkySalarySignPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.FullSkySalaryCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 全天补贴
 */

public class FullSkySalarySignFrament extends BaseMvpFragment<FullSkySalarySignPresenter>
        implements FullSkySalarySignContract.View,LocationMyaddress.locatioMyAddress{
    /**
     * These view fields are assigned by the ViewBinder in this package and nulled by its unbind.
     * They must stay package-private and keep these exact names.
     */
    RelativeLayout mRlBack;
    SelectableRoundedImageView mImgHeadIcon;
    TextView mTvNickname;
    TextView mTvCompanyName;
    TextView mTvPunchNotice;
    TextView mTvYear;
    TextView mTvWeek;
    LinearLayout mLlOnWork;
    TextView mTvOnWork;
    ImageView mImgOnIsCard;
    TextView mTvOnCardStatue;
    LinearLayout mLlFoodWork;
    TextView mTvFoodWork;
    ImageView mImgFoodIsCard;
    TextView mTvFoodCardStatue;
    LinearLayout mLlOffWork;
    TextView mTvOffWork;
    ImageView mImgOffIsCard;
    TextView mTvOffCardStatue;
    LinearLayout mLlPunchcard;
    TextView mTvCardTitle;
    TextView mTvTime;
    LinearLayout mLlAddress;
    ImageView img_addr_is_ok;
    TextView mTvAddress;
    TextView mTvResetLocation;
    LinearLayout mLlPermission;
    /**
     * Replaced by a fresh instance on every initLocation call. Results come back through onSuccess
     * or onFailue on this fragment.
     */
    private LocationMyaddress mLocationMyAddress;
    /**
     * Created lazily on the first showDialogTips call and reused afterwards. Each call overwrites
     * its content and click listener.
     */
    private FullSkySalaryCenterDialog fullDaySalaryDialog;

    /**
     * Holds the last successful sign response whose clock config was non-null. It stays null until
     * then and is not cleared when a later response lacks a clock config.
     */
    FullskySalarySignData mSignData;
    /**
     * The permission callbacks act only when they report this request code.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    /**
     * Set to true when a state-1 tips dialog is confirmed or cancelled.
     */
    private boolean isCancle;
    public static FullSkySalarySignFrament newInstance() {
        return new FullSkySalarySignFrament();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_sky_salary_sign_frament;
    }

    /**
     * Records an analytics event, fills the date, time, weekday and name labels from the current
     * clock, and starts locating. It then starts a one-second clock ticker and requests the sign
     * configuration.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String,String>map=new HashMap<>();
        map.put("uid", ParamUtils.getUid());
        GioUtil.trackEvent("mtx_clockin",map);
        long l=System.currentTimeMillis();
        mTvYear.setText(CommonUtils.getStringByFormat(l,"yyyy年MM月dd日"));
        mTvTime.setText(CommonUtils.getStringByFormat(l,"HH:mm:ss"));
        mTvWeek.setText(CommonUtils.getWeekScend(l));
        mTvNickname.setText(AbSharedUtil.getString(mContext,"full_name"));
        // The punch button starts disabled. Only a geofence match in onSuccess or
        // refreshNewUserSignInfo, or a permission callback, enables it.
        mLlPunchcard.setEnabled(false);
        changeLocation();
        try {
            // interval(0, 1s) fires immediately and then every second. observeOn(mainThread) is
            // required because the consumer writes a TextView. The Disposable is kept in subscribe
            // so onDestroyView can stop the ticker.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            long l = System.currentTimeMillis();
                            mTvTime.setText(CommonUtils.getStringByFormat(l, "HH:mm:ss"));
                        }
                    });
        }catch (Exception e){

        }
        getNewUserSignData();
    }

    /**
     * Re-checks location permission on every resume, because the user may have just changed it in
     * settings. Config is reloaded only when a user id is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeLocation();
        if(!TextUtils.isEmpty(ParamUtils.getUserId())){
            getNewUserSignData();
        }

    }
    /**
     * Runs on both hide and show, so the config is refetched in either direction.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!TextUtils.isEmpty(ParamUtils.getUserId())){
            getNewUserSignData();
        }
    }

    /**
     * Registers this fragment as the location callback before starting. Starting first could
     * deliver a result with no listener set.
     */
    private void  initLocation(){
        mLocationMyAddress = new LocationMyaddress();
        mLocationMyAddress.setmLoactionMyAddress(this);
        mLocationMyAddress.initLocation();
    }

    /**
     * Every branch except the punch notice ignores a tap that CommonUtils.isFastDoubleClick
     * reports as a double click. Unknown ids fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_punchcard:
                if(!CommonUtils.isFastDoubleClick()){
                    userPreSign();
                }

                break;
            case R.id.rl_back:
                if(!CommonUtils.isFastDoubleClick()){
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.rl_record_list:
                if(!CommonUtils.isFastDoubleClick()){
                    Calendar calendar = Calendar.getInstance();
                    // Builds a "year-MM" string from Calendar's zero-based month. For example,
                    // MONTH 2 becomes 3 and is padded to "03"; MONTH 11 becomes 12 and is used
                    // unpadded.
                    start(FullSkySalarySignRecodDetailedFragment.newInstance(calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1 < 10) ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : (calendar.get(Calendar.MONTH) + 1))));
                }
                break;
            case R.id.tv_punch_card_notice:
                // Needs mSignData and its daily config to be loaded. refreshNewUserSignInfo makes
                // this view visible only when that config has a non-empty remark.
                showDialog(mSignData.getData().getDailyConfig().getAttendanceRemark());
                break;
            case R.id.tv_reset_location:
                if(!CommonUtils.isFastDoubleClick()){
                    // Clears the old address so a stale location is not shown while the new fix is
                    // pending.
                    mTvAddress.setText("");
                    if(EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION
                            ,Manifest.permission.ACCESS_FINE_LOCATION)){
                        //有定位权限，可以进行定位
                        Log.d("tag","手机有定位权限，开始定位");
                        initLocation();
                    }else{
                        //没有定位权限，申请定位权限
                        Log.d("tag","手机无定位权限，开始申请定位权限");
                        // State 2 makes the dialog's OK button open the app settings page, where
                        // location permission can be granted.
                        showDialogTips(getString(R.string.phone_location), "", 1, 2);
                    }

                }

                break;

            case R.id.tv_to_location:
                if(!CommonUtils.isFastDoubleClick()){
                    if(EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION
                            ,Manifest.permission.ACCESS_FINE_LOCATION)){
                        //有定位权限，可以进行定位
                        Log.d("tag","手机有定位权限，开始定位");
                        initLocation();
                    }else{
                        //没有定位权限，申请定位权限
                        Log.d("tag","手机无定位权限，开始申请定位权限");
                        showDialogTips(getString(R.string.phone_location), "", 1, 2);
                    }

                }
                break;

        }
    }
    //上下班更新
    private void upDataUserSignStatus(int status){
        // Sends a clock-type update through the presenter, with the reply arriving in
        // refreshUserSignStatus. Missing stored coordinates fall back to the string "0.00".
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity,"token"));
        map.put("clockType", status+"");
        map.put("longitude", AbSharedUtil.getString(_mActivity,"USERLONGITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLONGITUDE"));
        map.put("latitude", AbSharedUtil.getString(_mActivity,"USERLATITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLATITUDE"));
        getPresenter().upDataUserSign(map);
    }

    /**
     * Builds a new presenter on every call. Each request above therefore runs on its own instance,
     * with this fragment as the view.
     */
    @Override
    protected FullSkySalarySignPresenter getPresenter() {
        return new FullSkySalarySignPresenter(_mActivity, this);
    }
    /**
     * Code "10000" posts a UserSaveStatus event, shows the success dialog with its image (state
     * 3), and reloads the config. "10007" only shows the server message. Any other code is
     * ignored.
     */
    @Override
    public void refreshUserSignStatus(CurrencyModel data) {
        if(data.getCode().equals("10000")){
            //签到成功
            EventBus.getDefault().post(new UserSaveStatus());
            showDialogTips(Res.getString(R.string.sign_success),"",2,3);
            getNewUserSignData();
        }else if(data.getCode().equals("10007")){
            ToastUtil(data.getMsg());
        }

    }

    @Override
    public void reFreshUserSignWoekInfo(UserSignInfoModel data) {
        if (data!=null&&!(data.getData() == null)){
            if(data.getData().getClass().getName().equals("java.lang.String")){
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * Location-success callback. It hops to the UI thread because it updates views. It first
     * assumes "cannot punch here" with the button disabled, preferring USER_PUNCH_ADDRESS over
     * USER_ADDRESS for the label, then lets the loop below upgrade the state. Without a loaded
     * config it requests one, and refreshNewUserSignInfo then repeats the geofence test.
     */
    @Override
    public void onSuccess() {
        try {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String s = AbSharedUtil.getString(_mActivity, "USER_ADDRESS");
                    // An empty USER_ADDRESS means no usable fix. In that case the label asks the
                    // user to relocate, whatever the geofence outcome.
                    mTvAddress.setText(TextUtils.isEmpty(s)?"定位失败请重新定位":"当前位置无法打卡："+(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS"))?s:AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")));
                    mLlPunchcard.setEnabled(false);
                    if(mSignData!=null) {
                        if (TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "1")) {
                            // The first workplace that contains the current position wins.
                            // configType 0 is a circle, and the distance must be strictly below
                            // punchRadius, which is parsed from a string. configType 1 is a
                            // polygon from getLatitudeAndLongitude. Other types never match. With
                            // no match the "cannot punch here" text stays and the button stays
                            // disabled.
                            for (int i = 0; i < mSignData.getData().getClockConfig().getWorkPlaceConfigResults().size(); i++) {
                                FullskySalarySignData.WorkPlaceConfigResults workPlaceConfigResults = mSignData.getData().getClockConfig().getWorkPlaceConfigResults().get(i);
                                if (workPlaceConfigResults.getConfigType() == 0) {
                                    if (CommonUtils.getDistance(ParamUtils.getLatitude(), ParamUtils.getLongitude(), workPlaceConfigResults.getLatitude(), workPlaceConfigResults.getLongitude()) < Double.parseDouble(workPlaceConfigResults.getPunchRadius())) {
                                        mTvAddress.setText(TextUtils.isEmpty(s) ? "定位失败请重新定位" : "已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? s : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")));
                                        // The reset-location link is shown only when there is no
                                        // address text to display.
                                        if (TextUtils.isEmpty(s)) {
                                            mTvResetLocation.setVisibility(View.VISIBLE);
                                        } else {
                                            mTvResetLocation.setVisibility(View.GONE);
                                        }
                                        img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);
                                        mLlPunchcard.setEnabled(true);
                                        break;
                                    }
                                } else if (workPlaceConfigResults.getConfigType() == 1) {
                                    if (CommonUtils.isPolygonContainsPoint(ParamUtils.getLatitude(), ParamUtils.getLongitude(),
                                            workPlaceConfigResults.getLatitudeAndLongitude())) {
                                        mTvAddress.setText(TextUtils.isEmpty(s) ? "定位失败请重新定位" : "已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? s : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")));
                                        if (TextUtils.isEmpty(s)) {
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
                        } else {
                            mTvCardTitle.setText("打卡未开通");
                            mLlPunchcard.setEnabled(false);
                        }
                    }else{
                        getNewUserSignData();
                    }
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Location-failure callback. It shows the relocate prompt and link but leaves the punch button
     * in whatever state it already had.
     */
    @Override
    public void onFailue(String errorCode) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvAddress.setText("定位失败请重新定位");
                mTvResetLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The reply arrives in refreshNewUserSignInfo.
     */
    private void getNewUserSignData(){
        Map<String,String>map=new HashMap<>();
        map.put("userId",ParamUtils.getUserId());
        getPresenter().getNewUserSignInfo(map);
    }

    /**
     * On success with a clock config, it stores the response, toggles the notice, sets the company
     * name and requests today's records before any early return. It then stops if location
     * permission is missing, coordinates are empty, or status is exactly "0". Other status values
     * go on to the geofence loop, whereas onSuccess requires "1". When no workplace matches, the
     * button keeps its previous state.
     */
    @Override
    public void refreshNewUserSignInfo(FullskySalarySignData data) {
        if(data.isSuccess()){
            if(data.getData().getClockConfig()!=null) {
                mSignData=data;
                if(data.getData().getDailyConfig()!=null&&!TextUtils.isEmpty(mSignData.getData().getDailyConfig().getAttendanceRemark())){
                    mTvPunchNotice.setVisibility(View.VISIBLE);
                }else{
                    mTvPunchNotice.setVisibility(View.GONE);
                }
                mTvCompanyName.setText(data.getData().getClockConfig().getCompanyName());
                // Records are requested before the permission and location checks, so the day's
                // slots update even when punching is blocked.
                getDayClockRecordList();
                if (!checkP()) return;
                if(TextUtils.isEmpty(ParamUtils.getLatitude())||TextUtils.isEmpty(ParamUtils.getLongitude())){
                    return;
                }
                if (TextUtils.equals(mSignData.getData().getClockConfig().getStatus(), "0")) {
                    mTvCardTitle.setText("打卡未开通");
                    return;
                }
                for (int i = 0; i < data.getData().getClockConfig().getWorkPlaceConfigResults().size(); i++) {
                    FullskySalarySignData.WorkPlaceConfigResults workPlaceConfigResults = data.getData().getClockConfig().getWorkPlaceConfigResults().get(i);
                    if (workPlaceConfigResults.getConfigType() == 0) {
                        if (CommonUtils.getDistance(ParamUtils.getLatitude(), ParamUtils.getLongitude(),
                                workPlaceConfigResults.getLatitude(), workPlaceConfigResults.getLongitude()) < Double.parseDouble(workPlaceConfigResults.getPunchRadius())) {
                            mTvAddress.setText(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS")) ? "定位失败请重新定位" : "已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? AbSharedUtil.getString(_mActivity, "USER_ADDRESS") : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")));
                            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS"))) {
                                mTvResetLocation.setVisibility(View.VISIBLE);
                            } else {
                                mTvResetLocation.setVisibility(View.GONE);
                            }
                            img_addr_is_ok.setImageResource(R.mipmap.add_is_ok);
                            mLlPunchcard.setEnabled(true);
                            break;
                        }
                    } else if (workPlaceConfigResults.getConfigType() == 1) {
                        if (CommonUtils.isPolygonContainsPoint(ParamUtils.getLatitude(), ParamUtils.getLongitude(),
                                workPlaceConfigResults.getLatitudeAndLongitude())) {
                            mTvAddress.setText(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS")) ? "定位失败请重新定位" : "已进入考勤范围：" + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")) ? AbSharedUtil.getString(_mActivity, "USER_ADDRESS") : AbSharedUtil.getString(_mActivity, "USER_PUNCH_ADDRESS")));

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
            }else{
                // A response without a clock config leaves mSignData untouched and only shows the
                // not-employed text.
                mTvCompanyName.setText("您还未入职日薪岗位哦～");
            }
        }else{
            showToast(data.getMessage());
        }

    }


    /**
     * Queries only today's records, using a JSON body with the date formatted as yyyy-MM-dd. The
     * reply arrives in refreshDayClockRecordList.
     */
    private void getDayClockRecordList(){
        Map<String,String>map=new HashMap<>();
        map.put("ylUserId",ParamUtils.getUserId());
        map.put("clockDate", CommonUtils.getStringByFormat(System.currentTimeMillis(),"yyyy-MM-dd"));
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString());
        getPresenter().getClockDayRecordList(requestBody);
    }

    /**
     * Sorts records by clockType: "1" is on duty, "2" is meal, "3" is off duty, and other types
     * are dropped. The on-duty slot shows the first record's time, while the meal and off-duty
     * slots show the last. It then picks the title for the next punch. It reads mSignData, which
     * is non-null on both call paths. Views are only marked here and never cleared.
     */
    @Override
    public void refreshDayClockRecordList(FullskyClockRecordList data) {
        if(data.isSuccess()) {
           if(data.getData()!=null){
               List<FullskyClockRecordList.ClockRecordData> onworkList = new ArrayList<>();
               List<FullskyClockRecordList.ClockRecordData> foodworkList = new ArrayList<>();
               List<FullskyClockRecordList.ClockRecordData> offworkList = new ArrayList<>();
               for(int i=0;i<data.getData().size();i++){
                  FullskyClockRecordList.ClockRecordData clockRecordData=data.getData().get(i);
                  // The first record's clock time replaces the header date, so the labels follow
                  // the server's records rather than the device clock.
                  if(i==0){
                      //更新本月时间
                      long wMillis = DateUtils.string2Millis(clockRecordData.getClockTime());
                      mTvYear.setText(CommonUtils.getStringByFormat(wMillis,"yyyy年MM月dd日"));
                      mTvWeek.setText(CommonUtils.getWeekScend(wMillis));
                  }
                  if(TextUtils.equals(clockRecordData.getClockType(),"1")){
                      onworkList.add(clockRecordData);
                  }else if(TextUtils.equals(clockRecordData.getClockType(),"2")){
                      foodworkList.add(clockRecordData);
                  }else if(TextUtils.equals(clockRecordData.getClockType(),"3")){
                      offworkList.add(clockRecordData);
                  }

               }
               if(onworkList.size()>0){
                   mLlOnWork.setSelected(true);
                   mImgOnIsCard.setVisibility(View.VISIBLE);
                   String s = DateUtils.format(onworkList.get(0).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                   mTvOnCardStatue.setText(s+"已打卡");
               }else{
                   // This title stands unless an off-duty record exists, in which case the final
                   // branch replaces it.
                   mTvCardTitle.setText("上班打卡");
               }
              // The meal slot is shown only when the configured clock types include "2".
              if(mSignData.getData().getClockConfig().getClockType().contains("2")){
                  mLlFoodWork.setVisibility(View.VISIBLE);
                  if(foodworkList.size()>0){
                      mLlFoodWork.setSelected(true);
                      mImgFoodIsCard.setVisibility(View.VISIBLE);
                      String s = DateUtils.format(foodworkList.get(foodworkList.size()-1).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                      mTvFoodCardStatue.setText(s+"已打卡");
                  }
              }else{
                  mLlFoodWork.setVisibility(View.GONE);
              }
              if(offworkList.size()>0){
                  mLlOffWork.setSelected(true);
                  mImgOffIsCard.setVisibility(View.VISIBLE);
                  String s = DateUtils.format(offworkList.get(offworkList.size()-1).getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                  mTvOffCardStatue.setText(s+"已打卡");
              }
              // On duty with no off-duty punch is the only case needing rest windows. An off-duty
              // record alone always yields the off-duty title.
              if(onworkList.size()>0&&offworkList.size()==0){
                  if(mSignData.getData().getClockConfig().getClockType().contains("2")){
                      mLlFoodWork.setVisibility(View.VISIBLE);
                      //有就餐 三重判断
                      if(mSignData.getData().getDailyConfig().getRestTimeList()!=null&&!TextUtils.isEmpty(mSignData.getData().getDailyConfig().getRestTimeList())){
                          // If restTimeList fails to parse, the array stays empty, the loop is
                          // skipped and the title becomes the off-duty one.
                          JSONArray jsonArray=new JSONArray();
                          try {
                              jsonArray=new JSONArray(mSignData.getData().getDailyConfig().getRestTimeList());
                          } catch (JSONException e) {
                              e.printStackTrace();
                          }
                          for(int i=0;i<jsonArray.length();i++){
                              String time = "";
                              try {
                                  time = (String)jsonArray.get(i);
                              } catch (JSONException e) {
                                  e.printStackTrace();
                              }
                              // Each entry is a "start~end" pair. Entries without "~" give one
                              // part and are skipped. Example: the range "11:30:00~13:00:00" with
                              // the time now at 12:10:00 and no meal record sets the meal title
                              // and returns. If a meal record at 11:45:00 exists, the loop
                              // continues and ends on the off-duty title.
                              String[] times = time.split("~");
                              if(times.length>1){
                                  try {
                                      if(DateUtils.isInDate(DateUtils.getTime(new Date()),times[0],times[1])){
                                          if(foodworkList.size()>0){
                                              String s = DateUtils.reformatTime(foodworkList.get(foodworkList.size() - 1).getClockTime(), "HH:mm:ss");
                                              if(DateUtils.isInDate(s,times[0],times[1])){
                                                  //就餐时间内有就餐打卡记录则是下班
                                                  continue;
                                              }else{
                                                  mTvCardTitle.setText("就餐打卡");
                                                  return;
                                              }
                                          }else{
                                              mTvCardTitle.setText("就餐打卡");
                                              return;
                                          }
                                      }
                                  } catch (ParseException e) {
                                      e.printStackTrace();
                                  }
                              }

                          }
                          mTvCardTitle.setText("下班打卡");
                      }else{
                          // With no rest windows configured, any meal record means the next punch
                          // is off duty; otherwise it is a meal punch.
                          if(foodworkList.size()>0){
                              mTvCardTitle.setText("下班打卡");
                          }else{
                              mTvCardTitle.setText("就餐打卡");
                          }
                      }
                  }else{
                      mLlFoodWork.setVisibility(View.GONE);
                      mTvCardTitle.setText("下班打卡");
                  }
              }else if(offworkList.size()>0){
                  //下班时间点
                  mTvCardTitle.setText("下班打卡");
              }

           }
        }else{
          showToast(data.getMessage());
        }
    }

    /**
     * Sends the current coordinates, with "0.00" when missing, and the cached address. The reply
     * goes to refreshUserPreSignStatue, which decides how the actual punch is taken.
     */
    public void userPreSign() {
        Map<String,String>map=new HashMap<>();
        map.put("ylUserId",ParamUtils.getUserId());
        map.put("clockLongitude", AbSharedUtil.getString(_mActivity,"USERLONGITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLONGITUDE"));
        map.put("clockLatitude", AbSharedUtil.getString(_mActivity,"USERLATITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLATITUDE"));
        map.put("clockAddress", AbSharedUtil.getString(_mActivity,"USER_ADDRESS"));
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString());
        getPresenter().userPreSign(requestBody);
    }


    /**
     * Clock pattern "2" opens the mini program, passing the user id and the job and company names
     * cut to 12 characters; a 15-character name keeps its first 12. Any other pattern needs camera
     * permission. If permission is lacking, it is only requested and the user must tap punch
     * again. If granted, PlatformForFragmentActivity opens with type 801.
     */
    @Override
    public void refreshUserPreSignStatue(BaseModel data) {
        if(data.isSuccess()){
            if (TextUtils.equals(mSignData.getData().getClockConfig().getClockPattern(), "2")) {
                String jobName=mSignData.getData().getClockConfig().getJobName();
                String projectName=jobName.length()>12?jobName.substring(0, 12):jobName;
                String companyName=mSignData.getData().getClockConfig().getCompanyName();
                String employerName=companyName.length()>12?companyName.substring(0, 12):companyName;
                AppUtils.goToWXMiniProgram(mContext, "YOUR_MINI_PROGRAM_ID", "/pages/punchClock/punchClock?identType=" + 2 + "&userid=" + ParamUtils.getUserId() + "&projectName=" +
                        projectName + "&employerName=" + employerName, 0);
            } else {
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {
                    //没有相机权限
                    PermissionsUtil.checkPermissions(_mActivity, "相机", Manifest.permission.CAMERA);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 801);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        }else{
            showToast(data.getMessage());
        }
    }

    /**
     * clockWay is sent as a string. clockPhoto is added only when way is 1 and the path is
     * non-empty, so the way-0 call from wxShareRefresh never sends a photo.
     */
    public void userSign(String filePath,int way) {
        Map<String,String>map=new HashMap<>();
        map.put("ylUserId",ParamUtils.getUserId());
        map.put("clockLongitude", AbSharedUtil.getString(_mActivity,"USERLONGITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLONGITUDE"));
        map.put("clockLatitude", AbSharedUtil.getString(_mActivity,"USERLATITUDE").isEmpty()?"0.00":AbSharedUtil.getString(_mActivity,"USERLATITUDE"));
        map.put("clockAddress",AbSharedUtil.getString(_mActivity,"USER_ADDRESS"));
        map.put("clockWay",way+"");
        if(way==1&&!TextUtils.isEmpty(filePath)){
            map.put("clockPhoto", filePath);
        }
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString());
        getPresenter().userSign(requestBody);
    }

    /**
     * After a successful punch, it reloads only today's records when the config is already known.
     * Otherwise it reloads the config, which also requests the records.
     */
    @Override
    public void refreshUserSignStatue(BaseModel data) {
      if(data.isSuccess()){
          if(mSignData!=null){
              getDayClockRecordList();
          }else{
              getNewUserSignData();
          }
      }else{
          showToast(data.getMessage());
      }

    }


    /**
     * The loading dialog is cancellable, and cancelling it also stops the shared loading
     * indicator.
     */
    @Override
    public void loadView() {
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

    /**
     * True only when both the coarse and the fine location permission are held.
     */
    private boolean checkP(){
       if(EasyPermissions.hasPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION
               , Manifest.permission.ACCESS_FINE_LOCATION)){
           return true;
       }else{
           return  false;
       }
    }

    /**
     * With permission, it starts locating and swaps the permission row for the address row.
     * INVISIBLE keeps the hidden row's space in the layout. Without permission, it sets the
     * "location off" title and disables punching.
     */
    private void changeLocation(){
        if(checkP()){
            //有权限
            initLocation();
            mLlPermission.setVisibility(View.INVISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);
        }else{
            //无权限
            mLlPermission.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.INVISIBLE);
            mTvCardTitle.setText("未开启定位");
            mLlPunchcard.setEnabled(false);
        }
    }

    /**
     * 显示提示弹窗
     */
    private void showDialogTips(String contetn, String tips, int visable, final int addState) {
        // addState selects the behaviour: 3 shows the image, 2 uses the given tips text (other
        // states use "提示"), and on OK state 1 opens FullSkySalaryPatchcardFragment while state 2
        // opens the app settings. For example, the reset-location call (…, 1, 2) hides the image,
        // sets the tips to "" and sends OK to settings.
        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);
        }
        fullDaySalaryDialog.setContent(contetn);
        fullDaySalaryDialog.setVisable(visable);
        if(addState==3){
            fullDaySalaryDialog.setImgVisable(View.VISIBLE);
        }else{
            fullDaySalaryDialog.setImgVisable(View.GONE);
        }
        if (addState == 2) {
            fullDaySalaryDialog.setTips(tips);
        } else {
            fullDaySalaryDialog.setTips("提示");
        }
        fullDaySalaryDialog.show();
        // The listener is replaced on every call, so the shared dialog always acts on the latest
        // addState captured here.
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int btnId) {
                switch (btnId) {
                    case R.id.btn_ok:
                        fullDaySalaryDialog.dismiss();
                        switch (addState) {
                            case 1:
                                isCancle = true;
                                start(FullSkySalaryPatchcardFragment.newInstance());
                                break;
                            case 2:
                                //没有权限
                                PermissionsUtil.startAppSettings(_mActivity);
                                break;

                            default:
                                break;
                        }
                        break;

                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();
                        if (addState == 1) {
                            isCancle = true;
                        }
                        break;
                    case R.id.btn_rest:
                        fullDaySalaryDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the punch notice in a one-off alert dialog. The text goes into the layout's EditText,
     * and the button only dismisses the dialog.
     */
    private void showDialog(String tips) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(_mActivity).create();
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_ticket_rule_show, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("打卡须知");
        tv_title.setTextColor(Res.getColor(R.color.color_333333));
        EditText et_content = view.findViewById(R.id.et_content);
        Button btn_sum = view.findViewById(R.id.btn_sum);
        btn_sum.setBackground(Res.getDrawable(R.drawable.bg_sign_card));
        et_content.setText(tips);
        alertDialog.setView(view);
        btn_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    private Disposable subscribe;
    private String onTimeStr;
    /**
     * Stops the one-second ticker so it no longer writes to views that belong to a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(subscribe!=null&&!subscribe.isDisposed()){
            subscribe.dispose();
        }
    }


    /**
     * Hands the result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Starts locating and enables punching only for status "1". It reads mSignData, so the config
     * must already be loaded.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode==RC_LOCATION_CONTACTS_PERM){
            //有定位权限
           initLocation();
           if(TextUtils.equals(mSignData.getData().getClockConfig().getStatus(),"1")){
               mLlPunchcard.setEnabled(true);
           }else{
               mTvCardTitle.setText("打卡未开通");
               mLlPunchcard.setEnabled(false);
           }
        }
    }

    /**
     * Shows the address row and sets the button from status "1" just like the granted path, but
     * does not start locating.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
       if(requestCode==RC_LOCATION_CONTACTS_PERM){
           mLlPermission.setVisibility(View.INVISIBLE);
           mLlAddress.setVisibility(View.VISIBLE);
           if(TextUtils.equals(mSignData.getData().getClockConfig().getStatus(),"1")){
               mLlPunchcard.setEnabled(true);
           }else{
               mTvCardTitle.setText("打卡未开通");
               mLlPunchcard.setEnabled(false);
           }
       }
    }

    /**
     * Handles WxShareType events from EventBus. Only index 18888 submits the punch, with an empty
     * photo path and clock way 0.
     */
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        if(wxShareType.getIndex()==18888){
            Log.d("TAG","微信打卡回调ok");
            userSign("",0);
        }
    }


}
