/*
 * Holds the behaviour shared by feed fragments built on one layout. Setup runs in onLazyInitView:
 * the WeChat API is created and registered, the subclass builds its page in initPage, and a
 * logged-in user, meaning one with a non-empty token, gets the red packet dialog. A single click
 * handler routes the header and entry views to one of four places. These are
 * PlatformForFragmentActivity with a type number, web pages whose query strings carry the token
 * and location read at click time, customer service chat after a login check, or copying the
 * WeChat account saved by refreshWeChatNum.
 */
package com.tellerel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.base.IPresenter;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.witgets.UPMarqueeView;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * What the feed pages PlatformHomeJobListFragment3, 6, 6_YX, 7 and 7_Banner share: the views of their common
 * layout (public: their $$ViewBinder classes in other packages set them), the header and entry buttons, the
 * customer service and WeChat entries, and the red packet dialog a signed-in user sees when a page first shows.
 */
public abstract class BasePlatformHomeJobListFragment<T extends IPresenter> extends BaseMvpFragment<T> {
    /**
     * Each login and bind pair goes to IsLoginAndBindPhone.isLoginOrBind for one entry: check-in,
     * the salary check and customer service.
     */
    private static final int mToLoginSign = 90999;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;
    /**
     * openWechat stores this in MyApplication just before WeChat is opened.
     */
    private static final int MSG_OPEM_WECHAT = 90992;
    /**
     * Created on the first showRedBao call and kept for the fragment's lifetime, across view
     * recreation; the subclass listener dismisses the dialog through this field.
     */
    public RedPacketCenterDialog redPacketCenterDialog = null;
    private IWXAPI iwxapi;
    /**
     * Stays empty until refreshWeChatNum receives a non-empty account, so a copy made earlier puts
     * an empty string on the clipboard.
     */
    private String mWeChatNum = "";

