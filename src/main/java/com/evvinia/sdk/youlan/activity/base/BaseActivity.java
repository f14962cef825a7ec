/*
 * Base screen for the SDK's activities. onCreate loads the shared title bar config and then runs a
 * fixed sequence of hooks that subclasses fill in: getIntentData, setLayout, init,
 * setEventListener, loadData and setData. After that it registers an in-app broadcast receiver
 * that finishes the screen, and it can make the status bar translucent. View modes are delegated
 * to a DefaultModeManager, and its change callback shows or hides the loading dialog. Toast,
 * navigation, system-service and status-bar helpers complete the class.
 */
package com.evvinia.sdk.youlan.activity.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.activity.ActivityWrapper;
import com.evvinia.sdk.youlan.bocsoft.ofa.activity.DefaultModeManager;
import com.evvinia.sdk.youlan.bocsoft.ofa.activity.ModeManager;
import com.evvinia.sdk.youlan.bocsoft.ofa.activity.TitleHelper;
import com.evvinia.sdk.youlan.bocsoft.ofa.ui.LoadingDialog;
import com.evvinia.sdk.youlan.bocsoft.ofa.ui.TitlebarView;
import com.evvinia.sdk.youlan.common.DialogProgress;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;

public abstract class BaseActivity extends FragmentActivity implements ActivityWrapper, ModeManager, DefaultModeManager.OnModeChangeListener {

    public static final int FLAG_TITLE_RELATIVELAYOUT = 1;
    public static final int FLAG_TITLE_LINEARLAYOUT = 3;
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Action every BaseActivity's receiver listens for, so one local broadcast with this action
     * closes every live screen built on this class.
     */
    private static final String FINISH_ACTION = "finish_activity";
    protected Activity mActivity;//当前的Activity
    /**
     * Created with the field so onCreate can attach this activity as its listener before any hook
     * pushes views into it.
     */
    private DefaultModeManager mModeManager = new DefaultModeManager();//视图模式管理
    private Dialog mLoadingDialog;//加载视图
    private View mTitleBarView;//标题栏
    protected boolean isShowGesture = true;//是否显示手势密码
    /**
     * Extra finish action, where empty or null means none. It is read only when the filter is
     * built in onCreate, so a value set after that does not change the registered receiver.
     */
    private String mAddReceiverAction = "";

    protected int mWindowBarColor = 0;//视图状态设置颜色

    public boolean checkFunction = true;//是否启用功能（默认启用）

    /**
     * Read in onCreate only after the template hooks have run, so a subclass can still turn it off
     * in setLayout or init.
     */
    public boolean isTranslucentStatus = true;//标题透明设置(true,透明）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mModeManager.setOnViewModeChangeListener(this);//模式变化监听
        // TitlebarView.loadConfig is called statically, so the config is shared and is reloaded by
        // every new BaseActivity. It runs before the hooks so that a title bar created in
        // setLayout uses this layout.
        configTitlebarView();//标题头
        // Runs the subclass hooks in a fixed order. setLayout and init have no body in this class,
        // so each concrete subclass must supply them.
        invokeTempletMothod(savedInstanceState);//生命周期管理

        // Registered after the hooks, so an action a subclass set through setAddReceiverAction in
        // getIntentData or init is included in the filter.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, getFinishIntentFilter());//注册应用内广播

        if (isTranslucentStatus) {//标题沉浸式实现，让标题的高度达到状态栏，
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // A translucent status bar lets the title bar's content extend up into the status
                // bar area.
                getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before destruction so no dialog window outlives the
        // activity.
        dismissLoadingDialog();
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it the receiver keeps a reference to
        // the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
    }

    /**
     * 关闭广播
     **/
    protected BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from finish is printed and swallowed, so one failing screen does not
            // interrupt the broadcast.
            try {
                finish();
                Log.i("BaseActivity", "receive finish activity, action is " + intent.getAction());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private IntentFilter getFinishIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // Filter category is the host package name. The fixed finish action is always matched,
        // plus the optional extra action below.
        filter.addCategory(getPackageName());
        filter.addAction(FINISH_ACTION);
        if (mAddReceiverAction != null && !"".equals(mAddReceiverAction)) {
            filter.addAction(mAddReceiverAction);
        }
        filter.setPriority(1000);
        return filter;
    }

