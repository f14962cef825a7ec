/*
 * Sets up Umeng analytics, WeChat and QQ sharing, and push messaging in two stages. preInit
 * configures the ACCS push channel and pre-initialises Umeng, and only a non-main process goes
 * straight on to init. init completes Umeng setup and installs logging message and click handlers
 * through pushAdvancedFunction. It then registers the device and, once a token arrives, sets the
 * user alias.
 */
package com.renmezo.youlan.push.helper;

import android.content.Context;
import android.util.Log;

import com.renmezo.youlan.util.AbSharedUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * 预初始化，SDK第一步
     *
     * @param context
     */
    public static void preInit(final Context context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS key is the Umeng app key with an "umeng:" prefix.
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            // The tag "default" must match the one given to TaobaoRegister below, so registration
            // uses this configuration.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
        // 非主进程直接完成初始化
        if(!isMainProcess(context)) {
            // The main process stops after pre-initialisation and must call init itself before
            // analytics and push become active.
            init(context);
        }
    }

    /**
     * 初始化友盟统计、分享平台和推送
     *
     * @param context Context
     */
    public static void init(final Context context) {
        // Expects preInit to have run with the same app key; the secret here is the same one ACCS
        // received.
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        // In this mode, page statistics are recorded only where the app reports pages itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // This authority has to match the app's declared FileProvider so files can be shared to
        // WeChat; QQ below uses the same one.
        PlatformConfig.setWXFileProvider("com.renmezo.youlan.fileprovider");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.renmezo.youlan.fileprovider");
        // pushAdvancedFunction runs before register, so the message and click handlers are in
        // place before registration starts.
        PushAgent pushAgent = PushAgent.getInstance(context);
        // 友盟消息推送进阶功能初始化
        pushAdvancedFunction(context);
        // Registration completes asynchronously. The alias, the signed-in user's id, is set only
        // after a device token arrives, and a failure is only logged.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // The id is read from the "ylUserId" entry when the token arrives and sent under
                // alias type "uid"; a user id saved later is not picked up by this call.
                pushAgent.setAlias(AbSharedUtil.getString(context, "ylUserId"), "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i(TAG, "setAlias " + b + " msg:" + s);
                    }
                });
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failure：--> code:" + code + ",desc:" + desc);
            }
        });
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    /**
     * 是否运行在主进程
     *
     * @param context
     */
    public static boolean isMainProcess(final Context context) {
        // Delegates to Umeng's own check, so preInit and init branch on the same answer.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 友盟推送进阶功能初始化
     *
     * @param context
     */
    private static void pushAdvancedFunction(final Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAgent.setDisplayNotificationNumber(0);

        // 设置收到推送消息通知处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Each override calls super first, keeping the SDK's default display and click
                // behaviour, and only adds a log line with the raw message.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        });

        // 设置通知点击处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        });
    }

    private static void registerDeviceChannel(final Context context) {
    }

}
