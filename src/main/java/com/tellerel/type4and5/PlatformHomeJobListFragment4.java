/*
 * Drives a home screen that lists jobs page by page for the chosen city, with a top ad banner, a
 * store entry, a contact-number strip, three horizontal category selectors and keyword shortcuts
 * to a search page. A pull gesture or a call to startRefresh runs onRefresh, which asks the
 * presenter for the banner, page 1 of jobs, store availability and sometimes the contact number.
 * The answers come back through the refresh* view methods, which use mIsRefresh and mIndex to
 * choose between replacing and appending. The city comes from saved preferences, location
 * callbacks or the city picker, and is written back to the cityName, citycode and cityCodeSecond
 * preferences that the request builders read. EventBus messages change the city, replace the
 * filter fields used by getJobList, or resume actions that waited for login or phone binding.
 * Setup runs in onLazyInitView, and onDestroyView dismisses the dialogs, removes the listeners and
 * unbinds the views.
 */
package com.tellerel.type4and5;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.BottomBannerModel;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.activity.BestJobActivity;
import com.renmezo.youlan.mvp.view.activity.BindMobileActivity;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.ResumeGuidanceActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.SmallTopBannerAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.HomeGoodJobDialogFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.data.model.HomeWeChatNum;
import com.renmezo.youlan.rxmvp.util.SpanUtil;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.util.applib.controller.HXSDKHelper;
import com.renmezo.youlan.util.update.UpdateChecker;
import com.renmezo.youlan.witgets.BottomBar;
import com.renmezo.youlan.witgets.UPMarqueeView;
import com.renmezo.youlan.witgets.dialog.FullDaySalaryDialog;
import com.renmezo.youlan.witgets.dialog.RedPacketCenterDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.tellerel.LeftAdapter;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SortBean;
import com.tellerel.type2.LeftAdapter2;
import com.tellerel.type3.LeftAdapter3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, the location callback target, the chat event listener, the
 * good-job dialog callback and the search box's TextWatcher; each interface is implemented by
 * methods further down.
 */
