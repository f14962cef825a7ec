/*
 * Runs the app's launch screen. It first shows the user-agreement and privacy summary dialog, and
 * only after the user agrees does it start push, the SDKs and deep-link handling, then ask
 * AppConfigPresenter for the launch configuration. The presenter answers through refreshAppConfig
 * or doFinishAppConfig. A successful answer goes to adWork, which either shows the stored splash
 * image with a four-second skip countdown or goes straight to intoMain, and it queues a download
 * when the configured image URL has changed. Routes to the home screen converge on intoMain, whose
 * GlPolicy check and mIsIntoMain flag let HomeAlexLazzyActivity start at most once before this
 * activity finishes.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.push.helper.MyPreferences;
import com.renmezo.youlan.push.helper.PushHelper;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.AppConfigContract;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;
import com.renmezo.youlan.rxmvp.presenter.AppConfigPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.Constant;
import com.renmezo.youlan.util.LlPolicy.GlPolicy;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.update.ADIntentService;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SplashMessageActivity extends BaseMvpActivity<AppConfigPresenter>implements View.OnClickListener, GlPolicy.RuleListener ,AppConfigContract.View{

    /**
     * Four-second skip countdown. It is created only when initViews runs, which needs a non-empty
     * FILE_PATH, so it can be null and stopDownTimer checks for that.
     */
    private CountDownTimer mDownTimer;
    /**
     * Set by stopDownTimer. onFinish reads it so that a countdown ending after a skip click or
     * after destroy does not navigate again.
     */
    private boolean mIsStopTimer;
    /**
     * Becomes true on the first intoMain call that passes the GlPolicy check. Later calls from the
     * timer, the skip button or the config callbacks then return early, so the home activity opens
     * once.
     */
    private boolean mIsIntoMain;

    /**
     * Body of the agreement summary dialog; tip is the shorter line passed to showRuleDialog with
     * it.
     */
    private String text = "欢迎使用优蓝招聘！在您注册成为优蓝用户的过程中，您需要通过点击同意的形式在线签署《优蓝用户协议》和《优蓝隐私政策》，请您务必仔细阅读、充分理解条款内容后再点击同意（尤其是以粗体标识的条款，因为这些条款可能会涉及敏感个人信息）。\n" +
            "\n" +
            "请您注意：如果您不同意上述用户协议、隐私政策或其中任何约定，请您停止注册。如您阅读并点击同意即表示您已充分阅读、理解并接受其全部内容，并表明您也同意优蓝可以依据以上隐私政策来处理您的个人信息。如您对以上用户协议、隐私政策有任何疑问，您可联系优蓝客服。\n" +
            "\n";
    private String tip = "点击同意即表示您已阅读并同意《优蓝用户协议》和《优蓝隐私政策》";

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // Records that the app was opened on every launch, before the user's consent choice is
        // known.
        AbSharedUtil.putBoolean(this, "is_open_app", true);
        invadeStatusBar();
        // This activity is passed as the listener, so the user's choice and the two link taps come
        // back through rule, oneClick and twoClick.
        GlPolicy.getInstance().showRuleDialog(this, "用户协议和隐私政策概要", text, tip, R.color.link, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_layout;
    }

    @Override
    protected AppConfigPresenter getPresenter() {
        return new AppConfigPresenter(this,this);
    }

    @Override
    public void rule(boolean agree) {
        if (agree) {
            // Consent is saved before PushHelper and the SDKs are initialised.
            MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
            PushHelper.init(this);
            MyApplication.getInstance().initSDK();
            // Starts the config request; its result later arrives in refreshAppConfig or
            // doFinishAppConfig.
            getOpenScreen();
            // The registered callback only logs the resolved link fields.
            JMLinkAPI.getInstance().register(new JMLinkResponse() {
                @Override
                public void response(JMLinkResponseObj replay) {
                    Log.e("JIGUANG-JMLink", "replay = " +
                            replay.paramMap + " " +
                            replay.uri + " " +
                            replay.source + " " +
                            replay.type);
                }
            });
            //当通过已安装的 App 打开程序时，自行获取 uri 语句
            Uri uri = getIntent().getData();
            Log.e("JIGUANG-JMLink", "uri = " + uri);
            // Only a launch that carried a data URI is routed; a plain launcher start has null
            // data and skips this step.
            if (uri != null) {
                //将 uri 上报短链解析
                JMLinkAPI.getInstance().routerV2(uri);
            }
        } else {
            // Declining closes the splash before anything is initialised or requested.
            finish();
        }
    }

    @Override
    public void oneClick() {
        // Opens the user agreement web page in CircledoingActivity; twoClick does the same for the
        // privacy page.
        CircledoingActivity.newIntance(this, "https://act.recruit-app.example/appHtml/appUser.html", "", "");
    }

    @Override
    public void twoClick() {
        CircledoingActivity.newIntance(this, "https://act.recruit-app.example/appHtml/privacy.html", "", "");
    }

    private void getOpenScreen() {
        // getPresenter here builds a new AppConfigPresenter bound to this view and calls
        // getAppConfig on it.
        getPresenter().getAppConfig();
    }

    @Override
    public void refreshAppConfig(AppConfigBean appConfigBean) {
        // A null bean, or one not marked successful, goes straight to intoMain, so a failed config
        // request does not hold up startup.
        if (appConfigBean != null) {
            if (appConfigBean.isSuccess()) {
                Log.d("userbuid=10000==",""+appConfigBean.getCode());
                if (appConfigBean.getData() != null) {
                    // Saves the server's color type under gray_is_open before adWork runs.
                    AbSharedUtil.putInt(this, "gray_is_open", appConfigBean.getData().getColorType());
                }
                adWork(appConfigBean);
            } else {
                Log.d("userbuid=10002==",""+appConfigBean.getCode());
                intoMain();
            }
        } else {
            intoMain();
        }
    }

    @Override
    public void doFinishAppConfig() {
        // Also routes to intoMain; mIsIntoMain makes this harmless if refreshAppConfig has already
        // navigated.
        intoMain();
    }

    /**
     * Does two independent steps. It first shows the image at FILE_PATH, or leaves at once if
     * there is none. It then compares the configured startup-page URL with the stored launchImgUrl
     * to decide whether to fetch a new image.
     */
    private void adWork(AppConfigBean appConfigBean) {
        String filePath = AbSharedUtil.getString("FILE_PATH");

        if (StringUtils.isEmpty(filePath)) {
            intoMain();
        } else {
            initViews(filePath);
        }
        if (appConfigBean.getData() != null) {
            if (!TextUtils.isEmpty(appConfigBean.getData().getStartupPage())) {
                // Downloads only when the URL changed. For example, a stored ".../a.jpg" and a
                // configured ".../b.jpg" start ADIntentService, while equal URLs skip it.
                if (!AbSharedUtil.getString(this, "launchImgUrl").equals(appConfigBean.getData().getStartupPage())) {
                    String downUrl = appConfigBean.getData().getStartupPage();
                    Intent intent = new Intent(this, ADIntentService.class);
                    intent.putExtra("downUrl", downUrl);
                    intent.putExtra("nn", "youlan");
                    startService(intent);
                }
            } else {
                // An empty startup page clears the stored image path so nothing is shown next
                // time, then leaves now.
                AbSharedUtil.putString(this, "FILE_PATH", "");
                intoMain();
            }
            // Stored even when empty, so the next comparison and the image-tap check in onClick
            // use the latest value.
            AbSharedUtil.putString(this, "launchImgUrl", appConfigBean.getData().getStartupPage());
        } else {
            intoMain();
        }
    }

    /**
     * Glide loads the image, and the layout and skip button become visible only once it is ready.
     * The countdown starts whether or not the load succeeds, so intoMain runs after about four
     * seconds either way.
     */
    private void initViews(String path) {
        final View layout = findViewById(R.id.splash_rl);
        final ImageView imageView = findViewById(R.id.splash_iv);
        final Button button = findViewById(R.id.splash_bn);

        // Skips the Glide load when the activity is finishing or destroyed.
        if (!StringUtils.isEmpty(path) && !isDestroy(this)) {

            //设置使用 crossFade()的动画效果

            Glide.with(this).load(path).crossFade().placeholder(R.mipmap.img_spash_theme_bg8).error(R.mipmap.img_spash_theme_bg8).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(glideDrawable, animation);
                    layout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(button, View.VISIBLE);
                }
            });
        }
        // 4000 ms in total, with a tick every 1000 ms.
        mDownTimer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division floors the remaining milliseconds; for example, 2980 ms shows
                // "跳过 2s".
                button.setText("跳过 " + l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText("跳过 0s");
                // Skips navigation if stopDownTimer already ran, for example after a skip click
                // has called intoMain.
                if (!mIsStopTimer)
                    intoMain();
            }
        }.start();

        button.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    // 侵入状态栏
    protected void invadeStatusBar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    public void intoMain() {
        // Returns without navigating while GlPolicy.hasShowRule is false, so config callbacks
        // alone cannot open the home screen.
        if(!GlPolicy.getInstance().hasShowRule(this)){
            return;
        }
        if (mIsIntoMain) {
            return;
        }
        mIsIntoMain = true;
        // Clears five stored values before the home screen starts.
        AbSharedUtil.putString(this, "SEQUENCE", "");
        AbSharedUtil.putString(this, "city_no", "");
        AbSharedUtil.putString(this, "district_no", "");
        AbSharedUtil.putString(this, "nature", "");
        AbSharedUtil.putString(this, "server", "");
        try {
            // Reads the channel name from the application's manifest metadata; a missing or empty
            // value reaches AppUtils.isFromQD as "".
            String umChannel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            if(!TextUtils.isEmpty(umChannel)) {
                AppUtils.isFromQD(umChannel);
            }else {
                AppUtils.isFromQD("");
            }
        } catch (PackageManager.NameNotFoundException e) {
            finish();
            e.printStackTrace();
            AppUtils.isFromQD("");
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            // Saves the launching URI under APP_THIRD_LAUNCHER for later reads.
            AbSharedUtil.putString(this, Constant.APP_THIRD_LAUNCHER, uri.toString());
        }
        startActivity(HomeAlexLazzyActivity.class);
    }

    private void startActivity(Class tClass) {
        startActivity(new Intent(this, tClass));
        // finish removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.splash_rl:
                stopDownTimer();
                finish();
                break;
            case R.id.splash_bn:
                stopDownTimer();
                intoMain();
                break;
            case R.id.splash_iv:
                // Only a stored launch image URL containing "shiye" makes the image tap act. It
                // then leaves via AppUtils.goToAliPayMiniProgram and finish, without going through
                // intoMain. Any other URL ignores the tap, and the countdown continues.
                if (AbSharedUtil.getString(this, "launchImgUrl").contains("shiye")) {
                    AppUtils.goToAliPayMiniProgram(this);
                    stopDownTimer();
                    finish();
                }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown first so onFinish cannot call intoMain on a destroyed activity.
        stopDownTimer();
        super.onDestroy();
    }

    private void stopDownTimer() {
        if (mDownTimer != null)
            mDownTimer.cancel();
        // Set even when no timer was created, so onFinish checks stay consistent.
        mIsStopTimer = true;
    }

    /**
     * Activity是否被销毁了
     * 相比"activity.isFinishing()"多了一步判断
     * 即"Android api >= 17(Android 4.2) 时是否销毁了"
     *
     * @param mActivity mActivity
     * @return true：已被销毁; false：未被销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed());
    }

    @Override
    public void showToast(String s) {
        // Delegates to the base class's ToastUtil.
        ToastUtil(s);
    }
}
