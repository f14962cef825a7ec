/*
 * Splash screen built on the Umeng in-app message splash activity. Its pretreatment hook turns off
 * in-app message debug mode and tries to load a native library. It then blanks several stored keys
 * and passes the UMENG_CHANNEL meta-data value, or an empty string, to AppUtils.isFromQD. Finally
 * it records any launch URI and sets the activity path used when no message is shown.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.Constant;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class UmengAdActivity extends UmengSplashMessageActivity {
    @Override
    public boolean onCustomPretreatment() {
        //关闭应用内消息的调试模式
        InAppMessageManager mInAppMessageManager = InAppMessageManager.getInstance(this);
        mInAppMessageManager.setInAppMsgDebugMode(false);
        try {
            // A missing library is only logged, so startup carries on without it.
            System.loadLibrary("locSDK6a");
        }catch (UnsatisfiedLinkError e){
            Log.d("error==", e.toString());
        }




        // These five keys are overwritten with empty strings each time this hook runs.
        AbSharedUtil.putString(this, "SEQUENCE", "");
        AbSharedUtil.putString(this, "city_no", "");
        AbSharedUtil.putString(this, "district_no", "");
        AbSharedUtil.putString(this,"nature","");
        AbSharedUtil.putString(this,"server","");

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            if(!TextUtils.isEmpty(channelName)){
                AppUtils.isFromQD(channelName);
            } else AppUtils.isFromQD("");
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup finishes the activity, but isFromQD still gets an empty
            // string.
            finish();
            e.printStackTrace();
            AppUtils.isFromQD("");
        }
        //判断本次启动来之何处 如果来自外部第三方广告 那么则保存广告地址信息
        Uri data = this.getIntent().getData();
        // Only a launch carrying a data URI overwrites the stored third-party launch address;
        // otherwise the earlier value is kept.
        if (data != null)
            AbSharedUtil.putString(this, Constant.APP_THIRD_LAUNCHER, data.toString());
        //默认没有消息时 跳转到HomeAlexLazzyActivity
        mInAppMessageManager.setMainActivityPath("com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity");
        return false;
    }







}
