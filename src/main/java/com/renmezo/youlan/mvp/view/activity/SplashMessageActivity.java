/*
 * Runs the app's launch screen. On creation it marks the app as opened, makes the system bars
 * transparent and shows the agreement and privacy dialog, whose answer comes back through the
 * RuleListener callbacks. Agreeing saves consent, starts push and SDK setup and calls intoMain,
 * while declining closes the screen. A separate path requests open-screen ad data and then either
 * starts a background download of the first ad image or shows an already stored image with a
 * four-second skip countdown. Every route to the home screen goes through intoMain, and
 * mIsStopTimer keeps the countdown from navigating once the user has skipped.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.OpenScreenBean;
import com.renmezo.youlan.mvp.model.task.JoneDefinedBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.push.helper.MyPreferences;
import com.renmezo.youlan.push.helper.PushHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.Constant;
import com.renmezo.youlan.util.LlPolicy.GlPolicy;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.update.ADIntentService;

public class SplashMessageActivity extends AppCompatActivity implements View.OnClickListener, GlPolicy.RuleListener {

    /**
     * The skip countdown, created in initViews and held so stopDownTimer can cancel it; it stays
     * null until an ad image path is shown.
     */
    private CountDownTimer mDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written before the dialog, so the flag is set whether or not the user agrees.
        AbSharedUtil.putBoolean(this, "is_open_app", true);
        invadeStatusBar();
        // The same text fills both text slots, and this activity is the listener that receives
        // rule, oneClick and twoClick.
        GlPolicy.getInstance().showRuleDialog(this, "用户协议和隐私政策概要", text, text, R.color.link, this);
    }


    @Override
    public void rule(boolean tongyi) {
        // Consent is saved before push and the SDK are initialised, so neither starts when the
        // user declines.
        if (tongyi) {
            MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
            PushHelper.init(this);
            MyApplication.getInstance().initSDK();
            intoMain();
        } else {
            finish();
        }
    }

    @Override
    public void oneClick() {
        // Opens the user agreement page in CircledoingActivity, and twoClick does the same for the
        // privacy page.
        CircledoingActivity.newIntance(SplashMessageActivity.this ,  "https://h5.company.example/platProtocol/html/user.html" , "","");
    }

    @Override
    public void twoClick() {
        CircledoingActivity.newIntance(SplashMessageActivity.this ,  "https://h5.company.example/platProtocol/html/privacy.html","","");
    }


    /**
     * Requests page 1 of the open-screen data, with up to 20 items and type 1, and hands the
     * outcome to the callback below.
     */
    private void getOpenScreen() {
        TaskHelper<OpenScreenBean, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.company.example/rest/v2/adv/getOpenScreen").buildUpon();
        builder.appendQueryParameter("pageNumber", "1");
        builder.appendQueryParameter("pageSize", "20");
        builder.appendQueryParameter("type", "1");
        Log.d("userbuid===", builder.toString());
        helper.setTask(new JoneDefinedBaseRequestTask(SplashMessageActivity.this, builder, "getHasShops", 0, 3000, 1, OpenScreenBean.class));
        helper.setCallback(new Callback<OpenScreenBean, String>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, OpenScreenBean result, String exraData) {
                // Only a non-null result whose code is 10000 reaches adWork. Null results, other
                // codes, failures, exceptions and cancellations all go to intoMain.
                switch (code) {
                    case SUCESS:
                        if (result != null) {
                            if (result.getCode() == 10000) {
                                Log.d("userbuid=10000==",result.getCode()+"");
                                adWork(result);
                            } else {
                                Log.d("userbuid=10002==",result.getCode()+"");
                                intoMain();
                            }
                        } else {
                            intoMain();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                    case CANCLE:
                        intoMain();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int transfered, long totalSize, long current, Object exraData) {

            }
        });
        helper.execute();
    }

    /**
     * A non-empty FILE_PATH preference means an image is already stored, so initViews shows it.
     * Otherwise the first item's thumbnail URL goes to ADIntentService to download while the app
     * moves on at once, so a newly fetched ad is not shown on this launch.
     */
    private void adWork(OpenScreenBean openScreenBean) {
        String filePath = AbSharedUtil.getString("FILE_PATH");
        if (StringUtils.isEmpty(filePath)){
            if (openScreenBean.getData()!=null){
                if (openScreenBean.getData().size()>0){
                    // Only the first item is used; a null list, an empty list or a null resource
                    // each fall through to intoMain.
                    OpenScreenBean.DataBean.ResourceBean resource = openScreenBean.getData().get(0).getResource();
                    if (resource!=null){
                        String thumbImageUrl = resource.getThumbImageUrl();
                        Intent intent = new Intent(this, ADIntentService.class);
                        intent.putExtra("downUrl", thumbImageUrl);
                        intent.putExtra("nn" ,  "youlan");
                        startService(intent);
                        intoMain();
                    }else {
                        intoMain();
                    }
                }else {
                    intoMain();
                }
            }else {
                intoMain();
            }
        }else {
            initViews(filePath);
        }

    }

    /**
     * Swaps in the ad layout, loads the image at val and starts the countdown, which runs even
     * while the image is still loading or has failed.
     */
    private void initViews(String val) {
        setContentView(R.layout.ad_layout);
        final View splashLayout = findViewById(R.id.splash_rl);
        final ImageView splashImage = (ImageView) findViewById(R.id.splash_iv);
        final Button button = (Button) findViewById(R.id.splash_bn);
        if (!StringUtils.isEmpty(val)){
            // Glide refuses loads for a destroyed activity, so the load is skipped whenever
            // isDestroy reports true.
            if (isDestroy(SplashMessageActivity.this) == false) {
                Glide.with(SplashMessageActivity.this)
                        .load(val)
                        .crossFade()
                        .placeholder(R.mipmap.img_spash_theme_bg)
                        .error(R.mipmap.img_spash_theme_bg)
                        .into(new GlideDrawableImageViewTarget(splashImage) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                // The layout and the skip button are revealed only once the image
                                // has loaded; on error the fallback image is drawn, but this
                                // method does not run.
                                splashLayout.setVisibility(View.VISIBLE);
                                button.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }


        //倒计时 播放完成跳过
        //设置倒计时总时间,和没隔多少毫秒进行一次onTick()回调
        mDownTimer = new CountDownTimer(4000, 1000) {
            // Integer division truncates to whole seconds, so 2999 ms left shows as 2s.
            @Override
            public void onTick(long millisUntilFinished) {
                //每间隔一段回调一次
                button.setText("跳过 " + millisUntilFinished / 1000 + "s");//除以1000将毫秒化成秒
            }

            @Override
            public void onFinish() {
                //倒计时结束 开始跳转
                button.setText("跳过 " + 0 + "s");
                // After the user has skipped or closed the screen, returning here keeps the
                // finished countdown from calling intoMain as well.
                if (mIsStopTimer) {
                    return;
                }
                intoMain();
            }
        };
        //任务开始
        mDownTimer.start();
        button.setOnClickListener(this);
    }


    protected void invadeStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared and the bar-background flag is added because the
            // bar colours set below take effect only under those flags.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    //隐私政策协议
    private String text = "欢迎使用示例应用！在使用我们的产品和服务之前，请您先阅读并同意我们的《用户协议》和《隐私政策》。我们将严格按照上述协议为您提供服务，全力保护您的信息安全。\n" +
            "\n" +
            "为了向您提供求职招聘服务相关功能，我们会收集、使用必要的信息。为了缓存内容确保软件更流畅的使用，您需要授权我们获取您的文件存储权限。为了保证您的账号与使用安全。您需要授权我们获取您的设备信息权限（设备MAC地址、应用列表信息等）。为了向您推荐您所在城市的岗位信息，您需要授权我们获取您的位置权限。为了向您提供免验证码登陆，您需要授权我们获取您的手机号码。此外，我们还会在您使用到相关功能前向您申请相机、麦克风、图片、通知等权限。\n" +
            "\n" +
            "我们提供部分功能时需要使用第三方SDK技术，这些第三方SDK在配合我们向您提供更全面服务的同时，可能会收集或使用您的个人信息，我们会在您授权同意后再获取相关信息。未经您同意，我们不会与第三方共享或向其提供您的信息。\n" +
            "\n" +
            "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n" +
            "\n" +
            "如您同意，请点击下方“同意并继续”开始接受我们的服务。";

    /**
     * Returns at once while GlPolicy.hasShowRule reports false, so the ad and countdown paths also
     * stop here. Otherwise it blanks five stored strings, reports the manifest channel value,
     * keeps any launch URI and starts HomeAlexLazzyActivity.
     */
    public void intoMain() {
        if (GlPolicy.getInstance().hasShowRule(this) == false) {
            return;
        }
        AbSharedUtil.putString(this, "SEQUENCE", "");
        AbSharedUtil.putString(this, "city_no", "");
        AbSharedUtil.putString(this, "district_no", "");
        AbSharedUtil.putString(this, "nature", "");
        AbSharedUtil.putString(this, "server", "");
        try {
            PackageManager packageManager = getPackageManager();
            //获取应用信息
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            //获取到应用信息中，我们存储在Mainfest里面的数据
            Bundle bundle = applicationInfo.metaData;
            //通过key获取value
            String value = bundle.getString("UMENG_CHANNEL");
            //判断value是否为空
            if (!TextUtils.isEmpty(value)) {
                // An empty channel value is passed as an empty string, so isFromQD gets called on
                // every path through this block.
                AppUtils.isFromQD(value);
            } else {
                AppUtils.isFromQD("");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The screen is finished here, yet execution continues and the home screen is still
            // started below.
            finish();
            e.printStackTrace();
            AppUtils.isFromQD("");
        }

        Uri uri = getIntent().getData(); // 获得Uri

        // A link launch carries its URI as intent data, which is stored under APP_THIRD_LAUNCHER
        // so it outlives this activity.
        if (uri != null) {
            AbSharedUtil.putString(this, Constant.APP_THIRD_LAUNCHER, uri.toString());

        }
        startActivity(HomeAlexLazzyActivity.class);

    }


    /**
     * Finishing here means pressing back on the home screen does not return to the splash.
     */
    private void startActivity(Class tClass) {
        Intent intent = new Intent(SplashMessageActivity.this, tClass);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_bn:
                stopDownTimer();
                intoMain();
                break;
            // Tapping the ad area cancels the countdown and closes the screen without opening the
            // home screen.
            case R.id.splash_rl:
                stopDownTimer();
                finish();
                break;
        }
    }

    /**
     * Set only by stopDownTimer and never cleared in this class.
     */
    private boolean mIsStopTimer;

    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mIsStopTimer = true;
    }

    /**
     * isDestroyed exists only from API 17, so older devices are judged by null and isFinishing
     * alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


}