public class PlatformHomeJobListFragment4 extends BaseMvpFragment<PlatformHomeJobListPresenter4> implements PlatformJobListContract4
        .View, LocationMyaddress.locatioMyAddress, EMEventListener, HomeGoodJobDialogFragment.CallBannerName, TextWatcher {
    @Bind(R.id.et_search_keyword)
    EditText mEtSearchKeyword;
    @Bind(R.id.bottom_adv_banner)
    ImageView bottom_adv_banner;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    /**
     * These request codes are handed in pairs to IsLoginAndBindPhone.isLoginOrBind as the login
     * and bind codes of one action. refreshData matches the same values from RefreshUrl events to
     * resume that action, so each value must stay distinct from every other case in that switch.
     */
    public static final int mToBindBestJOBValue = 644601;//最优岗位-需绑定手机号
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindKeFu = 644607;
    private static final int mToLoginKeFu = 644606;
    private static final int mLoginFail = 774634;
    private static final int mBindFail = 774635;
    private static final int mLoginGames = 774636;//登录进入闪电玩
    private static final int mBindGames = 774637;//绑定进入闪电玩
    private static final int mToBindSign = 90900;
    private static final int mToLoginSign = 90999;
    /**
     * Stored in MyApplication by openWechat just before the external app is opened.
     */
    private final int MSG_OPEM_WECHAT = 90992;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.iv_local_store)
    ImageView iv_local_store;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.location_shop)
    TextView location_shop;
    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.tv_jyTxt)
    TextView tv_jyTxt;
    @Bind(R.id.tv_ybyxTxt)
    TextView tv_ybyxTxt;
    @Bind(R.id.tv_dqgcTxt)
    TextView tv_dqgcTxt;
    @Bind(R.id.tv_yyTxt)
    TextView tv_yyTxt;
    @Bind(R.id.tv_kjTxt)
    TextView tv_kjTxt;
    @Bind(R.id.tv_gcglTxt)
    TextView tv_gcglTxt;
    @Bind(R.id.tv_lcyxTxt)
    TextView tv_lcyxTxt;
    @Bind(R.id.tv_bkTxt)
    TextView tv_bkTxt;
    @Bind(R.id.tv_985Txt)
    TextView tv_985Txt;
    @Bind(R.id.tv_211Txt)
    TextView tv_211Txt;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.rl_screen)
    LinearLayout rl_screen;
    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.tv_return_tip)
    TextView tv_return_tip;
    TextView tv_addjob_tip;
    TextView tv_addservice_tip;
    @Bind(R.id.lion_tool_bar)
    LinearLayout toolbar;
    @Bind(R.id.float_chat_find_work)
    LinearLayout float_chat_find_work;
    @Bind(R.id.btn_earn_most)
    Button btn_earn_most;
    @Bind(R.id.btn_new_post)
    Button btn_new_post;
    @Bind(R.id.btn_recommend)
    Button btn_recommend;
    @Bind(R.id.btn_chat_findjob)
    FrameLayout btn_chat_findjob;
    @Bind(R.id.btn_every_chek_corn)
    FrameLayout btn_every_chek_corn;
    @Bind(R.id.tv_tips01)
    TextView tv_tips01;
    @Bind(R.id.rl_check_salary)
    RelativeLayout rl_check_salary;
    @Bind(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    private LeftAdapter leftAdapter;

    @Bind(R.id.rv_sort_left2)
    RecyclerView leftRecyclerView2;
    private LeftAdapter2 leftAdapter2;
    @Bind(R.id.rv_sort_left3)
    RecyclerView leftRecyclerView3;
    private LeftAdapter3 leftAdapter3;

    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.tv_left3)
    TextView tv_left3;
    /**
     * Checked in onResume and onPause; when it is null or on position 0, the page start and end
     * analytics events are sent.
     */
    private static BottomBar mBottomBar;
    private ArrayList<String> MarqueeList = new ArrayList<>();//轮播公告显示列表
    /**
     * Set by refreshWeChatNum and copied to the clipboard by the rl_wechat and tv_copy_wechat
     * clicks; it stays empty until a response with a non-empty account arrives.
     */
    private String mWeChatNum = "";
    private IWXAPI iwxapi;
    private String changecurrentCity;
    private HomeGoodJobDialogFragment GoodJobDialog;
    @Bind(R.id.award_upmarquee_view)
    UPMarqueeView award_upmarquee_view;
    private View marqueeViewContent;//轮播公告View
    private View awardmarqueeViewContent;//轮播公告View
    private List<View> awardviews = new ArrayList<>();
    private LocationMyaddress mLocationMyAddress;
    private String searchName;
    private String majorName;
    private String servicecount;
    private String addcount;
    private BottomBannerModel mBottomBannerModel;
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    private StringTagAdapter mScreenAdapter;
    List<View> mListViews = new ArrayList<>();
    private int mScrollHeight;
    RedPacketCenterDialog redPacketCenterDialog = null;
    private boolean isHasShopStore;
    /**
     * True while the pending job response belongs to a reload of page 1, and false for a
     * load-more. refreshJobList and refreshBottomBanner branch on it, so onRefresh, onLoadMore and
     * changeCityd set it before anything is requested.
     */
    private boolean mIsRefresh = true;
    /**
     * mTopBannerLists and mToplist are kept parallel: image i shown by the banner comes from
     * record i, which lets TopBannerDelegate map a tapped position back to its record.
     */
    private List<AdvResourcePubRecord> mTopBannerLists = new ArrayList<>();
    private List<String> mToplist = new ArrayList<>();
    /**
     * Last city name shown. changeCityd compares each incoming name with it to decide whether the
     * city really changed.
     */
    private String mPreCity;
    private ProgressLayout mProgressLayout;
    private FilterHomeData filterData;
    private int filterPosition = -1;
    private boolean isTopBanner;
    private List<CityId> cityIds = new ArrayList<>();
    List<JobDataModel.JobModel> mJobListData = new ArrayList<>();
    /**
     * Set by changeCityd when the city differs, and consumed and reset to false in onRefresh,
     * which then asks for the contact number again.
     */
    private boolean isChangeCity = false;
    /**
     * A page shorter than this tells refreshJobList there are no further pages. getJobList sends
     * the literal "20" as pageSize, so the two values must agree.
     */
    private final int mPageSize = 20;
    /**
     * Reset to 1 on each refresh and incremented before each load-more request, so the first
     * load-more asks for page 2.
     */
    private int mIndex = 1;//当前页数
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    private boolean isRefreshing = true;
    /**
     * Filter values sent by getJobList. They start at these defaults and are replaced together by
     * changeHomePageData.
     */
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0";
    /**
     * Sort order sent as "sort". The three sort buttons wired in initTagFlowData set it to "0",
     * "1" or "2".
     */
    private String mOderType = "0";
    private FullDaySalaryDialog mFullDaySalaryDialog;
    private String jiesuantype = "0";
    private String salaryTypes = "2";

    /**
     * Creates the fragment with an empty argument bundle; this class reads none of its arguments.
     */
    public static PlatformHomeJobListFragment4 newInstance() {
        Bundle bundle = new Bundle();
        PlatformHomeJobListFragment4 fragment = new PlatformHomeJobListFragment4();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Shows or hides the three store entry views from the shop response. A null response, or any
     * code other than "10000", hides them and clears isHasShopStore. The null check on the views
     * returns early when the response arrives after ButterKnife has cleared the bound fields.
     */
    @Override
    public void refreshShopData(YanlanShopList data) {
        if (iv_local_store == null || location_shop == null) {
            return;
        }
        if (data == null) {
            isHasShopStore = false;
            iv_local_store.setVisibility(View.GONE);
            location_shop.setVisibility(View.GONE);
            lin_look_store.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.equals(data.getCode(), "10000")) {
            isHasShopStore = false;
            iv_local_store.setVisibility(View.GONE);
            location_shop.setVisibility(View.GONE);
            lin_look_store.setVisibility(View.GONE);
            return;
        }

        // The flag picks which branch_id the store list page opens with in onViewClicked.
        isHasShopStore = true;
        iv_local_store.setVisibility(View.VISIBLE);
        location_shop.setVisibility(View.VISIBLE);
        lin_look_store.setVisibility(View.VISIBLE);
    }

    /**
     * Ends both the refresh header and the load-more footer, whichever is showing; nothing happens
     * once the layout field is null.
     */
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }


    /**
     * Shows the contact strip only when the response carries a non-empty account. When the display
     * text contains the account, the text is split around its first occurrence so that the account
     * alone gets a red background and white text. For example, text "add X today" with account "X"
     * gives the front part "add " and the back part " today". When the text does not contain the
     * account, only the highlighted account is shown.
     */
    @Override
    public void refreshWeChatNum(HomeWeChatNum data) {
        if (rl_wechat == null || tv_tips01 == null) {
            return;
        }
        if (data == null || data.getData() == null) {
            rl_wechat.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(data.getData().getWxAccount())) {

            rl_wechat.setVisibility(View.VISIBLE);
            String textFront = "";
            String textBack = "";
            mWeChatNum = data.getData().getWxAccount();
            if (!TextUtils.isEmpty(data.getData().getWxText()) && data.getData().getWxText().contains(data.getData().getWxAccount())) {
                int startIndex = data.getData().getWxText().indexOf(data.getData().getWxAccount());
                textFront = data.getData().getWxText().substring(0, startIndex);
                textBack = data.getData().getWxText().substring(startIndex + data.getData().getWxAccount().length(), data.getData().getWxText().length());
            } else {
                textFront = textBack = "";
            }
            SpanUtil.create().addSection(textFront).addBackColorSection(mWeChatNum, Color.RED).setForeColor(mWeChatNum,
                    Color.WHITE).addSection(textBack).showIn(tv_tips01);

            //更新最新的微信号
            AbSharedUtil.putString(_mActivity, "home_wechat_num", data.getData().getWxAccount());
        } else {
            rl_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current branch id and the account saved by refreshWeChatNum. onRefresh calls it
     * only on the first refresh after the app opens, or after a city change.
     */
    public void requestWeChatNum() {
        Map<String, String> data = new HashMap<>();
        data.put("branchId", ParamUtils.getBranchId());
        data.put("wxAccount", AbSharedUtil.getString("home_wechat_num"));
        getPresenter().requestWeChatNum(data);
    }

    /**
     * Merges one page of jobs into the list. A refresh replaces mJobListData and gives it to the
     * adapter again; a load-more appends through addMoreData. Load-more stays enabled only after a
     * full page: with mPageSize 20, a page of 20 rows keeps it on and a page of 13 turns it off.
     * The maximum return fee tip is shown only for a non-empty page that carries a fee.
     */
    @Override
    public void refreshJobList(JobDataModel jobData) {
        if (twinkling_refreshlayout == null) {
            return;
        }
        if (jobData != null && jobData.getData() != null && jobData.getData().size() > 0) {
            if (!TextUtils.isEmpty(jobData.getMaxReturnFee())) {
                tv_return_tip.setVisibility(View.VISIBLE);
                tv_return_tip.setText(jobData.getMaxReturnFee() + "元");
            } else {
                tv_return_tip.setVisibility(View.GONE);
            }

            if (mIsRefresh) {
                mJobListData.clear();
                mJobListData.addAll(jobData.getData());
                mJobDataAdapter.setData(mJobListData);
                twinkling_refreshlayout.finishRefreshing();
                if (jobData.getData().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            } else {
                mJobDataAdapter.addMoreData(jobData.getData());
                twinkling_refreshlayout.finishLoadmore();
                if (jobData.getData().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }
        } else {
            // An empty or missing page. On a refresh the list is cleared and load-more is switched
            // off. On a load-more the footer closes and no further pages are offered.
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData.clear();
                // An error status with exactly this message shows the cleared list and stops. In
                // every other case an empty data list adds nothing, so the list shown is still
                // empty.
                if (jobData != null && TextUtils.equals(jobData.getStatus(), "error") && TextUtils.equals(jobData.getMsg(), "操作错误")) {
                    mJobDataAdapter.setData(mJobListData);
                    return;
                }
                if (jobData != null && jobData.getData() != null) {
                    mJobListData.addAll(jobData.getData());
                    mJobDataAdapter.setData(mJobListData);
                } else {
                    mJobDataAdapter.setData(mJobListData);
                }
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * Fills the top banner from the ad response. A pending refresh is finished before the view
     * check, so the refresh ends even when the banner view is gone. A null or empty response
     * leaves the banner and its placeholder as they were.
     */
    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList data) {
        if (mIsRefresh && twinkling_refreshlayout != null) {
            //轮播图结束才结束刷新
            twinkling_refreshlayout.finishRefreshing();
        }
        if (mBannerHomeTop == null) {
            return;
        }
        if (data != null && data.data != null && !data.data.isEmpty()) {
            List<AdvResourcePubRecord> model = data.data;
            if (model != null && !model.isEmpty()) {
                ViewUtils.setViewVisable(mBannerHomeTop);
                ViewUtils.setViewGone(mLlNoBanner);
                isTopBanner = true;
                mTopBannerLists.clear();
                mTopBannerLists.addAll(model);
                mToplist.clear();
                // Each record must have a non-null resource; one without it throws here and leaves
                // the banner unchanged.
                for (AdvResourcePubRecord advResourcePubRecord : mTopBannerLists) {
                    mToplist.add(advResourcePubRecord.getResource().getThumbImageUrl());
                }
                mBannerHomeTop.setData(mToplist, null);
                if (mBannerHomeTop.getViewPager() != null) {
                    // Registers the pager and its image URLs with GrowingIO for banner tracking;
                    // this is skipped while the banner has no pager.
                    GrowingIO.trackBanner(mBannerHomeTop.getViewPager(), mToplist);
                }
            } else {
                isTopBanner = false;
                ViewUtils.setViewGone(mBannerHomeTop);
                ViewUtils.setViewVisable(mLlNoBanner);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    /**
     * Each call builds a new presenter bound to this view and the host activity.
     */
    @Override
    protected PlatformHomeJobListPresenter4 getPresenter() {
        return new PlatformHomeJobListPresenter4(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition4;
    }
    /*left*/
    private final List<SortBean> mLeftList = new ArrayList<>();
    private final List<SortBean> mLeftList2 = new ArrayList<>();
    private final List<SortBean> mLeftList3 = new ArrayList<>();

    {
        // Runs before the constructor body, so the lists are full before initLeftView hands them
        // to the adapters. Every top-level entry gets its array index as bigSortId, plus ten child
        // entries with ids 0 to 9 named "小标签" followed by the id.
        final String[] bigName = new String[]{"北京市",
                "上海市",
                "天津市",
                "江苏省",
                "河北省",
                "陕西省",
                "山西省",
                "浙江省",
                "广东省",
                "江西省",};

        for (int i = 0; i < bigName.length; i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = i;
            sortBean.bigSortName = bigName[i];

            List<SortBean.ListBean> list = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                SortBean.ListBean listBean = new SortBean.ListBean();
                listBean.smallSortId = j;
                listBean.smallSortName = "小标签" + j;
                list.add(listBean);
            }
            sortBean.list = list;
            mLeftList.add(sortBean);
        }
        /*类型*/
        final String[] bigName2 = new String[]{"成考",
                "自考",
                "远程"};

        for (int i = 0; i < bigName2.length; i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = i;
            sortBean.bigSortName = bigName2[i];

            List<SortBean.ListBean> list = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                SortBean.ListBean listBean = new SortBean.ListBean();
                listBean.smallSortId = j;
                listBean.smallSortName = "小标签" + j;
                list.add(listBean);
            }
            sortBean.list = list;
            mLeftList2.add(sortBean);
        }

        /*学历*/
        final String[] bigName3 = new String[]{"专升本",
                "高起专",
                "中专"};

        for (int i = 0; i < bigName3.length; i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = i;
            sortBean.bigSortName = bigName3[i];

            List<SortBean.ListBean> list = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                SortBean.ListBean listBean = new SortBean.ListBean();
                listBean.smallSortId = j;
                listBean.smallSortName = "小标签" + j;
                list.add(listBean);
            }
            sortBean.list = list;
            mLeftList3.add(sortBean);
        }
    }

    /**
     * Sets up the three horizontal selectors. Each has its own adapter, its stored index (indexmm,
     * indexmm2, indexmm3) and its key (searchKey, searchKey2, searchKey3). Tapping an item stores
     * its index and name, sets the matching "all" label's background to shpe1 and calls
     * setSelectedPosition with the index and 0. Tapping the "all" label sets shpe2, calls
     * setSelectedPosition with the stored index and 9, and sets the key to "全部". The views must
     * already be bound, as they are when onLazyInitView calls this.
     */
    public void initLeftView() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        leftRecyclerView.setLayoutManager(mLayoutManager1);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        leftRecyclerView2.setLayoutManager(mLayoutManager2);
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getContext());
        mLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        leftRecyclerView3.setLayoutManager(mLayoutManager3);
        /*城市*/
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new LeftAdapter();
        leftAdapter.setListData(mLeftList);
        leftRecyclerView.setAdapter(leftAdapter);
        /*类型*/
        ((SimpleItemAnimator) leftRecyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter2 = new LeftAdapter2();
        leftAdapter2.setListData(mLeftList2);
        leftRecyclerView2.setAdapter(leftAdapter2);
        /*学历*/
        ((SimpleItemAnimator) leftRecyclerView3.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter3 = new LeftAdapter3();
        leftAdapter3.setListData(mLeftList3);
        leftRecyclerView3.setAdapter(leftAdapter3);

        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean sort, int index) {
                indexmm = index;
                searchKey = sort.bigSortName;
                Toast.makeText(getContext(), "1" + sort.bigSortName, Toast.LENGTH_SHORT).show();
                tv_left.setBackgroundResource(R.drawable.shpe1);
                leftAdapter.setSelectedPosition(index, 0);
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left.setBackgroundResource(R.drawable.shpe2);
                // Reuses the last tapped index, which is still 0 when no item has been tapped yet.
                leftAdapter.setSelectedPosition(indexmm, 9);
                searchKey = "全部";
                Toast.makeText(getContext(), "searchKey" + searchKey, Toast.LENGTH_SHORT).show();
            }
        });
        tv_left2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left2.setBackgroundResource(R.drawable.shpe2);
                leftAdapter2.setSelectedPosition(indexmm2, 9);
                searchKey2 = "全部";
                Toast.makeText(getContext(), "searchKey" + searchKey2, Toast.LENGTH_SHORT).show();
            }
        });
        leftAdapter2.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean sort, int index) {
                indexmm2 = index;
                searchKey2 = sort.bigSortName;
                Toast.makeText(getContext(), "1" + sort.bigSortName, Toast.LENGTH_SHORT).show();
                tv_left2.setBackgroundResource(R.drawable.shpe1);
                leftAdapter2.setSelectedPosition(index, 0);
            }
        });

        tv_left3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_left3.setBackgroundResource(R.drawable.shpe2);
                leftAdapter3.setSelectedPosition(indexmm3, 9);
                searchKey3 = "全部";
                Toast.makeText(getContext(), "searchKey" + searchKey3, Toast.LENGTH_SHORT).show();
            }
        });
        leftAdapter3.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean sort, int index2) {
                indexmm3 = index2;
                searchKey3 = sort.bigSortName;
                Toast.makeText(getContext(), "1" + sort.bigSortName, Toast.LENGTH_SHORT).show();
                tv_left3.setBackgroundResource(R.drawable.shpe1);
                leftAdapter3.setSelectedPosition(index2, 0);
            }
        });

    }


    /**
     * Last tapped position in each selector; it is read again when that selector's "all" label is
     * tapped.
     */
    int indexmm = 0;
    int indexmm2 = 0;
    int indexmm3 = 0;
    /**
     * Selected name in each selector, set by item taps or set to "全部" by the "all" labels.
     */
    String searchKey;
    String searchKey2;
    String searchKey3;
    /**
     * Search text handed to the search page. afterTextChanged keeps it equal to the trimmed box
     * text, the keyword tags overwrite it, and every launch of the search page clears it.
     */
    String groupName;
    /**
     * Text of the last keyword tag chosen in onViewClicked.
     */
    String label;


    private void showRedBao() {
    }

    /**
     * Runs the one-time setup when the fragment is first initialised lazily. It registers the app
     * handle, wires the search box, builds the selectors, the refresh layout, the job list and the
     * location lookup, and then picks the starting city. The default city codes are written to
     * preferences before startRefresh because the requests started by onRefresh, such as
     * getTopBannerList, read cityCodeSecond from there.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The handle is used later by the clipboard click, which checks that the app is installed,
        // and by openWechat.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // This fragment is the TextWatcher, so afterTextChanged keeps groupName in step with the
        // box.
        mEtSearchKeyword.addTextChangedListener(this);
        mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action, or an unspecified action that carries a non-null KeyEvent,
                // starts the search. Returning false leaves default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    //执行搜索的操作
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 4162);
                    intent.putExtra("typeStr", groupName);
                    startActivity(intent);
                    // Cleared after the launch, so a later search sends an empty value until the
                    // box text changes again.
                    groupName = "";
                    Log.d("edittexthaha", "点击搜索要做的操作: ");

                }
                return false;
            }
        });
        initLeftView();
        initRefresh();
        initGlobalRecycleView();
        initLoacationAddress();
        job_recyclerView.stopScroll();
        // Starts with sort set 1, the same set that update(1) installs later for most cities.
        initFilterView(1);
        // Marks the recommend button pressed, matching the default mOderType of "0".
        btn_recommend.setPressed(true);
        initTagFlowData();
        initAppBarChangeListener();
        //设置默认地址为上海市
        if (!StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
            mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            tv_select_city.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            mPreCity = AbSharedUtil.getString(_mActivity, "cityName");
        } else {
            mTvHomeCity.setText(Res.getString(R.string.sh));
            tv_select_city.setText(Res.getString(R.string.sh));
            mPreCity = Res.getString(R.string.sh);
            // Code "1" goes with the default city under both keys; getBranchId writes the same
            // pair when no known city is found.
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
        }

        // Fires onRefresh through the layout, which performs the first load of the banner, jobs
        // and stores.
        twinkling_refreshlayout.startRefresh();
        NBSAppAgent.endTracer("onLazyInitView");
    }

    /**
     * Configures the pull-to-refresh layout around the job list and routes its two gestures.
     * onRefresh reloads page 1 together with the banner, the stores and sometimes the contact
     * number. onLoadMore asks only for the next job page.
     */
    private void initRefresh() {
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(40);
        twinkling_refreshlayout.setMaxBottomHeight(80);
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Log.d("zhudongshuaxin", "onRefresh: ");
                // Set before any request so that refreshJobList and refreshBottomBanner treat
                // their answers as a reload.
                mIsRefresh = true;
                getTopBannerList();
                // Reset to 1 before getJobList builds pageNumber from it.
                mIndex = 1;
                getJobList();
                getHasShops(ParamUtils.getBranchId());
                // The contact number is requested again only on the first refresh after the app
                // opens (the is_open_app preference) or after changeCityd flagged a city change.
                // Both flags are cleared here, so the next plain refresh skips the request.
                if (AbSharedUtil.getBoolean(_mActivity, "is_open_app", false) || isChangeCity) {
                    isChangeCity = false;
                    requestWeChatNum();
                    AbSharedUtil.putBoolean(_mActivity, "is_open_app", false);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Incremented before the request, for example from 1 to 2 on the first load-more.
                // It is not rolled back when that page comes back empty.
                mIndex++;
                getJobList();
            }
        });
    }

    /**
     * Routes on the salary status. A response code other than "10000" shows an error toast. Status
     * "200" opens the salary page in a web view with type 17. "100", "101", "103" and "104" open
     * the settings page with type 77 and formType 1. "102" reports missing permission, and any
     * other status, or missing data, shows an error toast.
     */
    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData data) {
        if (data == null || !TextUtils.equals(data.getCode(), "10000")) {
            ToastUtilMsg.showToast(_mActivity, "出错了");
            return;
        }
        LanBeiSalaryUrl lanbeidata = data.getData();
        if (lanbeidata != null) {
            if (TextUtils.equals(lanbeidata.getStatus(), "200")) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", lanbeidata.getLanBeiSalaryUrl());
                bundle.putString("title", "工资详情");
                bundle.putInt("type", 17);
                WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
            } else if (TextUtils.equals(lanbeidata.getStatus(), "100") || TextUtils.equals(lanbeidata.getStatus(), "103") ||
                    TextUtils.equals(lanbeidata.getStatus(), "104") || TextUtils.equals(lanbeidata.getStatus(), "101")) {//设置
                Bundle bundle = new Bundle();
                bundle.putInt("type", 77);
                bundle.putInt("formType", 1);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            } else if (TextUtils.equals(lanbeidata.getStatus(), "102")) {//没有权限
                showToast("没有访问权限！");
            } else {
                showToast("出错了");
            }
        } else {
            showToast("出错了");
        }
    }

    /**
     * Opens the game page in a titled web view when the status is "success". Otherwise it shows
     * the server message, or a generic error when the response is null.
     */
    @Override
    public void refreshShandianGameUrl(GamesInfoData data) {
        if (data != null) {
            //请求成功
            if (TextUtils.equals(data.getStatus(), "success")) {
                WebViewWithTitleActivity.newIntance(_mActivity, data.getGameUrl(), "闪电玩", "");
            } else {
                showToast(data.getMsg());
            }
        } else {
            showToast("出错了！");
        }
    }

    private void requestADlist() {
        HashMap<String, String> map = new HashMap<>();
    }


    /**
     * Sends the app key, client id and token. Every caller in this class first passes the login
     * and bind check that uses the salary codes.
     */
    private void isCheckSalaryPasswordSet() {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        mPresenter.getCheckSalaryPasswordSet(map);
    }

    /**
     * Builds the job query from the current branch, the filter fields, the sort order and page
     * number mIndex, and hands it to the presenter. refreshJobList, the view method for job pages,
     * depends on mIsRefresh still matching this request when the page arrives.
     */
    private void getJobList() {
        Log.d("zhudongshuaxin", "getJobList: ");
        Map params = new HashMap();
        params.put("branchId", ParamUtils.getBranchId());
        params.put("jobLabel", mLable);
        params.put("jobType", mJobType);
        params.put("education", mEducation);
        params.put("salarytotal", mSalary);
        params.put("sort", mOderType);
        params.put("salaryType", salaryTypes);
        params.put("pageNumber", mIndex + "");
        // Must equal mPageSize, which refreshJobList uses to detect the last page.
        params.put("pageSize", "20");
        mPresenter.getJobList(params);
    }

    /**
     * Requests the user profile with the saved uid and token. isneedtackoff is passed along, and
     * freshaUserInfo takes a matching flag that decides whether the dialog logic runs. onResume
     * passes false; the 744603 event passes true when a token is saved.
     */
    private void getuserInfo(boolean isneedtackoff) {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("uid", AbSharedUtil.getString(_mActivity, "uid"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mPresenter.getUserInfo(map, isneedtackoff);
    }

    /**
     * 跟新用户信息
     *
     * @param entiy
     */
    @Override
    public void freshaUserInfo(final PersonalCenterInfo entiy, boolean isneedTackOff) {
        if (entiy == null) {
            return;
        }
        // The chat nickname is updated on a separate thread, and every exception is swallowed, so
        // a chat SDK failure cannot stop the dialog logic below.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMChatManager.getInstance().updateCurrentUserNick(entiy.getFullName());
                    } catch (Exception e) {
                    }
                }
            }).start();
        } catch (Exception e) {
        }
        // Without the flag, only the nickname is updated.
        if (!isneedTackOff) {
            return;
        }
        // The full-day salary dialog appears only for employment status "1" or "2" together with
        // the week-salary flag "1", and only while the showFullDaySalaryDialog preference is still
        // true. That preference is set to false right after the dialog is shown, so the dialog
        // appears once until the preference is reset. Every other case calls showRedBao.
        if (TextUtils.equals(entiy.getEmploymentStatus(), "1") || TextUtils.equals(entiy.getEmploymentStatus(), "2")) {
            if (TextUtils.equals(entiy.getIsWeekSalaryUser(), "1")) {//当前是日清用户
                if (AbSharedUtil.getBoolean(_mActivity, "showFullDaySalaryDialog", true)) {
                    showFullDaySalaryDialog();
                    AbSharedUtil.putBoolean(_mActivity, "showFullDaySalaryDialog", false);
                } else {
                    showRedBao();
                }
            } else {
                showRedBao();
            }
        } else {
            showRedBao();
        }
    }

    /**
     * Creates the dialog lazily and reuses it; the click listener is set again on each show,
     * replacing the previous one. The receive button goes through the login and bind check with
     * the sign-in codes, and refreshData opens the same type 74 page for those codes.
     */
    private void showFullDaySalaryDialog() {
        if (mFullDaySalaryDialog == null) {
            mFullDaySalaryDialog = new FullDaySalaryDialog<>(_mActivity);
        }
        mFullDaySalaryDialog.show();
        mFullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.tv_cancle:
                        mFullDaySalaryDialog.dismiss();
                        break;
                    case R.id.tv_receive:
                        mFullDaySalaryDialog.dismiss();
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 74);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called only from goToGames, after the login and bind check.
     */
    private void requestShanDianGamesUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        mPresenter.getrequestShanDianGamesUrl(map);
    }


    /**
     * An empty branch id falls back to the saved cityCodeSecond, so the store query then uses the
     * saved city code instead.
     */
    private void getHasShops(String branchId) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(branchId)) {
            map.put("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            map.put("branch_id", branchId);
        }
        mPresenter.getShopData(map);
    }

    /*获取底部广告位*/
    private void getTopBannerList() {
        // Fetches the ads for the saved city code. refreshBottomBanner puts the resulting images
        // into the top banner and ends a pending refresh.
        Map<String, String> map = new HashMap<String, String>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(mContext));
        map.put("token", AbSharedUtil.getString(mContext, "token"));
        map.put("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        mPresenter.getBottomBanner(map);
    }

    /**
     * 初始化全局RecycleView
     */
    private void initGlobalRecycleView() {
        // Order matters: initJobAdapter must build mJobDataAdapter before it is attached below.
        mListViews.clear();
        calcCount();
        initBannerView();
        initJobAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        job_recyclerView.setLayoutManager(layoutManager);
        job_recyclerView.setAdapter(mJobDataAdapter);
    }

    /**
     * Counts whole days from a fixed reference day to today with getGapCount. Today is first
     * formatted to a date string and parsed back, which drops the time of day. A parse failure is
     * printed and gives 0.
     */
    private int calcCount() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        String startTime = sdf.format(new Date(now));
        int diffDayCount = 0;
        try {
            Date fur = sdf.parse(startTime);
            Date old = sdf.parse("2018-08-03");
            diffDayCount = getGapCount(old, fur);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return diffDayCount;
    }

    //传递时间 返回时间间隔
    public static int getGapCount(Date startDate, Date endDate) {
        // Both dates are moved to local midnight before subtracting, so the time of day does not
        // count: 10:00 on one day to 09:00 two days later gives 2. The millisecond difference is
        // divided by 86,400,000 and truncated, and an end date before the start date gives a
        // negative count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }


    /**
     * Rounds the banner and its empty placeholder with radius 10, then sets the banner's adapter
     * and click delegate. The images arrive later through setData in refreshBottomBanner.
     */
    private void initBannerView() {
        GlideUtils.setClipViewCornerRadius(mBannerHomeTop, 10);
        GlideUtils.setClipViewCornerRadius(mLlNoBanner, 10);
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<String>());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }

    /**
     * Turns a banner tap into the record at the same position. This depends on mTopBannerLists and
     * the banner's data always being replaced together, as refreshBottomBanner does.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            AdvResourcePubRecord advResourcePubRecord = mTopBannerLists.get(position);
            if (advResourcePubRecord != null) {
                handleAdvResourcePubRecord(advResourcePubRecord);
            }
        }
    }


    /**
     * Works out the city and branch codes again from preferences, without starting a refresh as
     * onSuccess does.
     */
    @Override
    public void callSuccess() {
        getBranchId();
    }


    /**
     * Location callback: works out the city from the saved name and the located address, then
     * reloads everything for it. Any exception thrown here is printed and ignored.
     */
    @Override
    public void onSuccess() {
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            getBranchId();
            twinkling_refreshlayout.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only new-message events are handled. While the app is in the background the message goes to
     * the chat helper's notifier; in the foreground nothing happens here. Offline-message events,
     * also registered in onResume, fall to the default case.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                final EMMessage message = (EMMessage) event.getData();
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Dispatches an ad tap by the resource type string. Most types open a
     * PlatformForFragmentActivity page with a type number and the resource value, some open web
     * views, and types "5", "8" and "12" depend on login state. Each branch has its own fast
     * double-click guard except type "14". A record with a null resource throws on the first
     * getter, and a null type string throws before any branch runs.
     */
    private void handleAdvResourcePubRecord(AdvResourcePubRecord advResourcePubRecord) {
        if (advResourcePubRecord == null) {
            return;
        }
        String userType = advResourcePubRecord.getResource().getResourceType();
        Log.d("userType==", userType);
        switch (userType) {
            case "1"://岗位
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                UserUtils.getWaparameter(_mActivity, false);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", advResourcePubRecord.getResource().getResourceValue());
                bundle.putString("branchId", ParamUtils.getBranchId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case "2"://圈子
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", 30);
                mBundle.putString("circle_id", advResourcePubRecord.getResource().getResourceValue());
                PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                break;
            case "3"://文章
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Bundle mColumnBundle = new Bundle();
                mColumnBundle.putInt("type", 21);
                mColumnBundle.putString("article_id", advResourcePubRecord.getResource().getResourceValue());
                PlatformForFragmentActivity.newInstance(_mActivity, mColumnBundle);
                break;
            case "4"://H5
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                String user_url = UserUtils.getWaparameters(_mActivity, advResourcePubRecord.getResource().getResourceValue(), true);
                Log.d("user_url ==", user_url);
                CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                break;
            case "5"://本月预计工资接口 isCheckSalaryPasswordSet
                // Uses the salary codes, so refreshData can resume this check after login or
                // binding.
                if (!CommonUtil.isFastDoubleClick()) {
                    //登录并绑绑定
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        isCheckSalaryPasswordSet();
                    }
                }
                break;
            case "6":
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                break;
            case "7":
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle mBundleFouth = new Bundle();
                mBundleFouth.putInt("type", 14);
                PlatformForFragmentActivity.newInstance(_mActivity, mBundleFouth);
                break;
            case "8"://引导最优岗位界面
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }

                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                MobclickAgent.onEvent(_mActivity, "work_robot");

                // Routing by saved state: with no token the resume guidance page opens; with a
                // token but no secure mobile, binding opens with mToBindBestJOBValue, which
                // refreshData later resumes; with both, the best-job page opens.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    //未登录
                    Intent intent = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//未绑定
                    BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                } else {
                    Intent intent = new Intent(_mActivity, BestJobActivity.class);
                    startActivity(intent);
                }
                break;
            case "9"://在线课堂
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String net_url_online_study = UserUtils.getWaparameterOnLineCource(_mActivity, advResourcePubRecord.getResource().getResourceValue(), false);
                Log.d("user_url ==", net_url_online_study);
                WebViewWithTitleActivity.newIntance(_mActivity, net_url_online_study, "在线课堂", "");
                break;
            case "10":
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle upgradeBundle = new Bundle();
                upgradeBundle.putInt("type", 45);
                PlatformForFragmentActivity.newInstance(_mActivity, upgradeBundle);
                break;
            case "11":
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle serviceBundle = new Bundle();
                serviceBundle.putInt("type", 52);
                PlatformForFragmentActivity.newInstance(_mActivity, serviceBundle);
                break;
            case "12"://闪电玩
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                goToGames();
                break;
            case "14":
                Bundle monthSignBundle = new Bundle();
                monthSignBundle.putInt("type", 59);
                PlatformForFragmentActivity.newInstance(_mActivity, monthSignBundle);
                break;
            case "88888"://活动
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String params = null;
                String activeStatus = null;
                // Version gating for activities. An empty resource version passes "4". An app
                // version at least equal to the resource version passes the record's active status
                // when it is "1" or "2", and null otherwise. An older app passes "3". For example,
                // app version 120 with resource version "100" takes the middle path. A non-numeric
                // resource version throws NumberFormatException from Integer.valueOf.
                int versionNumber = APPConfig.getVersionNumber(_mActivity);//获取当前App的版本


                String activitiesId = advResourcePubRecord.getResource().getResourceValue();
                if (TextUtils.isEmpty(advResourcePubRecord.getResource().getVersionNumber())) {
                    params = UserUtils.getParamsforActivities(_mActivity, activitiesId, "4");
                } else if (versionNumber >= Integer.valueOf(advResourcePubRecord.getResource().getVersionNumber())) {
                    if (advResourcePubRecord.getResource().getActiveStatus().equals("1")) {
                        activeStatus = "1";
                    } else if (advResourcePubRecord.getResource().getActiveStatus().equals("2")) {
                        activeStatus = "2";
                    }
                    params = UserUtils.getParamsforActivities(_mActivity, activitiesId, activeStatus);
                } else {
                    params = UserUtils.getParamsforActivities(_mActivity, activitiesId, "3");
                }
                WebViewWithTitleActivity.newIntance(_mActivity, params, "", "");
                break;
        }
    }

    /**
     * Handles any successful result that carries both picked_city and picked_city_id, whatever the
     * request code, including the city picker started with 233. The name and id go to the two
     * labels and the three city preferences, then a changeCity event is posted for changeCityd to
     * refresh the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
                    String cityName = data.getStringExtra("picked_city");
                    String cityId = data.getStringExtra("picked_city_id");
                    mTvHomeCity.setText(cityName);
                    tv_select_city.setText(cityName);
                    AbSharedUtil.putString(_mActivity, "cityName", cityName);
                    AbSharedUtil.putString(_mActivity, "citycode", cityId);
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
                    Log.v("TAG", "alex cityId==" + cityId);
                    // Posting on the default EventBus delivers the change to every registered
                    // subscriber, not only to this fragment.
                    EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
                }
                break;
        }
    }

    /**
     * Receives city changes from EventBus, including the one posted by onActivityResult. It
     * updates both labels and sets isChangeCity when the name differs from mPreCity, so onRefresh
     * asks for the contact number again. It then restarts the refresh and switches the sort
     * options for that city. The same name twice in a row refreshes without setting the flag.
     */
    @Subscribe
    public void changeCityd(changeCity mAdGroupSelect) {
        if (mAdGroupSelect == null || TextUtils.isEmpty(mAdGroupSelect.getmCityName())) {
            return;
        }
        changecurrentCity = mAdGroupSelect.getmCityName();
        mTvHomeCity.setText(mAdGroupSelect.getmCityName());
        tv_select_city.setText(mAdGroupSelect.getmCityName());

        if (!TextUtils.equals(mPreCity, mAdGroupSelect.getmCityName())) {//切换城市
            isChangeCity = true;
        } else {
            isChangeCity = false;
        }
        mPreCity = mAdGroupSelect.getmCityName();

        Toast.makeText(_mActivity, "已为您切换" + mAdGroupSelect.getmCityName() + "分站", Toast.LENGTH_SHORT).show();
        mIsRefresh = true;
        twinkling_refreshlayout.startRefresh();
        // Runs after startRefresh and only replaces filterData, which none of the requests built
        // in this class read.
        getCurrentCityFilterSort(changecurrentCity);//改变城市之后自动切换综合排序 与 排序筛选 选项
    }

    /**
     * Replaces the job filters from a filter event and restarts the refresh, so getJobList sends
     * the new label, type, education, salary and salary type. jiesuantype is stored too.
     */
    @Subscribe
    public void changeHomePageData(ChangeDataHomePage mChangeDataHomePage) {
        mLable = mChangeDataHomePage.getJobWafre();
        mJobType = mChangeDataHomePage.getJobType();
        mEducation = mChangeDataHomePage.getJobEdu();
        mSalary = mChangeDataHomePage.getJobSalary();
        jiesuantype = mChangeDataHomePage.getJobSettlementType();
        salaryTypes = mChangeDataHomePage.getJobSalaryType();
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * Opens the game only for a logged-in, bound user. Otherwise isLoginOrBind receives
     * mLoginGames and mBindGames, and refreshData calls goToGames again for those values.
     */
    private void goToGames() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginGames, mBindGames)) {
            requestShanDianGamesUrl();
        }
    }

    /**
     * Builds the adapter that binds each job row and opens its detail on tap. The list is cleared
     * first and handed to the adapter at the end, so the adapter and mJobListData start empty and
     * in step.
     */
    private void initJobAdapter() {
        mJobListData.clear();
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth3) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel mModel) {
                // Every visibility is set on both branches because rows are recycled; leaving one
                // side unset would carry a badge over from a previous job.
                if (TextUtils.equals(mModel.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // slanted_tv_hot is hidden in both cases; only img_fullday follows the week-salary
                // flag.
                if (TextUtils.equals(mModel.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(mModel.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    helper.getView(R.id.unit_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, mModel.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(mModel.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, mModel.getRewardPrice() + "元");
                }

                // The county wins over the city: county "A" shows "A"; with no county the city is
                // shown; with neither, the field is empty.
                String addressAll = "";
                if (TextUtils.isEmpty(mModel.getCountyText())) {
                    if (!TextUtils.isEmpty(mModel.getCityText())) {
                        addressAll += mModel.getCityText();
                    }
                } else {
                    addressAll += mModel.getCountyText();
                }
                helper.setText(R.id.tv_focus, addressAll);
                if (TextUtils.isEmpty(mModel.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Up to three labels come from a comma split. For example "a,b" fills the
                    // first two and leaves the third invisible, and any parts beyond the third are
                    // dropped.
                    if (mModel.getJobLabel().contains(",")) {
                        String[] mLableStr = mModel.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_label01).setVisibility(mLableStr.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, mLableStr.length >= 1 ? mLableStr[0] : "");

                        helper.getView(R.id.tv_label02).setVisibility(mLableStr.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, mLableStr.length >= 2 ? mLableStr[1] : "");

                        helper.getView(R.id.tv_label03).setVisibility(mLableStr.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, mLableStr.length >= 3 ? mLableStr[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, mModel.getJobLabel());

                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                helper.setText(R.id.tv_company_name, mModel.getTitle());
                if (TextUtils.isEmpty(mModel.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, mModel.getCompanyName());
                }
                if (TextUtils.isEmpty(mModel.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + mModel.getAgeStr());
                }
                // The bottom strip is hidden only when there is neither a reward nor any label.
                if (TextUtils.isEmpty(mModel.getRewardPrice()) && TextUtils.isEmpty(mModel.getJobLabel())) {
                    helper.getView(R.id.cell_bottom_layout).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.cell_bottom_layout).setVisibility(View.VISIBLE);
                }
                // Glide shows the placeholder while loading and on error, and dontAnimate skips
                // the fade when recycled rows receive new images.
                Glide.with(_mActivity).load(mModel.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        // Opens the job detail (type 55) with the row's job id and branch, marked as coming from
        // the home page, and records the job in a browsing history of at most 50 entries.
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0) {
                    return;
                }
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                String user_url = UserUtils.getWaparameter(_mActivity, false);
                user_url += "&cc=" + MyApplication.getmAppQD();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                bundle.putString("fromWhere", "HomePage");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                // The history is read and written back as a whole list under the
                // JOB_BROWSER_HISTORY key through AbSharedUtil.
                ArrayList<JobDataModel.JobModel> oldJobList = AbSharedUtil.getJobModelList(_mActivity, "JOB_BROWSER_HISTORY");
                // Keeps the newest 50 entries: with 50 saved, the oldest is removed before the
                // append, leaving 50 again.
                if (oldJobList.size() > 49) {
                    oldJobList.remove(0);
                }
                oldJobList.add(mJobDataAdapter.getData().get(position));
                AbSharedUtil.putJobModelList(_mActivity, "JOB_BROWSER_HISTORY", oldJobList);
            }
        });
        mJobDataAdapter.setData(mJobListData);
    }

    //初始化筛选
    private void initFilterView(int makeSureIsSet) {
        //初始化filter所有数据
        filterData = new FilterHomeData();
        //初始化排序数据
        if (makeSureIsSet == 1) {
            // Value 1 selects ModelUtil's default sort data and any other value the back-cost
            // variant, the same choice update makes.
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        //分类数据
        filterData.setCategorys(ModelUtil.getHomeCategoryData());

    }

    /**
     * Wires the three sort buttons. Each one collapses the app bar and sets mOderType ("0"
     * recommend, "1" new posts, "2" earn most). It then restarts the refresh so that getJobList
     * sends the new sort, and moves the selected style (bg_line with dark text) onto itself.
     */
    private void initTagFlowData() {
        btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                appbar.setExpanded(false);
                mOderType = "0";
                twinkling_refreshlayout.startRefresh();
                btn_recommend.setBackgroundResource(R.drawable.bg_line);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_0b231f));
                btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));
            }
        });
        btn_new_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                appbar.setExpanded(false);
                mOderType = "1";
                twinkling_refreshlayout.startRefresh();
                btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setBackgroundResource(R.drawable.bg_line);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_0b231f));
            }
        });
        btn_earn_most.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                appbar.setExpanded(false);
                mOderType = "2";
                twinkling_refreshlayout.startRefresh();
                btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));
                btn_earn_most.setTextColor(getResources().getColor(R.color.color_0b231f));
                btn_earn_most.setBackgroundResource(R.drawable.bg_line);
                btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));
            }
        });
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0 or above) and
     * isRefreshing is true. Once the bar starts to collapse the offset turns negative and
     * refreshing is disabled, so a pull refreshes only from the top of the page. Overscroll stays
     * off in both states.
     */
    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0 && isRefreshing) {
                    twinkling_refreshlayout.setEnableRefresh(true);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                } else {
                    twinkling_refreshlayout.setEnableRefresh(false);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * Loads the branch city table from branch.json into cityIds, which isContant and getCityId
     * search, then starts a location lookup. The listener is created once and reused on later
     * calls, and results arrive through this fragment's location callbacks.
     */
    private void initLoacationAddress() {
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }

    /**
     * Decides the current city in this order: the saved cityName, then the saved USERADDRESS with
     * every "市" removed, then the R.string.sh default. A name found in cityIds is saved with its
     * id from getCityId, and its sort options are applied. An unknown name falls back to the
     * default with code "1". For example, the address "X市" becomes "X", and if cityIds lists "X",
     * its id is stored under both citycode and cityCodeSecond.
     */
    private void getBranchId() {
        String mCN = AbSharedUtil.getString(_mActivity, "cityName");
        String mAddress = AbSharedUtil.getString(_mActivity, "USERADDRESS");
        String new_Location = mAddress.replace("市", "");
        if (TextUtils.isEmpty(mCN) && TextUtils.isEmpty(new_Location)) {
        }
        if (!TextUtils.isEmpty(mCN)) {
            if (isContant(cityIds, mCN)) {
                //有内容
                new_Location = mCN;
                String id = getCityId(new_Location);
                AbSharedUtil.putString(_mActivity, "cityName", new_Location);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);
                mTvHomeCity.setText(new_Location);
                tv_select_city.setText(new_Location);
                mPreCity = new_Location;
                getCurrentCityFilterSort(new_Location);//动态设置排行筛选中筛选的城市排序
            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));
                tv_select_city.setText(Res.getString(R.string.sh));
                mPreCity = Res.getString(R.string.sh);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }


        } else if (!TextUtils.isEmpty(new_Location)) {
            if (isContant(cityIds, new_Location)) {
                //有内容
                String id = getCityId(new_Location);
                AbSharedUtil.putString(_mActivity, "cityName", new_Location);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);
                mTvHomeCity.setText(new_Location);
                tv_select_city.setText(new_Location);
                mPreCity = new_Location;
                getCurrentCityFilterSort(new_Location);//动态设置排行筛选中筛选的城市排序
            } else {
                mTvHomeCity.setText(Res.getString(R.string.sh));
                tv_select_city.setText(Res.getString(R.string.sh));
                mPreCity = Res.getString(R.string.sh);
                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }


        } else {
            mTvHomeCity.setText(Res.getString(R.string.sh));
            tv_select_city.setText(Res.getString(R.string.sh));
            mPreCity = Res.getString(R.string.sh);
            AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
            AbSharedUtil.putString(_mActivity, "citycode", "1");
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
        }
    }

    /**
     * Compares with the part of each stored name before the first "&", using exact equality: for a
     * stored name "A&B", "A" matches but "B" does not. A null or empty list gives false.
     */
    private boolean isContant(List<CityId> cityIds, String city) {
        if (cityIds == null) {
            return false;
        }
        boolean isHasContant = false;
        for (int i = 0; i < cityIds.size(); i++) {
            String contantName = cityIds.get(i).getCityName().split("\\&")[0];
            if (contantName.equals(city)) {
                isHasContant = true;
                break;
            }
        }
        return isHasContant;
    }

    /**
     * Returns the id of the first entry, in list order, whose full name equals or contains
     * cityName, or "1" when none does. Because containment counts, a short name can match a longer
     * entry that appears earlier, and an empty cityName matches the first entry.
     */
    public String getCityId(String cityName) {
        String cityId = "1";
        for (int j = 0; j < cityIds.size(); j++) {
            CityId cityId1 = cityIds.get(j);
            if (TextUtils.equals(cityId1.getCityName(), cityName) || cityId1.getCityName().contains(cityName)) {
                cityId = cityId1.getId();
                break;
            }
        }
        return cityId;
    }

    /**
     * 根据当前城市动态切换综合排序 与 排序筛选 选项
     */
    public void getCurrentCityFilterSort(String currentCity) {
        // An empty name changes nothing. The three listed cities get sort set 2 and every other
        // name gets set 1; for example "苏州" calls update(2).
        if (StringUtils.isEmpty(currentCity)) {
        } else if (currentCity.equals("苏州") || currentCity.equals("无锡") || currentCity.equals("昆山")) {//苏州
            //切换为老的综合选项
            update(2);
        } else { //其他城市
            //切换为新的综合选项
            update(1);
        }
    }

    /**
     * Replaces filterData with a new object that holds only the sort list; the categories set by
     * initFilterView are not carried over.
     */
    public void update(int IsSet) {
        filterData = new FilterHomeData();
        if (IsSet == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
    }

    /**
     * Each resume sends the page-start event when the home tab is current or no bottom bar is set,
     * and registers this fragment for new and offline chat messages. It also refreshes the profile
     * with the dialog flag off, so only the chat nickname is updated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye);
        }
        //注册新消息监听
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,

                        EMNotifierEvent.Event.EventOfflineMessage});

        getuserInfo(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Sends the page-end event under the same condition onResume uses, so start and end stay
        // paired.
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
        }
    }

    /**
     * Resumes actions that waited for login or phone binding, keyed by the code handed to
     * isLoginOrBind: best job, salary check, daily sign-in, support chat, the fair page and the
     * game. Three more values start a phone unbinding request, replay the salary entry click and
     * reload the profile with the dialog flag on. Any other value is ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl mRefreshUrl) {
        switch (mRefreshUrl.getmValue()) {
            case mToBindBestJOBValue://未登录，未绑定
            case mBestJobValue:
            case mBestJobBindValue://已登录，未绑定 去最优岗位
                //跳转最优岗位
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    Intent intent = new Intent(getActivity(), BestJobActivity.class);
                    startActivity(intent);
                }
                break;
            case mToLoginSalaryCheck://未登录，未绑定   进入 每月工资查询
            case mToBindSalaryCheck://已登录，未绑定
                //每月预计工资查询接口
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case mToLoginSign:
            case mToBindSign:
                //每日签到
                Bundle bundle = new Bundle();
                bundle.putInt("type", 74);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case mToBindKeFu:
            case mToLoginKeFu:
                //跟客服通信
                connectServerOnLine();
                break;
            case mBindFail:
            case mLoginFail:
                goFailJob();
                break;
            case mBindGames:
            case mLoginGames:
                goToGames();
                break;
            case 132100:
                requestUnbindTelNum();
                break;
            case 744600:
                // Goes through onViewClicked, including its fast-click guard and the salary login
                // check.
                rl_check_salary.performClick();
                break;
            case 744603://更新用户信息
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    getuserInfo(true);
                } else {
                    showRedBao();
                }
                break;

        }
    }

    /**
     * Scans every installed package for that package name and returns true on the first match. The
     * clipboard click in onViewClicked uses iwxapi.isWXAppInstalled instead.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void refreshJobList_SEARCH_SY(JobDataModel4 data) {

    }

    @Override
    public void openWechat() {
        // Stores MSG_OPEM_WECHAT as the login index in MyApplication, then opens the app through
        // the handle registered in onLazyInitView.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    @OnClick({R.id.rl_check_salary, R.id.rl_chat_job, R.id.rl_job_fail, R.id.rl_wechat, R.id.tv_copy_wechat, R.id.tv_home_city, R.id.ll_search_jobs,
            R.id.lin_select_city, R.id.lin_select_branch, R.id.tv_gcglTxt,
            R.id.tv_dqgcTxt,
            R.id.tv_jyTxt,
            R.id.tv_kjTxt,
            R.id.tv_lcyxTxt,
            R.id.tv_ybyxTxt,
            R.id.tv_yyTxt,
            R.id.iv_local_store,
            R.id.location_shop,
            R.id.tv_211Txt,
            R.id.lin_look_store,
            R.id.tv_985Txt,
            R.id.tv_bkTxt, R.id.iv_chat_findjob,
            R.id.btn_chat_findjob,
            R.id.rl_hour_work,
            R.id.rl_week_week,
            R.id.rl_student_work,
            R.id.rl_professional_education,
            R.id.rl_salaryhelper,
            R.id.rl_oversea_job,
            R.id.rl_high_return,
            R.id.rl_store_service,
            R.id.rl_coin_service,
            R.id.rl_screen,
            R.id.backTxt2,
            R.id.btn_zhaopinhui,
            R.id.bottom_adv_banner,
            R.id.btn_every_chek_corn,
    })

    public void onViewClicked(View view) {
        // A single fast-click guard covers every id routed here by the ButterKnife OnClick list
        // above.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        String user_url = "";
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_check_salary:
                //每月预计工资查询接口
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case R.id.rl_hour_work:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 66);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                break;
            case R.id.rl_week_week:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 71);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.rl_student_work:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 68);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                break;
            case R.id.rl_oversea_job:
                //跳转到海外工作
                String urlAll = "https://h5.jobportal.example/" + "oversea/views/overseasList.html";
                // Adds the app source, token and user id as query parameters of the overseas page.
                user_url = "?appSource=android&token=" + ParamUtils.getToken() + "&appUserId=" + ParamUtils.getUid();
                urlAll += user_url;
                WebViewWithTitleActivity.newIntance(_mActivity, urlAll, "海外工作", "");
                break;
            case R.id.rl_high_return:
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 67);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle4);
                break;
            case R.id.rl_professional_education:
                // App key, token, client id, saved phone number and coordinates are appended after
                // the "#" part of the training page address.
                String eduUrlAll = "https://training.jobportal.example/" + "#/?appkey=" + ParamUtils.getAppKey() + "&" + "appSource=" + "android" + "&" +
                        "token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&phone=" +
                        AbSharedUtil.getString("PHONENUMBER") + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                WebViewWithTitleActivity.newIntance(_mActivity, eduUrlAll, "职业培训班", "");
                break;
            case R.id.rl_salaryhelper:
                intent = new Intent(_mActivity, EmploHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_store_service:
            case R.id.iv_local_store:
            case R.id.lin_look_store:
            case R.id.location_shop:
                if (isHasShopStore) {
                    user_url = "https://h5.jobportal.example/" + "store/storeList.html" + "?branch_id=" + ParamUtils.getBranchId() + "&longitude="
                            + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, user_url, "门店详情", "");
                } else {
                    user_url = "https://h5.jobportal.example/" + "store/storeList.html" + "?branch_id=2" + "&longitude="
                            + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, user_url, "门店详情", "");
                }

                break;
            case R.id.rl_coin_service:
            // The coin service entry and the bottom ad image open the same type 70 page.
            case R.id.bottom_adv_banner:
                Bundle coinBundle = new Bundle();
                coinBundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(_mActivity, coinBundle);
                break;
            case R.id.btn_every_chek_corn:
                //每日签到
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                }
                break;
            case R.id.rl_chat_job://在线聊
            case R.id.iv_chat_findjob:
            case R.id.btn_chat_findjob:
                //跟客服通信
                connectServerOnLine();
                break;
            case R.id.tv_home_city:
            case R.id.lin_select_branch:
            case R.id.lin_select_city:
                //选择城市，重定位
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent cityPicker = new Intent(_mActivity, CityPickerActivity.class);
                    // Started with request code 233; onActivityResult checks only for RESULT_OK
                    // and the two city extras, not for this code.
                    startActivityForResult(cityPicker, 233);

                }
                break;
            case R.id.backTxt2:
                Log.d("edittexthaha", "F4   onViewClicked: onViewClicked");
                getActivity().onBackPressed();
                break;
            case R.id.lin_serch:
            case R.id.ll_search_jobs:
                //搜岗位
                Intent searchIntent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent.putExtra("type", 46);
                startActivity(searchIntent);
                break;
            case R.id.tv_copy_wechat:
            case R.id.rl_wechat:
                // The current contact number goes to the clipboard even when the app is not
                // installed; delayToweChat is called with 1500 only when it is installed.
                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
                if (iwxapi.isWXAppInstalled()) {

                    ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                    mPresenter.delayToweChat(1500);

                } else {
                    showToast("您未安装微信,请安装后重试");
                }

                break;
            case R.id.rl_screen:
                //收起搜索栏，弹出筛选条件选项大窗口
                appbar.setExpanded(false);
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.rl_job_fail:
                goFailJob();
                break;
            case R.id.btn_zhaopinhui:
                goFailJob();
                break;
            case R.id.tv_bkTxt:
                // Each keyword tag stores its text in label and groupName, opens the search page
                // (type 4162) with that text as typeStr, and then clears groupName. Typed search
                // text is therefore gone from groupName until the box changes again.
                label = "本科";
                groupName = label;
                Intent searchIntent1 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent1.putExtra("type", 4162);
                searchIntent1.putExtra("typeStr", groupName);
                startActivity(searchIntent1);
                groupName = "";
                break;
            case R.id.tv_lcyxTxt:
                label = "临床医院";
                groupName = label;
                Intent searchIntent2 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent2.putExtra("type", 4162);
                searchIntent2.putExtra("typeStr", groupName);
                startActivity(searchIntent2);
                groupName = "";
                break;
            case R.id.tv_kjTxt:
                label = "会计";
                groupName = label;
                Intent searchIntent3 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent3.putExtra("type", 4162);
                searchIntent3.putExtra("typeStr", groupName);
                startActivity(searchIntent3);
                groupName = "";
                break;
            case R.id.tv_yyTxt:
                label = "英语";
                groupName = label;
                Intent searchIntent4 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent4.putExtra("type", 4162);
                searchIntent4.putExtra("typeStr", groupName);
                startActivity(searchIntent4);
                groupName = "";
                break;
            case R.id.tv_ybyxTxt:
                label = "一本院校";
                groupName = label;
                Intent searchIntent5 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent5.putExtra("type", 4162);
                searchIntent5.putExtra("typeStr", groupName);
                startActivity(searchIntent5);
                groupName = "";
                break;
            case R.id.tv_dqgcTxt:
                label = "电气管理";
                groupName = label;
                Intent searchIntent6 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent6.putExtra("type", 4162);
                searchIntent6.putExtra("typeStr", groupName);
                startActivity(searchIntent6);
                groupName = "";
                break;
            case R.id.tv_gcglTxt:
                label = "工程管理";
                groupName = label;
                Intent searchIntent7 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent7.putExtra("type", 4162);
                searchIntent7.putExtra("typeStr", groupName);
                startActivity(searchIntent7);
                groupName = "";
                break;
            case R.id.tv_985Txt:
                label = "985";
                groupName = label;
                Intent searchIntent8 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent8.putExtra("type", 4162);
                searchIntent8.putExtra("typeStr", groupName);
                startActivity(searchIntent8);
                groupName = "";
                break;
            case R.id.tv_jyTxt:
                label = "教育";
                groupName = label;
                Intent searchIntent9 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent9.putExtra("type", 4162);
                searchIntent9.putExtra("typeStr", groupName);
                startActivity(searchIntent9);
                groupName = "";
                break;
            case R.id.tv_211Txt:
                label = "211";
                groupName = label;
                Intent searchIntent10 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                searchIntent10.putExtra("type", 4162);
                searchIntent10.putExtra("typeStr", groupName);
                startActivity(searchIntent10);
                groupName = "";
                break;
            default:
                break;
        }
    }

    /**
     * Opens the support chat only for a logged-in, bound user; otherwise it passes the support
     * codes that refreshData uses to call this again. The userLogo extra is added only when a user
     * image path is saved.
     */
    private void connectServerOnLine() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {
            Intent mIntent = new Intent(_mActivity, ChatActivity.class);
            // 客服号
            mIntent.putExtra("toUserName", Res.getString(R.string.ylkf));
            mIntent.putExtra("userId", "support_desk");
            mIntent.putExtra("userid", "support_desk");
            mIntent.putExtra("fromUserid", "support_desk");
            mIntent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                mIntent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }
            mIntent.putExtra("toUserLogo", "");
            startActivity(mIntent);
        }
    }

    /**
     * Stops the update check, dismisses any open dialogs, unregisters the chat and EventBus
     * listeners, and unbinds the views last. After unbinding, the bound fields are null, which is
     * why several callbacks test their views first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UpdateChecker.cancleCheckUpdateTask();
        if (redPacketCenterDialog != null) {
            if (redPacketCenterDialog.isShowing()) {
                redPacketCenterDialog.dismiss();
            }
        }
        if (GoodJobDialog != null && GoodJobDialog.isVisible()) {
            GoodJobDialog.dismiss();
        }
        if (mFullDaySalaryDialog != null) {
            mFullDaySalaryDialog.dismiss();
        }
        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void goFailJob() {
        goWebFailJob();
    }

    /**
     * Opens the fair page in a titled web view, with the token, user id, keys and the app channel
     * from MyApplication appended as query parameters.
     */
    public void goWebFailJob() {
        //前往招聘会
        String urlAll = "https://h5.jobportal.example/" + "employV2/index.html";
        String user_url = "?source=5" + "&token=" + ParamUtils.getToken() + "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY" +
                "&fromkey=YOUR_FROM_KEY&channelcode=" + MyApplication.getmAppQD();
        urlAll += user_url;
        WebViewWithTitleActivity.newIntance(_mActivity, urlAll, "招聘会", "");
    }

    /**
     * Needs both saved values, and returns without a request if either is empty. Both are cleared
     * right after the request is sent, without waiting for the reply, so a repeated event does not
     * send the same pair again.
     */
    private void requestUnbindTelNum() {
        String subSid = AbSharedUtil.getString("subsid");
        String secretNo = AbSharedUtil.getString("secretNo");
        if (TextUtils.isEmpty(subSid) || TextUtils.isEmpty(secretNo)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("subsId", subSid);
        params.put("secretNo", secretNo);
        getPresenter().requestUnbindTelNum(params);
        AbSharedUtil.putString(_mActivity, "subsid", "");
        AbSharedUtil.putString(_mActivity, "secretNo", "");
    }

    @Override
    public void refreshUnbindTelNum(BaseModel mModel) {
        if (mModel != null && TextUtils.equals(mModel.getCode(), "10000")) {
            Log.v("TAG", "alex unbind tel successs");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("edittexthaha", "beforeTextChanged" + s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("edittexthaha", "onTextChanged" + s);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors the trimmed box text into groupName, which the keyboard search action sends.
        groupName = s.toString().trim();
    }

    /**
     * Shows a toast and sends an empty parameter map to the presenter's search request.
     */
    private void getJobList_SEARCH_SY() {


        Toast.makeText(getContext(), "getJobList_SEARCH_SY", Toast.LENGTH_SHORT).show();
        Log.d("search_SY", "getJobList_SEARCH_SY: ");
        HashMap<String, String> params = new HashMap<>();

        mPresenter.getHomeJY_SEARCH_SY(params);
    }

    @Override
    public void onFailue(String s) {
    }


}
