/*
 * Lets a user who signed in through a third-party (Wx) account bind a mobile number. It first
 * requests an SMS code for the typed number, then fetches the Wx user profile and posts it with
 * the phone and code as one JSON request. Each request goes through LoginPresenter, and its result
 * comes back through a LoginContract.View callback: refreshUserGetCodeStatus, refreshUserInfoWX or
 * refreshUserLoginStatus. The complete button is switched on by the phone field's changeColor
 * callback or by the code watcher, whichever sees isPhoneNumber and isCode both set. Helpers for
 * an EMClient chat login and contact sync live here as well.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.UserDao;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.SelectView;
import com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.contract.LoginContract;
import com.renmezo.youlan.rxmvp.data.model.AccessTokenOfWx;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.rxmvp.data.model.UserInfoOfWx;
import com.renmezo.youlan.rxmvp.presenter.LoginPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.domian.User;
import com.renmezo.youlan.witgets.DivisionEditText;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.HanziToPinyin;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the DivisionEditText colour callback, so the phone field
 * reports its validity straight into changeColor.
 */
public class BindMobileActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, DivisionEditText.changeBtnColor {

    @BindView(R.id.edt_input_phone_number)
    DivisionEditText mEdtInputPhoneNumber;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    /**
     * 获取验证
     */
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Read from the launching Intent's "mOpenId" extra in initViewAndData and sent as the openid
     * when the profile is fetched.
     */
    public String mOpenId;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    /**
     * 手机号码
     */
    private String mPhoneNumber;

    /**
     * refreshData compares incoming RefreshUrl values against this to decide whether to request a
     * code.
     */
    public static int mRefreshbind = 9076555;
    public static int mToBind = 9088777;
    private static String mToLogin = "mToLogin";

    /**
     * Non-null only while a countdown is running. onFinish and onDestroy reset it to null.
     */
    private TimeCount mTime;
    @BindView(R.id.edt_input_name)
    EditText edt_input_name;
    /**
     * Becomes true once the code field holds exactly six characters. Together with isPhoneNumber
     * it decides whether the complete button gets a listener.
     */
    private boolean isCode;
    @BindView(R.id.rl_real_name)
    RelativeLayout rl_real_name;