    /***获取生命周期*/
    private void invokeTempletMothod(Bundle savedInstanceState) {
        // Intent data comes first so that setLayout and init can use it. init follows setLayout so
        // views exist before listeners, loading and data binding run.
        getIntentData(savedInstanceState, getIntent());
        setLayout();
        init();
        setEventListener();
        loadData();
        setData();
    }

    /**
     * 标题栏配置替换
     */
    public void configTitlebarView() {

        TitlebarView.TitlebarConfig titlebarConfig = new TitlebarView.TitlebarConfig();
        titlebarConfig.setLayoutId(R.layout.youlan_activity_title_bar);
        titlebarConfig.setContentId(R.id.ll_titlebar);
        titlebarConfig.setLeftBtnId(R.id.btn_left);
        titlebarConfig.setRightBtnId(R.id.btn_right);
        titlebarConfig.setTextViewId(R.id.tv_name);
        // Converts 50 dp to pixels for the current screen density.
        titlebarConfig.setTitleHeight(IMEUtil.dip2px(this, 50));
        TitlebarView.loadConfig(titlebarConfig); //加载配置
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Empty default hooks. Subclasses override only the ones they need.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void setEventListener() {
    }

    @Override
    public void setData() {
    }

    @Override
    public void loadData() {
    }

    public BaseActivity getContext() {
        return this;
    }


    /**
     * Each push method returns this, so calls can be chained, for example pushVisibleView(m,
     * a).pushGoneView(m, b).
     */
    @Override
    public ModeManager pushVisibleView(int mode, View... views) {
        mModeManager.pushVisibleView(mode, views);
        return this;
    }

    @Override
    public ModeManager pushInvisibleView(int mode, View... views) {
        mModeManager.pushInvisibleView(mode, views);
        return this;
    }

    @Override
    public ModeManager pushGoneView(int mode, View... views) {
        mModeManager.pushGoneView(mode, views);
        return this;
    }

    @Override
    public void changeModeByFlag(int flag) {
        mModeManager.changeModeByFlag(flag);
    }

    @Override
    public void changeModeByFlag(int flag, Object obj) {
        mModeManager.changeModeByFlag(flag, obj);
    }

    @Override
    public int getCurrentFlag() {
        return mModeManager.getCurrentFlag();
    }

    /**
     * Only when currentMode equals this one fixed value is the loading dialog shown. Any other
     * mode dismisses it, so a mode switch doubles as loading start and stop.
     */
    @Override
    public void onModeChange(int newMode, int currentMode, Object obj) {
        // 加载模式时显示加载视图
        if (currentMode == -2147483647) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }


    public void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }


    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    /**
     * Toast，提示内容长时间
     *
     * @param text
     */

