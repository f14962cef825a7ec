/*
 * Sets up process-wide state and third-party SDKs, then exposes that state through static
 * accessors. onCreate stores the application context and instance in static fields and picks and
 * persists a contact number once. It starts push setup only when the privacy agreement has been
 * accepted and this is the main process. The heavier setup in initSDK (push, verification and
 * analytics, image picker, chat helper, request queue, location client, network status and cache)
 * runs only when a caller invokes it. Until initSDK or the matching setter has run, most static
 * getters return defaults. Location results arrive through MyLocationListener, which writes them
 * to shared preferences and mLocationResults and then stops the client.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.ILoadViewFactory;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.push.helper.MyPreferences;
import com.renmezo.youlan.push.helper.PushHelper;
import com.renmezo.youlan.service.CountDownTimerService;
import com.renmezo.youlan.service.UpdateContactService;
import com.renmezo.youlan.util.applib.model.DemoHXSDKHelper;
import com.renmezo.youlan.util.domian.User;
import com.easemob.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.litesuits.orm.LiteOrm;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class MyApplication extends MultiDexApplication {

    /**
     * 更新ui的消息action
     */
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    private IntentFilter filter = new IntentFilter("com.netWork.intent");
    public static String currentUserNick = "";
    // 当前城市
    public static String mLocationResults;
    /**
     * Set in onCreate from getApplicationContext. The static helpers that start services or write
     * preferences dereference it, so they need onCreate to have run first.
     */
    private static Context context;
    /**
     * Set to this in onCreate. getInstance constructs a new object only while this is still null.
     */
    private static MyApplication instance;

    /**
     * Created when the class loads, so it exists before onCreate, but only initSDK initializes it
     * through onInit. The contact, credential and logout methods below all forward to it.
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

    private static String lastLocationMessage;
    /**
     * Null until initSDK reads the connection type or setNetworkStatus is called.
     */
    private static APPConfig.NetworkStatus mNetWorkStatus;
    /**
     * Holds the value of the PARAM_IS_IMG_ONLY_WIFI preference. It stays false until initSDK loads
     * the stored value, which defaults to true.
     */
    private static boolean mIsImgOnlyWifi;
    private static ACache aCache;
    // 应用图片时只在WIFI下自动加载和使用
    private static final String PARAM_IS_IMG_ONLY_WIFI = "PARAM_IS_IMG_ONLY_WIFI";
    private static LiteOrm liteOrm;
    private static LiteOrm mLiteOrm;
    /**
     * Starts at 5 and is read and written only through getmNumber and setmNumber.
     */
    private static int mNumber = 5;
    //拍照图片配置
    private static FunctionConfig functionConfig;

    private static MyApplication SApp;
    public static String mAppQD = "";
    private static int mindex;

    private static int otherIndex;

    public static int getmNumber() {
        return mNumber;
    }

    public static void setmNumber(int number) {
        mNumber = number;
    }

    private static String mWebUrl = "";

    public static String getmWebUrl() {
        return mWebUrl;
    }

    public static void setmWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    /**
     * Returns null until onCreate has assigned SApp. Unlike getInstance, it never creates an
     * object.
     */
    public static MyApplication getApp() {
        return SApp;
    }

    //定位Service
    public LocationClient mLocationClient;
    /**
     * Created along with each application object; initSDK registers it on mLocationClient.
     */
    private BDLocationListener myListener = new MyLocationListener();

    @Override
    public void onCreate() {
        // The begin and end instrumentation calls bracket the whole body, so new startup work
        // belongs between them.
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Assigning through this writes the static fields that getContext and the static helpers
        // read afterwards.
        this.context = getApplicationContext();
        this.instance = this;
        SApp = this;
        MultiDex.install(this);
        // Chooses the contact number only once. A random entry of the wechat_num array is picked
        // and persisted only when the stored value is empty, so later launches reuse it.
        // Math.random() is in [0,1): with 3 entries, a draw of 0.7 gives 2.1, which truncates to
        // index 2. An empty array would throw.
        if(StringUtils.isEmpty(AbSharedUtil.getString(context,"home_wechat_num1"))){
            String[] myDownUrlArray = context.getResources().getStringArray(R.array.wechat_num);
            String randomString = myDownUrlArray[ (int) (Math.random() * myDownUrlArray.length)];
            Log.d("wechatNum",""+randomString);
            AbSharedUtil.putString(context,"home_wechat_num1",randomString);
        }

        UMConfigure.setLogEnabled(true);

        // U-share 预加载 PushSDK
        PushHelper.preInit(this);
        // preInit runs first; initPushSDK then decides whether full initialization may happen.
        initPushSDK();
        //关闭 android 9.0 以上访问隐藏API时的警告弹窗
        disableAPIDialog();
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    // 初始化PushSdk
    private void initPushSDK() {
        // Returns without initializing unless the user has accepted the privacy agreement and this
        // is the main process. Secondary processes and users who have not agreed therefore skip
        // push setup.
        if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()
                || !PushHelper.isMainProcess(this))
            return;
        // PushHelper.init runs on a new background thread. onCreate does not wait for it, and its
        // completion is not ordered with the later startup steps.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushHelper.init(MyApplication.this.getApplicationContext());
            }
        }).start();
    }
    /**
     * 统一初始化
     */
    public void initSDK() {
        // Nothing in onCreate calls this method, so the location client, network status, image
        // flag and cache stay unset until a caller runs it. Each call creates a new LocationClient
        // and registers the listener on it.
        initJIGUANG();
        //听云分析
        initTingYun();
        //拍照图片配置
        initGalleryFinal();

        hxSDKHelper.onInit(context);

        MyVolley.init(getApplicationContext());

        // The client is only created and given the listener here. Starting a request is left to
        // other code, and MyLocationListener stops the client after each report.
        mLocationClient = new LocationClient(getApplicationContext());  //声明LocationClient类
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        // With the default of true, images load only over WiFi until setIsImgOnlyWifi changes the
        // setting.
        mIsImgOnlyWifi = AbSharedUtil.getBoolean(context, PARAM_IS_IMG_ONLY_WIFI, true);
        // Takes a snapshot of the connection type at this moment; later changes arrive through
        // setNetworkStatus.
        mNetWorkStatus = NetworkUtils.GetConnectType(context);
        // A failure to open the cache is printed and ignored, and getAcache then returns null.
        try {
            aCache = ACache.get(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //growingParams
    private void initGIO() {
        // Turns debug logging off and enables multi-process collection, the multi-process circle
        // mode, push tracking and fragment tracking. The SDK is then started with this
        // configuration.
        Configuration con = new Configuration()
                //关闭调试日志
                .setDebugMode(false)
                //开启多进程支持
                .setMutiprocess(true)
                //开启圆环标签调试模式
                .supportMultiProcessCircle(true)
                //自动采集推送信息
                .enablePushTrack()
                //采集FragmentView
                .trackAllFragments();
        GrowingIO.startWithConfiguration(this, con);
    }


    //听云分析
    private void initTingYun() {
    }
    /**
     * 极光推送、验证、统计初始化
     */
    private void initJIGUANG() {
        //极光推送初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        // Calls the static getContext, so it depends on onCreate having set context. The
        // latest-notification count is set to 10000.
        JPushInterface.setLatestNotificationNumber(MyApplication.getContext(), 10000);

        //极光验证初始化
        JVerificationInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        JAnalyticsInterface.setDebugMode(true);
        //初始化极光数据统计
        JAnalyticsInterface.init(this);
        // Requests pre-login with a 20000 ms timeout. The result code and message are only logged.
        JVerificationInterface.preLogin(this, 20000, new PreLoginListener() {
            @Override
            public void onResult(int i, String s) {
                Log.d("onResult", "[" + i + "]message=" + s);
            }
        });

        //小米推送
        if(OSUtils.getRomType()== OSUtils.ROM_TYPE.MIUI) {
            // The registration id is queried only on MIUI devices, and the returned value is
            // discarded.
            MiPushClient.getRegId(getApplicationContext());
        }

        //根据版本号设置标签
        Set<String> tag = new HashSet();
        // A one-element set holding the version code is sent as the push tag list, with sequence
        // number 0.
        tag.add(APPConfig.getVersionCode());
        JPushInterface.setTags(this,0,tag);
    }


    private Handler handler;


    private void initGalleryFinal(){
        // theme_color is used for the title bar, unchecked boxes, crop controls and both button
        // states. theme_deep_color is used only for checked boxes.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Res.getColor(R.color.theme_color))
                .setCheckNornalColor(Res.getColor(R.color.theme_color))
                .setCheckSelectedColor(Res.getColor(R.color.theme_deep_color))
                .setCropControlColor(Res.getColor(R.color.theme_color))
                .setFabNornalColor(Res.getColor(R.color.theme_color))
                .setFabPressedColor(Res.getColor(R.color.theme_color))
                .build();
        // setCropSquare is called with false and then with true, and the later call sets the
        // value, so cropping is square. Camera, edit, crop and preview are enabled; rotate and
        // forced crop are disabled.
        functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(false)
                .setCropSquare(false).setEnablePreview(true).setCropSquare(true)
                .setForceCrop(false)
                .build();
        ImageLoader imageloader = new GlideImageLoader();
        // Taken photos and the edit cache both go to the same folder: external storage joined with
        // APPConfig.YLDIR.
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setTakePhotoFolder(new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIR))
                .setEditPhotoCacheFolder(new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIR))
                .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                .build();
        // GalleryFinal is initialized with this configuration, which uses the functionConfig built
        // above.
        GalleryFinal.init(coreConfig);
    }

    /**
     * Sets the mHiddenApiWarningShown flag on the current ActivityThread through reflection,
     * marking the hidden-API warning as already shown. On releases before P it returns
     * immediately. Any lookup or access failure is printed and ignored.
     */
    private void disableAPIDialog() {
        //android 9.0 以上 target>=28 的反射限制
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is a static method, so invoke is given a null receiver.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread,true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static ACache getAcache() {
        return aCache;
    }


    /**
     * PREF_USERNAME is final, so the constructor must assign it. Every instance, including one
     * that getInstance creates, gets "username".
     */
    public MyApplication() {
        super();
        PREF_USERNAME = "username";
    }

    /**
     * Returns the object that onCreate stored. If called before that, it constructs a new instance
     * and caches it.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * Returns liteOrm when it is set; otherwise returns the value given to setmLiteOrm, which may
     * be null.
     */
    public static LiteOrm getLiteOrm() {
        return liteOrm != null ? liteOrm : mLiteOrm;
    }


    public static Context getContext() {
        return context;
    }


    /**
     * 用户名
     */
    public final String PREF_USERNAME;

    /**
     * As an inner class, it uses the enclosing instance's mLocationClient to stop the client after
     * each report.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各个方法可以获取各种定位信息
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Saved before the type-specific details are appended, so the "sb" preference holds
            // only the time, type code, coordinates and radius.
            AbSharedUtil.putString(context, "sb", sb.toString());
            Log.d("tag","asd"+ location.getLocType());
            // Only GPS, network and offline results update mLocationResults and the stored city
            // code, city, address and coordinates. The three error types add only a description,
            // so earlier stored values stay in place. Any other type adds nothing.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                // Concatenating with "" stores the text "null" when getCityCode returns null. The
                // coordinates below are stored as decimal text in the same way.
                AbSharedUtil.putString(context, "CITYCODE", location.getCityCode() + "");
                AbSharedUtil.putString(context, "USERADDRESS", location.getCity());
                AbSharedUtil.putString(context, "ADDRESS", location.getAddrStr());
                //获取用户所在城市
                mLocationResults = location.getCity();
                AbSharedUtil.putString(context, "USERLATITUDE", location.getLatitude() + "");
                AbSharedUtil.putString(context, "USERLONGITUDE", location.getLongitude() + "");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                // 运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                mLocationResults = location.getCity();
                AbSharedUtil.putString(context, "CITYCODE", location.getCityCode() + "");
                AbSharedUtil.putString(context, "USERADDRESS", location.getCity());
                AbSharedUtil.putString(context, "USERLATITUDE", location.getLatitude() + "");
                AbSharedUtil.putString(context, "USERLONGITUDE", location.getLongitude() + "");
                AbSharedUtil.putString(context, "ADDRESS", location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
                mLocationResults = location.getCity();
                AbSharedUtil.putString(context, "CITYCODE", location.getCityCode() + "");
                AbSharedUtil.putString(context, "USERADDRESS", location.getCity());
                AbSharedUtil.putString(context, "USERLATITUDE", location.getLatitude() + "");
                AbSharedUtil.putString(context, "USERLONGITUDE", location.getLongitude() + "");
                AbSharedUtil.putString(context, "ADDRESS", location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            // Records and logs the report, then stops the client, so each start yields at most one
            // result.
            logMsg(sb.toString());
            mLocationClient.stop();
        }

    }
    /**
     * 显示定位信息
     * @param str 定位的信息
     */
    public void logMsg(String str) {
        try {
            if (str != null) {
                // lastLocationMessage keeps the last non-null report, which is what
                // getLastLocationMessage returns.
                lastLocationMessage = str;
            }
            Log.d("定位哦i", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean isImgOnlyWifi() {
        return mIsImgOnlyWifi;
    }

    public void setIsImgOnlyWifi(boolean isImgOnlyWifi) {
        // An unchanged value returns early, so the preference is written only when the value
        // actually changes.
        if (mIsImgOnlyWifi == isImgOnlyWifi) {
            return;
        }
        mIsImgOnlyWifi = isImgOnlyWifi;
        AbSharedUtil.putBoolean(context, PARAM_IS_IMG_ONLY_WIFI, mIsImgOnlyWifi);
    }

    public static String getLastLocationMessage() {
        return lastLocationMessage;
    }

    public static APPConfig.NetworkStatus getNetworkStatus() {
        return mNetWorkStatus;
    }

    public static void setNetworkStatus(APPConfig.NetworkStatus mNetWorkStatus) {
        MyApplication.mNetWorkStatus = mNetWorkStatus;
    }

    /**
     * Any status other than DisConnect counts as available, including a null status before initSDK
     * has run.
     */
    public static boolean isNetworkAvailable() {
        return (mNetWorkStatus != APPConfig.NetworkStatus.DisConnect);
    }

    public static boolean isNetworkWifi() {
        return (mNetWorkStatus == APPConfig.NetworkStatus.Wifi);
    }

    /**
     * Wifi returns true regardless of the setting; Mobile returns true only when the WiFi-only
     * setting is off. With the default of true, a Mobile status gives false. DisConnect and null
     * give false.
     */
    public static boolean canRequestImage() {
        return (mNetWorkStatus == APPConfig.NetworkStatus.Wifi
                || (mNetWorkStatus == APPConfig.NetworkStatus.Mobile && !mIsImgOnlyWifi));
    }

    /**
     * 设置MVCHelper全局使用的自定义加载视图工厂
     * @param factory ILoadViewFactory的实现类
     */

    public void setLoadViewFractory(ILoadViewFactory factory) {
        MVCHelper.setLoadViewFractory(factory);
    }

    /**
     * 将毫秒时间戳转换成 2019.03.19 00:00  格式的时间
     */
    public static String timeToDate(String seconds){
        // Creates a new formatter on each call, using the device's default time zone and locale.
        // The string is parsed as milliseconds since the epoch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return dateFormat.format(new Date(toLong(seconds)));
    }
    /**
     * Returns 0 for null, empty or non-numeric text and for values outside the long range. For
     * example, "12a" gives 0, so timeToDate formats the epoch instant.
     */
    public static long toLong(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (Exception e) {
        }
        return 0;
    }



    /**
     * These contact and credential accessors hold no state of their own; each forwards to
     * hxSDKHelper.
     */
    public Map<String, User> getContactList() {
        return hxSDKHelper.getContactList();
    }

    public void setContactList(Map<String, User> contactList) {
        hxSDKHelper.setContactList(contactList);
    }

    public String getUserName() {
        return hxSDKHelper.getHXId();
    }

    public String getPassword() {
        return hxSDKHelper.getPassword();
    }

    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }

    public void logout(boolean isGCM, final EMCallBack emCallBack) {
        hxSDKHelper.logout(isGCM, emCallBack);
    }

    /**
     * 页面里调用的退出: 退出环信账号
     */
    public void logout(Context context, boolean isGCM, final EMCallBack emCallBack) {
        // The context argument is not used; the call goes straight to the two-argument logout.
        logout(isGCM, emCallBack);
    }

    /**
     * 登录环信账号, 成功后记住账号密码并加载群组和会话
     */
    public void loginHX(final String userName, final String password) {
        // Login is asynchronous. Credentials are saved through hxSDKHelper only in onSuccess,
        // before groups and conversations are loaded. If loading fails, the error is printed and
        // the saved credentials remain.
        EMClient.getInstance().login(userName, password, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                setUserName(userName);
                setPassword(password);
                try {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged; the caller receives no result.
                Log.e("loginHX", "login fail " + code + " " + message);
            }
        });
    }


    /**
     * Removes only session cookies; persistent cookies remain. From Lollipop on, the removal is
     * passed a null callback and flush persists it. Older releases use the older removal call
     * followed by CookieSyncManager.sync.
     */
    public void removeAllWebViewCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager cookieSyncMgr = CookieSyncManager.getInstance();
            cookieSyncMgr.sync();
        }
    }

    // 渠道来源, 登录和绑定手机时上报
    private static String mAppSource = "";

    public static String getmAppSource() {
        return mAppSource;
    }

    public static void setmAppSource(String appSource) {
        mAppSource = appSource;
    }

    /**
     * A null value maps to "not_found"; the initial empty string is returned as is.
     */
    public static String getmAppQD() {
        if(mAppQD==null){
            return "not_found";
        }
        return mAppQD;
    }

    public static void setmAppQD(String mAppQD) {
        MyApplication.mAppQD = mAppQD;
    }

    public static LiteOrm getmLiteOrm() {
        return mLiteOrm;
    }

    public static void setmLiteOrm(LiteOrm mLiteOrm) {
        MyApplication.mLiteOrm = mLiteOrm;
    }
    public static int getMindex() {
        return mindex;
    }

    public static void setMindex(int index) {
        mindex = index;
    }
    private static Intent mTimeService;

    /**
     * A single Intent is created on first use and reused, so repeated calls start the same
     * service. This needs context, which onCreate sets.
     */
    public static void startCountDownTimeService() {
        if (mTimeService == null)
            mTimeService = new Intent(context, CountDownTimerService.class);
        context.startService(mTimeService);
    }
    /**
     * Does nothing if startCountDownTimeService was never called.
     */
    public static void stopCountDownTimeService() {
        if (mTimeService != null)
            context.stopService(mTimeService);
    }
    public static Intent getmTimeService() {
        return mTimeService;
    }

    public static int getOtherIndex() {
        return otherIndex;
    }

    public static void setOtherIndex(int otherIndex) {
        MyApplication.otherIndex = otherIndex;
    }

    private static Intent updateService;

    /**
     * Unlike the timer service, each call creates a new Intent and replaces the stored one.
     */
    public static void startupdateService() {
        updateService = new Intent(context, UpdateContactService.class);
        context.startService(updateService);
    }
    public static Intent getupdateService(){
        return updateService;
    }


    private static int mToLoginIndex;
    public static int getmToLoginIndex() {
        return mToLoginIndex;
    }

    public static void setmToLoginIndex(int mToLoginIndex) {
        MyApplication.mToLoginIndex = mToLoginIndex;
    }
    private static boolean isShowDialog;
    public static boolean isIsShowDialog() {
        return isShowDialog;
    }

    public static void setIsShowDialog(boolean isShowDialog) {
        MyApplication.isShowDialog = isShowDialog;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The instrumentation calls bracket the super call that attaches the base context.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