    @OnClick(R.id.tv_get_code)
    public void getCodes(){
        // Drops a second tap that arrives too soon after the previous one, so a double tap sends
        // only one SMS request.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        getCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }


    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // Binding has to happen before initView, because initView dereferences the injected
        // toolbar and fields.
        ButterKnife.bind(this);
        initView();
        mOpenId = getIntent().getStringExtra("mOpenId");
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching mTvGetCode after the
        // activity is gone.
        if (mTime != null) {
            mTime.cancel();
            mTime = null;
        }
        // Drops any pending Volley requests tagged with this activity's name.
        MyVolley.cancleQueue("BindMobileActivity");
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Registers this activity so the phone field can report through changeColor.
        mEdtInputPhoneNumber.setChangeColor(this);
        mEdtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 counts as a complete code. Any other length disables
                // the button and removes its listener in the else branch.
                if(s.toString().length()==6){
                    isCode =true;
                    // The button turns gold and clickable only when the phone field has also
                    // reported valid. Otherwise it stays grey with no listener, so taps do
                    // nothing.
                    if(isPhoneNumber&&isCode){
                        mBtnComplete.setBackgroundResource(R.drawable.btn_select_gold);
                        mBtnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if(!CommonUtils.isFastDoubleClick()) {
                                    // The access token is read from shared preferences under
                                    // "access_token" at click time, not at screen start.
                                    getUserInfoOfWx(AbSharedUtil.getString(BindMobileActivity.this,"access_token"),mOpenId);
                                }
                            }
                        });
                    }else{
                        mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                        mBtnComplete.setOnClickListener(null);
                    }

                }else {
                    mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                    mBtnComplete.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * 获取注册短信验证码
     */
    private void getCode() {
        MobclickAgent.onEvent(this, "start_register01");
        // Spaces inserted by the formatting phone field are removed before the mobile-number
        // check.
        mPhoneNumber = mEdtInputPhoneNumber.getText().toString().replaceAll(" ", "").trim();
        if (!TextUtils.isEmpty(mPhoneNumber) && UserUtils.isMobileNo(mPhoneNumber)) {
            CustomProgressDialog.showLoading(this);
            // The number is saved under two preference keys before the request is sent, so it
            // stays stored even if the request fails.
            AbSharedUtil.putString(this, "PHONENUMBER",mPhoneNumber);
            AbSharedUtil.putString(this, "securityMobile",mPhoneNumber);
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mPhoneNumber);
            params.put("client_id", UserUtils.getDeviceIds(this));
            params.put("appkey", "YOUR_APP_KEY");
            params.put("type", "4");
            // The loading dialog shown above stays up until refreshUserGetCodeStatus stops it.
            getPresenter().getMsCode(params);

        } else {
            Toast toast = Toast.makeText(this, Res.getString(R.string.tv_please_inout_phone), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void refreshUserGetCodeStatus(BaseModel baseModel) {
        CustomProgressDialog.stopLoading();
        if (baseModel.isSuccess()) {
            //开始计时
            mTime = new TimeCount(31000, 1000);
            mTime.start();
            // Notifies EventBus subscribers with a SelectView(1) once the code has been sent.
            EventBus.getDefault().post(new SelectView(1));
        } else {
            showToast(baseModel.getMessage());
        }
    }

    @Override
    public void refreshSendStatus() {
        // Restores the "get code" label and re-arms the click handler, the same way
        // TimeCount.onFinish does. The null check covers the case where the view is no longer
        // bound.
        if (mTvGetCode != null) {
            //重复获取
            mTvGetCode.setText(Res.getString(R.string.get_code));
            mTvGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(!CommonUtils.isFastDoubleClick()) {
                        getCode();
                    }
                }
            });
        }
    }


    @Override
    public void refreshWechatLogin(AccessTokenOfWx accessTokenOfWx) {

    }


    /**
     * 使用微信授权信息获取用户信息
     *
     * @param access
     * @param openId
     */
    private void getUserInfoOfWx(String access, String openId) {
        // The dialog is shown first, so every early return below has to stop it again.
        CustomProgressDialog.showLoading(this);
        String mPhoneNumber = mEdtInputPhoneNumber.getText().toString().replace(" ", "");
        String mInPutCode = mEdtInputCode.getText().toString().replace(" ", "");
        // The phone and code are checked again here, even though the button is only enabled after
        // the field callbacks pass, because the checks run at click time.
        if(!UserUtils.isMobileNo(mPhoneNumber)){
            CustomProgressDialog.stopLoading();
            ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
            return;
        }
        if(TextUtils.isEmpty(mInPutCode)){
            CustomProgressDialog.stopLoading();
            ToastUtil(Res.getString(R.string.inputzcode_new));
            return;
        }
        // A missing token or openId aborts the chain before any network call is made.
        if (access != null && openId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", access);
            params.put("openid", openId);
            // The result arrives in refreshUserInfoWX, and the dialog is still showing at that
            // point.
            getPresenter().getWechatUserInfo(params);
        } else {
            CustomProgressDialog.stopLoading();
            showToast("微信token为空");
        }


    }
    /**
     *获取微信用户信息回调
     */
    @Override
    public void refreshUserInfoWX(UserInfoOfWx userinfoOfWx) {
        // A null profile ends the chain and stops the dialog. A non-null one goes straight on to
        // the bind request, with the dialog still up.
        if(userinfoOfWx!=null){
            wechatAndPhone(userinfoOfWx);
        }else {
            CustomProgressDialog.stopLoading();
            showToast("获取微信用户信息失败");
        }
    }



    /**
     * 用微信授权码和手机号码登陆
     * {openId: "",unionId: "", unionLoginType: "", needLogin: "",phone: "",varSmsCode: "",nickname: "",sex: "", headImgUrl: "", client_id: "",appSourceCode: "", appChannelCode: "",fromKey: ""}
     **/
    private void wechatAndPhone(UserInfoOfWx userinfoOfWx) {
        //手机号码
        String phone = mEdtInputPhoneNumber.getText().toString();
        // Only spaces are removed here, unlike getCode, which also trims the string.
        String mPhoneNumber = phone.replace(" ", "");
        //验证码
        String mInPutCode = mEdtInputCode.getText().toString().replace(" ", "");
        //用户昵称
        String nickname = userinfoOfWx.getNickname();
        String nick = "";
        if (TextUtils.isEmpty(nickname)) {
            // An empty profile nickname is replaced by a fixed default name.
            nick = "蓝友";
        } else {
            try {
                // Takes the nickname's characters as ISO-8859-1 bytes and decodes those bytes as
                // UTF-8. If the charset lookup throws, nick keeps its initial value.
                nick = new String(nickname.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Values are Objects so that sex can be put as whatever type getSex returns. JSONObject
        // serialises each value by its own type.
        Map<String, Object> params = new HashMap<>();
        params.put("openId", userinfoOfWx.getOpenid());
        params.put("unionId", userinfoOfWx.getUnionid());
        params.put("unionLoginType", "1");
        params.put("needLogin", "0");
        params.put("phone", mPhoneNumber);
        params.put("varSmsCode", mInPutCode);
        params.put("nickname", nick);
        params.put("sex", userinfoOfWx.getSex());
        params.put("headImgUrl", userinfoOfWx.getHeadimgurl());
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("appSourceCode", MyApplication.getmAppSource());
        params.put("appChannelCode", "YOUR_APP_CHANNEL_CODE");
        params.put("fromKey", "YOUR_APP_KEY");
        params.put("behavior", "A_register");

        //将参数放置到requestBody里
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // The loading dialog is stopped by refreshUserLoginStatus when this request completes.
        getPresenter().wechatAndPhone(body);
    }


    @Override
    public void refreshUserLoginStatus(UserInfo userInfo) {
        // This closes the dialog that has been open since getUserInfoOfWx.
        CustomProgressDialog.stopLoading();
        if (userInfo.isSuccess()) {
            // With no data in the response, only navigation happens. With data, the login data is
            // applied first and the GrowingIO user id is set before navigating.
            if (userInfo.getData() == null) {
                //登录成功刷新用户设置
                formLogin();
            } else if (userInfo.getData() != null) {
                //登录成功刷新用户设置
                analysisLoginData(this, userInfo);
                setGrowingIOCS();
                formLogin();
            }
        } else {
            // On failure the server message is shown and the user stays on this screen to retry.
            ToastUtil(userInfo.getMessage());
        }
    }

    @Override
    public void refreshCancelAccountStatus(BaseModel baseModel) {

    }

    @Override
    public void refreshExitAccountStatus(BaseModel baseModel) {

    }

    /**
     * 验证码按钮时间倒计时
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing the field tells onDestroy there is no running timer left to cancel.
            mTime = null;
            if (mTvGetCode != null) {
                //重复获取
                mTvGetCode.setText(Res.getString(R.string.get_code));
                mTvGetCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(!CommonUtils.isFastDoubleClick()) {
                            getCode();
                        }
                    }
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mTvGetCode != null) {
                // Integer division drops the remainder, so 30999 ms left is shown as 30秒. Clearing
                // the listener blocks new code requests while the countdown runs.
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒");
                mTvGetCode.setOnClickListener(null);
            }
        }
    }

    /**
     * 指定内容
     *
     * @param context
     */
    public static void newInstance(Context context, int value) {
        // Only an int under the "mToLogin" key is added. The "mOpenId" extra that initViewAndData
        // reads is not set here.
        Intent it = new Intent(context, BindMobileActivity.class);
        it.putExtra(mToLogin, value);
        context.startActivity(it);
    }
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // EventBus can deliver on the posting thread, so getCode, which touches views and shows a
        // dialog, is moved onto the UI thread.
        if (refreshUrl.getmValue() == mRefreshbind) {
            runOnUiThread(new Runnable() {
                public void run() {
                    getCode();
                }
            });
        }
    }

    private boolean isPhoneNumber;

    @Override
    public void changeColor(int indedx) {
        // Only an index of 2 marks the phone as valid. Any other value clears the flag and
        // disables the button whatever the state of the code field.
        if (indedx == 2) {
            isPhoneNumber=true;
            // This mirrors the code field's watcher, so whichever field completes last is the one
            // that enables the button.
            if(isCode){
                mBtnComplete.setBackgroundResource(R.drawable.btn_select_gold);
                mBtnComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(!CommonUtils.isFastDoubleClick()) {
                            getUserInfoOfWx(AbSharedUtil.getString(BindMobileActivity.this,"access_token"),mOpenId);
                        }
                    }
                });
            }else {
                mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
                mBtnComplete.setOnClickListener(null);
            }
        } else {
            isPhoneNumber=false;
            mBtnComplete.setBackgroundResource(R.drawable.btn_select_unpressed_normal);
            mBtnComplete.setOnClickListener(null);
        }
    }

    public void loginHX(final String mUserName, final String mUserPassWord) {
        EMClient.getInstance().login(mUserName, mUserPassWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The credentials are stored on the application object before groups and
                // conversations are loaded.
                MyApplication.getInstance().setUserName(mUserName);
                MyApplication.getInstance().setPassword(mUserPassWord);
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                        }
                    });
                    // Loads groups and conversations and then syncs contacts. If any of these
                    // throws, the user is logged out on the UI thread and the method returns
                    // before the nickname update.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // 处理好友和群组
                    processContactsAndGroups();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getInstance().logout(mContext,false,null);
                        }
                    });
                    return;
                }

                // Pushes the app's current nickname, trimmed, to the chat profile. A failure is
                // only logged.
                EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType.NICKNAME, MyApplication.currentUserNick.trim(), new EMValueCallBack<String>() {

                    @Override
                    public void onError(int i, String s) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }

                    @Override
                    public void onSuccess(String s) {
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

    private void processContactsAndGroups() throws HyphenateException {
        // Each server contact becomes a User keyed by username, with its index header worked out
        // by setUserHearder.
        List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setNickname(username);
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加user"申请与通知"
        User newFriends = new User();
        // Two extra entries, keyed "item_new_friends" and "item_groups", are added so the contact
        // list also shows a notifications row and a group-chat row.
        newFriends.setNickname("item_new_friends");
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setNickname("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        MyApplication.getInstance().setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(BindMobileActivity.this);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);

        // 获取黑名单列表
        List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
        // The blacklist is fetched from the server and saved locally. A HyphenateException from
        // these calls propagates to loginHX.
        EMClient.getInstance().contactManager().saveBlackList(blackList);
    }

    protected void setUserHearder(String username, User user) {
        String headerName = null;
        // The display nick is preferred and the nickname is the fallback. For example, a name
        // starting with "9" gets the header "#".
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getNickname();
        }
        // The notifications entry gets an empty header so it is not filed under any letter.
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            // Takes the first letter of the first character's converted target and upper-cases it.
            // If that letter, lower-cased, falls outside a to z, the header becomes "#".
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target
                    .substring(0, 1).toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls in onResume and onPause are paired, so the time spent on
        // this screen is recorded.
        MobclickAgent.onPageStart(MobEventConstant.APP_bangdingshouji);
        //统计时长
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_bangdingshouji);
        //统计时长
        MobclickAgent.onPause(this);

    }
    private void setGrowingIOCS(){

        // Uses the "ylUserId" preference, which is read after analysisLoginData runs in
        // refreshUserLoginStatus.
        GrowingIO.getInstance().setUserId(AbSharedUtil.getString(this, "ylUserId"));
    }
    public void formLogin() {
        // A non-zero index closes the third-party login screen and this screen, then broadcasts
        // the index. A zero index opens HomeAlexLazzyActivity without finishing this screen.
        if (MyApplication.getMindex() != 0) {
            AppManager.getAppManager().finishActivity(LoginWithThirdActivity.class);
            AppManager.getAppManager().finishActivity(BindMobileActivity.class);
            EventBus.getDefault().post(new RefreshUrl(MyApplication.getMindex()));
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        } else {
            startActivity(new Intent(this, HomeAlexLazzyActivity.class));
        }
    }
    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

}