    public void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }


    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }


    public void showToast(String text, int duration) {
        // The toast is shown through VdsAgent.showToast rather than by calling show on it
        // directly.
        Toast toast = Toast.makeText(BaseActivity.this, text, duration);
        VdsAgent.showToast(toast);
    }

    public void showToast(int resId, int duration) {
        Toast toast = Toast.makeText(BaseActivity.this, getString(resId), duration);
        VdsAgent.showToast(toast);
    }

    /**
     * 显示加载视图
     *
     **/

    public void showLoadingDialog() {
        // If a dialog is already showing, nothing happens, so repeated calls never stack dialogs.
        // Otherwise a new DialogProgress replaces the stored reference.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
        } else {
            //加载视图配置
            mLoadingDialog = new DialogProgress(this, R.style.custom_progress_dialog);
            VdsAgent.showDialog(mLoadingDialog);
        }
    }

    public void dismissLoadingDialog() {
        // The reference is kept after dismissal, so getLoadingDialog can return a dialog that is
        // no longer showing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public final WindowManager getWindowManager() {
        // Final override that fetches the window service through getSystemService.
        return (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final ActivityManager getActivityManager() {
        return (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 隐藏软键盘
     *
     * @param windowToken
     */
    public void hideSoftInputFromInputMethod(IBinder windowToken) {
        getInputMethodManager().hideSoftInputFromWindow(windowToken, 0);
    }

    public TitlebarView getTitlebarView() {
        // Looked up once and cached. It stays null if no view has the default title ID, and the
        // cast below fails if that view is not a TitlebarView.
        if (mTitleBarView == null) {
            mTitleBarView = findViewById(TitleHelper.DEFAULT_TITLE_VIEW_ID);
        }
        return (TitlebarView) mTitleBarView;
    }

    /**
     * Set whether the content of this activity contains title bar. <p>
     * The title bar is added when bit 0x01 of the flag is set. </p>
     *
     * @param flag the title flags
     */
    @SuppressWarnings("deprecation")
    public void setContentView(View view, int flag) {
        TitleHelper helper = new TitleHelper(this);
        // Bit 0 decides whether a bar is added. FLAG_TITLE_RELATIVELAYOUT (1) and
        // FLAG_TITLE_LINEARLAYOUT (3) both give 3 & 1 = 1, so both add a new bar, while flag 0
        // passes null. The full flag is also handed to TitleHelper.
        setContentView(helper.addTitleBar(view, (flag & 0x01) != 0 ? obtainTitlebarView() : null, flag));
    }

    public void setContentView(int contentId, int flag) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied
        // until TitleHelper places the view.
        View contentView = getLayoutInflater().inflate(contentId, null, false);
        setContentView(contentView, flag);
    }

    /**
     * Get the default {@link TitlebarView} {@link View} for this activity. <p>
     * It returns a new object every time it is called.</p>
     *
     * @return The {@link TitlebarView} object.
     */
    protected View obtainTitlebarView() {
        return new TitlebarView(this);
    }

    /**
     * Get the default {@link LoadingDialog} for this activity. <p>
     * It returns a new object every time it is called.</p>
     *
     * @return The {@link LoadingDialog} object.
     */
    protected Dialog obtainLoaingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * Start another Activity now.
     *
     * @param cls         The component class that is to be used for the intent.
     */
    public void toActivity(Class<?> cls) {
        toActivity(cls, false);
    }

    /**
     * @param cls       The component class that is to be used for the intent.
     * @param isFinsish Is the current Activity closed
     */
    protected void toActivity(final Class<?> cls, final boolean isFinsish) {
        final BaseActivity activity = this;
        // runOnUiThread runs the block at once on the UI thread and otherwise posts it there, so
        // this can be called from network callbacks. finish happens after startActivity, so the
        // next screen is already launched.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, cls);
                startActivity(intent);
                if (isFinsish) {
                    finish();
                }
            }
        });
    }


    protected void toActivity(final Class<?> cls, final Bundle bundle, final boolean isFinsish) {
        final BaseActivity activity = this;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, cls);
                // A null bundle starts the activity with no extras.
                if (bundle != null)
                    intent.putExtras(bundle);
                startActivity(intent);
                if (isFinsish) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public String getAddReceiverAction() {
        return mAddReceiverAction;
    }

    /**
     * 加入广播
     *
     * @param addReceiverAction
     */
    public void setAddReceiverAction(String addReceiverAction) {
        this.mAddReceiverAction = addReceiverAction;
    }

    /**
     * 设置顶部通知栏颜色
     *
     * @param resId
     */
    public void setWindowStatusBarColor(int resId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A resId of zero or less selects a fixed fallback color. Any other value is
                // resolved as a color resource, and a bad ID throws, which is caught and printed
                // below.
                if (resId <= 0) {
                    resId = Color.parseColor("#3d96ff");
                    window.setStatusBarColor(resId);
                } else {
                    window.setStatusBarColor(ContextCompat.getColor(this, resId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatusBar(){
        // Clears the translucent flags and instead draws content full-screen behind a transparent
        // status bar and navigation bar. This differs from onCreate, which only adds the
        // translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
