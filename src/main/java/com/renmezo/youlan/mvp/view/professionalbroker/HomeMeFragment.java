/*
 * Drives the broker's personal-center screen: it loads the logged-in user's agent profile, saves
 * parts of it to shared preferences, and switches the header, identity text and commission or
 * wallet panels to match. Each time the screen becomes visible (onResume, or being unhidden) it
 * checks the stored token, then either calls getuserInfo, whose callback fills userInfos and calls
 * setUserBaseInfo(true), or resets the screen with setUserBaseInfo(false). Taps go through onClick
 * and are gated by IsLoginAndBindPhone checks that take numeric request codes. RefreshUrl events
 * carrying those codes are matched in refreshUrl to resume the interrupted action, sometimes
 * deferred through flags that the next user-info load consumes.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.dao.ACache;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeHXMessage;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.enties.broker.AgentPromotionAdv;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.AboutYolanActivity;
import com.renmezo.youlan.mvp.view.activity.SystemSettingsActivitys;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.easemob.chat.EMChatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class HomeMeFragment extends BaseFragment {
    /**
     * Request codes handed to the login, bind, permission, profile and withdrawal checks.
     * refreshUrl compares incoming event values against these same numbers to pick which action to
     * resume, so all of them must stay distinct.
     */
    private int mToLoginImproveInfo = 50001;
    private int mToBindImproveInfo = 50002;
    private int mToauthorImproveAgentInfo = 50008;
    private int mToLoginSecurity = 50003;
    private int mToBindSecurity = 50004;
    private int mToAuthorAgentSecurity = 50007;
    private int mToLoginMyMoney = 50005;
    private int mToBindMyMoney = 50006;
    private int mToAuthorMyMoney = 50016;
    private int mToImproveInfoMyMoney = 50032;
    public int mToWithdrawalsMyMoney = 50033;
    private int mToLoginActivities = 50034;
    private int mToBindActivities = 50035;
    private int mToAuthorActivities = 50036;
    /**
     * refreshUrl sets these when a login or bind finishes for the profile or secretary entries.
     * checkForImproveInfo or checkForSecurity clears them once the next successful user-info load
     * opens the page, so they carry the pending action across that asynchronous reload.
     */
    private boolean improveUserInfoLoginCallback = false;
    private boolean securityLoginCallback = false;
    /**
     * The generated binder assigns these fields directly, so they cannot be private, and they are
     * null before binding and after onDestroyView.
     */
    @Bind(R.id.img_user_avatar)
    ImageView img_user_avatar;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.iv_username_v)
    ImageView iv_username_v;

    @Bind(R.id.tv_user_identity_desc)
    TextView tv_user_identity_desc;
    @Bind(R.id.ll_user_commission)
    LinearLayout ll_user_commission;
    @Bind(R.id.ll_user_my_money)
    LinearLayout ll_user_my_money;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_user_commissition_amount)
    TextView tv_user_commissition_amount;
    @Bind(R.id.tv_user_commissiton_wait)
    TextView tv_user_commissiton_wait;
    @Bind(R.id.tv_user_commissition_can)
    TextView tv_user_commissition_can;
    @Bind(R.id.tv_user_identity)
    TextView tv_user_identity;
    @Bind(R.id.ll_user_activities)
    LinearLayout ll_user_activities;
    @Bind(R.id.tv_avtivities_title)
    TextView tv_avtivities_title;
    @Bind(R.id.iv_activities_des)
    ImageView iv_activities_des;
    @Bind(R.id.tv_activities_des)
    TextView tv_activities_des;
    /**
     * Holds the last user-info result. setUserBaseInfo(true) falls back to the logged-out display
     * while this is null.
     */
    private UserInfo userInfos;

    /**
     * The arguments Bundle is empty, and the fragment never reads it.
     */
    public static HomeMeFragment newInstance() {

        Bundle args = new Bundle();

        HomeMeFragment fragment = new HomeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_me2, container, false);
        ButterKnife.bind(this, view);
        // onCreate already registers with EventBus, so this check prevents a second registration
        // on first creation. It still registers again when a new view is built after onDestroyView
        // has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        getActivitiesInfo();
    }

    private void initView() {
        // reward_quota is read from shared preferences. A stored value of 50 gives 您有50元红包待领取, and
        // an empty or missing value falls back to the fixed hundred-yuan wording.
        String money = AbSharedUtil.getString(_mActivity, "reward_quota");
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText("您有" + money + "元红包待领取");

        } else {
            tv_money.setText("您有百元红包待领取");

        }

    }

    @OnClick({R.id.user_base_info, R.id.ll_user_commission_amount, R.id.ll_user_my_money,
            R.id.ll_user_activities, R.id.ll_user_smart_secretary, R.id.ll_user_feedback, R.id.ll_about_youlan,
            R.id.ll_user_setting, R.id.ll_user_change_identity, R.id.rl_me_reward, R.id.ll_user_helpcenter})
    public void onClick(View view) {
        // A second repeat-tap guard on top of the binder's debouncing; a tap that CommonUtil
        // judges too close to the previous one does nothing.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_user_setting://设置
                startActivity(new Intent(_mActivity, SystemSettingsActivitys.class));
                break;
            case R.id.user_base_info://用户信息
                // The profile page opens only if the login and bind check passes now; otherwise
                // the two codes let refreshUrl resume the action after sign-in.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginImproveInfo,
                        mToBindImproveInfo)) {
                    startPageForImproveInof();
                }
                break;
            // Commission details open the monthly income page directly, skipping the four-check
            // chain the wallet entry runs before reaching the same page.
            case R.id.ll_user_commission_amount://佣金详情
                startPageForMonthlyIncome();
                break;
            case R.id.rl_me_reward://红包
                startPageForReward();
                break;
            case R.id.ll_user_my_money://钱包
                startPageForMyMoney();
                break;
            case R.id.ll_user_activities://邀请好友
                startPageForActivities();
                break;
            case R.id.ll_user_smart_secretary://智能秘书
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSecurity, mToBindSecurity)) {
                    startPageForSecurity();
                }
                break;
            case R.id.ll_user_helpcenter:
                startActivity(new Intent(_mActivity, BrokerHelperCenterActivity.class));
                break;
            case R.id.ll_user_feedback://反馈意见
                // token and client_id are appended only when a token is stored, and b is the
                // stored cityCodeSecond, or 1 when none is stored. For example, token abc and city
                // 2 give ?appSource=android&token=abc&client_id=<device id>&b=2.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
                    String urls = "";
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        urls = "&token=" + AbSharedUtil.getString(_mActivity, "token") + "&client_id="
                                + UserUtils.getDeviceIds(_mActivity);
                    }
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://app.m.broker-app.example/app/feedback.html" + "?appSource=android" + urls
                                    + "&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond"),
                            Res.getString(R.string.fkyi), "h5_feedback");
                } else {
                    String urls = "";
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        urls = "&token=" + AbSharedUtil.getString(_mActivity, "token") + "&client_id="
                                + UserUtils.getDeviceIds(_mActivity);
                    }
                    WebViewWithTitleActivity.newIntance(_mActivity,
                            "https://app.m.broker-app.example/app/feedback.html" + "?appSource=android" + urls + "&b=1",
                            Res.getString(R.string.fkyi), "h5_feedback");
                }
                break;
            case R.id.ll_about_youlan://关于友蓝
                startActivity(new Intent(_mActivity, AboutYolanActivity.class));
                break;
            case R.id.ll_user_change_identity://切换身份
                UserChangeIdentityBrokerActivity.newInstance(_mActivity, UserChangeIdentityBrokerActivity.BROKER);
                break;
        }
    }

    private void startPageForActivities() {
        // && stops at the first failing check, so the permission check runs only for a logged-in,
        // bound user. The invite URL reads token and broker_id; the user-info callback writes
        // broker_id and writes it empty when the account has no agent record.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginActivities, mToBindActivities) && IsLoginAndBindPhone
                .hasBrokerPermission(_mActivity, mToAuthorActivities)) {
            String url = "https://app.m.broker-app.example/app/agent/myInviteRecord?token="
                    + AbSharedUtil.getString(_mActivity, "token") + "&client_id=" + UserUtils.getDeviceId(_mActivity)
                    + "&agentId=" + AbSharedUtil.getString(_mActivity, "broker_id")
                    + "&appSource=android";
            WebviewForRecruitmentActivity.newIntance(_mActivity, url, null);
        }
    }


    private void checkForImproveInfo() {
        // Consuming the flag opens the profile page once per completed login rather than on every
        // later reload.
        if (improveUserInfoLoginCallback) {
            improveUserInfoLoginCallback = false;
            startPageForImproveInof();
        }
    }

    private void startPageForImproveInof() {
        // Opens the broker-opening page with type 1 only when hasBrokerPermission accepts
        // mToauthorImproveAgentInfo; refreshUrl opens the same page when that code comes back.
        if (hasPermissionForAgent(mToauthorImproveAgentInfo)) {
            Intent upgrade_one = new Intent(_mActivity, UserOpenBrokerActivity.class);
            upgrade_one.putExtra("type", 1);
            _mActivity.startActivity(upgrade_one);
        }
    }

    private void checkForSecurity() {
        if (securityLoginCallback) {
            securityLoginCallback = false;
            startPageForSecurity();
        }
    }

    private void startPageForSecurity() {
        // The chat extras use a fixed support account as the peer and sender ids. nickName and
        // userLogo come from the USERNAME and USERIMGPATH preferences saved by the user-info
        // callback, and userLogo is left out when no avatar path is stored.
        if (hasPermissionForAgent(mToAuthorAgentSecurity)) {
            Intent intent = new Intent(_mActivity, JuniorSecretaryActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.broker_server));
            intent.putExtra("userId", "support_agent");
            intent.putExtra("userid", "support_agent");
            intent.putExtra("fromUserid", "support_agent");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            _mActivity.startActivity(intent);
        }
    }

    private void startPageForMyMoney() {
        // The checks run in order: login or bind, broker permission, completed profile, then
        // withdrawal setup, and && stops at the first failure. Each check has its own code, and
        // refreshUrl routes all of them back here, so the whole chain re-runs from the start after
        // any step is satisfied.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMyMoney, mToBindMyMoney) && IsLoginAndBindPhone
                .hasBrokerPermission(_mActivity, mToAuthorMyMoney) && IsLoginAndBindPhone
                .hasBrokerPerfectInfo(_mActivity, mToImproveInfoMyMoney) && IsLoginAndBindPhone
                .hasBrokerWithdrawals(_mActivity, mToWithdrawalsMyMoney)) {
            startPageForMonthlyIncome();
        }
    }

    /**
     * The broker-opening page serves several screens, chosen by the type extra: 8 here, 6 for
     * monthly income and 1 for the profile.
     */
    private void startPageForReward() {
        Intent intent = new Intent(_mActivity, UserOpenBrokerActivity.class);
        intent.putExtra("type", 8);
        _mActivity.startActivity(intent);

    }


    private void startPageForMonthlyIncome() {
        Intent intent_user_performance = new Intent(_mActivity, UserOpenBrokerActivity.class);
        intent_user_performance.putExtra("type", 6);
        _mActivity.startActivity(intent_user_performance);
    }

    private boolean hasPermissionForAgent(int permission) {
        return IsLoginAndBindPhone.hasBrokerPermission(_mActivity, permission);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogJoneUtil.d("tag", "me<onHiddenChanged>" + hidden);
        if (!hidden) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                getuserInfo();//第一次进入界面和登录了
            } else {
                setUserBaseInfo(false);//未登录
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogJoneUtil.d("tag", "me<onResume>");
        // A non-empty stored token counts as logged in and triggers a network reload; without one,
        // the screen resets at once to the logged-out state.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            getuserInfo();//第一次进入界面和登录了
        } else {
            setUserBaseInfo(false);//未登录
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests queued under findAgentPromotionAdv, the same tag getActivitiesInfo
        // gives its task.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("findAgentPromotionAdv");
    }

    public void getuserInfo() {

        // Requests the agent profile for the stored uid; the result arrives in
        // getUserInfoCallback, which also refreshes the screen.
        TaskHelper<UserInfo, String> getUserInfoHelper = new TaskHelper<UserInfo, String>();
        getUserInfoHelper.setTask(new GetUserInfoTask(_mActivity, "getUserAgentInfo",
                AbSharedUtil.getString(_mActivity, "uid")));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }


    private Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long count, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo resultIn, String resultError) {
            // EXCEPTION and FAIL both show the network-failure toast and leave the screen
            // unchanged; any other code does nothing.
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    // userInfos is replaced before the checks below, so a null result also clears
                    // it, and a later setUserBaseInfo(true) then shows the logged-out state.
                    userInfos = resultIn;

                    if (null == resultIn) {
                        ToastUtil(Res.getString(R.string.getuserinf_failue));
                        return;
                    }

                    if (resultIn.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                        ToastUtil(Res.getString(R.string.getuserinf_failue));

                        return;
                    }

                    try {
                        // The chat nickname update runs on its own thread with its exceptions
                        // ignored, so it neither blocks nor aborts the screen update that follows.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EMChatManager.getInstance()
                                            .updateCurrentUserNick(userInfos.entity.nickName);

                                } catch (Exception e) {
                                }
                            }
                        }).start();
                        // The screen is filled, and any pending profile or secretary page opened,
                        // before the preference writes below. A page opened here therefore reads
                        // USERNAME and USERIMGPATH as saved by the previous load.
                        setUserBaseInfo(true);
                        checkForImproveInfo();
                        checkForSecurity();

                        if (resultIn.resume != null && !TextUtils.isEmpty(resultIn.resume.getFullName())) {
                            AbSharedUtil.putString(_mActivity, "USERNAME", resultIn.resume.getFullName());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERNAME", "");
                        }

                        if (resultIn.resume != null && !TextUtils.isEmpty(resultIn.resume.getAvatar())) {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", resultIn.resume.getAvatar());
                        } else {
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", "");
                        }

                        AbSharedUtil.putString(_mActivity, "uid", resultIn.entity.id);

                        if (resultIn.getProfile() != null && !TextUtils.isEmpty(resultIn.getProfile().getUserId())) {
                            // 保存用户id
                            AbSharedUtil.putString(_mActivity, "userId", resultIn.getProfile().getUserId());
                        }
                        if (resultIn.profile != null) {
                            AbSharedUtil.putString(_mActivity, "USERGOLD", resultIn.profile.getIntegral() + "");
                        }
                        if (resultIn.agentAccount != null) {
                            AbSharedUtil.putString(_mActivity, "broker_id", resultIn.agentAccount.getId() + "");
                        } else {
                            AbSharedUtil.putString(_mActivity, "broker_id", "");
                        }
                        // securityMobile is written only when present, so a response without it
                        // leaves the older value in place.
                        if (resultIn.entity.userSecurity != null) {
                            try {
                                if (!TextUtils.isEmpty(resultIn.entity.userSecurity.getSecurityMobile())) {
                                    AbSharedUtil.putString(_mActivity, "securityMobile",
                                            resultIn.entity.userSecurity.getSecurityMobile());
                                }
                            } catch (Exception ex) {
                                LogJoneUtil.d("ex==", ex.toString());
                            }
                        }
                        // A missing location clears PROVINCEID and CITYID, but a location with an
                        // empty province or city leaves the previous values untouched.
                        if (resultIn.entity.location != null) {
                            if (!TextUtils.isEmpty(resultIn.entity.location.provinceId)
                                    && !TextUtils.isEmpty(resultIn.entity.location.cityId)) {
                                AbSharedUtil.putString(_mActivity, "PROVINCEID", resultIn.entity.location.provinceId);
                                AbSharedUtil.putString(_mActivity, "CITYID", resultIn.entity.location.cityId);
                            }
                        } else {
                            AbSharedUtil.putString(_mActivity, "PROVINCEID", "");
                            AbSharedUtil.putString(_mActivity, "CITYID", "");
                        }

                        // ISCOMPLETE is set to true only when nickname, icon and gender are all
                        // non-empty; nothing here resets it.
                        if (!TextUtils.isEmpty(resultIn.entity.nickName)
                                && !TextUtils.isEmpty(resultIn.entity.icon)
                                && !TextUtils.isEmpty(resultIn.entity.gender)) {
                            ACache mCache = MyApplication.getAcache();
                            mCache.put("ISCOMPLETE", true);
                        }
                    } catch (Exception ex) {
                        LogJoneUtil.d("userinfo==", ex.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Writes three preference flags and shows the commission panel only when all hold:
     * alex_make_money_s names an agent type, alex_make_money_improveinfo records an ID-card front
     * image, and alex_make_money_withdrawals records sign.status as true. For example, a type 1
     * agent with an ID image but no sign record sees the wallet entry instead.
     */
    private void setUserBaseInfo(boolean hasLogin) {
        if (hasLogin) {
            if (userInfos == null) {
                setUserBaseInfo(false);
                return;
            }
            if (userInfos.agentAccount != null) {
                tv_username.setText(userInfos.agentAccount.getName());
                if (!TextUtils.isEmpty(userInfos.agentAccount.getIdCardFrontImg())) {
                    AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", true);
                } else {
                    AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);
                }
            } else {
                tv_username.setText(Res.getString(R.string.un_open_agent));
                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);

            }

            if (userInfos.sign != null && userInfos.sign.status) {
                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", true);
            } else {
                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);

            }

            // Both the role and agentAccount.type are checked. Type 2 shows companyName, or a
            // default label when it is null, with the company avatar; type 1 shows the personal
            // label. Anything else shows the invitation text and default avatar and clears
            // alex_make_money_s.
            if (userInfos.entity.getRole() != null && TextUtils.equals("agent", userInfos.entity.getRole())) {
                if (userInfos.agentAccount != null && userInfos.agentAccount.type == 2) {
                    AbSharedUtil.putString(_mActivity, "alex_make_money_s", "alex_make_money_company");
                    tv_user_identity_desc.setText(userInfos.agentAccount.companyName == null ? "机构经纪人" : userInfos.agentAccount.companyName);
                    Glide.with(_mActivity).load(R.mipmap.user_agent_company).into(img_user_avatar);
                } else if (userInfos.agentAccount != null && userInfos.agentAccount.type == 1) {
                    AbSharedUtil.putString(_mActivity, "alex_make_money_s", "alex_make_money_oneself");
                    tv_user_identity_desc.setText("个人经纪人");
                    Glide.with(_mActivity).load(R.mipmap.user_agent_personal).into(img_user_avatar);

                } else {
                    tv_user_identity_desc.setText("成为经纪人，快速赚钱");
                    Glide.with(_mActivity).load(R.mipmap.icon_user_avator_default).into(img_user_avatar);
                    AbSharedUtil.putString(_mActivity, "alex_make_money_s", "");
                }
            } else {
                tv_user_identity_desc.setText("成为经纪人，快速赚钱");
                Glide.with(_mActivity).load(R.mipmap.icon_user_avator_default).into(img_user_avatar);
                AbSharedUtil.putString(_mActivity, "alex_make_money_s", "");
            }

            // Commission figures are written only when their summary objects exist, so a response
            // without them leaves the earlier text on screen.
            if (userInfos.agentSummaryRewardMonth != null) {
                tv_user_commissition_amount.setText(userInfos.agentSummaryRewardMonth.getTotalAmountMonth());

            }

            if (userInfos.agentSummaryReward != null) {
                tv_user_commissiton_wait.setText(userInfos.agentSummaryReward.getCommissionAmount());
                tv_user_commissition_can.setText(userInfos.agentSummaryReward.getRewardAmount());
            }

            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "alex_make_money_s"))
                    && AbSharedUtil.getBoolean(_mActivity, "alex_make_money_improveinfo", false)
                    && AbSharedUtil.getBoolean(_mActivity, "alex_make_money_withdrawals", false)) {
                setViewVisible(ll_user_commission);
                setViewGone(ll_user_my_money);
            } else {
                setViewGone(ll_user_commission);
                setViewVisible(ll_user_my_money);
            }
        } else {
            // This branch clears both gating flags but not alex_make_money_s; with the flags
            // false, the commission panel stays hidden either way.
            Glide.with(_mActivity).load(R.mipmap.icon_user_avator_default).into(img_user_avatar);
            tv_username.setText("");
            tv_user_identity_desc.setText("");
            setViewGone(ll_user_commission);
            setViewVisible(ll_user_my_money);
            setViewGone(tv_user_message_amount);
            AbSharedUtil.putBoolean(_mActivity, "alex_make_money_improveinfo", false);
            AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);


        }
    }

    /**
     * Both helpers ignore a null view, as after unbinding, and skip setVisibility when the view
     * already has the wanted state.
     */
    private void setViewGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    private void setViewVisible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    //消息数量
    @Bind(R.id.tv_user_message_amount)
    TextView tv_user_message_amount;

    @Subscribe
    public void changeHXMessage(ChangeHXMessage changeHXMessage) {
        // @Subscribe without a thread mode delivers on the posting thread, so the view changes are
        // posted to the UI thread. "0" hides the badge, and any other string, such as "3", is
        // shown as is.
        final String mText = changeHXMessage.getNumber();
        switch (changeHXMessage.getNumber()) {
            case "0":
                _mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        tv_user_message_amount.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                _mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        tv_user_message_amount.setVisibility(View.VISIBLE);
                        tv_user_message_amount.setText(mText);
                    }
                });
                break;
        }


    }

    /**
     * 活动、邀请好友
     */
    private void getActivitiesInfo() {
        final TaskHelper<AgentPromotionAdv, String> taskHelper = new TaskHelper<>();
        // The query sends the app key with empty client_id and token, so the result does not
        // depend on who is logged in.
        Uri.Builder builder = Uri.parse("https://life-api.broker-app.example/api/agent/v1/adv" + "/findAgentPromotionAdv").buildUpon();
        String key = "YOUR_APP_KEY";
        builder.appendQueryParameter("appkey", key);
        builder.appendQueryParameter("client_id", "");
        builder.appendQueryParameter("token", "");
        LogJoneUtil.d("uri==" + builder.toString());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "findAgentPromotionAdv", Request.Method.GET, AgentPromotionAdv.class));
        taskHelper.setCallback(new Callback<AgentPromotionAdv, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object exraData) {
            }


            @Override
            public void onPostExecute(Code code, Exception e, AgentPromotionAdv agentPromotionAdv, String s) {
                // Only SUCCESS is handled; for other codes the activities entry keeps its current
                // visibility.
                switch (code) {
                    case SUCESS: {
                        if (agentPromotionAdv == null) {
                            setViewGone(ll_user_activities);
                            return;
                        }
                        // Only the first promotion is shown. A null result, an empty list, or a
                        // first item without a resource hides the entry.
                        if (agentPromotionAdv.data != null && agentPromotionAdv.data.size() > 0) {
                            AgentPromotionAdv.Resource resource = agentPromotionAdv.data.get(0).resource;
                            if (resource == null) {
                                setViewGone(ll_user_activities);
                            } else {
                                setViewVisible(ll_user_activities);
                                tv_avtivities_title.setText("" + resource.title);
                                tv_activities_des.setText("" + resource.subtitle);
                                // The image loads through the application context and falls back
                                // to the wallet icon if the thumbnail fails.
                                Glide.with(MyApplication.getContext())
                                        .load(resource.thumbImageUrl)
                                        .error(R.mipmap.icon_wallet_gold)
                                        .centerCrop()
                                        .into(iv_activities_des);
                            }
                        } else {
                            setViewGone(ll_user_activities);
                        }
                    }
                    break;
                }

            }
        });
        taskHelper.execute();
    }


    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Resumes the action interrupted by whichever check issued the event's code; values
        // matching no code are ignored.
        if (refreshUrl != null) {
            if (refreshUrl.getmValue() == mToLoginImproveInfo || refreshUrl.getmValue() == mToBindImproveInfo) {
                // For login or bind codes the login check is repeated, and the page is deferred
                // through the flag until getuserInfo's callback has fresh data.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginImproveInfo, mToBindImproveInfo)) {
                    improveUserInfoLoginCallback = true;
                }
            } else if (refreshUrl.getmValue() == mToLoginSecurity || refreshUrl.getmValue() == mToBindSecurity) {
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSecurity, mToBindSecurity)) {
                    securityLoginCallback = true;
                }
            } else if (refreshUrl.getmValue() == mToauthorImproveAgentInfo) {
                // Permission codes open the target page directly, without repeating
                // hasBrokerPermission.
                Intent upgrade_one = new Intent(_mActivity, UserOpenBrokerActivity.class);
                upgrade_one.putExtra("type", 1);
                _mActivity.startActivity(upgrade_one);
            } else if (refreshUrl.getmValue() == mToAuthorAgentSecurity) {
                Intent intent = new Intent(_mActivity, JuniorSecretaryActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.broker_server));
                intent.putExtra("userId", "support_agent");
                intent.putExtra("userid", "support_agent");
                intent.putExtra("fromUserid", "support_agent");
                intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
                }
                // Only this resume path stores the ALEX_BROKER marker; a direct tap through
                // startPageForSecurity does not.
                AbSharedUtil.putString(_mActivity, "ALEX_BROKER", "ALEX_BROKER");
                intent.putExtra("toUserLogo", "");
                startActivity(intent);
            } else if (refreshUrl.getmValue() == mToLoginMyMoney || refreshUrl.getmValue() == mToBindMyMoney || refreshUrl.getmValue() == mToAuthorMyMoney || refreshUrl.getmValue() == mToImproveInfoMyMoney || refreshUrl.getmValue() == mToWithdrawalsMyMoney) {
                startPageForMyMoney();
            } else if (refreshUrl.getmValue() == mToLoginActivities || refreshUrl.getmValue() == mToBindActivities || refreshUrl.getmValue() == mToAuthorActivities) {
                startPageForActivities();
            }
        }
    }
}
