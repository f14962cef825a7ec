/*
 * Abstract base for the app's screens. onCreate inflates the subclass layout, makes the status bar
 * transparent with dark icons, binds views, registers with EventBus, records the activity in
 * AppManager and then calls initViewAndData; onDestroy releases the presenter and undoes the
 * registrations. Storage and location access go through EasyPermissions: each getPhone* method
 * either does the work at once or requests permission under its own request code, and
 * onPermissionsGranted maps that code back to initPhoneData or initLocation. analysisLoginData
 * writes a login response into the shared cache and preferences, logs into the chat client if
 * needed, and sets the analytics user id and push alias. A missing-permission dialog offers to
 * exit the app or open its system settings page.
 */
package com.renmezo.youlan.rxmvp.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StatusBarUtil;
import com.renmezo.youlan.util.permission.AfterPermissionGranted;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.hyphenate.chat.ChatClient;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is the presenter type; subclasses supply it by overriding getPresenter, and this class only
 * calls its onViewDestroy.
 */
public abstract class BaseMvpActivity<T extends IPresenter> extends SupportActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set to this in onCreate so subclasses can use it as a Context; it is null before then.
     */
    protected Activity mContext;
    private LocationMyaddress mLocationMyAddress;
    /**
     * Database handle opened by initPhoneData; it stays null until storage access has been checked
     * and an open succeeded.
     */
    public LiteOrm liteOrm;
    protected T mPresenter;
    /**
     * Request codes must be distinct so that onPermissionsGranted can tell which request a result
     * belongs to.
     */
    private static final int PHONE_STATE_PREM = 126;
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    /**
     * Prefix of the URI that startAppSettings builds from the package name.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Built lazily by showMissingPermissionDialog and reused on later calls.
     */
    private AlertDialog mAlertDialog;
    private static final int PERMISSIONS = 127;
    private AtomicInteger mLoopCount = new AtomicInteger(0);


    /**
     * Layout resource inflated by onCreate; every subclass must provide it.
     */
    protected abstract int getLayoutId();
    private View statusBarView;


    /**
     * Hook run as the last step of onCreate, after views are bound, EventBus registration is done
     * and mPresenter has been fetched; the bundle is null on a fresh start.
     */
    protected void initViewAndData(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Content must be set before ButterKnife.bind below, because binding looks views up in the
        // inflated layout.
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // draw behind a transparent status bar with dark status bar icons
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        } else {
            // Before Lollipop there is no status bar colour call, so a translucent status bar is
            // requested instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        boolean b = StatusBarUtil.setStatusBarDarkTheme(this, true);
        if (!b) {
            // dark status bar text not supported, use a semi-transparent black status bar instead
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // EventBus requires at least one @Subscribe method on a registered object, and
        // refreshObject provides it.
        EventBus.getDefault().register(this);
        mContext = this;
        // With the default getPresenter this stays null; a subclass overrides getPresenter to
        // supply one before initViewAndData runs.
        mPresenter = getPresenter();
        // Tracked by AppManager until onDestroy calls finishActivity; the dialog's exit button
        // goes through the same manager.
        AppManager.getAppManager().addActivity(this);
        initViewAndData(savedInstanceState);
    }



    /**
     * Needs two calls to take effect: a call that finds the system status bar background view only
     * caches it, and a later call sets the status_bg image on it.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's own id by name in the android package; getIdentifier returns
            // 0 when no such id exists.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        } else {
            statusBarView.setBackgroundResource(R.mipmap.status_bg);
        }
    }






    /**
     * Persists a successful login: it caches the whole UserInfo, stores the token, ids and contact
     * data in preferences, stops the services MyApplication holds, resets login dialog state, logs
     * into the chat client and registers the user with analytics and push. data.getData() and its
     * easemob part must be non-null.
     */
    public void analysisLoginData(Context context, UserInfo data) {
        MyApplication.getAcache().put("USERINFO", data);
        AbSharedUtil.putBoolean(context, "phone_status", true);
        Intent mSerX = MyApplication.getmTimeService();
        if (mSerX != null) {
            MyApplication.getContext().stopService(mSerX);
        }
        MyApplication.setIsShowDialog(false);
        MyApplication.setmToLoginIndex(0);
        // The response's code field is stored as the session token.
        AbSharedUtil.putString(context, "token", data.getData().getCode());
        // The same user id is stored under two keys; the ylUserId copy is read back below for
        // analytics and push.
        AbSharedUtil.putString(context, "ylUserId", data.getData().getYlUserId());
        AbSharedUtil.putString(context, "uid", data.getData().getYlUserId());
        AbSharedUtil.putString(context, "ISFRIST", "1");
        // Provisional display name, which may be replaced below when a profile is present.
        AbSharedUtil.putString(context, "USERNAME", TextUtils.isEmpty(data.getData().getNickName()) ? "蓝友" : data.getData().getNickName());
        AbSharedUtil.putString(context, "securityMobile", data.getData().getMobile());
        AbSharedUtil.putString(context, "resume_id", data.getData().getResumeId());

        String easemobUserName = data.getData().getEasemob().getEasemobUserName();
        // Empty or null chat credentials are stored as empty strings, so later reads do not see
        // null.
        AbSharedUtil.putString(context, "HXUSERNAME", TextUtils
                .isEmpty(easemobUserName) ? "" : easemobUserName);
        String easeMobPassWord = data.getData().getEasemob().getEaseMobPassWord();
        AbSharedUtil.putString(context, "HXPASSWORD", TextUtils.isEmpty
                (easeMobPassWord) ? "" : easeMobPassWord);
        // 登录环信账号
        if (!ChatClient.getInstance().isLoggedInBefore()) {

            // Skipped when the chat client already has a saved session, so an existing login is
            // not replaced.
            MyApplication.getInstance().loginHX(data.getData().getEasemob().getEasemobUserName(), data.getData().getEasemob().getEaseMobPassWord());
        }

        if (data.getData().getProfile() != null) {
            if (data.getData().getProfile().getSiteMemberBaseResult() != null) {
                // Overwrites the mobile number stored above with the profile's security mobile.
                AbSharedUtil.putString(context, "securityMobile", data.getData().getProfile().getSiteMemberBaseResult().getSecurityMobile());
                AbSharedUtil.putString(context, "wx_nickname", data.getData().getProfile().getSiteMemberBaseResult().getNickname());
                AbSharedUtil.putString(context, "USERIMGPATH", data.getData().getProfile().getSiteMemberBaseResult().getAvatar());
                AbSharedUtil.putString(context, "full_name", data.getData().getProfile().getSiteMemberBaseResult().getFullName());
                // Name precedence is profile full name, then nick name, then a fixed default.
                // Example: full name empty and nick name "Ann" gives "Ann"; both empty gives the
                // default.
                AbSharedUtil.putString(context, "USERNAME", TextUtils.isEmpty(data.getData().getProfile().getSiteMemberBaseResult().getFullName()) ? (!TextUtils.isEmpty(data.getData().getNickName()) ? data.getData().getNickName() : "蓝友") : data.getData().getProfile().getSiteMemberBaseResult().getFullName());
            }
        }
        //growing埋点参数==============================================================================================
        String androidId = AbSharedUtil.getString(MyApplication.getContext(), "ylUserId");
        // androidId is the user id stored under ylUserId above, not a device id; it becomes the
        // analytics user id.
        GrowingIO.getInstance().setUserId(androidId);
        Intent mSer = MyApplication.getupdateService();
        if (mSer != null) {
            MyApplication.getContext().stopService(mSer);
        }
        // The push alias is set to the stored user id when it is non-empty.
        if (!TextUtils.isEmpty(androidId)) {
            String uId = androidId;
            Log.d("useruid", "uid=" + uId);
            // 极光推送设置别名
            JPushInterface.setAlias(context, 0, uId);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The default returns the field itself, so subclasses override this to create their presenter;
     * onCreate stores the result in mPresenter.
     */
    protected T getPresenter() {
        return mPresenter;
    }

    /**
     * An Object parameter matches every event posted to the default bus; the empty body ignores
     * them unless a subclass overrides it.
     */
    @Subscribe
    public void refreshObject(Object object) {

    }

    /**
     * Opens the local database if storage write permission is held; otherwise it requests that
     * permission under PHONE_STATE_PREM, and a grant is handled in onPermissionsGranted.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initPhoneData();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data),
                    PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

    }

    /**
     * 获取定位权限
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void getPhoneLoaction(String perm) {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, perm)) {
            // perm is checked exactly as given, so the caller chooses which location permission
            // counts.
            initLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.phone_location),
                    RC_LOCATION_CONTACTS_PERM, perm);
        }
    }

    /**
     * Requests the missing permissions in perms at most once while the stored "permissions" flag
     * stays set; later calls with missing permissions do nothing. When all are held, each one is
     * dispatched through switchPerm.
     */
    @AfterPermissionGranted(PERMISSIONS)
    public void getPhonePermissions(String... perms) {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, perms)) {
            hasPermissions(perms);
        } else {
            boolean permiss = AbSharedUtil.getBoolean(this, "permissions", false);
            // The rationale text picks the most specific case: both coarse location and storage
            // missing gives phone_all, only location gives phone_location, only storage gives
            // phone_data, and otherwise a generic text is used.
            if (!permiss) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) ? Res.getString(R.string.phone_all) :
                        !EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION) ? Res.getString(R.string.phone_location) :
                                !EasyPermissions.hasPermissions
                                        (this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ? Res.getString(R.string.phone_data) : "缺少相关权限",
                        PERMISSIONS, perms);
                // Set right after requesting, whatever the user answers.
                AbSharedUtil.putBoolean(this, "permissions", true);
            }
        }
    }

    /**
     * Not cancelable, so it closes only through its two buttons: exit calls AppManager.AppExit,
     * and settings opens this app's system details page.
     */
    public void showMissingPermissionDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.help)
                    .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限(需要位置、电话、存储权限)。\n\n最后点击两次后退按钮，即可返回。")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reports the click to the GrowingIO agent before acting on
                                    // it.
                                    VdsAgent.onClick(this, dialog, which);
                                    AppManager.getAppManager().AppExit(BaseMvpActivity.this);
                                }
                            }

                    )
                    .setPositiveButton("设置", new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            startAppSettings();
                        }
                    })
                    .create();
            mAlertDialog.setCancelable(false);
        }
        mAlertDialog.show();
        VdsAgent.showDialog((Dialog) mAlertDialog);
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Example: for package com.example.app the data URI is package:com.example.app, which
        // tells the settings screen which app to show.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions with this activity as the PermissionCallbacks,
        // whose methods follow.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseMvpActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // perms holds the permissions granted in this result; each request code resumes the work
        // its request was made for.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                Log.d("tag", "授予了存储权限");
                initPhoneData();
                break;
            case RC_LOCATION_CONTACTS_PERM:
                Log.d("tag", "授予了了定位权限，开始定位");
                initLocation();
                break;
            case PERMISSIONS:
                Log.d("tag", "手机权限组合，授权了");
                hasPermissions(perms);
                break;
        }


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials are only logged; nothing is retried or shown here.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                Log.d("tag", "拒绝了存储权限，重新申请");
                break;
            case RC_LOCATION_CONTACTS_PERM:
                Log.d("tag", "拒绝了定位权限，重新申请定位权限");
                break;
            case PERMISSIONS:
                Log.d("tag", "手机权限组合，拒绝授权了，重新申请");

                break;
        }
    }

    /**
     * The varargs and list overloads both send each permission through switchPerm.
     */
    private void hasPermissions(String... perms) {
        for (String perm : perms) {
            switchPerm(perm);
        }
    }

    private void hasPermissions(List<String> perms) {
        for (String perm : perms) {
            switchPerm(perm);
        }
    }

    /**
     * Only storage and coarse location trigger work; contacts and phone state are only logged, and
     * other permissions match no case.
     */
    private void switchPerm(String perm) {
        switch (perm) {
            case Manifest.permission.READ_CONTACTS:
                Log.d("tag", "手机权限组合，通讯录");
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Log.d("tag", "手机权限组合，手机存储");
                initPhoneData();
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                Log.d("tag", "手机权限组合，手机定位");
                initLocation();
                break;
            case Manifest.permission.READ_PHONE_STATE:
                Log.d("tag", "手机权限组合，手机状态,,,,不做进一步处理");
                break;
        }
    }

    /**
     * Uses external storage when it is mounted and the app cache directory otherwise. If an open
     * throws, the exception is caught and liteOrm keeps its earlier value; only a non-null handle
     * is passed to MyApplication.
     */
    private void initPhoneData() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                liteOrm = LiteOrm.newSingleInstance(this, "/sdcard/youlanw/orm/renmezo.db");
            } catch (SQLiteCantOpenDatabaseException e) {

            }

        } else {
            File cache = getCacheDir();//获得缓存目录
            try {
                liteOrm = LiteOrm.newSingleInstance(this, cache.getAbsolutePath() +
                        "/youlanw/orm/renmezo.db");
            } catch (SQLiteCantOpenDatabaseException e) {

            }

        }

        if (liteOrm != null) {
            MyApplication.setmLiteOrm(liteOrm);
        }
    }

    /**
     * Creates the location helper once and reuses it, but its initLocation runs on every call.
     */
    private void initLocation() {
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
        }
        mLocationMyAddress.initLocation();

    }

    /**
     * Shows a short toast and reports it to the GrowingIO agent.
     */
    public void ToastUtil(String toastMsg) {
        Toast toast = Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no subclass supplied a presenter.
        if (mPresenter != null) {
            mPresenter.onViewDestroy();
        }
        // Balances the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
