/*
 * Shows the signed-in user's personal center page: profile header, résumé completeness, real-name
 * status, salary amounts and counts of favourites, history, applications and interviews. When the
 * page becomes visible it checks the stored token. With no token it shows the logged-out view;
 * otherwise it sends a batch of presenter requests, and each reply lands in a matching refresh*
 * callback of the contract view, which fills the widgets. Taps go through onViewClicked, and most
 * of them first pass IsLoginAndBindPhone.isLoginOrBind with a pair of request codes. When one of
 * those codes later arrives as a RefreshUrl event, refreshData resumes the same action.
 * mUserResume and mJobTypeList are filled by refreshUserResume and read by several click paths, so
 * those paths do nothing or show a toast until a résumé has loaded.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.ResumeCheckBean;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.NoteDialogFragement;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.PlatformUserCenterContract;
import com.renmezo.youlan.rxmvp.data.model.FullskySalaryDataList;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.MyOrderList;
import com.renmezo.youlan.rxmvp.data.model.UserAuthData;
import com.renmezo.youlan.rxmvp.data.model.UserProfile;
import com.renmezo.youlan.rxmvp.data.model.UserResume;
import com.renmezo.youlan.rxmvp.data.model.WechatLinkData;
import com.renmezo.youlan.rxmvp.presenter.PlatformUserCenterPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.ChatActivity;
import com.renmezo.youlan.rxmvp.ui.activity.MyResumeBaseInfoActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.GioUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.JiGuangPointUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.NetworkUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.TransitionTime;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.BottomBar;
import com.renmezo.youlan.witgets.MineResumeCircleProgress;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.FullSkySalaryCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Besides the contract view callbacks, it receives EasyPermissions grant and deny callbacks for
 * the phone-call permission requested in handleClickTelLayout.
 */