    /**
     * ButterKnife sets the views below when the layout is bound and clears them again in
     * onDestroyView.
     */
    @Bind(R.id.lin_search_jobs)
    public LinearLayout lin_search_jobs;
    @Bind(R.id.twinkling_refreshlayout)
    public TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.lin_look_store)
    public LinearLayout lin_look_store;
    @Bind(R.id.lin_header_select_city)
    public LinearLayout lin_header_select_city;
    @Bind(R.id.rl_screen)
    public LinearLayout rl_screen;
    @Bind(R.id.btn_every_chek_corn)
    public FrameLayout btn_every_chek_corn;
    @Bind(R.id.btn_chat_findjob)
    public FrameLayout btn_chat_findjob;
    @Bind(R.id.tv_select_city)
    public TextView tv_select_city;
    @Bind(R.id.lin_select_branch)
    public LinearLayout lin_select_branch;
    @Bind(R.id.ll_search_jobs)
    public LinearLayout ll_search_jobs;
    @Bind(R.id.job_recyclerView)
    public RecyclerView job_recyclerView;
    @Bind(R.id.tv_home_city)
    public TextView mTvHomeCity;
    @Bind(R.id.float_chat_find_work)
    public LinearLayout float_chat_find_work;
    @Bind(R.id.lin_serch)
    public LinearLayout mLinSerch;
    @Bind(R.id.lin_select_city)
    public LinearLayout mLinSelectCity;
    @Bind(R.id.lion_tool_bar)
    public LinearLayout toolbar;
    @Bind(R.id.iv_down_arrow)
    public ImageView mIvDownArrow;
    @Bind(R.id.tv_signd)
    public TextView mTvSignd;
    @Bind(R.id.banner_home_top)
    public BGABanner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    public LinearLayout mLlNoBanner;
    @Bind(R.id.appbar)
    public AppBarLayout appbar;
    @Bind(R.id.upmarquee_view)
    public UPMarqueeView upmarquee_view;
    @Bind(R.id.award_upmarquee_view)
    public UPMarqueeView award_upmarquee_view;
    @Bind(R.id.tv_return_tip)
    public TextView tv_return_tip;
    @Bind(R.id.rl_check_salary)
    public RelativeLayout rl_check_salary;
    @Bind(R.id.iv_local_store)
    public ImageView iv_local_store;
    @Bind(R.id.bottom_adv_banner)
    public ImageView bottom_adv_banner;
    @Bind(R.id.location_shop)
    public TextView location_shop;
    @Bind(R.id.btn_recommend)
    public Button btn_recommend;
    @Bind(R.id.btn_new_post)
    public Button btn_new_post;
    @Bind(R.id.btn_earn_most)
    public Button btn_earn_most;
    @Bind(R.id.tv_tips01)
    public TextView tv_tips01;
    @Bind(R.id.rl_wechat)
    public RelativeLayout rl_wechat;
    // The pages with a title bar (all but 3)
    @Bind(R.id.t2)
    public TextView tv_t2;
    @Bind(R.id.searchImg2)
    public ImageView img_searchImg;
    // The pages with the two web blocks (6_YX, 7, 7_Banner)
    @Bind(R.id.l2)
    public LinearLayout l2;
    @Bind(R.id.webLin)
    public LinearLayout webLin;
    @Bind(R.id.web_detail)
    public WebView mWebDetail;
    @Bind(R.id.progressBar)
    public ProgressBar progressBar;
    @Bind(R.id.webLin2)
    public LinearLayout webLin2;
    @Bind(R.id.web_detail2)
    public WebView mWebDetail2;
    @Bind(R.id.progressBar2)
    public ProgressBar progressBar2;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // openWechat and copyWeChat both use iwxapi, which is null until this line has run.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // initPage runs before the dialog is shown, so the page is built underneath it.
        initPage();
        // A non-empty token counts as logged in; without a token, no dialog appears here.
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            showRedBao();
        }
    }

    /**
     * The page's own views and first load
     */
    protected abstract void initPage();

    /**
     * The page's listener of its red packet dialog
     */
    protected abstract OnDialogClickListener redPacketListener();

    /**
     * Subclasses call this from initPage, and the bound layout must exist because the method
     * configures twinkling_refreshlayout directly. Pulling down calls the listener's onRefresh;
     * pull-up load more is active only when enableLoadmore is true.
     */
    protected void initRefresh(View targetView, boolean enableLoadmore, RefreshListenerAdapter listener) {
        twinkling_refreshlayout.setHeaderView(new ProgressLayout(_mActivity));
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setTargetView(targetView);
        twinkling_refreshlayout.setEnableLoadmore(enableLoadmore);
        twinkling_refreshlayout.setOnRefreshListener(listener);
    }

    /**
     * 网页视图显示返回的HTML, 进度条随加载走
     */
    protected void initWebView(WebView webView, final ProgressBar bar) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        bar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // The bar hides once a page reports 100 and shows again when the next load reports
                // a lower value.
                bar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    // Answers to requests these pages do not send.
    public void refreshBottomBanner(AdvResourcePubRecordList model) {
    }

    public void refreshShopData(YanlanShopList model) {
    }

    public void refreshSalaryPasswordSet(LanBeiUrlData model) {
    }

    public void refreshShandianGameUrl(GamesInfoData model) {
    }

    public void refreshUnbindTelNum(BaseModel model) {
    }

    public void freshaUserInfo(PersonalCenterInfo model, boolean isShowDialog) {
        if (isShowDialog) {
            showRedBao();
        }
    }

    public void refreshWeChatNum(HomeWeChatNum model) {
        // The previous account is kept when the response, its data or the account is null, or when
        // the account is empty.
        if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getWxAccount())) {
            mWeChatNum = model.getData().getWxAccount();
        }
    }

    public void openWechat() {
        // The index is set before openWXApp, so it is already stored when WeChat starts.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    @OnClick({R.id.lin_look_store, R.id.rl_screen, R.id.btn_every_chek_corn, R.id.btn_chat_findjob, R.id.ll_search_jobs, R.id.tv_home_city, R.id.lin_serch, R.id.lin_select_city, R.id.rl_check_salary, R.id.iv_local_store, R.id.bottom_adv_banner, R.id.location_shop, R.id.rl_wechat, R.id.backImg, R.id.rl_hour_work, R.id.rl_professional_education, R.id.rl_oversea_job, R.id.rl_high_return, R.id.iv_chat_findjob, R.id.rl_student_work, R.id.rl_job_fail, R.id.rl_week_week, R.id.btn_zhaopinhui, R.id.rl_chat_job, R.id.rl_coin_service, R.id.rl_store_service, R.id.rl_salaryhelper, R.id.tv_copy_wechat, R.id.backImg2})
    public void onViewClicked(View view) {
        // A click that isFastDoubleClick judges too close to the previous one is dropped before
        // any routing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Ids that share a case label share one action; the openPage entries differ only by the
        // type number put in the bundle.
        switch (view.getId()) {
            case R.id.lin_select_city:
            case R.id.tv_home_city:
                openPage(4182);
                break;
            case R.id.ll_search_jobs:
            case R.id.lin_serch:
                openPage(418);
                break;
            case R.id.rl_screen:
                // Only posts the event; what happens next is up to its subscribers.
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.rl_check_salary:
                // Only the login or bind check runs here, using the salary-check request codes.
                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck);
                break;
            case R.id.rl_coin_service:
            case R.id.bottom_adv_banner:
                openPage(70);
                break;
            case R.id.btn_zhaopinhui:
            case R.id.rl_job_fail:
                goWebFailJob();
                break;
            case R.id.rl_student_work:
                // The current city name and branch id are saved through UserBehaviorHabitsUtil
                // before this page opens; the next two cases do the same.
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                openPage(68);
                break;
            case R.id.rl_hour_work:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                openPage(66);
                break;
            case R.id.rl_high_return:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                openPage(67);
                break;
            case R.id.rl_week_week:
                openPage(71);
                break;
            case R.id.iv_local_store:
            case R.id.lin_look_store:
            case R.id.location_shop:
            case R.id.rl_store_service:
                // Branch id and coordinates are read at click time, so the store list uses the
                // latest values held in ParamUtils.
                CircledoingActivity.newIntance(_mActivity, "https://h5.jobs.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId()
                        + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude(), "门店详情", "");
                break;
            case R.id.btn_chat_findjob:
            case R.id.rl_chat_job:
            case R.id.iv_chat_findjob:
                connectServerOnLine();
                break;
            case R.id.rl_oversea_job:
                // Token and uid are read from ParamUtils at click time.
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.jobs.example/oversea/views/overseasList.html?appSource=android&token="
                        + ParamUtils.getToken() + "&appUserId=" + ParamUtils.getUid(), "海外工作", "");
                break;
            case R.id.rl_professional_education:
                WebViewWithTitleActivity.newIntance(_mActivity, "https://training.jobs.example/#/?appkey=" + ParamUtils.getAppKey()
                        + "&appSource=android&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId()
                        + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude(), "职业培训班", "");
                break;
            case R.id.btn_every_chek_corn:
                // Type 74 opens only when isLoginOrBind returns true; otherwise nothing opens from
                // here.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                    openPage(74);
                }
                break;
            case R.id.rl_wechat:
            case R.id.tv_copy_wechat:
                copyWeChat();
                break;
            case R.id.rl_salaryhelper:
                startActivity(new Intent(_mActivity, EmploHelperActivity.class));
                break;
            case R.id.backImg:
            case R.id.backImg2:
                // Both back images defer to the activity's own back handling.
                _mActivity.onBackPressed();
                break;
        }
    }

    private void openPage(int type) {
        Bundle bundle = new Bundle();
        // The bundle carries only the type number.
        bundle.putInt("type", type);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    /**
     * 连接客服在线: 登录并绑定手机后进入客服会话
     */
    private void connectServerOnLine() {
        // The chat opens only when isLoginOrBind returns true for the customer-service request
        // codes.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            // The service account id goes under three keys: userId, userid and fromUserid.
            // userLogo is added only when a stored image path exists, while toUserLogo is always
            // empty.
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "service_account");
            intent.putExtra("userid", "service_account");
            intent.putExtra("fromUserid", "service_account");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    //首页招聘会入口
    private void goWebFailJob() {
        // Token, user id and channel code are read when the entry is clicked; an empty token
        // simply gives an empty token parameter.
        String urlstr = "https://h5.jobs.example/employV2/index.html?source=5&token=" + ParamUtils.getToken() +
                "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY" + "&fromkey=YOUR_FROM_KEY" + "&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, urlstr, "招聘会", "");
    }

    /**
     * 复制客服微信号; 装了微信时, 能打开微信的页面 (3, 7) 稍后打开
     */
    private void copyWeChat() {
        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The account is copied whether or not WeChat is installed; only the toast and the
        // follow-up differ.
        cmb.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
        if (iwxapi.isWXAppInstalled()) {
            ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
            delayToWeChat();
        } else {
            showToast("您未安装微信,请安装后重试");
        }
    }

    /**
     * Empty here, so on pages that do not override it, a copy ends with the toast.
     */
    protected void delayToWeChat() {
    }

    /**
     * 登录用户进入本页时弹一次红包中心
     */
    private void showRedBao() {
        // The listener is attached only when the dialog is first created, so redPacketListener
        // runs once per fragment instance.
        if (redPacketCenterDialog == null) {
            redPacketCenterDialog = new RedPacketCenterDialog(_mActivity);
            redPacketCenterDialog.setOnDialogClickListener(redPacketListener());
        }
        // show is called on every showRedBao call, including each time freshaUserInfo passes true.
        redPacketCenterDialog.show();
    }

    public void showToast(String message) {
        ToastUtil(message);
    }

    /**
     * Views are unbound in onDestroyView, so a late response must not touch them.
     */
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            // Both are finished, so one call ends whichever gesture is active.
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed while the activity is still attached; the dialog object itself is kept for
        // reuse by showRedBao.
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }
        ButterKnife.unbind(this);
    }
}
