/*
 * Hosts the module's home screen, which takes a user's phone number, token and merchant id from
 * its launch intent and asks the server whether that user is known under the merchant. Each
 * request uses this activity as its handler under a string tag, and onActionCompleted routes every
 * reply by that tag. The check-user reply fills flags in the static mAccountInfo shared by the
 * module's screens, then either requests login info, whose reply adds the content fragment, or
 * shows a layout whose open-service button leads to pay-password setup or registration. That
 * button acts only after the first reply arrives; logoutUser empties the shared account state and
 * the stored login callback.
 */
package com.evvinia.sdk.youlan.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.account.RegisterActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.evvinia.sdk.youlan.adapter.bean.LocalCityItem;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.impl.UnlimitedDiscCache;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.disc.naming.Md5FileNameGenerator;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.cache.memory.impl.WeakMemoryCache;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoader;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.ImageLoaderConfiguration;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.core.download.BaseImageDownloader;
import com.evvinia.sdk.youlan.bocsoft.ofa.imageloader.utils.StorageUtils;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.AccountInfo;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.fragment.ThreeFragment;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.interfaces.TongLianLoginInterface;
import com.evvinia.sdk.youlan.util.ActivityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

/**
 * 优蓝主页
 */
public class YouLanHomeActivity extends BaseActivity implements IHttpHandler {

    /**
     * Welcome web page. On a load error its alpha is set to 0, which makes it invisible while
     * leaving it in the layout.
     */
    private WebView web_view_youlan_welcome;//欢迎界面

    /**
     * Holds the open-service button. checkNetState hides it whether or not the network is up,
     * initFragment hides it as well, and only the check-user reply paths make it visible again.
     */
    private FrameLayout has_net_layout;// 有网络的布局（最外层）
    private LinearLayout no_net_layout;// 无网络的布局
    private ThreeFragment threeFragment;// 容器
    private RelativeLayout youlan_container;// 优蓝容器
    private Button btn_open_hui_service;// 开通汇服务
    /**
     * Set to true only by a check-user reply whose JYJG is "5406" or "0000"; while it is false,
     * clicks on the open-service button do nothing.
     */
    private boolean isRequest78InterfaceResult = false;// 78接口是否已有返回


    /**
     * This is static and shared by every screen of the module. It outlives this activity and is
     * only emptied by logoutUser, a launch that carries a phone number, or the login-info reply.
     */
    public static AccountInfo mAccountInfo = new AccountInfo();
    /**
     * 通联宝传入的登录回调，供各个类回调使用
     */
    public static TongLianLoginInterface tongLianLoginInterface;

    /**
     * 保存选择的城市
     */
    public static LocalCityItem mCoupLocation = null;