public class PlatformUserCenterFragment extends BaseMvpFragment<PlatformUserCenterPresenter> implements PlatformUserCenterContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Login and bind request codes. They are handed to IsLoginAndBindPhone.isLoginOrBind and
     * compared against RefreshUrl.getmValue() in refreshData to continue an action after login or
     * phone binding. Each code must differ from every other value tested there, because the first
     * matching branch wins.
     */
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;
    public static final int mBindentry = 90000001;
    public static final int mBindInterview = 90000000;
    public static final int mBindleave = 90000002;
    private static final int mBindTicket = 450002;
    private static final int mLoginTicket = 450001;

    private static final int mLoginVault = 450076;
    private static final int mBindVault = 450077;
    private static final int mLoginZWValue = 450086;
    private static final int mBindZWValue = 450087;
    private static final int mToLoginFollowTopic = 450084;
    private static final int mToBindFollowTopic = 450085;
    private static final int mToLoginSalaryCheck = 450088;
    private static final int mToBindSalaryCheck = 450089;
    private static final int mToLoginInterviewSend = 450094;
    private static final int mToBindInterviewSend = 450095;
    private static final int mToLoginInterviewAssisant = 450096;
    private static final int mToBindInterviewAssisant = 450097;
    private static final int mLoginFavoritorJob = 450098;
    private static final int mBindFavoritorJob = 450099;
    private static final int mToLoginAgent = 450052;
    private static final int mToBindAgent = 450051;

    private static final int mToLogindaka = 450054;
    private static final int mToBinddaka = 450053;

    /**
     * Instance fields with the same role as the constants above. The mToLoginJD pair makes
     * refreshData reopen the résumé screen through userBaseResumeInformation.
     */
    private int mToLoginJD = 50053, mToBindJD = 50054;
    //  简历基本信息认证
    private int mToLoginJDBase = 50074, mToBindJDBase = 50075;

    /**
     * Passed by ylGold when it gates the user gold screen behind login.
     */
    private int mToLoginUserGold = 50055, mToBindUserGold = 50056;

    /**
     * Passed by mineCommunity; refreshData calls mineCommunity again when either value comes back.
     */
    private int mToLoginCommunity = 50057, mToBindCommunity = 50058;

    /**
     * Passed by connectServerOnLine; refreshData calls it again after login so the support chat
     * opens.
     */
    private int mToLoginHXFriend = 50078, mToBindHXFriend = 50079;

    /**
     * Only matched in refreshData, where either value opens the message notice screen through
     * toMessageNotice.
     */
    private int mToLoginMessage = 50072, mToBindMessage = 50073;
    /**
     * When this value arrives, refreshData checks login again with the mBestJobValue pair before
     * starting BestJobActivity.
     */
    private int mToBindBestJOBValue = 644601;
    /**
     * Stored through MyApplication.setmToLoginIndex just before WeChat is opened, so the app can
     * tell on its return that it came back from WeChat.
     */
    private final int MSG_OPEM_WECHAT = 90992;
    /**
     * Static, so it is shared by every instance and outlives any single fragment. It is set from
     * outside through setBaseBottomBar. onResume treats null as "record the page view", and the
     * 744601 branch of refreshData calls setCurrentItem(0) on it, which needs it set first.
     */
    private static BottomBar mBottomBar;
    /**
     * Request code for the CALL_PHONE permission; onPermissionsGranted compares against it before
     * dialing.
     */
    private static final int PHONE_STATE_PREM = 126;
    /**
     * Created in onLazyInitView. openWechat dereferences it, so the WeChat button only works after
     * lazy init has run.
     */
    private IWXAPI iwxapi;
    @BindView(R.id.img_invite_friend)
    ImageView img_invite_friend;

    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;

    @BindView(R.id.progress_bar)
    MineResumeCircleProgress progressBar;

    @BindView(R.id.img_user_avatar)
    SelectableRoundedImageView img_user_avatar;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_myid)
    TextView tv_myid;
    @BindView(R.id.ll_true_id)
    LinearLayout ll_true_id;
    @BindView(R.id.tv_true_id)
    TextView tv_true_id;
    @BindView(R.id.img_true_id_go)
    ImageView img_true_id_go;
    @BindView(R.id.ll_resume_full)
    LinearLayout ll_resume_full;
    @BindView(R.id.ll_resume_half)
    LinearLayout ll_resume_half;
    @BindView(R.id.tv_resume_num)
    TextView tv_resume_num;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_job_type)
    LinearLayout ll_job_type;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_history_num)
    TextView tv_history_num;
    @BindView(R.id.ll_eye)
    LinearLayout ll_eye;
    @BindView(R.id.tv_this_week_monery)
    TextView mTvThisWeekMonery;
    @BindView(R.id.tv_this_week_pass)
    TextView mTvThisWeekPass;
    @BindView(R.id.tv_nex_week_monery)
    TextView mTvNexWeekMonery;
    @BindView(R.id.tv_nex_week_pass)
    TextView mTvNexWeekPass;
    @BindView(R.id.ll_receive)
    LinearLayout mlLReceive;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_send_num)
    TextView tv_send_num;
    @BindView(R.id.tv_interview_num)
    TextView tv_interview_num;
    /**
     * Matched in refreshData, where either value starts EmploHelperActivity.
     */
    private int mToEmploHelp = 10086, mToEmploBindHelp = 10087;
    /**
     * Holds the latest reply from refreshUserResume, whether or not it succeeded. It can be null,
     * or hold no data or no SaasResumeInfoResult, so every reader checks that chain before using
     * it.
     */
    private UserResume mUserResume;

    /**
     * Created on first use by showDialogTips and reused on later calls, with its content and
     * listener reset each time.
     */
    private FullSkySalaryCenterDialog fullDaySalaryDialog;

    @Override
    protected PlatformUserCenterPresenter getPresenter() {
        // The presenter gets the host activity and this fragment as its view, so its replies come
        // back through the refresh* overrides below.
        return new PlatformUserCenterPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_me2;
    }

    @Override
    public void showToast(String content) {
        // Routes presenter messages to the base class toast helper.
        ToastUtil(content);
    }

    @Override
    public void onResume() {
        // Page-view tracking starts only when no bottom bar is registered or the bar is on index
        // 3, so resuming while another tab is selected is not counted as this page.
        super.onResume();
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 3) {
            MobclickAgent.onPageStart(MobEventConstant.APP_wode);
        }
        // isHidden starts as true, so a resume that happens before onHiddenChanged(false) has been
        // called skips the whole refresh.
        if (!isHidden) {
            // A non-empty stored token is the logged-in test. The cached user name is shown at
            // once so the header is not blank while the résumé request is in flight.
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME"))) {
                    tv_username.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
                }
                // Each request is independent and its reply is applied in its own refresh
                // callback. getUserProfile sends nothing, so refreshUserProfile is not reached
                // from here.
                getUserResume();
                getUserProfile();
                getIsAuth();
                getSalaryInfo();
                getHistoryJobsCount();
                getCollectJobsCount();
                getMySendCount();
                getMyInterviewCount();
            } else {
                noLoginVw();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Records the hidden flag that onResume and the stale-résumé check in refreshUserResume
        // read. It must be stored before the refresh below, because refreshUserResume reads it.
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        Log.d("onre===2222", "" + isHidden());
        if (!hidden) {
            // Unlike onResume, this path switches the header to the logged-in layout itself.
            // onResume leaves that switch to refreshUserResume, which does it only when the résumé
            // holds info.
            if (!AbSharedUtil.getString(mContext, "token").equals("")) {
                tv_login.setVisibility(View.GONE);
                ll_login.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME"))) {
                    tv_username.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
                }
                getUserResume();
                getUserProfile();
                getIsAuth();
                getSalaryInfo();
                getHistoryJobsCount();
                getCollectJobsCount();
                getMySendCount();
                getMyInterviewCount();
            } else {
                noLoginVw();
            }
        }
    }

    /**
     * Puts the header into the logged-out state and disables the salary receive row. Counts,
     * avatar and amounts from an earlier session are left as they were.
     */
    private void noLoginVw() {
        tv_login.setVisibility(View.VISIBLE);
        ll_login.setVisibility(View.GONE);
        mlLReceive.setEnabled(false);
        tv_receive.setTextColor(getResources().getColor(R.color.color_99999));
    }

    /**
     * True while the fragment is hidden among its sibling tabs. It is kept separately from
     * isHidden() and updated only in onHiddenChanged.
     */
    private boolean isHidden = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static PlatformUserCenterFragment newInstance() {
        // Creates the fragment with an empty argument bundle. It reads no arguments, so callers
        // pass nothing.
        Bundle args = new Bundle();
        PlatformUserCenterFragment fragment = new PlatformUserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The WeChat API object must be registered with the app id before openWXApp is called from
        // openWechat.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true); //自己填写appid
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Glide.with(_mActivity)
                .load(R.drawable.mine_invite_friend)
                .asGif()//强制指定加载动态图
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存动态资源,直接缓存原始图,而非转化后的图片,这样可以通过缓存加快gif重复播放
                .into(img_invite_friend);
        // The activity row is shown only when a "springUrl" value has been stored. The row's tap
        // still opens a fixed page, not the stored URL.
        ll_activity.setVisibility(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "springUrl")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_hr_card, R.id.fl_head, R.id.tv_licence, R.id.ll_receive, R.id.tv_login,
            R.id.ll_invite_friend, R.id.ll_collection_record, R.id.ll_interview_assistant, R.id.ll_agent, R.id.ll_interview_send,
            R.id.ll_login, R.id.ll_user_setting, R.id.ll_service_phone, R.id.ll_edit_card, R.id.ll_kf, R.id.punch_card_see_standard,
            R.id.ll_mine_resume, R.id.ll_mine_intention, R.id.ll_true_id, R.id.ll_go_resume,
            R.id.ll_go_intention, R.id.ll_eye, R.id.ll_history_browser, R.id.ll_job_type, R.id.ll_go_wx, R.id.ll_activity, R.id.tv_sign_in, R.id.ll_manage_work, R.id.ll_issue_work})
    public void onViewClicked(View view) {
        // Rapid repeat taps and taps made while offline are dropped silently. This also applies to
        // actions that need no network, such as settings or dialing the service line.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtils.hasNetwork(_mActivity))
            return;
        switch (view.getId()) {
            case R.id.punch_card_see_standard:
                // Codes 0 and 0 match no branch in refreshData, so if the user has to log in
                // first, nothing resumes and the button must be tapped again afterwards.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 83);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_eye:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    // The eye row's selected state is the only record of whether amounts are
                    // visible. Each tap flips it and applies the result through
                    // changeSalaryStatus.
                    ll_eye.setSelected(!ll_eye.isSelected());
                    changeSalaryStatus(ll_eye.isSelected());
                }
                break;
            case R.id.ll_go_wx:
                // The stored WeChat number is copied to the clipboard before WeChat is opened, so
                // the user can paste it into WeChat's friend search.
                String wechatNum = AbSharedUtil.getString(mContext, "home_wechat_num1");
                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, wechatNum);
                cm.setPrimaryClip(mClipData);
                showToast("复制成功，去微信添加好友");
                openWechat();
                break;
            // The avatar, the login prompt and the logged-in header all lead to the same
            // login-gated base info editor.
            case R.id.fl_head:
            case R.id.tv_login:
            case R.id.ll_login:
                userBaseInfo();
                break;
            case R.id.tv_hr_card:
                CircledoingActivity.newIntance(_mActivity, "https://act.hireportal.example/appHtml/humanResources.html", "人力资源服务许可证", "");
                break;
            case R.id.tv_licence:
                CircledoingActivity.newIntance(_mActivity, "https://act.hireportal.example/appHtml/businessLicence.html", "电子营业执照", "");
                break;
            case R.id.ll_collection_record:
                // With these codes, refreshData opens the same favourites screen (type 65) once
                // login or binding completes.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginFavoritorJob, mBindFavoritorJob)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 65);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_agent:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAgent, mToBindAgent)) {
                    // The analytics event is logged only for a tap made while already logged in.
                    // The refreshData path that opens type 87 after login does not log it.
                    JiGuangPointUtil.jiGuangSignInEvent(_mActivity, "mine_agent", "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 87);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.tv_sign_in:
            case R.id.ll_activity:
                // Sign-in and the activity banner open the same page. This overload of newIntance
                // takes a boolean where the license pages pass a string.
                CircledoingActivity.newIntance(_mActivity, "https://dt-act.hireportal.example/csH5/index.html", "", false);
                break;
            case R.id.ll_edit_card:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 105);
                    bundle.putString("frompage", "mine");
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_issue_work:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 102);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_service_phone:
                handleClickTelLayout();
                break;
            case R.id.ll_go_resume:
            case R.id.ll_mine_resume:
                userBaseResumeInformation();
                break;
            case R.id.ll_go_intention:
            case R.id.ll_mine_intention:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    // Needs a loaded résumé with info to get its id. Until refreshUserResume has
                    // stored one, the tap does nothing and shows no message.
                    if (mUserResume != null && mUserResume.getData() != null && mUserResume.getData().getSaasResumeInfoResult() != null) {
                        intoApplyIntenttion(mUserResume.getData().getSaasResumeInfoResult().getId());
                    }
                }
                break;
            case R.id.ll_kf:
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, 0, 0)) {
                    // When no résumé is loaded, the tap only requests it and the chat does not
                    // open; the user taps again after it arrives. The guard matters because
                    // getWechatLink reads the résumé id without checking.
                    if (mUserResume == null || mUserResume.getData() == null || mUserResume.getData().getSaasResumeInfoResult() == null) {
                        getUserResume();
                    } else {
                        getWechatLink();
                    }
                }
                break;
            case R.id.ll_invite_friend:
                inviteFriend();
                break;
            case R.id.ll_interview_assistant:
                // Interview assistant and sent applications open the same screen type 90, told
                // apart only by "from" (2 or 1). refreshData repeats the same pairs after login.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginInterviewAssisant, mToBindInterviewAssisant)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 90);
                    bundle.putInt("from", 2);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_interview_send:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginInterviewSend, mToBindInterviewSend)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 90);
                    bundle.putInt("from", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.ll_user_setting:
                // Settings is reachable without login; only the analytics event is recorded first.
                MobclickAgent.onEvent(_mActivity, "ucenter_index_shezhi");
                startActivity(new Intent(_mActivity, SystemSettingsActivitys.class));
                break;
            case R.id.ll_manage_work:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    // The type is passed as an Intent extra here rather than through a bundle to
                    // PlatformForFragmentActivity.newInstance.
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 106);
                    startActivity(intent);
                }
                break;
            case R.id.ll_true_id:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    // The mini-program path carries the current user id as a query parameter.
                    // changeTrueIdStatus disables this row once the user is verified.
                    AppUtils.goToWXMiniProgram(mContext, "YOUR_MINI_PROGRAM_ID", "/pages/punchClock/punchClock?identType=1&userid=" + ParamUtils.getUserId());
                }
                break;
            case R.id.ll_job_type:

                // Until refreshUserResume has stored a resume with its info, the tap does nothing;
                // it reads both mUserResume and mJobTypeList. The picker's result comes back with
                // request code 100.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), 0, 0)
                        && mUserResume != null && mUserResume.getData() != null
                        && mUserResume.getData().getSaasResumeInfoResult() != null) {
                    // The stored JobType entries are copied into JobTypeThree objects, keeping
                    // only code and name, and sent as "mSelectTag" so the picker opens with the
                    // current intentions preselected.
                    ArrayList<JobTypeDataModel.JobTypeThree> mList = new ArrayList<>();
                    for (JobTypeDataModel.JobType jobType : mJobTypeList) {
                        JobTypeDataModel.JobTypeThree jobTypeThree = new JobTypeDataModel.JobTypeThree();
                        jobTypeThree.setCode(jobType.getCode());
                        jobTypeThree.setPostName(jobType.getPostName());
                        mList.add(jobTypeThree);
                    }
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("userResume", mUserResume.getData().getSaasResumeInfoResult());
                    intent.putExtra("mSelectTag", mList);
                    intent.putExtra("fromPage", "home");
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.ll_history_browser:
                // History opens without a login check, unlike most other rows.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 73);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.ll_receive:
                // refreshSalaryInfo disables this row when no amount is waiting. A disabled view
                // does not fire clicks, so this runs only when something can be claimed.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, 0, 0)) {
                    getHro();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取是否实名认证
     */
    private void getIsAuth() {
        // The body holds only the user id as JSON. The reply comes back in refreshUserAuthData.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("ylUserId", ParamUtils.getUserId());
        String object = new JSONObject(mParams).toString();
        // OkHttp 3's RequestBody.create(MediaType, String) encodes the JSON text with the charset
        // named in the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        mPresenter.getSiteUserCardAuth(body);
    }

    @Override
    public void refreshUserAuthData(UserAuthData data) {
        // Only the WeChat auth flag decides the status. A failed reply or one without data leaves
        // the real-name row as it was.
        if (data.isSuccess()) {
            if (data.getData() != null) {
                changeTrueIdStatus(data.getData().isWechatAuth());
            }
        }
    }

    private void getUserResume() {
        // The résumé is requested with the device id and the stored token; the reply goes to
        // refreshUserResume.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mParams.put("token", AbSharedUtil.getString(_mActivity, "token"));
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        mPresenter.getUserResume(body);
    }

    @Override
    public void refreshUserResume(UserResume userResume) {
        // The field is replaced before any check, so a null or failed reply also clears the
        // previous résumé. Click paths then behave as if nothing had loaded.
        mUserResume = userResume;
        if (userResume != null) {
            if (userResume.isSuccess()) {
                if (userResume.getData() != null) {
                    // The completeness number is shown as text and also drives the progress ring;
                    // changeResumeStatus treats exactly 100 as complete.
                    tv_resume_num.setText(userResume.getData().getIntegrity() + "");
                    changeResumeStatus(userResume.getData().getIntegrity());
                    AbSharedUtil.putString(_mActivity, "wx_nickname", userResume.getData().getNickName());
                    if (userResume.getData().getSaasResumeInfoResult() != null) {
                        // The staleness dialog appears only while the page is visible. It can
                        // appear again on every résumé load that happens while visible. Example:
                        // an update time 200 days ago gives day = 200, and 200 ≥ 180 shows
                        // NoteDialogFragement.
                        if (!isHidden) {
                            if (userResume.getData().getSaasResumeInfoResult().getUpdateTime() != null) {
                                if (!StringUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getUpdateTime())) {
                                    TransitionTime mTransitionTimeEnd = new TransitionTime(System.currentTimeMillis());
                                    long day = mTransitionTimeEnd.disTanceDay(TransitionTime.getLongTime(userResume.getData().getSaasResumeInfoResult().getUpdateTime()) + "");
                                    if (day >= 180) {
                                        NoteDialogFragement fragement = new NoteDialogFragement();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        fragement.show(fragmentManager, "HomeGoodJobDialogFragment");
                                        VdsAgent.showDialogFragment(fragement, fragmentManager, "HomeGoodJobDialogFragment");
                                    }
                                }
                            }
                        }
                        tv_myid.setText("ID:" + userResume.getData().getSaasResumeInfoResult().getYlUserId());
                        // Cleared on every load so the list mirrors only the latest résumé. When
                        // the expected job is empty, the list stays empty and the picker opens
                        // with nothing selected.
                        mJobTypeList.clear();
                        if (TextUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getExpectJob())) {
                            tv_job_type.setText("暂无意向，点击填写");
                        } else {
                            // Commas become slashes for display, and a trailing slash is dropped.
                            // Example: "Cook,Driver," becomes "Cook/Driver/", getJobTypeName
                            // returns true, and the text reads "想找：Cook/Driver".
                            String jobTypeName = userResume.getData().getSaasResumeInfoResult().getExpectJob().replace(",", "/");
                            if (getJobTypeName(jobTypeName)) {
                                String substring = jobTypeName.substring(0, jobTypeName.length() - 1);
                                tv_job_type.setText("想找：" + substring);
                            } else {
                                tv_job_type.setText("想找：" + jobTypeName);
                            }
                            // Ids are taken by position only when there are at least as many ids
                            // as names; otherwise each code is looked up by name. Example: names
                            // "A,B" with ids "7" gives 1 < 2, so both codes come from
                            // findCodeWithName. String.split drops trailing empty parts, so a
                            // trailing comma adds no empty entry.
                            String[] split = new String[0];
                            if (userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId() != null) {
                                split = userResume.getData().getSaasResumeInfoResult().getExpectJobTypeId().split(",");
                            }
                            String[] split2 = userResume.getData().getSaasResumeInfoResult().getExpectJob().split(",");
                            for (int i = 0; i < split2.length; i++) {
                                JobTypeDataModel.JobType jobTypeTwo = new JobTypeDataModel.JobType();
                                jobTypeTwo.setPostName(split2[i]);
                                if (split != null && split.length >= split2.length) {
                                    jobTypeTwo.setCode(split[i]);
                                } else {
                                    jobTypeTwo.setCode(AppUtils.findCodeWithName(_mActivity, split2[i]));
                                }
                                mJobTypeList.add(jobTypeTwo);
                            }
                        }
                        // With no avatar URL, the default image is shown and the stored path is
                        // left unchanged. With a URL, the path is cached under "USERIMGPATH",
                        // which connectServerOnLine sends as the chat logo.
                        if (TextUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getAvatar())) {
                            Glide.with(_mActivity).load(R.mipmap.img_default_male).into(img_user_avatar);
                        } else {
                            Glide.with(_mActivity).load(userResume.getData().getSaasResumeInfoResult().getAvatar()).centerCrop().error(R.mipmap.img_default_male).into(img_user_avatar);
                            AbSharedUtil.putString(_mActivity, "USERIMGPATH", userResume.getData().getSaasResumeInfoResult().getAvatar());
                        }
                        // A non-empty résumé name overwrites the cached "USERNAME" that onResume
                        // and onHiddenChanged show first. An empty name falls back to the cached
                        // value.
                        if (!TextUtils.isEmpty(userResume.getData().getSaasResumeInfoResult().getName())) {
                            AbSharedUtil.putString(_mActivity, "USERNAME", userResume.getData().getSaasResumeInfoResult().getName());
                            tv_username.setText(userResume.getData().getSaasResumeInfoResult().getName());
                        } else {
                            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME"))) {
                                tv_username.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
                            }
                        }
                        // The header switches to the logged-in layout only when the résumé carries
                        // info. A reply without it keeps whichever layout was showing.
                        tv_login.setVisibility(View.GONE);
                        ll_login.setVisibility(View.VISIBLE);
                    } else {
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERNAME"))) {
                            tv_username.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
                        }
                    }
                }
            }
        }
    }

    private void changeTrueIdStatus(boolean is_true_id) {
        // A verified user gets a disabled row with the teal style and no arrow, so tapping it no
        // longer opens the mini program. An unverified user gets the red style and the arrow.
        ll_true_id.setEnabled(!is_true_id);
        ll_true_id.setBackground(getResources().getDrawable(is_true_id ? R.drawable.view_true_id_41b2be_bg : R.drawable.view_true_id_ff4d4f_bg));
        tv_true_id.setText(is_true_id ? "已实名" : "未实名");
        tv_true_id.setTextColor(getResources().getColor(is_true_id ? R.color.color_41B2BE : R.color.color_FF4D4F));
        img_true_id_go.setVisibility(is_true_id ? View.GONE : View.VISIBLE);
    }


    private void changeResumeStatus(int progress) {
        // Exactly 100 shows the full panel. Any other value, for example 99, shows the half panel.
        progressBar.SetCurrent(progress);
        ll_resume_full.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);
        ll_resume_half.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    public void getWechatLink() {
        // The loading dialog shown here is closed first thing in refreshWechatLink, on every
        // reply. The caller must make sure mUserResume holds info, because its id is read without
        // a check.
        CustomProgressDialog.showLoading(_mActivity, "正在召唤客服...");
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("resumeId", mUserResume.getData().getSaasResumeInfoResult().getId());
        getPresenter().getWechatLink(params);
    }

    @Override
    public void refreshWechatLink(WechatLinkData data) {
        CustomProgressDialog.stopLoading();
        // A chat URL must be present to continue. A missing or empty URL, or a failed reply with
        // any code other than EX999, shows the same wechat_tip toast.
        if (data.isSuccess()) {
            if (data.getData() != null) {
                if (!TextUtils.isEmpty(data.getData().getOpenKfUrl())) {
                    Map<String, String> map = new HashMap<>();
                    // The tracking event records time, user id, phone and service account id
                    // before the chat page opens.
                    map.put("event_time", DateUtils.getDateTime(new Date()));
                    map.put("user_id", ParamUtils.getUserId());
                    map.put("user_phone", ParamUtils.getMobilePhone());
                    map.put("kf_id", data.getData().getOpenKfid());
                    GioUtil.trackEvent("jobdetail_consultation", map);
                    gotoChatWechat(data.getData().getOpenKfUrl());
                } else {
                    ToastUtil(Res.getString(R.string.wechat_tip));
                }
            } else {
                ToastUtil(Res.getString(R.string.wechat_tip));
            }
        } else {
            if (data.getCode().equals("EX999")) {
                // EX999 sends the user to login with code 0, which refreshData does not match, so
                // the chat must be requested again after login.
                toLogin(_mActivity, 0);
            } else {
                ToastUtil(Res.getString(R.string.wechat_tip));
            }
        }
    }

    public void gotoChatWechat(String url) {
        // Opens the service chat URL in the in-app page with no title.
        CircledoingActivity.newIntance(_mActivity, url, "", "");
    }

    /*收藏岗位数量*/
    private void getCollectJobsCount() {
        Map<String, String> mParams = new HashMap<>();
        // Page size 1 keeps the reply small. Only totalRows is read, and it becomes the favourites
        // count.
        mParams.put("pageSize", "1");
        mParams.put("pageNo", "1");
        mParams.put("sysUserId", ParamUtils.getUserId());
        mParams.put("collectUserType", "1");
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        getPresenter().getMyCollctList(body);
    }

    @Override
    public void refreshMyCollctData(HomeJobDataModel data) {
        if (data.isSuccess()) {
            if (data.getData() != null) {
                tv_collect_num.setText(data.getData().getTotalRows() + "");
            }
        }
    }

    private void getHistoryJobsCount() {
        // Browsing history is read under the "JOB_BROWSER_HISTORY" key; its reply is a list whose
        // size is shown as the count.
        getPresenter().getJobBrowserHistory("JOB_BROWSER_HISTORY");
    }

    @Override
    public void refreshBrowserHistory(ArrayList<HomeJobDataModel.HomeJobModel> dataList) {
        // The count is the number of entries the presenter returned, not a server total.
        tv_history_num.setText(dataList.size() + "");
    }

    /*薪资中心*/
    private void getSalaryInfo() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("ylUserId", ParamUtils.getUserId());
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        // Asks for the salary summary for the current user id; the reply goes to
        // refreshSalaryInfo.
        getPresenter().getSalaryInfo(body);
    }

    @Override
    public void refreshSalaryInfo(FullskySalaryDataList fullskySalaryDataList) {
        if (fullskySalaryDataList.isSuccess()) {
            if (fullskySalaryDataList.getData() != null) {
                // Both amounts are shown as the strings the server sent. Whether they are visible
                // depends on changeSalaryStatus, driven by the eye toggle.
                mTvThisWeekMonery.setText((fullskySalaryDataList.getData()).getAllAmount());
                mTvNexWeekMonery.setText(fullskySalaryDataList.getData().getWaitReceiveAmount());
                // The receive row is enabled only when the waiting amount is above zero. Example:
                // "0.00" parses to 0, which disables it and greys the text; "12.5" enables it and
                // turns the text teal.
                if (Double.parseDouble(fullskySalaryDataList.getData().getWaitReceiveAmount()) <= 0) {
                    mlLReceive.setEnabled(false);
                    tv_receive.setTextColor(getResources().getColor(R.color.color_99999));
                } else {
                    mlLReceive.setEnabled(true);
                    tv_receive.setTextColor(getResources().getColor(R.color.color_49B8B5));
                }
            }
        } else {
            showToast(fullskySalaryDataList.getMessage());
        }
    }


    private void changeSalaryStatus(boolean is_show_money) {
        // Each amount view and its masked twin are shown one at a time, so exactly one of each
        // pair is visible.
        mTvThisWeekMonery.setVisibility(is_show_money ? View.VISIBLE : View.GONE);
        mTvNexWeekMonery.setVisibility(is_show_money ? View.VISIBLE : View.GONE);
        mTvThisWeekPass.setVisibility(is_show_money ? View.GONE : View.VISIBLE);
        mTvNexWeekPass.setVisibility(is_show_money ? View.GONE : View.VISIBLE);
    }


    private void getHro() {
        // Claims the pending salary. The loading dialog opened here is closed in refreshHro.
        CustomProgressDialog.showLoading(_mActivity, "领取中...");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("ylUserId", ParamUtils.getUserId());
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        getPresenter().getHro(body);
    }

    @Override
    public void refreshHro(BaseModel dataList) {
        CustomProgressDialog.stopLoading();
        if (dataList.isSuccess()) {
            // Mode 3 gives the dialog a "我知道了" cancel label, and its OK button opens screen type
            // 71. Salary info is then requested again, so the receive row is disabled if nothing
            // is left waiting.
            showDialogTips("您的薪资已领取成功，请耐心等候", "", 2, 3);
            getSalaryInfo();
        } else {
            showToast(dataList.getMessage());
        }
    }

    private void getMySendCount() {
        // As with favourites, one row per page is enough because only totalRows is used for the
        // sent count.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userId", ParamUtils.getUserId());
        mParams.put("pageNo", "1");
        mParams.put("pageSize", "1");
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        getPresenter().getMySendList(body);
    }

    @Override
    public void refreshMySendList(MyOrderList dataList) {
        if (dataList.isSuccess()) {
            if (dataList.getData() != null) {
                tv_send_num.setText(dataList.getData().getTotalRows() + "");
            }
        }
    }

    private void getMyInterviewCount() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userId", ParamUtils.getUserId());
        mParams.put("pageNo", "1");
        mParams.put("pageSize", "1");
        // currentNode "5" limits the listing to orders at that stage, and their total becomes the
        // interview count.
        mParams.put("currentNode", "5");
        String object = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object);
        getPresenter().getMyInterViewList(body);
    }

    @Override
    public void refreshMyInterviewList(MyOrderList dataList) {
        if (dataList.isSuccess()) {
            if (dataList.getData() != null) {
                tv_interview_num.setText(dataList.getData().getTotalRows() + "");
            }
        }
    }

    private void getUserProfile() {
    }

    @Override
    public void refreshUserProfile(UserProfile info) {

    }

    private void isCheckPersonInfoAndApplyIntention() {
        // Sends the token and device id as a plain map. It is started only from refreshData for
        // the check-résumé codes; the reply goes to refreshCheckPersonInfoAndApplyIntention.
        Map<String, String> mapBody = new HashMap<>();
        mapBody.put("appToken", AbSharedUtil.getString(_mActivity, "token"));
        mapBody.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mPresenter.isCheckPersonInfoAndApplyIntention(mapBody);
    }


    @Override
    public void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean userResumeInfos) {
        if (userResumeInfos != null) {
            if (userResumeInfos.isSuccess()) {
                if (userResumeInfos.getData() != null) {
                    String isCompleteBasic = userResumeInfos.getData().getIsCompleteBasic();//1 已完成
                    String isCompleteIntention = userResumeInfos.getData().getIsCompleteIntention();
                    String resumeId = userResumeInfos.getData().getResumeId();
                    // The résumé id is saved before branching so the 1314550 event in refreshData
                    // can open the intention screen with it later.
                    AbSharedUtil.putString(_mActivity, "person_resume_id", resumeId);
                    // Incomplete basic info opens the base info editor. Complete basic info but
                    // incomplete intention opens the intention editor, but only if a résumé id
                    // came back. When both are complete, the résumé screen opens.
                    if (!isCompleteBasic.equals("1")) {
                        userResumeBaseInfo();
                    } else {
                        if (!isCompleteIntention.equals("1")) {
                            if (!StringUtils.isEmpty(resumeId)) {
                                intoApplyIntenttion(resumeId);
                            }
                        } else {
                            userBaseResumeInformation();
                        }
                    }
                }
            } else {
                if (userResumeInfos.getCode().equals("EX999")) {
                    // Logging in with mTocheckResumeLoginJD makes refreshData run this check again
                    // once login completes.
                    toLogin(_mActivity, mTocheckResumeLoginJD);
                } else {
                    ToastUtil(userResumeInfos.getMessage());
                }
            }
        }
    }

    @Override
    public void openWechat() {
        // The index is set before the app switch because control leaves this app as soon as
        // openWXApp succeeds.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();

    }

    /**
     * The check-résumé pair; refreshData runs isCheckPersonInfoAndApplyIntention when either value
     * arrives.
     */
    private int mTocheckResumeLoginJD = 50053123;
    private int mToheckResumeBindJD = 50054123;

    private void inviteFriend() {
        // Shares a fixed download page with the title and text from string resources.
        ViewUtils.invalidFriend(Res.getString(R.string.invalide_friend_title), Res.getString(R.string.invalide_friend_content), _mActivity, "https://ompsaas.hireportal.example/downs.html");
    }

    private void connectServerOnLine() {
        // Opens the support chat as a fixed support account. The user's logo is added only when
        // refreshUserResume has cached an avatar path.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginHXFriend, mToBindHXFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "supportagent");
            intent.putExtra("userid", "supportagent");
            intent.putExtra("fromUserid", "supportagent");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);

        }
    }

    private void toMessageNotice() {
        // Message notices are screen type 33. Both notice codes in refreshData lead here.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 33);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);

    }

    private void toFeedBack() {
        // The token, device id and phone are appended only when logged in. Parameter b is the
        // stored "cityCodeSecond" or "1" when it is empty. Example: logged out with no city gives
        // "...?appSource=android&b=1".
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
            WebViewWithTitleActivity.newIntance(_mActivity,
                    "https://act.hireportal.example/h5C/app/feedback.html?"
                            + "appSource="
                            + "android"
                            + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) ? ""
                            : "&token="
                            + AbSharedUtil.getString(_mActivity, "token")
                            + "&client_id="
                            + UserUtils.getDeviceIds(_mActivity)
                            + "&mobile="
                            + ParamUtils.getMobilePhone())
                            + "&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond"), Res.getString(R.string.fkyi), "h5_feedback");
        } else {
            WebViewWithTitleActivity.newIntance(_mActivity,
                    "https://act.hireportal.example/h5C/app/feedback.html?"
                            + "appSource="
                            + "android"
                            + (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) ? ""
                            : "&token="
                            + AbSharedUtil.getString(_mActivity, "token")
                            + "&client_id="
                            + UserUtils.getDeviceIds(_mActivity)
                            + "&mobile="
                            + ParamUtils.getMobilePhone())
                            + "&b=1", Res.getString(R.string.fkyi), "h5_feedback");
        }
    }

    private void userBaseInfo() {
        // Uses the mToLoginJDBase pair, which refreshData leaves unhandled, so the editor opens
        // only from a tap made while already logged in.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJDBase, mToBindJDBase)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 31);
            bundle.putString("baseType", "directbaseresume");
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    private void userResumeBaseInfo() {
        // No login check here; it is reached only from the check-résumé reply, which needs a valid
        // token to succeed.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 31);
        bundle.putString("baseType", "USER_BASE_INFO");
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    private void mineCommunity() {
        // Community is screen type 10, gated by the mToLoginCommunity pair.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommunity, mToBindCommunity)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    private void ylGold() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
            // Gold needs a loaded résumé for the user id, and a missing integral is sent as "0".
            // Without a résumé, it opens with "0" and an empty user id.
            if (mUserResume != null && mUserResume.getData() != null && mUserResume.getData().getSaasResumeInfoResult() != null) {
                UserGoldDetailActivity.newInstance(_mActivity, mUserResume.getData().getIntegral() != null ? mUserResume.getData().getIntegral() : "0", mUserResume.getData().getSaasResumeInfoResult().getYlUserId());
            } else {
                UserGoldDetailActivity.newInstance(_mActivity, "0", "");
            }
        }
    }

    private void userBaseResumeInformation() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginJD, mToBindJD)) {
            // Needs login and a loaded résumé with info; otherwise it shows "未获取到简历" and stays on
            // this page.
            if (mUserResume != null && mUserResume.getData() != null && mUserResume.getData().getSaasResumeInfoResult() != null) {
                startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
            } else {

                showToast("未获取到简历");
            }
        }
    }

    public void intoApplyIntenttion(String resumeid) {
        // Intention editor is screen type 75, with the résumé id and apply type
        // "USER_Resume_info".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 75);
        bundle.putString("resumeid", resumeid);
        bundle.putString("applyType", "USER_Resume_info");
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        // EventBus subscriber method. The value is compared branch by branch, and the first match
        // wins.
        if (url == null) return;
        int dataType = url.getmValue();
        if (url.getmValue() == 1290823) {
            // Passing null only clears mUserResume; all views keep their last content until the
            // next successful load.
            refreshUserResume(null);
        } else if (url.getmValue() == 1242123) {
            Log.d("usercenter", "getunreadcount");
        } else if (dataType == mToLoginJD || dataType == mToBindJD) {
            userBaseResumeInformation();
        } else if (dataType == mToBindBestJOBValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                startActivity(new Intent(getActivity(), BestJobActivity.class));
            }
        } else if (dataType == mToLoginJDBase || dataType == mToBindJDBase) {
            // 基本信息登录回调不做处理
        } else if (dataType == mToLoginJD || dataType == mToBindJD) {
            mUserResume = (UserResume) MyApplication.getAcache().getAsObject("USERINFO");
            ylGold();
        } else if (dataType == mToLoginCommunity || dataType == mToBindCommunity) {
            mineCommunity();
        } else if (dataType == mToLoginMessage || dataType == mToBindMessage) {
            toMessageNotice();
        } else if (dataType == mToLoginHXFriend || dataType == mToBindHXFriend) {
            connectServerOnLine();
        } else if (dataType == mToLoginFollowTopic || dataType == mToBindFollowTopic) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 49);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
        } else if (dataType == mLoginZWValue || dataType == mBindZWValue) {
            String favoriteUrl = "https://app.m.hireportal.example/app/job/favorite?" + UserUtils.getWaparameters(_mActivity);
            WebViewWithTitleActivity.newIntance(_mActivity, favoriteUrl, Res.getString(R.string.job_collect), "h5_postcollect");
        } else if (dataType == mToLoginInterviewAssisant || dataType == mToBindInterviewAssisant) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 90);
            bundle1.putInt("from", 2);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
        } else if (dataType == mToLoginInterviewSend || dataType == mToBindInterviewSend) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 90);
            bundle1.putInt("from", 1);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
        } else if (dataType == mLoginFavoritorJob || dataType == mBindFavoritorJob) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 65);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
        } else if (dataType == mLoginVault || dataType == mBindVault) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 69);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
        } else if (dataType == 744601) {
            // Switches the shared bottom bar to its first tab, which needs setBaseBottomBar to
            // have been called.
            mBottomBar.setCurrentItem(0);
        } else if (dataType == mToheckResumeBindJD || dataType == mTocheckResumeLoginJD) {
            isCheckPersonInfoAndApplyIntention();
        } else if (dataType == 1314550) {
            // Reads the résumé id that refreshCheckPersonInfoAndApplyIntention saved under
            // "person_resume_id".
            intoApplyIntenttion(AbSharedUtil.getString("person_resume_id"));
        } else if (dataType == 1314551) {
            startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
        } else if (dataType == mToBinddaka || dataType == mToLogindaka) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 74);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else if (dataType == mToBindAgent || dataType == mToLoginAgent) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 87);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else if (dataType == mToEmploHelp || dataType == mToEmploBindHelp) {
            startActivity(new Intent(_mActivity, EmploHelperActivity.class));
        }
    }


    private void handleClickTelLayout() {
        // With the permission already granted it dials at once. Otherwise it asks, and
        // onPermissionsGranted dials when PHONE_STATE_PREM comes back granted.
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
            telPhone();
        } else {
            EasyPermissions.requestPermissions(_mActivity, getString(R.string.phone_telpe),
                    PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }

    private void telPhone() {
        if (UserUtils.hasSimCard()) {
            // ACTION_CALL dials directly without opening the dialer, so it needs CALL_PHONE.
            // Without a SIM card the user gets the nosim toast instead.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
            startActivity(intent);
        } else {
            ToastUtil(Res.getString(R.string.nosim));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PHONE_STATE_PREM) {
            telPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    public static void setBaseBottomBar(BottomBar bottombar) {
        // Stored in the static field, so every instance of this fragment sees the last bar passed
        // in.
        mBottomBar = bottombar;

    }

    //brief 显示自定义dialog
    private void showDialogTips(String contetn, String tips, int showindex, final int switchfrom) {
        // Parameter showindex is passed straight to setVisable, and switchfrom picks the button
        // labels and the OK action. Only mode 3 is used in this file, from refreshHro. Every
        // button writes "ISSHOWDILOG" = "2" and closes the dialog.
        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);
        }
        // Dismissing first means a dialog that is still open gets reconfigured and shown fresh,
        // not stacked.
        fullDaySalaryDialog.dismiss();
        fullDaySalaryDialog.setContent(contetn);
        fullDaySalaryDialog.setVisable(showindex);
        fullDaySalaryDialog.setCanceledOnTouchOutside(false);
        // Modes 5 and 6 use the go_open_phone label on OK, and only mode 3 uses "我知道了" for cancel.
        if (switchfrom == 5 || switchfrom == 6) {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open_phone));
        } else {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open));
        }
        if (switchfrom == 3) {
            fullDaySalaryDialog.setmBtnCancleContent("我知道了");
        } else {
            fullDaySalaryDialog.setmBtnCancleContent("取消");
        }
        fullDaySalaryDialog.show();
        // A new listener replaces the old one on each call, so the OK action always follows the
        // most recent switchfrom.
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonId) {
                switch (buttonId) {
                    case R.id.btn_ok:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        // Modes 1 to 3 open screen type 71, mode 5 opens the app's system
                        // settings, and mode 6 opens the punch-clock mini program. Any other mode
                        // only closes the dialog.
                        if (switchfrom == 1 || switchfrom == 2 || switchfrom == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 71);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else if (switchfrom == 5) {
                            PermissionsUtil.startAppSettings(_mActivity);
                        } else if (switchfrom == 6) {
                            AppUtils.goToWXMiniProgram(mContext, "YOUR_MINI_PROGRAM_ID", "/pages/punchClock/punchClock?identType=1&userid=" + ParamUtils.getUserId());
                        }

                        break;
                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        break;
                    case R.id.btn_rest:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Filled only by refreshUserResume from the résumé's expected jobs; the job-type click turns
     * it into the picker's preselection.
     */
    private List<JobTypeDataModel.JobType> mJobTypeList = new ArrayList<>();

    private static boolean getJobTypeName(String oldjobname) {
        boolean jobname = false;
        // True only when the text is non-empty and ends in a slash. Example: "Cook/" has length 5
        // and its last slash is at index 4 = 5 − 1, so it returns true. The empty check keeps the
        // caller's length − 1 substring from running on "".
        if (oldjobname.length() > 0 && oldjobname.lastIndexOf("/") == oldjobname.length() - 1) {
            jobname = true;
        } else {
            jobname = false;
        }
        return jobname;
    }
}
