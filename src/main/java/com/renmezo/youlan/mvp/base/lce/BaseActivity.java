/*
 * Serves as the shared base for the app's activities: on creation it makes the status bar
 * transparent, locks portrait orientation and registers the activity with AppManager, which
 * onDestroy undoes, while onResume and onPause report to Umeng analytics. Storage and location
 * access go through EasyPermissions. The getPhone* methods either act at once when permission is
 * held or request it under one of three request codes. onRequestPermissionsResult routes the
 * answer to onPermissionsGranted, which maps the code or each granted permission name to
 * initPhoneData or initLocation. initPhoneData opens the LiteOrm database and publishes it through
 * MyApplication, and initLocation starts LocationMyaddress.
 */
package com.renmezo.youlan.mvp.base.lce;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StatusBarUtil;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Subclasses inherit the lifecycle setup and call getPhoneData, getPhoneLoaction or
 * getPhonePermissions to obtain the database and location; the class is its own
 * PermissionCallbacks, so permission answers come back here.
 */
public class BaseActivity extends SupportActivity implements EasyPermissions.PermissionCallbacks {
    //权限用户传参
    private static final int RC_LOCATION_CONTACTS_PERM = 124;//定位权限参数
    /**
     * The three request codes (124, 126, 127) must stay distinct, because onPermissionsGranted and
     * onPermissionsDenied pick the follow-up action by matching the code alone.
     */
    private static final int PHONE_STATE_PREM = 126;//存储权限
    private static final int PERMISSIONS = 127;//权限组合

    /**
     *  我的位置类
     */
    private LocationMyaddress mLocationMyAddress;//定位类

    /**
     * Null until initPhoneData opens the database; the same instance is also handed to
     * MyApplication for use outside this activity.
     */
    public LiteOrm liteOrm;//数据库访问接口
    private Toast toast;
    private View statusBarView;