    /**
     * 该页面通用跳转（跳到优蓝主页首页）调用此方法
     *
     * @param context      上下文
     * @param mobileNo     手机号码
     * @param userId       用户id
     * @param token        token
     * @param merId        平台商户号
     * @param realName     中文名字
     * @param tongLianLoginInterface 实现登录接口的类
     */
    public static void jump2YouLanHomeActivity(Context context, String mobileNo,
                                               String userId, String token, String merId, String realName, TongLianLoginInterface tongLianLoginInterface) {
        // The activity starts only when mobileNo, token and merId all pass StringUtil.isNull.
        // Otherwise nothing happens and the callback is not stored. userId and realName may be
        // empty.
        Intent intent = new Intent(context, YouLanHomeActivity.class);
        if (!StringUtil.isNull(mobileNo) && !StringUtil.isNull(token) && !StringUtil.isNull(merId)) {
            YouLanHomeActivity.tongLianLoginInterface = tongLianLoginInterface;
            // These extra keys are read back in init, checkUser, jump2Register and
            // showConfirmDialog, so a key renamed here must also be renamed there.
            intent.putExtra("phoneNumber", mobileNo);
            intent.putExtra("userId", userId);
            intent.putExtra("token", token);
            intent.putExtra("appid", merId);
            intent.putExtra("realName", realName);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the same check-user request as checkUser, but no activity is started, and every
     * callback of its handler is empty, so the reply changes no state.
     */
    public static void jump2YouLanHomeActivity(Context context, String mobileNo,
                                               String userId, String token, String merId, String realName) {
        // Returns early if any of the phone number, token or merchant id is empty.
        if (StringUtil.isNull(mobileNo) || StringUtil.isNull(token) || StringUtil.isNull(merId)
                || StringUtil.isNull(token) || StringUtil.isNull(mobileNo) || StringUtil.isNull(merId)) {
            return;
        }
        // The field keys match those that checkUser sends.
        JSONObject param = new JSONObject();
        param.put("SJHM", mobileNo);
        param.put("TOKE", token);
        param.put("SHHYID", merId);
        HResHandlers handler = new HResHandlers(new IHttpHandler() {

            @Override
            public void onStartReq() {
            }

            @Override
            public void onFinishReq() {
            }

            @Override
            public void onActionCompleted(JSONObject reVal,
                                          String accessId) {
            }

            @Override
            public void onActionFailed(JSONObject errorVal,
                                       String accessId) {

            }

            @Override
            public void onActionCancel(String accessId) {
            }
        }, "again_checkUser");
        HttpReqs.doCheckUser(context, param, handler);
    }

    /**
     * 在没有退出优蓝的情况下再次调用接入优蓝接口
     *
     * @param context      上下文对象
     * @param phoneNumber  手机号码
     * @param userId       用户id
     * @param token        token
     * @param merId        平台商户号
     * @param realName     中文名字
     */
    private static void loginAgain(Context context, String phoneNumber,
                                   String userId, String token, String merId, String realName) {
        // Builds the same intent as the first jump2YouLanHomeActivity overload, but it checks no
        // argument and leaves tongLianLoginInterface as it is.
        Intent intent = new Intent(context, YouLanHomeActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        intent.putExtra("appid", merId);
        intent.putExtra("realName", realName);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login info is fetched again only when all four conditions hold: no identity check is
        // needed, a pay password is set, SMS was verified and an accountId exists. These flags
        // live in the static mAccountInfo, so this check sees whatever values were set before each
        // resume.
        if(!mAccountInfo.needCheckUserId && mAccountInfo.isSetPayPwd&&mAccountInfo.hasCheckSMS&&!StringUtil.isNull(mAccountInfo.accountId)){
            getLoginInfo();//判断登录成功后重新获取用户信息
        }
    }

    /**
     * 设置布局
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.youlan_activity_youlan_home, 3);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {

        // 隐藏标题
        getTitlebarView().setVisibility(View.GONE);
        // 初始化图片加载配置
        initImageLoader();

        has_net_layout = (FrameLayout) findViewById(R.id.has_net_layout);// 网络加载布局
        no_net_layout = (LinearLayout) findViewById(R.id.no_net_layout);// 重新加载布局

        // Wide viewport together with overview mode scales the welcome page to the screen width.
        web_view_youlan_welcome = (WebView) findViewById(R.id.web_view_youlan_welcome);
        WebSettings webSettings = web_view_youlan_welcome.getSettings();
        //设置WebView按页面宽度自适应显示
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        web_view_youlan_welcome.loadUrl("https://qianbao.evvinia.com/ets/html/tlwallet/hjr/index.html");
        // Fully opaque at start; either error callback below sets alpha back to 0.
        web_view_youlan_welcome.setAlpha(1.0f);
        //加载出错时隐藏欢迎页
        web_view_youlan_welcome.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each requested URL in this same WebView, so navigation stays inside it.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload receives errors for any resource of the page, not only the main
                // frame, so a failing sub-resource also hides the welcome page.
                web_view_youlan_welcome.setAlpha(0.0f);//网络出错后使fragment显示
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older callback form, which older platform versions call instead of the overload
                // above.
                web_view_youlan_welcome.setAlpha(0.0f);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //根据网络状态显示页面
        checkNetState();
        // 重新获取网络监听
        findViewById(R.id.reloading_net).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Retrying only refreshes the layout visibility; it does not send the check-user
                // request again.
                checkNetState();
            }
        });

        btn_open_hui_service = (Button) findViewById(R.id.btn_open_hui_service);
        btn_open_hui_service.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Worked case: SMS verified, no identity check needed and password set leads to
                // getLoginInfo. With the password unset it opens SetPayPasswordActivity. When SMS
                // is unverified or an identity check is needed, it opens registration.
                if(isRequest78InterfaceResult){//通过78接口有返回
                    if(mAccountInfo.hasCheckSMS && !mAccountInfo.needCheckUserId ){//短信已经验证and不需要验证用户身份
                        //判断支付密码是否设置
                        if(mAccountInfo.isSetPayPwd ){//设置了密码
                            getLoginInfo();
                        }else{//没设置密码就跳转到设置密码页
                            toActivity(SetPayPasswordActivity.class, false);
                        }

                    }else {//其余情况跳到注册页面
                        jump2Register();
                    }
                }
            }
        });
        // Account fields are reset and filled only when a phone number was passed. Without a token
        // no check-user request is sent, so isRequest78InterfaceResult stays false and the button
        // stays inert.
        if (getIntent()!=null)
        {
            String phoneNumber = getIntent().getStringExtra("phoneNumber");//手机号码
            if(!StringUtil.isNull(phoneNumber)){
                String token=  getIntent().getStringExtra("token");
                String userId=  getIntent().getStringExtra("userId");
                String realName=  getIntent().getStringExtra("realName");
                // Clearing first keeps values left in the static object by an earlier launch out
                // of this session.
                mAccountInfo.clearAccountInfo();
                mAccountInfo.name = realName;
                mAccountInfo.identityCardNo = userId;
                mAccountInfo.phoneNum = phoneNumber;
                if(!StringUtil.isNull(token)){
                    checkUser(token);//检查该用户在该商户下有没有注册过
                }
            }
        }
    }

    /**
     * 根据网络连接是否显示页面
     */
    private void checkNetState() {
        // With no network only the retry layout shows. With a network both layouts are hidden, and
        // has_net_layout reappears only through a check-user reply.
        if (!ActivityUtil
                .isNetworkAvailable(this)) {// 无网络
            no_net_layout.setVisibility(View.VISIBLE);
            has_net_layout.setVisibility(View.GONE);
        } else { // 有网络
            has_net_layout.setVisibility(View.GONE);
            no_net_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化碎片
     */
    private void initFragment() {
        // Hides the open-service layout once login info has been obtained.
        if(has_net_layout.getVisibility() == View.VISIBLE){
            has_net_layout.setVisibility(View.GONE);
        }
        youlan_container = (RelativeLayout) findViewById(R.id.youlan_container);
        FragmentManager fm = getSupportFragmentManager();
        // 开启一个Fragment事务
        android.support.v4.app.FragmentTransaction fragmentTransaction = fm
                .beginTransaction();
        // 只在尚未创建时添加碎片
        if (threeFragment == null) {
            // The null check means a later login-info reply, such as one started from onResume,
            // does not add a second fragment. commitAllowingStateLoss lets the commit go through
            // even if the reply arrives after the activity's state was saved, where commit would
            // throw.
            threeFragment = new ThreeFragment();
            fragmentTransaction.add(
                    R.id.youlan_container,
                    threeFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 78接口
     * @param token
     */
    private void checkUser(String token) {
        // Phone number and merchant id come from the intent rather than mAccountInfo. If either is
        // empty, a toast is shown and the screen closes before any request is made.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");//手机号码
        String appid = getIntent().getStringExtra("appid");//平台商户号

        if(StringUtil.isNull(phoneNumber) || StringUtil.isNull(appid)){
            showToast("手机号或是用户id没有填写",0);
            finish();
            return;
        }
        JSONObject jsonRegister = new JSONObject();
        jsonRegister.put("SJHM", phoneNumber);
        jsonRegister.put("TOKE", token);
        jsonRegister.put("SHHYID", appid);
        HResHandlers handler = new HResHandlers(this,
                "checkUser");
        HttpReqs.doCheckUser(this, jsonRegister, handler);
    }
    /**
     * 获取token
     */
    private void getToken(){
        // Sends the merchant id with Constant.COMPANY_CODE. A "0000" reply passes its TOKE value
        // into checkUser.
        JSONObject jsonRegister = new JSONObject();
        jsonRegister.put("SHHYID", getIntent().getStringExtra("appid"));// 平台商户号
        jsonRegister.put("SHBH", Constant.COMPANY_CODE);// 商户编号
        HResHandlers handler = new HResHandlers(this,
                "getToken");
        HttpReqs.doGetToken(this, jsonRegister, handler);
    }
    /**
     * 获取登录信息
     */
    private void getLoginInfo(){
        // Reads accountId from the shared mAccountInfo, so callers must set it first. The reply
        // comes back under "doGetLoginInfo".
        JSONObject jsonRegister = new JSONObject();
        jsonRegister.put("userId",  mAccountInfo.accountId);
        HResHandlers handler = new HResHandlers(this,"doGetLoginInfo");
        HttpReqs.doGetLoginInfo(this, jsonRegister, handler);
    }


    /**
     * 显示弹窗
     */
    private void showConfirmDialog() {
        String mobileNo = getIntent().getStringExtra("phoneNumber");//手机号码
        String userId = getIntent().getStringExtra("userId");// 用户ID
        // The dialog shows the phone number from the intent. Confirm opens registration; cancel
        // does nothing.
        String messageString = "我们将发送验证短信到这个号码："+mobileNo;
        CustomDialog customDialog = new CustomDialog(mActivity);
        customDialog.doubleBtnDialog("确认手机号码", "", messageString, "取消", "确认", new CustomDialog.DoubleBtnListener(){

            @Override
            public void onRightBtnListener() {
                jump2Register();//跳转到注册页面
            }

            @Override
            public void onLeftBtnListener() {

            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the loading dialog from staying on screen while the activity is in the background.
        if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onStartReq() {
        // Every request that uses this activity as its handler shows and hides the same loading
        // dialog.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }
    /**
     * 成功
     */
    @Override
    public void onActionCompleted(JSONObject reVal, String accessId) {
        // A JYJG value other than "5406" or "0000" changes nothing, so the button stays inert.
        if ("checkUser".equals(accessId)) {
            String jyjg = reVal.optString("JYJG");
            if ("5406".equals(jyjg)) {//没有注册过
                isRequest78InterfaceResult = true;
                // A YZDXM value other than "1" or "0" only sets isRequest78InterfaceResult.
                if ("1".equals(reVal.optString("YZDXM"))) {//没有通过短信验证

                    mAccountInfo.hasCheckSMS = false;
                    // ZFMM "0" gives false, "1" gives true and an empty value gives true; any
                    // other value leaves the earlier isSetPayPwd in place.
                    String zfmm = reVal.optString("ZFMM");
                    if(!StringUtil.isNull(zfmm)){
                        if(zfmm.equals("0")){
                            mAccountInfo.isSetPayPwd = false;//没有设置密码
                        }else if(zfmm.equals("1")){
                            mAccountInfo.isSetPayPwd = true ;
                        }
                    }else{
                        mAccountInfo.isSetPayPwd = true;
                    }
                    // SFYZ "1" sets needCheckUserId, "0" clears it, and any other value, including
                    // an empty one, leaves it unchanged.
                    String sfyz = reVal.optString("SFYZ");
                    if(!StringUtil.isNull(sfyz)){
                        if("1".equals(sfyz)){//需要验证用户身份
                            mAccountInfo.needCheckUserId = true;
                        }else if("0".equals(sfyz)){
                            mAccountInfo.needCheckUserId = false;
                        }
                    }
                    // Shows the open-service layout so the user can continue through the button.
                    has_net_layout.setVisibility(View.VISIBLE);
                } else if ("0".equals(reVal.optString("YZDXM"))) {//通过短信验证

                    mAccountInfo.hasCheckSMS = true;
                    String yhbh = reVal.optString("YHBH");
                    if(!StringUtil.isNull(yhbh)){
                        // The account id and the other reply fields are stored only when YHBH is
                        // non-empty.
                        mAccountInfo.setAccountId(reVal.optString("YHBH"));
                        mAccountInfo.setAccountInfo(true,reVal);
                    }
                    String zfmm = reVal.optString("ZFMM");
                    if(!StringUtil.isNull(zfmm)){
                        if(zfmm.equals("0")){
                            mAccountInfo.isSetPayPwd = false;
                        }else if(zfmm.equals("1")){
                            mAccountInfo.isSetPayPwd = true ;
                        }
                    }else{
                        mAccountInfo.isSetPayPwd = true;
                    }
                    String sfyz = reVal.optString("SFYZ");
                    if(!StringUtil.isNull(sfyz)){
                        if("1".equals(sfyz)){//需要验证用户身份
                            mAccountInfo.needCheckUserId = true;
                        }else if("0".equals(sfyz)){
                            mAccountInfo.needCheckUserId = false;
                        }
                    }
                    // Example: ZFMM empty and SFYZ "0" give isSetPayPwd true and needCheckUserId
                    // false, so login info is fetched at once. Otherwise the open-service layout
                    // is shown.
                    if(mAccountInfo.isSetPayPwd && !mAccountInfo.needCheckUserId){
                        mAccountInfo.accountId = reVal.optString("YHBH");
                        getLoginInfo();
                    }else{
                        has_net_layout.setVisibility(View.VISIBLE);
                    }
                }

            } else if ("0000".equals(jyjg)) {//已经注册过

                isRequest78InterfaceResult = true;

                // accountId is taken from YHBH even when that value is empty, and needCheckUserId
                // is forced to false for a registered user.
                mAccountInfo.accountId = reVal.optString("YHBH");
                mAccountInfo.hasCheckSMS = true;
                String zfmm = reVal.optString("ZFMM");
                if(!StringUtil.isNull(zfmm)){
                    if(zfmm.equals("0")){
                        mAccountInfo.isSetPayPwd = false;
                    }else if(zfmm.equals("1")){
                        mAccountInfo.isSetPayPwd = true ;
                    }
                }else{
                    mAccountInfo.isSetPayPwd = true;
                }
                mAccountInfo.needCheckUserId = false;
                if(mAccountInfo.isSetPayPwd){
                    getLoginInfo();
                }else{
                    // The layout is shown under the password screen. On return, onResume fetches
                    // login info only if isSetPayPwd is true by then.
                    has_net_layout.setVisibility(View.VISIBLE);
                    toActivity(SetPayPasswordActivity.class, false);

                }
            }
        } else if ("getToken".equals(accessId)) {//获取token返回
            String jyjg = reVal.optString("JYJG");
            // The token from the reply starts the check-user request.
            if(jyjg.equals("0000")){//交易成功
                checkUser(reVal.optString("TOKE"));
            }
        }else if("doGetLoginInfo".equals(accessId)){//登录信息返回
            // Clears the account and then refills it from the reply. If the reply leaves accountId
            // empty, a toast is shown and the screen closes instead of adding the fragment.
            mAccountInfo.clearAccountInfo();
            mAccountInfo.setAccountInfo(true,reVal);
            if(!StringUtil.isNull(mAccountInfo.accountId)){
                initFragment();
            }else{
                showToast("获取accountId失败",0);
                finish();
            }
        }
    }

    /**
     * 失败
     */
    @Override
    public void onActionFailed(JSONObject errorVal, String accessId) {
        // Any failed request under this handler shows its tag, message and error code, then closes
        // the screen. This includes a login-info fetch started from onResume.
        showToast(accessId+(errorVal.optString("message"))+"  ;errorcode ="+(errorVal.optString("errorCode")),0);
        finish();
    }

    @Override
    public void onActionCancel(String accessId) {

    }

    /**
     *跳转到注册页面
     *需要参数phoneNumber和merId
     */
    public void jump2Register(){
        // On the button path both values are non-empty, because the button acts only after a
        // check-user reply, and checkUser closes the screen when either value is empty.
        String mobileNo = getIntent().getStringExtra("phoneNumber");//手机号码
        String merId  = getIntent().getStringExtra("appid");//平台商户号
        RegisterActivity.startActivity( this,mobileNo,merId);
    }


    /**
     * 初始化图片加载配置
     */
    protected void initImageLoader() {
        // The image cache lives in evvinia/imageCache under the directory StorageUtils picks.
        // Memory cache is 3000000 bytes, disc cache 50 * 1024 * 1024 = 52428800 bytes or 100
        // files, and downloads use a 5000 ms connect and 30000 ms read timeout.
        File cacheDir = StorageUtils.getOwnCacheDirectory(this,
                "evvinia/imageCache");// 获取到缓存的目录地址

        // 创建配置ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPoolSize(3)
                // 线程池内加载的数量
                .threadPriority(3)
                // 线程的优先级
                .memoryCacheSize(3000000)
                // 你可以通过自己的内存缓存实现
                .memoryCache(new WeakMemoryCache())
                .denyCacheImageMultipleSizesInMemory()
                // 不缓存使用多个尺寸的图片在内存中。
                .discCacheSize(50 * 1024 * 1024)
                // 缓存文件的总大小
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCacheFileCount(100)
                // 缓存文件的最大个数
                .discCache(new UnlimitedDiscCache(cacheDir))
                // 自定义缓存的路径
                .imageDownloader(
                        new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
                .build();
        // Configures the process-wide ImageLoader instance. The configuration is built from
        // getApplicationContext rather than the activity.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 退出登录(http请求)，清除之前的登录信息
     */
    public final static void logoutUser(final Context context) {
        //清除通联宝定义的回调接口
        if(tongLianLoginInterface!=null){
            // Clears the callback stored by jump2YouLanHomeActivity.
            tongLianLoginInterface = null;
        }
        //清除账户信息
        mAccountInfo.clearAccountInfo();
        // Local account state is cleared before the logout request and regardless of its result,
        // because every callback of this handler is empty.
        HttpReqs.doLogout(context, new HResHandlers(new IHttpHandler() {
            @Override
            public void onStartReq() {

            }

            @Override
            public void onFinishReq() {

            }
            // 请求成功
            @Override
            public void onActionCompleted(JSONObject reVal, String action) {
            }
            // 请求出错
            @Override
            public void onActionFailed(JSONObject errorVal, String action) {

            }

            @Override
            public void onActionCancel(String action) {

            }
        }, "logout"));


    }
}