    /**
     * Built on the first showMissingPermissionDialog call and reused afterwards, so its title,
     * text and buttons are set only once.
     */
    private AlertDialog mAlertDialog;
    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案
    private AtomicInteger mLoopCount = new AtomicInteger(0);//内存原子操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the app start to the Umeng push agent on every activity creation.
        PushAgent.getInstance(this).onAppStart();
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the window draws its own status bar background, made
            // transparent here, and the layout flags let content extend beneath it; older versions
            // fall back to the translucent-status flag.
            getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明
        }
        // -->设置statusBar的字体颜色，每个Activity都要设置，切记
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 0x55000000 is ARGB black at alpha 0x55 (85 of 255, about a third opaque), used as a
            // dim bar background when the dark-text theme cannot be applied.
            StatusBarUtil.setStatusBarColor(this, 0x55000000); //这里是最重要的地方   不支持字体颜色修改的话，修改statusBar背景颜色
        }
        // Every subclass is locked to portrait at runtime, whatever its manifest entry says.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Undone by finishActivity in onDestroy, so AppManager's stack tracks only activities that
        // have not been destroyed.
        AppManager.getAppManager().addActivity(this);//把当前的Activity添加到Activity栈中
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        if (statusBarView==null){
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        Log.d("china","initStatusBargetLocalClassName: "+ getLocalClassName());
        String className = this.getClass().getSimpleName();
        Log.e("china", "This is getSimpleName" + className);
        if (statusBarView!=null){
            if (this.getLocalClassName().equals("mvp.view.activity.HomeAlexLazzyActivity")){
                statusBarView.setBackgroundResource(R.mipmap.status_bg);
            }else {
                statusBarView.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any loading dialog still running so it does not outlive the activity.
        CustomProgressDialog.stopLoading();
        String classname = toString();
        // Logs the bare class name: for a default toString such as "com.renmezo.youlan.X@1a2b",
        // the text between the last dot and the '@' is "X".
        Log.i("finishlog", "base1: " + classname.substring(classname.lastIndexOf(".") + 1, classname.indexOf("@")));
        AppManager.getAppManager().finishActivity(this);//退出Activity，将其从Activity栈中移除。
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the HX notifier only when one exists, so resuming without one set does not fail.
        if (HXSDKHelper.getInstance().getNotifier()!=null){
            HXSDKHelper.getInstance().getNotifier().reset();
        }
        // Paired with the MobclickAgent.onPause call in onPause, so Umeng sees each resume matched
        // by a pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取存储权限
     * Manifest.permission.WRITE_EXTERNAL_STORAGE
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        String perms = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // With storage already granted the database is opened at once; otherwise a request goes
        // out under PHONE_STATE_PREM, and a grant later reaches initPhoneData through
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.d("tag", "手机有存储权限");
            initPhoneData();
        } else {
            Log.d("tag","手机无存储权限，开始申请存储权限");
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STATE_PREM, perms);
        }
    }

    /**
     * 获取手机定位权限
     * @param stringPermission 需要的权限
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void getPhoneLoaction(String stringPermission) {
        // Same pattern for location: act now if the given permission is held, else request it
        // under RC_LOCATION_CONTACTS_PERM so a grant leads to initLocation.
        if (EasyPermissions.hasPermissions(this, stringPermission)) {
            Log.d("tag", "手机有定位权限，开始定位");
            initLocation();
        } else {
            Log.d("tag", "手机无定位权限，开始申请定位权限");
            EasyPermissions.requestPermissions(this, getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM, stringPermission);
        }
    }

    /**
     * 返回时直接关闭当前Activity
     */
    @Override
    public void onBackPressedSupport() {
        // Back ends this activity with finish() directly, without calling the superclass handling.
        finish();
    }

    /**
     *  获取手机权限组合
     *  android.permission.ACCESS_FINE_LOCATION,
     *  android.permission.ACCESS_COARSE_LOCATION,
     *  android.permission.READ_EXTERNAL_STORAGE
     *  android.permission.WRITE_EXTERNAL_STORAGE
     */
    @AfterPermissionGranted(PERMISSIONS)
    public void getPhonePermissions(String... permissions) {
        // All requested permissions held: each name is dispatched through switchPerm, which starts
        // the matching work.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission, do the thing
            Log.d("tag", "手机权限组合，有权限");
            hasPermissions(permissions);
        } else {
            // Do not have permissions, request them now
            Log.d("tag", "手机权限组合，无权限，开始申请");

            // The "permissions" preference flag limits this request to the first time it is
            // reached; once it is true, later calls with missing permissions neither request nor
            // act.
            if (!AbSharedUtil.getBoolean(BaseActivity.this, "permissions", false)) {
                String permsMine;
                // The rationale text follows what is missing: neither location nor storage gives
                // phone_all, only location missing gives phone_location, only storage missing
                // gives phone_data, and when both pairs are held (some other permission such as
                // READ_PHONE_STATE is missing) a generic message is used.
                if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") && !EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    permsMine = Res.getString(R.string.phone_all);
                } else if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                    permsMine = Res.getString(R.string.phone_location);
                } else if (!EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    permsMine = Res.getString(R.string.phone_data);
                } else {
                    permsMine = "缺少相关权限";
                }
                EasyPermissions.requestPermissions(this, permsMine, PERMISSIONS, permissions);
                // The flag is stored right after the request is sent, not after the user answers,
                // so a denial still counts as the one attempt.
                AbSharedUtil.putBoolean(BaseActivity.this, "permissions", true);
            }
        }
    }


    /**
     * 显示提示权限缺失对话框
     */
    public void showMissingPermissionDialog() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle(R.string.help);
            builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限(需要位置、电话、存储权限)。\n\n最后点击两次后退按钮，即可返回。");

            // 拒绝, 退出应用
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    AppManager.getAppManager().AppExit(BaseActivity.this);
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    startAppSettings();
                }
            });

            mAlertDialog = builder.create();
            // Not cancelable, so back presses and outside taps do not dismiss it and the user must
            // pick exit or settings.
            mAlertDialog.setCancelable(false);
        }

        // Later calls show the same dialog instance again after it was dismissed.
        mAlertDialog.show();
        VdsAgent.showDialog((Dialog) mAlertDialog);
    }

    /**
     * 启动当前应用设置页面
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form "package:<this app's package name>", which the details-settings
        // action needs to open this app's own settings page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    /**
     * 权限监听
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to EasyPermissions with this activity as the callback, which is how
        // onPermissionsGranted and onPermissionsDenied below are reached.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //成功的监听
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For PERMISSIONS only the granted names are passed on, so a partial grant still starts
        // whatever those names unlock.
        switch (requestCode) {
            case RC_LOCATION_CONTACTS_PERM://定位权限监听
                Log.d("tag", "授予了了定位权限，开始定位");
                initLocation();
                break;
            case PHONE_STATE_PREM://存储权限监听
                Log.d("tag", "授予了存储权限");
                initPhoneData();
                break;
            case PERMISSIONS:
                Log.d("tag", "手机权限组合，授权了");
                hasPermissions(perms);
                break;
        }
    }

    //失败的监听
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials are only logged; no follow-up request or dialog is started here.
        switch (requestCode) {
            case RC_LOCATION_CONTACTS_PERM://定位权限监听
                Log.d("tag", "拒绝了定位权限，重新申请定位权限");
                break;
            case PHONE_STATE_PREM://存储权限监听
                Log.d("tag", "拒绝了存储权限，重新申请");
                break;
            case PERMISSIONS:
                Log.d("tag", "手机权限组合，拒绝授权了，重新申请");
                break;
        }
    }

    /**
     * 处理权限名字字符串
     * @param permissions
     */
    private void hasPermissions(String... permissions) {
        // Varargs form used when every permission was already held; the List form below serves the
        // grant callback.
        for (String s : permissions) {
            switchPerm(s);
        }
    }

    /**
     * 处理权限名字字符串
     * @param permissions
     */
    private void hasPermissions(List<String> permissions) {
        for (String s : permissions) {
            switchPerm(s);
        }
    }

    /**
     * 处理权限名字字符串
     * @param perm
     */
    private void switchPerm(String perm) {
       // Names not listed, such as READ_EXTERNAL_STORAGE, are ignored. Coarse and fine location
       // each call initLocation, so a set with both starts it twice on the same LocationMyaddress.
       // ACCESS_FINE_LOCATION has no break and continues into the READ_CONTACTS case, logging that
       // message too.
       switch (perm){
           case Manifest.permission.READ_PHONE_STATE:
               Log.d("tag","手机权限组合，手机状态,,,,不做进一步处理");
               break;
           case Manifest.permission.WRITE_EXTERNAL_STORAGE:
               Log.d("tag","手机权限组合，手机存储");
               initPhoneData();
               break;
           case Manifest.permission.ACCESS_COARSE_LOCATION:
               Log.d("tag","手机权限组合，手机定位");
               initLocation();
               break;
           case Manifest.permission.ACCESS_FINE_LOCATION:
               initLocation();
           case Manifest.permission.READ_CONTACTS:
               Log.d("tag","手机权限组合，通讯录");
               break;
       }
    }
    /**
     * 初始化存储数据
     */
    private void initPhoneData() {
        // Both branches use app-private storage: the files dir when external storage is mounted,
        // the cache dir otherwise, e.g. "<filesDir>/youlanw/orm/renmezo.db".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {

                // An open failure is swallowed, leaving liteOrm as it was; the null check below
                // then decides whether anything is published.
                this.liteOrm = LiteOrm.newSingleInstance(this, getFilesDir().getAbsolutePath() + "/youlanw/orm/renmezo.db");
            } catch (SQLiteCantOpenDatabaseException e) {
            }
        } else {
            File dir = getCacheDir();
            try {
                this.liteOrm = LiteOrm.newSingleInstance(this, dir.getAbsolutePath() + "/youlanw/orm/renmezo.db");
            } catch (SQLiteCantOpenDatabaseException e) {
            }
        }
        // Publishing only a non-null instance leaves whatever MyApplication already held when no
        // database was opened.
        if (liteOrm != null) {
            MyApplication.setmLiteOrm(liteOrm);
        }
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        // The locator is created once per activity and reused, while its initLocation is called
        // again on each request or grant.
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
        }
        //初始化定位
        mLocationMyAddress.initLocation();
    }


    /**
     * 底部通知
     *
     * @param toastMsg 提示内容
     */
    public void ToastUtil(String toastMsg) {
        // Delegates to ToastUtilMsg, passing the application context rather than the activity.
        ToastUtilMsg.showToast(getApplicationContext(), toastMsg);
    }

}
