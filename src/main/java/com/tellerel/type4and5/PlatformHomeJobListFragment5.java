/*
 * Drives a home screen that lists schools or majors for a search keyword or preset tag, with a top
 * banner, a WeChat contact strip, a store entry and shortcut tiles. onLazyInitView wires the
 * search box, the refresh layout, two adapters, location and the tab buttons, then starts a
 * refresh; the refresh listener asks the presenter for the banner, the list, the store flag and
 * sometimes the WeChat account. Presenter replies come back through the View callbacks, which fill
 * the adapters and stop the spinner. mIndexStr, mIsRefresh, mOderType and the saved city keys are
 * shared across these paths. Actions that need login pass an int tag to IsLoginAndBindPhone and
 * resume in refreshData.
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
 * The presenter comes from getPresenter, which builds a new PlatformHomeJobListPresenter4 on every
 * call; requestWeChatNum and requestUnbindTelNum call getPresenter() directly, while the other
 * requests go through mPresenter. The TextWatcher role only keeps groupName5 in step with the
 * search box.
 */
public class PlatformHomeJobListFragment5 extends BaseMvpFragment<PlatformHomeJobListPresenter4> implements PlatformJobListContract4.View, LocationMyaddress.locatioMyAddress, EMEventListener,
        HomeGoodJobDialogFragment.CallBannerName, TextWatcher {

    /**
     * Last city name received through a changeCity event; changeCityd passes it to
     * getCurrentCityFilterSort to pick the sort list.
     */
    private String changecurrentCity ;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.rl_screen)
    LinearLayout rl_screen;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @Bind(R.id.award_upmarquee_view)
    com.renmezo.youlan.witgets.UPMarqueeView award_upmarquee_view;

    private ProgressLayout mProgressLayout;

    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.tv_tips01)
    TextView tv_tips01;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    private View marqueeViewContent;
    private View awardmarqueeViewContent;

    @Bind(R.id.lion_tool_bar)
    LinearLayout toolbar;


    /**
     * Values last written by getJobList_SEARCH_SY. label and majorName are not reset between
     * calls, but each request map only carries the key set by the matching case, so an older value
     * here reaches only the log lines.
     */
    private String searchName = "";//搜索名称
    private String label = "";
    private String majorName = "";
    //搜索框搜索关键字
    @Bind(R.id.et_search_keyword)
    EditText mEtSearchKeyword;
    /**
     * Trimmed search-box text kept by afterTextChanged; the search action copies it into mIndexStr
     * and then sets it to an empty string.
     */
    private String groupName5;
    /**
     * WeChat account from the last refreshWeChatNum reply; the rl_wechat and tv_copy_wechat clicks
     * copy it to the clipboard, and it stays empty until a reply with an account arrives.
     */
    private String mWeChatNum = "";

    //跑马灯信息文本
    private ArrayList<String> MarqueeList = new ArrayList<>();

    private List<View> awardviews = new ArrayList<>();


    /**
     * Dismissed in onDestroyView only while it is showing.
     */
    RedPacketCenterDialog redPacketCenterDialog = null;

    /**
     * Created lazily by showFullDaySalaryDialog and reused on later calls; onDestroyView dismisses
     * it if it was ever created.
     */
    private FullDaySalaryDialog mFullDaySalaryDialog;

    /**
     * Request tags handed to IsLoginAndBindPhone.isLoginOrBind. When the login or bind flow
     * finishes, a RefreshUrl event carrying the same value reaches refreshData, which resumes the
     * action tied to that tag. Each login tag and its bind tag share one case there, so a new
     * gated action needs its own pair and a matching case in refreshData.
     */
    private static final int mToBindSign = 90900;


    private StringTagAdapter mScreenAdapter;
    private BottomBannerModel mBottomBannerModel;

    /**
     * Static and read only by onResume and onPause; while it is null those methods treat the home
     * tab as current and report the page start and end to analytics.
     */
    private static BottomBar mBottomBar;


    /**
     * City currently shown in the header; changeCityd compares an incoming city against it to
     * decide whether the next refresh should fetch the WeChat account again.
     */
    private String mPreCity;


    private static final int mToLoginSign = 90999;


    @Bind(R.id.searchImg2)
    ImageView img_searchImg;
    @Bind(R.id.rl_check_salary)
    RelativeLayout rl_check_salary;
    private IWXAPI iwxapi;

    /**
     * Passed to BindMobileActivity by banner type "8" in handleAdvResourcePubRecord; refreshData
     * then retries the best-job check with mBestJobValue and mBestJobBindValue.
     */
    public static final int mToBindBestJOBValue = 644601;
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;

    /**
     * Salary-check tags: the rl_check_salary tile and banner type "5" pass them, and refreshData
     * repeats the login check with the same pair before calling isCheckSalaryPasswordSet.
     */
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginSalaryCheck = 644602;

    /**
     * 招聘会登录、绑定标识
     */
    private static final int mLoginFail = 774634;
    private static final int mBindFail = 774635;
    private static final int mLoginGames = 774636;
    private static final int mBindGames = 774637;
    /**
     * Customer-service tags used by connectServerOnLine; refreshData calls that method again when
     * either tag comes back.
     */
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;


    /**
     * Dismissed by onDestroyView only while the dialog fragment is visible.
     */
    private HomeGoodJobDialogFragment GoodJobDialog;

    /**
     * Overwritten on every row bind in both adapters, so after binding they point at the views of
     * the last bound row, not at any particular item.
     */
    RelativeLayout bigRelOne;
    RelativeLayout bigRelTwo;
    TextView tv_addjob_tip;
    TextView tv_addservice_tip;

    private int filterPosition = -1;
    /**
     * Rebuilt by initFilterView and by update; the sort list inside depends on the current city
     * through getCurrentCityFilterSort.
     */
    private FilterHomeData filterData;
    private String servicecount;
    private String addcount;

    /**
     * Set by refreshShopData from the shop reply; the store click branch uses it to choose which
     * branch id goes into the store-list page address.
     */
    private boolean isHasShopStore = false;

    /**
     * Branch list loaded from branch.json in initLoacationAddress; getBranchId, isContant and
     * getCityId search it, so it must be filled before a location callback resolves a city.
     */
    private List<CityId> cityIds = new ArrayList<>();


    @Bind(R.id.bottom_adv_banner)
    ImageView bottom_adv_banner;


    @Bind(R.id.tv_return_tip)
    TextView tv_return_tip;
    @Bind(R.id.backTxt)
    TextView tv_backTxt;

    @Bind(R.id.t2)
    TextView tv_t2;


    @Bind(R.id.tv_select_city)
    TextView tv_select_city;

    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;

    /**
     * Stored in MyApplication by openWechat right before the WeChat app is launched.
     */
    private final int MSG_OPEM_WECHAT = 90992;


    //赚的多
    @Bind(R.id.btn_earn_most)
    Button btn_earn_most;
    //推荐
    @Bind(R.id.btn_recommend)
    Button btn_recommend;
    //最新发布
    @Bind(R.id.btn_new_post)
    Button btn_new_post;


    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;

    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;
    @Bind(R.id.btn_chat_findjob)
    FrameLayout btn_chat_findjob;
    @Bind(R.id.float_chat_find_work)
    LinearLayout float_chat_find_work;
    @Bind(R.id.btn_every_chek_corn)
    FrameLayout btn_every_chek_corn;


    @Bind(R.id.location_shop)
    TextView location_shop;
    @Bind(R.id.iv_local_store)
    ImageView iv_local_store;
    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;

    /**
     * Set to true after a non-empty banner reply has been shown.
     */
    private boolean isTopBanner;
    private int mScrollHeight;


    /**
     * The "indexStr" argument becomes mIndexStr in onLazyInitView and is the first query sent by
     * getJobList_SEARCH_SY. Pass a non-null string, since that method switches on it and a switch
     * on a null String throws NullPointerException.
     */
    public static PlatformHomeJobListFragment5 newInstance(String indexStr) {
        Log.d("edittexthaha", "PlatformHomeJobListFragment5 "+indexStr);
        Bundle bundle = new Bundle();
        bundle.putString("indexStr", indexStr);
        PlatformHomeJobListFragment5 fragment = new PlatformHomeJobListFragment5();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Called with the store lookup reply. The outer null check covers a reply that arrives after
     * onDestroyView, when ButterKnife.unbind has cleared the bound views.
     */
    @Override
    public void refreshShopData(YanlanShopList data) {
        if (iv_local_store != null && location_shop != null) {


            if (data == null) {
                isHasShopStore = false;
                iv_local_store.setVisibility(View.GONE);
                location_shop.setVisibility(View.GONE);
                lin_look_store.setVisibility(View.GONE);
            } else {

                // Code "10000" is the success reply: it sets isHasShopStore and shows the three
                // store views. Any other code, or null data, clears the flag and hides them.
                if (TextUtils.equals(data.getCode(), "10000")) {
                    isHasShopStore = true;
                    iv_local_store.setVisibility(View.VISIBLE);
                    location_shop.setVisibility(View.VISIBLE);
                    lin_look_store.setVisibility(View.VISIBLE);
                } else {
                    isHasShopStore = false;
                    iv_local_store.setVisibility(View.GONE);
                    location_shop.setVisibility(View.GONE);
                    lin_look_store.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Ends both the pull-down and the load-more animations together, and does nothing when the
     * layout is already unbound.
     */
    @Override
    public void stopResfrshAndLoadMore() {

        //停止刷新和加载更多
        if (twinkling_refreshlayout!=null){
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    /**
     * 刷新微信号码
     *
     * @param data
     */
    @Override
    public void refreshWeChatNum(HomeWeChatNum data) {

        // A null view means the fragment's views are already unbound, so the reply is dropped.
        if (rl_wechat == null) {
            return;
        }


        // The strip is shown only when the reply holds a non-empty account; a missing body or an
        // empty account hides it.
        if (data != null && data.getData()!=null) {
            if (!TextUtils.isEmpty(data.getData().getWxAccount())) {


                rl_wechat.setVisibility(View.VISIBLE);
                mWeChatNum = (data.getData().getWxAccount());
                String prefix = "";
                String aftfix = "";
                if (!TextUtils.isEmpty(data.getData().getWxText())) {
                    //获取文字段
                    if (data.getData().getWxText().contains(data.getData().getWxAccount())) {
                        // Splits the display text around the first occurrence of the account.
                        // Example: text "Add abc1 now" with account "abc1" gives index 4, prefix
                        // "Add " and aftfix " now". If the text does not contain the account, both
                        // stay empty and only the account is shown.
                        int index = data.getData().getWxText().indexOf(data.getData().getWxAccount());
                        prefix = data.getData().getWxText().substring(0, index);
                        aftfix = data.getData().getWxText().substring(index + data.getData().getWxAccount().length(), data.getData().getWxText().length());
                    }
                }

                // Renders the prefix, then the account on a red background with white text, then
                // aftfix, into tv_tips01.
                SpanUtil.create().addSection(prefix).addBackColorSection(mWeChatNum, Color.RED).setForeColor(mWeChatNum, Color.WHITE)
                        .addSection(aftfix).showIn(tv_tips01);

                // The saved account is sent back as wxAccount by the next requestWeChatNum.
                AbSharedUtil.putString(_mActivity, "home_wechat_num",data.getData().getWxAccount());
            }else {
                rl_wechat.setVisibility(View.GONE);
            }
        }else {
            rl_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * 请求微信号
     */
    public void requestWeChatNum() {

        //请求微信号
        Map<String,String> params=new HashMap<>();
        // Sends the current branch id and the last saved account; the reply arrives at
        // refreshWeChatNum. onRefresh calls this only after an app start or a city change.
        params.put("branchId", ParamUtils.getBranchId());
        params.put("wxAccount",AbSharedUtil.getString("home_wechat_num"));

        getPresenter().requestWeChatNum(params);
    }

    /**
     * 刷新轮播广告
     *
     * @param data
     */
    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList data) {


        // Stops the pull-down spinner only in refresh mode, since only onRefresh requests the
        // banner.
        if (mIsRefresh){
            if (twinkling_refreshlayout!=null){
                twinkling_refreshlayout.finishRefreshing();
            }
        }

        // A null banner view means the views are unbound, so nothing more is touched.
        if (mBannerHomeTop==null)
        {
            return;
        }

        // A null or empty reply leaves both the banner and the no-banner placeholder as they were.
        if (data!=null&&data.data!=null&&!data.data.isEmpty()){

            List<AdvResourcePubRecord> list=data.data;

            if (list!=null&&!list.isEmpty()){
                ViewUtils.setViewVisable(mBannerHomeTop);
                ViewUtils.setViewGone(mLlNoBanner);

                isTopBanner=true;
                // Both lists are cleared and refilled together so that entry i of mToplist is the
                // thumbnail of entry i of mTopBannerLists; TopBannerDelegate relies on that
                // alignment to map a clicked position back to its record.
                mTopBannerLists.clear();
                mTopBannerLists.addAll(list);
                mToplist.clear();

                for (AdvResourcePubRecord advResourcePubRecord : mTopBannerLists) {

                    mToplist.add(advResourcePubRecord.getResource().getThumbImageUrl());
                }
                mBannerHomeTop.setData(mToplist,null);

                if (mBannerHomeTop.getViewPager()!=null){
                    // Registers the pager and its image list with GrowingIO banner tracking once
                    // the data is set.
                    GrowingIO.trackBanner(mBannerHomeTop.getViewPager(),mToplist);
                }

            }else{
                isTopBanner=false;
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
     * Builds a new presenter each time it is called, so callers that use getPresenter() rather
     * than mPresenter talk to a fresh instance bound to this view.
     */
    @Override
    protected PlatformHomeJobListPresenter4 getPresenter() {
        return  new PlatformHomeJobListPresenter4(_mActivity,this);
    }

    /**
     * Filter values sent by getJobList; changeHomePageData replaces them, and "不限" in mJobType and
     * mEducation is the starting value.
     */
    private String jiesuantype = "0";
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";//学历要求
    private String mSalary = "0";
    /**
     * Active tab: "0" for the recommend button, "1" for newest, "2" for earn-most. Row layout and
     * click targets in both adapters branch on "0" and "2" only.
     */
    private String mOderType = "0";
    private String salaryTypes = "2";

   /**
    * Set by changeCityd when the city name differs from the previous one; the next onRefresh
    * consumes it, resets it and requests the WeChat account.
    */
   private  boolean isChangeCity=false;


    /*列表数据*/
    List<SchoolListModel4> mJobListData = new ArrayList<>();
    /**
     * Majors list backing mJobDataAdapter2, as the schools list above backs mJobDataAdapter;
     * initJobAdapter hands both over with setData, and refreshJobList_SEARCH_SY clears and refills
     * them.
     */
    List<MajorVolistModel4> mJobListData2 = new ArrayList<>();
    /*地址定位*/
    private LocationMyaddress mLocationMyAddress;
    private JoneBaseAdapter<SchoolListModel4> mJobDataAdapter;
    private JoneBaseAdapter<MajorVolistModel4> mJobDataAdapter2;



    /*列表默认从第一页开始*/
    private int mIndex = 1;

    /*全局刷新标记*/
    private boolean isRefreshing = true;

    //广告集合
    List<View> mListViews=new ArrayList<>();


    /**
     * Page size; refreshJobList_SEARCH_SY compares reply sizes against the same value written as
     * 20, treating a shorter page as the last one.
     */
    private final int mPageSize = 20;


    /**
     * Runs on the fragment's lazy first initialisation. The order matters: the refresh listener,
     * the adapters and mIndexStr must all be in place before the final startRefresh fires
     * onRefresh, which reads them.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The WeChat API object is kept in iwxapi for openWechat and for the install check in the
        // copy-account click.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Without arguments mIndexStr stays null here.
        if (getArguments()!=null){
            mIndexStr = getArguments().getString("indexStr");
            Log.d("edittexthaha", "onLazyInitView "+mIndexStr);
        }


        /**
         * 设置搜索框
         */
        mEtSearchKeyword.addTextChangedListener(this);
        // IME_NULL covers the Enter key; IME_ACTION_SEARCH covers the keyboard's search button.
        mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null KeyEvent returns early unless it is the search action, so other
                    // actions run the search only when they arrive with a key event.
                    if (event==null && actionId != EditorInfo.IME_ACTION_SEARCH){
                        return false;
                    }
                    //以输入的关键字作为搜索条件并刷新列表
                    mIndexStr = groupName5 != null ? groupName5 : "";
                    Log.d("edittexthaha", "groupName5:---"+groupName5+"----FIVE页面groupName5赋值:给mIndexStr :---"+mIndexStr);
                    // Copying into mIndexStr before this call matters because onRefresh builds the
                    // query from it. Clearing groupName5 afterwards means a keyword counts once:
                    // pressing search again without editing the box sends the empty query, since
                    // afterTextChanged only runs on edits.
                    twinkling_refreshlayout.startRefresh();
                    groupName5="";
                    Log.d("edittexthaha", "点击搜索要做的操作: groupName5---"+groupName5);
                }
                // Returning false leaves the action unconsumed, so the keyboard keeps its default
                // handling.
                return false;
            }
        });


        // Must run before the startRefresh calls below, since it installs the listener that does
        // the loading.
        initRefresh();
        // Creates both adapters and attaches the school adapter first, matching the initial
        // mOderType of "0".
        initGlobalRecycleView(); //初始化广告和列表

        //获取定位信息
        initLoacationAddress();
        job_recyclerView.stopScroll();

        //显示筛选区域
        initFilterView(1);
        //默认选择为推荐
        btn_recommend.setPressed(true);
        initTagFlowData();
        initAppBarChangeListener();


        // Restores the saved city into both city labels and mPreCity. With none saved, the default
        // city string is shown and both city codes are set to "1", the same id getCityId falls
        // back to.
        if (!StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"))) {
            mTvHomeCity.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            tv_select_city.setText(AbSharedUtil.getString(_mActivity, "cityName"));
            mPreCity =AbSharedUtil.getString(_mActivity, "cityName");
        } else {

            mTvHomeCity.setText(Res.getString(R.string.sh));
            tv_select_city.setText(Res.getString(R.string.sh));
            mPreCity = Res.getString(R.string.sh);

            AbSharedUtil.putString(_mActivity, "citycode", "1");//默认值
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");

        }

        // Fires onRefresh, which loads the banner, the first page and the store flag for the
        // current branch.
        twinkling_refreshlayout.startRefresh();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        NBSAppAgent.endTracer("onLazyInitView");
    }



    private void initRefresh() {


        mProgressLayout = new ProgressLayout(_mActivity);
        // Installs the ProgressLayout as the pull-down indicator.
        twinkling_refreshlayout.setHeaderView(mProgressLayout);

        // 让显示出来的效果是下拉刷新,上拉加载
        twinkling_refreshlayout.setFloatRefresh(true);
        //禁止越界
        twinkling_refreshlayout.setEnableOverScroll(false);
        //设置刷新属性
        //刷新区域高度
        twinkling_refreshlayout.setHeaderHeight(100.0f);
        //刷新区域最大高度
        twinkling_refreshlayout.setMaxHeadHeight(120.0f);
        //加载区域高度
        twinkling_refreshlayout.setBottomHeight(40.0f);
        //加载区域最大高度
        twinkling_refreshlayout.setMaxBottomHeight(80.0f);

            // 设置刷新作用目标
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        //允许加载更多
        twinkling_refreshlayout.setEnableLoadmore(true);
        // Refresh and load-more gestures act on job_recyclerView, set as the target above.
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // mIsRefresh is set before any request so that the banner and list replies replace
                // rather than append; onLoadMore and changeCityd are its other writers.
                mIsRefresh=true;
                getTopBannerList();
                // Page counter is 1-based: reset here and advanced by one in onLoadMore before
                // each request.
                mIndex=1;
                getJobList_SEARCH_SY();

                //请求当前分站是否有门店
                getHasShops(ParamUtils.getBranchId());

                //当App切换城市或者是App重新开启的情况下去请求微信号码
                if (AbSharedUtil.getBoolean(_mActivity,"is_open_app",false)||isChangeCity){
                    // The account is fetched only after an app start, flagged by "is_open_app", or
                    // after a city change; both flags are reset here so later pulls skip the
                    // request.
                    isChangeCity=false;
                    requestWeChatNum();
                    AbSharedUtil.putBoolean(_mActivity,"is_open_app",false);

                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more leaves the banner alone and marks replies for appending.
                mIsRefresh=false;
                mIndex++;
                getJobList_SEARCH_SY();
            }
        });
    }

    /**
     * Handles the salary-password check reply. Status "200" opens the returned salary page in a
     * web view, "100", "101", "103" and "104" all open the type-77 screen with formType 1, "102"
     * shows a no-access toast and any other status a generic error toast. A missing body, or a
     * code other than "10000", also ends in the error toast.
     */
    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData lanBeiUrlData) {
        if (lanBeiUrlData!=null&& TextUtils.equals(lanBeiUrlData.getCode(),"10000")){
            LanBeiSalaryUrl data = lanBeiUrlData.getData();
            if (data!=null){
                if (TextUtils.equals(data.getStatus(), "200")){
                    //打开工资详情页面
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl",data.getLanBeiSalaryUrl());

                    bundle.putString("title", "工资详情");
                    bundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);

                }else  if (TextUtils.equals(data.getStatus(), "100")){
                    Bundle bun = new Bundle();
                    bun.putInt("type", 77);
                    bun.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bun);
                }else if (TextUtils.equals(data.getStatus(), "102")){
                    //102-没有访问权限
                    showToast("没有访问权限！");                }

                else if (TextUtils.equals(data.getStatus(), "103")){
                    Bundle bun = new Bundle();
                    bun.putInt("type", 77);
                    bun.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bun);
                }
                else if (TextUtils.equals(data.getStatus(), "104")){
                    Bundle bun = new Bundle();
                    bun.putInt("type", 77);
                    bun.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bun);
                }
                else if (TextUtils.equals(data.getStatus(), "101")){
                    Bundle bun = new Bundle();
                    bun.putInt("type", 77);
                    bun.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bun);
                }
                else {
                    showToast("出错了");                }


            }else{
                showToast("出错了");
            }



        }else{

            ToastUtilMsg.showToast(_mActivity,"出错了");
        }




    }

    /**
     * On status "success" the returned game address opens in a titled web view; otherwise the
     * server's message is shown, and a null reply shows a generic error.
     */
    @Override
    public void refreshShandianGameUrl(GamesInfoData data) {
        if (data!=null){
            if (TextUtils.equals(data.getStatus(),"success")){

                WebViewWithTitleActivity.newIntance(_mActivity, data.getGameUrl(), "闪电玩", "");

            }else{
                showToast(data.getMsg());
            }
        }else{
            showToast("出错了！");
        }
    }

    private void requestADlist() {
        new HashMap<String, String>();
    }


    /**
     * 查询工资密码是否已设置
     */
    private void isCheckSalaryPasswordSet() {
        // The reply goes to refreshSalaryPasswordSet; every caller runs this only after the salary
        // login/bind check passes.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());


        mPresenter.getCheckSalaryPasswordSet(map);

    }



    /**
     * 这里请求数据
     */
    private void getJobList() {


        // Sends the filter fields from changeHomePageData with the current page and a page size of
        // 20; the reply goes to refreshJobList.
        Map<String, String> map = new HashMap<>();

        map.put("branchId", ParamUtils.getBranchId());
        map.put("jobLabel", mLable);
        map.put("jobType", mJobType);
        map.put("education", mEducation);
        map.put("salarytotal", mSalary);
        map.put("sort", mOderType);
        map.put("salaryType", salaryTypes);

        map.put("pageNumber", mIndex + "");
        map.put("pageSize", "20");

        mPresenter.getJobList(map);

    }

    /**
     * 获取用户信息
     */
    private void getuserInfo(final boolean showDialog) {
        // showDialog is passed through unchanged and comes back in freshaUserInfo, where it
        // decides whether any dialog may follow the nickname update.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("uid", AbSharedUtil.getString(_mActivity, "uid"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));

        mPresenter.getUserInfo(map,showDialog);

    }

    /**
     * @param data
     * @param showDialog
     */
    @Override
    public void freshaUserInfo(final PersonalCenterInfo data, boolean showDialog) {

        if (data == null) {
            return;
        }
        // Updates the chat nickname on a new background thread and swallows any exception, so the
        // rest of this method runs either way.
        try {
            new Thread(new Runnable() {
                public void run() {
                    try {

                        EMChatManager.getInstance().updateCurrentUserNick(data.getFullName());
                    } catch (Exception e) {
                    }

                }
            }).start();

        } catch (Exception e) {

        }

        // onResume asks with showDialog false, so a normal resume only updates the nickname.
        if (!showDialog) {
            return;
        }

        // Employment status "1" or "2" with a weekly-salary flag of "1" shows the full-day salary
        // dialog the first time, then stores false under "showFullDaySalaryDialog" so later calls
        // fall through to showRedBao. Every other combination goes straight to showRedBao.
        if (TextUtils.equals(data.getEmploymentStatus(), "1") ||
                TextUtils.equals(data.getEmploymentStatus(), "2")) {

            if (TextUtils.equals(data.getIsWeekSalaryUser(), "1")) {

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

    private void showFullDaySalaryDialog() {

        // Created once and reused; the click listener is set again on each show, replacing the
        // previous one.
        if (mFullDaySalaryDialog==null){
            mFullDaySalaryDialog = new FullDaySalaryDialog(_mActivity);
        }
        mFullDaySalaryDialog.show();
        mFullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int btId) {
                switch (btId) {
                    case R.id.tv_cancle:
                        mFullDaySalaryDialog.dismiss();
                        break;
                    case R.id.tv_receive:
                        mFullDaySalaryDialog.dismiss();
                        // If login or binding is still needed, the flow later brings mToLoginSign
                        // or mToBindSign back to refreshData, which opens the same type-74 screen.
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
     * 请求闪电玩游戏地址
     */
    private void requestShanDianGamesUrl() {
        // The reply goes to refreshShandianGameUrl.
        Map<String,String> map=new HashMap<>();
        map.put("appkey","YOUR_APP_KEY");
        map.put("client_id",ParamUtils.getClientId());
        map.put("token",ParamUtils.getToken());

        mPresenter.getrequestShanDianGamesUrl(map);

    }

    /**
     * 获取是否有门店
     */
    private void getHasShops(String branchId) {
        Map<String, String> map = new HashMap<>();
        // An empty branch id falls back to the saved cityCodeSecond.
        if (TextUtils.isEmpty(branchId)){
            map.put("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        }else{
            map.put("branch_id", branchId);

        }

        mPresenter.getShopData(map);

    }

    /**
     * 请求头部轮播图数据
     */
    private void getTopBannerList() {
        // The branch comes from the saved cityCodeSecond, so a city change must save it before
        // refreshing; the reply arrives at refreshBottomBanner.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(mContext));
        map.put("token", AbSharedUtil.getString(mContext, "token"));
        map.put("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        mPresenter.getBottomBanner(map);
    }


    /**
     * 初始化广告位
     */

    private void initGlobalRecycleView() {
        mListViews.clear();

        calcCount();


        initBannerView();

        initJobAdapter();

        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        job_recyclerView.setLayoutManager(linearLayoutManager);
        job_recyclerView.setAdapter(mJobDataAdapter);




    }



    /**
     * Formats today as yyyy-MM-dd and parses it back to get local midnight, then counts the days
     * from a fixed reference date to today with getGapCount; the count is positive once today is
     * later. A parse failure is printed and 0 is returned.
     */
    private int calcCount() {
        int gapCount = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        String date = formatter.format(curDate);

        try {
            Date beginDate = formatter.parse(date);
            Date endDate = formatter.parse("2018-08-03");
             gapCount = getGapCount(endDate, beginDate);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return gapCount;

    }
    /**
     * Truncates both dates to local midnight and divides the millisecond difference by 86,400,000,
     * so only calendar days count. Example: a start on day 1 at 23:00 and an end on day 3 at 01:00
     * become day 1 00:00 and day 3 00:00, giving 2 although they are only 26 hours apart; an end
     * before the start gives a negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {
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
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (1000 * 60 * 60 * 24));
    }


    /**
     * Banner records and their thumbnail addresses, kept index-aligned by refreshBottomBanner.
     */
    private List<AdvResourcePubRecord> mTopBannerLists = new ArrayList<>();
    private List<String> mToplist=new ArrayList<>();


    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;

    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;

    /**
     * Rounds both the banner and its placeholder to a radius of 10, then installs the image
     * adapter and the click delegate; the data arrives later through refreshBottomBanner.
     */
    private void initBannerView() {
        /**
         * 头部banner
         */

        GlideUtils.setClipViewCornerRadius(mBannerHomeTop,10);
        GlideUtils.setClipViewCornerRadius(mLlNoBanner,10);
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter());
        //定义item的点击事件
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }


    /**
     * 头部广告点击
     */
    public  class TopBannerDelegate implements BGABanner.Delegate<ImageView,String>{
        /**
         * Maps a clicked position straight into mTopBannerLists, which holds the records in the
         * order their images were given to the banner.
         */
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            AdvResourcePubRecord advResourcePubRecord = mTopBannerLists.get(position);
            if(advResourcePubRecord!=null){

                handleAdvResourcePubRecord(advResourcePubRecord);

            }
        }
    }



    /**
     * Location callback that resolves the branch without starting a refresh.
     */
    @Override
    public void callSuccess() {
        //获取分站的id
        getBranchId();
    }

    /**
     * Location success: resolves the branch from the saved or located city, then reloads the page
     * for it. Exceptions are only printed, for instance when the views are already unbound.
     */
    @Override
    public void onSuccess() {
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            /*定位成功取出当前的城市*/

            getBranchId();
            twinkling_refreshlayout.startRefresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件接收器
     *
     * @param event
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // Registered in onResume for new and offline messages, but only new messages are handled:
        // while the app is in the background each one goes to the notifier, and in the foreground
        // nothing happens here.
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage data = (EMMessage) event.getData();
                if (APPConfig.isBackground(_mActivity)) {
                    //后台
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(data);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据资源类型进行跳转
     *
     * @param resource
     */
    private void handleAdvResourcePubRecord(AdvResourcePubRecord resource) {
        // Routes a banner click by the resource type string, with resourceValue carrying the id or
        // address the target needs. Most branches ignore fast repeated taps; type "6" only runs
        // the double-tap check and type "14" opens its screen without one. Unknown types do
        // nothing.
        if (resource==null){
            return;
        }
        String userType = resource.getResource().getResourceType();
        Log.d("userType==",userType);
        switch (userType) {
            case "1":
                /*
                跳到职位详情
                 */
                if (!CommonUtils.isFastDoubleClick()){
                    UserUtils.getWaparameter(_mActivity, false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", resource.getResource().getResourceValue());
                    bundle.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;
            case "2":
                if (!CommonUtils.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id", resource.getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;
            case "3":
                /*
                文章详情
                 */
                if (!CommonUtils.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 21);
                    bundle.putString("article_id", resource.getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;

            case "4":
                /*
                跳转到置入的url
                但是需要加参数
                 */
                if (!CommonUtils.isFastDoubleClick()){
                    String user_url = UserUtils.getWaparameters(_mActivity, resource.getResource().getResourceValue(), true);
                    Log.d("user_url ==",user_url);
                    CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                }

                break;
            case"5":
                if (!CommonUtil.isFastDoubleClick()){
                    // Without a session or a bound phone, the salary tags bring the flow back
                    // through refreshData to this same check.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                        isCheckSalaryPasswordSet();
                    }

                }
                break;
            case"6":
                CommonUtil.isFastDoubleClick();
                break;
            case"7":
                if (!CommonUtil.isFastDoubleClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 14);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;

            case"8":
                //找工作机器人：进入最佳职位精灵
                if (!CommonUtil.isFastDoubleClick()){

                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(),ParamUtils.getBranchId());
                    MobclickAgent.onEvent(_mActivity, "work_robot");
                    // No token opens the resume guidance screen, a token without a bound mobile
                    // opens binding with mToBindBestJOBValue, and only both together open
                    // BestJobActivity.
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"token"))){
                        startActivity(new Intent(_mActivity,ResumeGuidanceActivity.class));
                    }else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"securityMobile"))){
                        BindMobileActivity.newInstance(_mActivity,mToBindBestJOBValue);
                    }else{
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    }
                }
                break;

            case"9":

                //跳转到在线课堂
                if (!CommonUtil.isFastDoubleClick()){
                    String user_url = UserUtils.getWaparameterOnLineCource(_mActivity, resource.getResource().getResourceValue(),false);
                    Log.d("user_url ==",user_url);
                    WebViewWithTitleActivity.newIntance(_mActivity, user_url, "在线课堂", "");
                }

                break;
            case "10":

                if (!CommonUtil.isFastDoubleClick()){

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 45);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;

            case"11":
                if (!CommonUtil.isFastDoubleClick()) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 52);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);


                }
                break;


            case "12":
                if (!CommonUtils.isFastDoubleClick()){
                    //闪电玩游戏页面跳转
                    goToGames();

                }

                break;
            case "88888":

                if (!CommonUtil.isFastDoubleClick()){
                    // Picks the activeStatus handed to UserUtils.getParamsforActivities. No
                    // required version gives "4"; an app version at or above the required one
                    // copies "1" or "2" from the resource, otherwise null; an older app gives "3".
                    // Example: required "120" with app version 118 gives "3".
                    boolean b = TextUtils.isEmpty(resource.getResource().getVersionNumber());

                    int currentVersionCode = APPConfig.getVersionNumber(_mActivity);
                    String user_url="";
                    String resourceValue = resource.getResource().getResourceValue();
                    if (b){
                        String activeStatus="4";
                        user_url = UserUtils.getParamsforActivities(_mActivity, resourceValue, activeStatus);


                    }else {
                        if (currentVersionCode >=
                                Integer.valueOf(resource.getResource().getVersionNumber())){

                            String activeStatus=null;
                            if (resource.getResource().getActiveStatus().equals("1")){
                                activeStatus="1";
                            }else if (resource.getResource().getActiveStatus().equals("2")){
                                activeStatus="2";
                            }

                            user_url = UserUtils.getParamsforActivities(_mActivity, resourceValue, activeStatus);

                        }else {
                            String activeStatus="3";
                                user_url = UserUtils.getParamsforActivities(_mActivity, resourceValue, activeStatus);


                        }
                    }

                    WebViewWithTitleActivity.newIntance(_mActivity, user_url, "", "");
                }


                break;
            case"14":

                Bundle bundle = new Bundle();
                bundle.putInt("type", 59);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);


                break;


            default:
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode, so any RESULT_OK result carrying both
        // picked_city and picked_city_id counts as a city choice. The name and id are saved under
        // cityName, citycode and cityCodeSecond before the changeCity event is posted, so handlers
        // that refresh read the new branch.
        switch (resultCode) {
            case Activity.RESULT_OK:

                if (!TextUtils.isEmpty(data.getStringExtra("picked_city"))
                        && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))){

                    //选择了城市之后保存并赋值
                    String stringExtra = data.getStringExtra("picked_city");
                    String mCityId = data.getStringExtra("picked_city_id");
                    mTvHomeCity.setText(stringExtra);
                    tv_select_city.setText(stringExtra);

                    AbSharedUtil.putString(_mActivity, "cityName", stringExtra);
                    AbSharedUtil.putString(_mActivity, "citycode", mCityId);
                    //保存当前城市的分站id
                    AbSharedUtil.putString(_mActivity, "cityCodeSecond",mCityId);
                    Log.v("TAG","dana cityId=="+mCityId);

                    EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));

                }


                break;
        }
    }


    /**
     * Handles a city choice: updates both labels, flags a WeChat account refetch when the name
     * differs from mPreCity, shows the switch toast, then refreshes and picks the sort list. A
     * null or empty name is ignored.
     */
    @Subscribe
    public void changeCityd(changeCity cityName) {




        if (cityName!=null&&!TextUtils.isEmpty(cityName.getmCityName())){

            changecurrentCity = cityName.getmCityName();
            mTvHomeCity.setText(cityName.getmCityName());
            tv_select_city.setText(cityName.getmCityName());

            //城市改变时，刷新的时候去请求微信号码
            if (!TextUtils.equals(mPreCity,cityName.getmCityName())){
                isChangeCity=true;
            }else {
                isChangeCity=false;
            }

            mPreCity=cityName.getmCityName();

            Toast.makeText(_mActivity, "已为您切换" + cityName.getmCityName() + "分站", Toast.LENGTH_SHORT).show();

            // Forces replace mode before startRefresh, so replies after an earlier load-more do
            // not append to the old city's list.
            mIsRefresh = true;
            twinkling_refreshlayout.startRefresh();
            getCurrentCityFilterSort(changecurrentCity);

        }

    }

    /**
     * 接收筛选条件
     *
     * @param data
     */
    @Subscribe
    public void changeHomePageData(ChangeDataHomePage data) {
        // Copies the filter choices from the event, then refreshes so the list is rebuilt from
        // page one.
        mLable = data.getJobWafre();
        mJobType = data.getJobType();
        mEducation = data.getJobEdu();
        mSalary = data.getJobSalary();
        jiesuantype=data.getJobSettlementType();
        salaryTypes = data.getJobSalaryType();
        twinkling_refreshlayout.startRefresh();


    }

    /**
     * 进入到闪电玩平台
     */
    private void goToGames() {
        // When already logged in and bound the game address is requested at once; otherwise the
        // games tags return through refreshData, which calls this method again.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginGames, mBindGames)) {
            requestShanDianGamesUrl();
        }
    }


    /**
     * Resumes the action tied to a tag after login or binding. Paired tags share one action;
     * 132100 unbinds the saved number, 744600 replays a click on the salary tile, and 744603 loads
     * user info with dialogs when a token exists or calls showRedBao otherwise. Unknown values are
     * ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        switch (refreshUrl.getmValue()) {
            case mToBindSign:
            case mToLoginSign:
                Bundle bun1 = new Bundle();
                bun1.putInt("type", 74);
                PlatformForFragmentActivity.newInstance(_mActivity, bun1);
                break;
            case 132100:
                //绑定之后解绑的刷新
                requestUnbindTelNum();

                break;
            // The check inside uses mBestJobValue and mBestJobBindValue, so another round of login
            // or binding lands back in this case.
            case mToBindBestJOBValue:
            case mBestJobValue:
            case mBestJobBindValue:
                //绑定之后跳转去最佳职位精灵
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }

                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }

                break;
            case mToLoginKeFu:
            case mToBindKeFu:
                //跳转到客服页面
                connectServerOnLine();

                break;
            case 744600:
                rl_check_salary.performClick();

                break;
            case 744603:
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"token"))) {
                    getuserInfo(true);
                }else{
                    showRedBao();
                }
                break;
            case mLoginFail:
            case mBindFail:
                goFailJob();
                break;
            case mLoginGames:
            case mBindGames:
                goToGames();

                break;

            default:
                break;
        }
    }

    /**
     * 检测微信是否安装
     *
     * @param context
     * @return true 表示安装 false表示未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat package name and returns true on the first
        // match; a null list gives false.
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
    public boolean onBackPressedSupport() {

        Log.d("edittexthaha", "onBackPressedSupport: 返回返回");

        return super.onBackPressedSupport();
    }

    /**
     * 打开微信
     */
    @Override
    public void openWechat() {

        // Records MSG_OPEM_WECHAT in MyApplication, then launches WeChat through iwxapi.
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();

    }


    /**
     * 根据保存的城市或定位地址确定分站
     */
    private void getBranchId() {

        // Resolves the branch from the saved city first, then from the located address with "市"
        // removed. A name found in cityIds saves its id as both city codes, updates the labels and
        // mPreCity, and reselects the sort list; a missing name falls back to the default city
        // with code "1". Example: a saved city absent from branch.json is replaced by the default
        // even if location found a listed city.
        String branch = AbSharedUtil.getString(_mActivity, "cityName");
        String siteCurrentUserAddress = AbSharedUtil.getString(_mActivity, "USERADDRESS").replace("市", "");//定位的地址;

        if (TextUtils.isEmpty(branch) && TextUtils.isEmpty(siteCurrentUserAddress)) {

            //没有定位到城市信息则使用默认城市
        }

        if (!TextUtils.isEmpty(branch)) {

            //获取城市的统一名称(ID)
            if (isContant(cityIds, branch)) {
                String id = getCityId(branch);
                AbSharedUtil.putString(_mActivity, "cityName", branch);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);


                mTvHomeCity.setText(branch);
                tv_select_city.setText(branch);

                mPreCity = branch;

                getCurrentCityFilterSort(mPreCity);
            } else {

                mTvHomeCity.setText(Res.getString(R.string.sh));
                tv_select_city.setText(Res.getString(R.string.sh));
                mPreCity = Res.getString(R.string.sh);

                AbSharedUtil.putString(_mActivity, "cityName", Res.getString(R.string.sh));
                AbSharedUtil.putString(_mActivity, "citycode", "1");
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
            }

        } else if (!TextUtils.isEmpty(siteCurrentUserAddress)) {
            if (isContant(cityIds, siteCurrentUserAddress)) {
                String id = getCityId(siteCurrentUserAddress);
                AbSharedUtil.putString(_mActivity, "cityName", siteCurrentUserAddress);
                AbSharedUtil.putString(_mActivity, "citycode", id);
                AbSharedUtil.putString(_mActivity, "cityCodeSecond", id);
                mTvHomeCity.setText(siteCurrentUserAddress);
                tv_select_city.setText(siteCurrentUserAddress);
                mPreCity = siteCurrentUserAddress;
                getCurrentCityFilterSort(mPreCity);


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
     * Compares each entry's name up to its first "&" with the given name, so an entry "A&B"
     * matches "A" but not "B" or "A&B". A null or empty list gives false.
     */
    private boolean isContant(List<CityId> cityIds, String branch) {


        if (cityIds == null) {
            return false;
        }

        boolean flag = false;
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId1 = cityIds.get(i);
            if (cityId1.getCityName().split("\\&")[0].equals(branch)) {

                flag = true;
                break;

            }

        }

        return flag;
    }

    /**
     * Returns the id of the first entry whose whole name equals the argument or contains it,
     * otherwise "1". Because containment also counts, an earlier entry "AB&X" wins over a later
     * "A&Y" when asked for "A".
     */
    public String getCityId(String cityID) {
        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            if (TextUtils.equals(cityId.getCityName(),cityID)||cityId.getCityName().contains(cityID)){
                return cityId.getId();

            }

        }
        return "1";
    }

    /**
     * 根据当前城市更新排序筛选
     *
     * @param cityName
     */
    public void getCurrentCityFilterSort(String cityName) {

        // The three listed cities use the alternate sort list through update(2), every other
        // non-empty name uses update(1), and an empty name leaves filterData unchanged.
        if (!StringUtils.isEmpty(cityName)) {
            if (cityName.equals("苏州") || cityName.equals("无锡") || cityName.equals("昆山")) {
                update(2);
            } else {
                update(1);
            }
        }
    }
    /**
     * Replaces filterData with a new object holding only the chosen sort list; unlike
     * initFilterView it sets no categories.
     */
    public void update(int type){
        filterData = new FilterHomeData();
        if (type == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
    }


    /**
     * Reports the home page start when mBottomBar is null or on its first item, registers for chat
     * events, and refreshes the nickname without dialogs; onDestroyView unregisters the chat
     * listener.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mBottomBar==null||mBottomBar.getCurrentItemPosition()==0){
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye);
        }
        EMChatManager.getInstance()
                .registerEventListener(
                        this,
                        new EMNotifierEvent.Event[]
                                {
                                        EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage
                                });

        getuserInfo(false);

    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the page-start condition in onResume so analytics start and end calls stay
        // paired.
        if (mBottomBar==null||mBottomBar.getCurrentItemPosition()==0){
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
        }

    }


    /**
     * Builds the school and major adapters on the same row layout and binds each to its backing
     * list at the end. Rows and clicks branch on mOderType at bind and click time, so the tab
     * buttons swap the adapter, set the tab, then refresh to rebind.
     */
    private void initJobAdapter() {
        mJobListData.clear();
        mJobListData2.clear();
        mJobDataAdapter = new JoneBaseAdapter<SchoolListModel4>(job_recyclerView, R.layout.item_good_job_forth5) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, SchoolListModel4 model) {

                bigRelOne = helper.getView(R.id.bigRelOne);
                bigRelTwo = helper.getView(R.id.bigRelTwo);
                LinearLayout bigItemLin=helper.getView(R.id.bigItemLin);


                // Tab "0" shows the first row block on one background and tab "2" the second block
                // on another; for "1" the visibilities are not changed here.
                if (mOderType.equals("0")){
                    bigRelOne.setVisibility(View.VISIBLE);
                    bigRelTwo.setVisibility(View.GONE);
                    bigItemLin.setBackgroundResource(R.color.white2);
                }else if (mOderType.equals("2")){
                    bigRelOne.setVisibility(View.GONE);
                    bigRelTwo.setVisibility(View.VISIBLE);
                    bigItemLin.setBackgroundResource(R.color.white);
                }


                helper.setText(R.id.tv_company_name, model.getSchoolName());
                helper.setText(R.id.tv_company_name_detail, model.getLabel());
                helper.setText(R.id.shangHaiTxt, model.getCityCodeName());

                ImageView img_logo=helper.getImageView(R.id.img_logo);

                // Loads the logo with the same placeholder for loading and for errors; dontAnimate
                // skips the fade when recycled rows are rebound.
                Glide.with(_mActivity)
                        .load(model.getLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(img_logo)
                ;
            }


        };

        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // A negative position cannot index the adapter's data list, so the click is
                // ignored.
                if(position<0)
                {
                    return;
                }

                if (!CommonUtils.isFastDoubleClick()){

                    Log.d("edittexthaha",
                            "mJobDataAdapter    size()"+mJobDataAdapter.getData().size()+"--position--:"+position);


                    // In tab "0" a row opens type 41621 with its schoolId, or shows a toast when
                    // the id is null; in tab "2" it opens type 41622 without an id.
                    if (mOderType.equals("0")){
                        if (mJobDataAdapter.getData().get(position).getId () != null) {

                            Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                            intent.putExtra("type", 41621);
                            intent.putExtra("schoolId", mJobDataAdapter.getData().get(position).getId());
                            startActivity(intent);

                        } else {
                            ToastUtil("暂无学院详情信息！");
                        }
                    }else if (mOderType.equals("2")){

                            Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                            intent.putExtra("type", 41622);
                            startActivity(intent);

                    }


                }

            }
        });


        mJobDataAdapter2 = new JoneBaseAdapter<MajorVolistModel4>(job_recyclerView, R.layout.item_good_job_forth5) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MajorVolistModel4 model) {
                bigRelOne = helper.getView(R.id.bigRelOne);
                bigRelTwo = helper.getView(R.id.bigRelTwo);
                LinearLayout bigItemLin=helper.getView(R.id.bigItemLin);

                if (mOderType.equals("0")){
                    bigRelOne.setVisibility(View.VISIBLE);
                    bigRelTwo.setVisibility(View.GONE);
                    bigItemLin.setBackgroundResource(R.color.white2);
                }else if (mOderType.equals("2")){
                    bigRelOne.setVisibility(View.GONE);
                    bigRelTwo.setVisibility(View.VISIBLE);
                    bigItemLin.setBackgroundResource(R.color.white);

                }

                helper.setText(R.id.majorNameTxt,model.getMajorName());
                helper.setText(R.id.schoolName,model.getSchoolName());

            }


        };

        mJobDataAdapter2.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                if(position<0)
                {
                    return;
                }

                if (!CommonUtils.isFastDoubleClick()){

                    // The major adapter mirrors the school one: tab "0" opens type 41621 without
                    // an id, tab "2" opens type 41622 with majorId, or shows a toast when the id
                    // is null.
                    if (mOderType.equals("0")){
                        Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        intent.putExtra("type", 41621);
                        startActivity(intent);
                    }else if (mOderType.equals("2")){


                        if (mJobDataAdapter2.getData().get(position).getId () != null) {

                                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                                intent.putExtra("type", 41622);
                                intent.putExtra("majorId", mJobDataAdapter2.getData().get(position).getId());
                            startActivity(intent);

                        } else {
                            ToastUtil("暂无专业详情信息！");
                        }

                    }

                }

            }
        });

        // The adapters receive the same list objects that refreshJobList_SEARCH_SY clears and
        // refills before calling setData again.
        mJobDataAdapter.setData(mJobListData);
        mJobDataAdapter2.setData(mJobListData2);

    }


    /**
     * Reloads the branch list before location starts so the location callbacks can resolve a city;
     * the listener object is created once and reused on later calls.
     */
    private void initLoacationAddress() {

        /*初始化分站定位集合*/
        cityIds.clear();
        cityIds.addAll(UserUtils.getProvince("branch.json"));

        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }

        mLocationMyAddress.initLocation();

    }


    //筛选栏数据初始化
    private void initFilterView(int i) {
        // Type 1 takes the default sort list and any other value the alternate one; categories
        // come from the home category data in both cases.
        filterData = new FilterHomeData();
        if (i == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        filterData.setCategorys(ModelUtil.getHomeCategoryData());

    }



    /**
     * 初始化搜索入口和列表切换按钮
     */
    private void initTagFlowData() {

        // Wires the two search entries, which open the type-417 screen, and the three tab buttons.
        // Each tab collapses the app bar, sets mOderType, starts a refresh and restyles all three
        // buttons; recommend and earn-most also swap the adapter, while newest keeps whichever
        // adapter is attached.
        tv_t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonUtils.isFastDoubleClick()){


                    ToastUtil("去搜索");
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 417);
                    startActivity(intent);
                }

            }

        });


        img_searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonUtils.isFastDoubleClick()){


                    ToastUtil("去搜索");
                    Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type", 417);
                    startActivity(intent);
                }

            }

        });
        btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonUtil.isFastDoubleClick()){

                    // The adapter is swapped before the refresh so the reply lands in the list now
                    // on screen.
                    job_recyclerView.setAdapter(mJobDataAdapter);
                    appbar.setExpanded(false);
                    mOderType="0";
                    twinkling_refreshlayout.startRefresh();

                    btn_recommend.setBackgroundResource(R.drawable.bg_line);
                    btn_recommend.setTextColor(getResources().getColor(R.color.color_0b231f));
                    btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                    btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);
                    btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                    btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));

                }

            }
        });




        btn_new_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CommonUtil.isFastDoubleClick()){


                    appbar.setExpanded(false);
                    mOderType="1";
                    twinkling_refreshlayout.startRefresh();
                    btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                    btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));
                    btn_earn_most.setTextColor(getResources().getColor(R.color.color_818d8d));
                    btn_earn_most.setBackgroundResource(R.drawable.bg_line_w);
                    btn_new_post.setBackgroundResource(R.drawable.bg_line);
                    btn_new_post.setTextColor(getResources().getColor(R.color.color_0b231f));

                }

            }

        });



        btn_earn_most.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()){

                    job_recyclerView.setAdapter(mJobDataAdapter2);
                    appbar.setExpanded(false);
                    mOderType="2";
                    twinkling_refreshlayout.startRefresh();
                    btn_recommend.setBackgroundResource(R.drawable.bg_line_w);
                    btn_recommend.setTextColor(getResources().getColor(R.color.color_818d8d));
                    btn_earn_most.setTextColor(getResources().getColor(R.color.color_0b231f));
                    btn_earn_most.setBackgroundResource(R.drawable.bg_line);
                    btn_new_post.setBackgroundResource(R.drawable.bg_line_w);
                    btn_new_post.setTextColor(getResources().getColor(R.color.color_818d8d));

                }
            }
        });
    }

    /**
     * 只有在顶部展开且允许刷新时才能下拉刷新
     */
    private void initAppBarChangeListener() {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses, so
        // pull-down refresh works only at the very top and while isRefreshing is true; over-scroll
        // stays off in both cases.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset>=0&&isRefreshing){
                    twinkling_refreshlayout.setEnableRefresh(true);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }else{
                    twinkling_refreshlayout.setEnableRefresh(false);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }
            }
        });
    }


    @OnClick({R.id.tv_home_city,
            R.id.lin_select_branch,
            R.id.lin_select_city,
            R.id.rl_hour_work,
            R.id.rl_professional_education,
            R.id.rl_oversea_job,
            R.id.rl_high_return,
            R.id.rl_check_salary,
            R.id.iv_local_store,
            R.id.iv_chat_findjob,
            R.id.rl_student_work,
            R.id.rl_job_fail,
            R.id.lin_serch,
            R.id.rl_week_week,
            R.id.bottom_adv_banner,
            R.id.rl_screen,
            R.id.btn_chat_findjob,
            R.id.ll_search_jobs,
            R.id.btn_every_chek_corn,
            R.id.lin_look_store,
            R.id.btn_zhaopinhui,
            R.id.rl_chat_job,
            R.id.rl_coin_service,
            R.id.rl_store_service,
            R.id.rl_salaryhelper,
            R.id.tv_copy_wechat,
            R.id.rl_wechat,
            R.id.backTxt
    })
    public void onViewClicked(View view) {


        // One fast-tap check covers every bound view.
        if (CommonUtils.isFastDoubleClick()){
            return;
        }

        switch (view.getId()) {

            case R.id.btn_chat_findjob:

            case R.id.rl_chat_job:
            case R.id.iv_chat_findjob:
                connectServerOnLine();
                break;
            case R.id.btn_zhaopinhui:
            case R.id.rl_job_fail:


                //招聘会
                goFailJob();
                break;
            case R.id.rl_wechat:
            case R.id.tv_copy_wechat:
                // Copies mWeChatNum, which is empty until a reply has set it. With WeChat
                // installed, a toast is shown and delayToweChat is called with 1500 ms; without it
                // a toast asks the user to install.
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = mWeChatNum;
                myClip = ClipData.newPlainText(null, text);
                myClipboard.setPrimaryClip(myClip);

                if (iwxapi.isWXAppInstalled()) {
                    ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                    mPresenter.delayToweChat(1500L);

                } else {
                    showToast("您未安装微信,请安装后重试");
                }
                break;

            // The city label and both branch areas open the branch picker screen, type 416.
            case R.id.tv_home_city:
            case R.id.lin_select_branch:
            case R.id.lin_select_city:
                //跳转到分站选择页面
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 416);
                startActivity(intent);

                break;
            // Without a local store the store-list address gets branch id 2; with one it gets the
            // current branch id. Both add the saved longitude and latitude.
            case R.id.lin_look_store:

            case R.id.iv_local_store:

            case R.id.location_shop:

            case R.id.rl_store_service:

                //查看门店
                if (!isHasShopStore){

                    String url= "https://app-h5.example/store/storeList.html?branch_id=2&longitude="
                            +ParamUtils.getLongitude()+"&latitude="+ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, url, "门店详情", "");

                }else{
                    String url= "https://app-h5.example/store/storeList.html?branch_id="+ParamUtils.getBranchId()+"&longitude="
                            +ParamUtils.getLongitude()+"&latitude="+ParamUtils.getLatitude();

                    CircledoingActivity.newIntance(_mActivity, url, "门店详情", "");


                }

                break;

            // Same gate as banner type "5"; a pending login returns through refreshData to the
            // same check.
            case R.id.rl_check_salary:

                //查看工资详情
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;

            case R.id.lin_serch:
            case R.id.ll_search_jobs:
                Intent intent1 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent1.putExtra("type", 418);
                startActivity(intent1);
                break;

            case R.id.backTxt:
                Log.d("edittexthaha", "onViewClicked: onViewClicked");
                // Hands back handling to the host activity.
                getActivity().onBackPressed();
                break;

            // Builds the training page address from the app key, token, client id, saved phone
            // number and location, then opens it in a titled web view.
            case R.id.rl_professional_education:

                //培训班
                String url="https://training.example/#/?"
                        +"appkey="+ParamUtils.getAppKey()
                        +"&appSource=android"
                        +"&token="+ParamUtils.getToken()
                        +"&clientId="+ParamUtils.getClientId()
                        +"&phone="+ AbSharedUtil.getString("PHONENUMBER")
                        +"&longitude="+ParamUtils.getLongitude()
                        +"&latitude="+ParamUtils.getLatitude();

                WebViewWithTitleActivity.newIntance(_mActivity, url, "优蓝培训班", "");

                break;

            // Saves the current city and branch through UserBehaviorHabitsUtil before opening the
            // type-68 screen; the hour-work and high-return tiles do the same with types 66 and
            // 67.
            case R.id.rl_student_work:

                //学生岗
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(),ParamUtils.getBranchId());
                Bundle bundle = new Bundle();
                bundle.putInt("type", 68);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);


                break;



            // The overseas job page gets the token and user id as query parameters.
            case R.id.rl_oversea_job:

                //跳转到海外工作页面
                String oversea_job_urls="https://app-h5.example/oversea/views/overseasList.html?appSource=android"
                        +"&token="+ParamUtils.getToken()
                        +"&appUserId="+ParamUtils.getUid();

                WebViewWithTitleActivity.newIntance(_mActivity, oversea_job_urls, "海外工作", "");
                break;



            case R.id.rl_hour_work:

                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(),ParamUtils.getBranchId());
                Bundle bundle1=new Bundle();
                bundle1.putInt("type",66);
                PlatformForFragmentActivity.newInstance(_mActivity,bundle1);

                break;

            case R.id.rl_high_return:

                //高返岗
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(),ParamUtils.getBranchId());
                Bundle bundle2=new Bundle();
                bundle2.putInt("type",67);
                PlatformForFragmentActivity.newInstance(_mActivity,bundle2);
                break;

            // The weekly job tile opens type 71 without saving the branch first.
            case R.id.rl_week_week:


                //周结岗
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 71);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                break;

            case R.id.rl_screen:


                // Collapses the app bar and posts ChangeDataHomePageOpen(true); filter choices
                // reach changeHomePageData as ChangeDataHomePage events.
                appbar.setExpanded(false);
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));


                break;

            case R.id.rl_salaryhelper:

                startActivity(new Intent(_mActivity, EmploHelperActivity.class));


                break;

            case R.id.rl_coin_service:
            case R.id.bottom_adv_banner:

                // The coin-service tile and the bottom banner share the type-70 screen.
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle4);

                break;


            case R.id.btn_every_chek_corn:

                // Uses the same tags as the full-day salary dialog, so both resume at the type-74
                // screen through refreshData.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                    Bundle bun1 = new Bundle();
                    bun1.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bun1);
                }
                break;

            default:
                break;
        }

    }


    /**
     * 联系在线客服
     */
    private void connectServerOnLine() {

        // Opens the service chat once logged in and bound, with "servicedesk" under three id keys
        // and the saved user name; the avatar extra is added only when one is saved. If the gate
        // fails, the customer-service tags come back to refreshData, which calls this again.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {


            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "servicedesk");
            intent.putExtra("userid", "servicedesk");
            intent.putExtra("fromUserid", "servicedesk");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));

            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            }

            intent.putExtra("toUserLogo", "");
            startActivity(intent);

        }

    }

    /**
     * Dismisses any dialog still on screen, cancels the update check, and unregisters from chat
     * events and EventBus before ButterKnife.unbind clears the bound views. Presenter replies that
     * arrive later meet null views, which the null checks in the callbacks guard against.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        UpdateChecker.cancleCheckUpdateTask();


        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }

        if (GoodJobDialog != null && GoodJobDialog.isVisible()) {
            GoodJobDialog.dismiss();
        }
        if (mFullDaySalaryDialog!=null){
            mFullDaySalaryDialog.dismiss();
        }

        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * The job-fair button, the job-fair tile and the fail tags in refreshData all end up here.
     */
    private void goFailJob() {
        goWebFailJob();
    }

    /**
     * 去招聘会页面
     */
    public void goWebFailJob() {

        // Builds the job-fair page address from the session token, user id, app key and the
        // channel from MyApplication.
        String url = "https://app-h5.example/employV2/index.html" + "?source=5" + "&token=" + ParamUtils.getToken()
                + "&userId=" + ParamUtils.getUserId()
                + "&appkey=" + "YOUR_APP_KEY" + "&fromkey=YOUR_FROM_KEY&channelcode=" + MyApplication.getmAppQD();


        WebViewWithTitleActivity.newIntance(_mActivity, url, "招聘会", "");
    }

    /**
     * 请求解绑操作
     */
    private void requestUnbindTelNum() {


        // Both saved values are needed; with either missing nothing is sent. Both are cleared
        // right after the request is sent, whatever its result, so a repeated event does nothing.
        String subsid = AbSharedUtil.getString("subsid");
        String secretNo = AbSharedUtil.getString("secretNo");

        if (TextUtils.isEmpty(subsid) || TextUtils.isEmpty(secretNo)) {

            return;
        }


        Map<String,String> map=new HashMap<>();
        map.put("subsId",subsid);
        map.put("secretNo",secretNo);

        getPresenter().requestUnbindTelNum(map);


        AbSharedUtil.putString(_mActivity,"subsid","");
        AbSharedUtil.putString(_mActivity,"secretNo","");

    }

    /**
     * Only logs a success; other replies are ignored.
     */
    @Override
    public void refreshUnbindTelNum(BaseModel model) {
        if (model != null && TextUtils.equals(model.getCode(), "10000")) {
            Log.v("TAG", "dana unbind tel successs");
        }
    }


    /**
     * Query for the list: set from the "indexStr" argument, then replaced by the search box text
     * on each search action.
     */
    private String mIndexStr;
    /**
     * Turns mIndexStr into one request key. The four tag values go under "label", the six major
     * names under "majorName", an empty string sends all three keys as empty strings, and anything
     * else goes under "searchName". Example: "会计" sends only majorName, while "xyz" sends only
     * searchName.
     */
    private void getJobList_SEARCH_SY() {
        Map<String ,String> map=new HashMap<>();

        switch (mIndexStr) {

            case "211":
                label="211";
                map.put("label",label);
                break;
            case "985":

                label="985";
                map.put("label",label);
                break;
            case "一本院校":

                label="一本院校";
                map.put("label",label);
                break;
            case "本科":

                label="本科";
                map.put("label",label);
                break;



            case "电气管理":

                majorName="电气管理";
                map.put("majorName",majorName);
                          break;
            case "会计":

                majorName="会计";
                map.put("majorName",majorName);
                 break;
            case "临床医院":

                majorName="临床医院";
                map.put("majorName",majorName);
                break;
            case "工程管理":

                majorName="工程管理";
                map.put("majorName",majorName);
                break;

            case "英语":

                majorName="英语";
                map.put("majorName",majorName);
                break;
            case "教育":

                majorName="教育";
                map.put("majorName",majorName);
                break;

             // The only case that sends all three keys together.
             case "":
                 map.put("searchName","");
                 map.put("label","");
                 map.put("majorName","");
                 Log.d("edittexthaha", "空空searchName: "+searchName+"---label:"+label+"---majorName:"+majorName);
                break;
            default:
                searchName=mIndexStr;
                map.put("searchName",searchName);
                Log.d("edittexthaha", "有东西searchName: "+searchName+"---label:"+label+"---majorName:"+majorName);
                break;

        }


        Log.d("edittexthaha", "searchName: "+searchName+"---label:"+label+"---majorName:"+majorName);



        mPresenter.getHomeJY_SEARCH_SY(map);

    }


    /**
     * 当前请求是下拉刷新(true)还是加载更多(false)
     */
    private boolean mIsRefresh=true;

    @Override
    public void refreshJobList(JobDataModel jobDataModel) {

    }

    /**
     * Handles one reply carrying both a school list and a major list, updating each adapter on its
     * own. The major block runs second, so its load-more setting is the one that stays: 25 schools
     * with 5 majors leave load-more disabled.
     */
    @Override
    public void refreshJobList_SEARCH_SY(JobDataModel4 jobDataModel) {
        if (jobDataModel!=null&&jobDataModel.getData()!=null&&jobDataModel.getData().getMajorList()!=null
                &&jobDataModel.getData().getSchoolList()!=null){
        Log.d("edittexthaha", "refreshJobList_SEARCH_SY: "+jobDataModel.getData());
        Log.d("edittexthaha", "getMajorList: "+jobDataModel.getData().getMajorList().size());
        Log.d("edittexthaha", "getSchoolList: "+jobDataModel.getData().getSchoolList().size());
        }

        // A null layout means the views are unbound; the reply is dropped after logging.
        if (twinkling_refreshlayout==null){
            return;
        }

        if (jobDataModel!=null&&jobDataModel.getData()!=null&&jobDataModel.getData().getSchoolList()!=null&&jobDataModel.getData().getSchoolList().size()>0){

            // Refresh replaces the list and load-more appends through addMoreData. A page shorter
            // than 20 turns load-more off; for example 12 rows mark the last page.
            if (mIsRefresh){

                mJobListData.clear();
                mJobListData.addAll(jobDataModel.getData().getSchoolList());
                mJobDataAdapter.setData(mJobListData);
                twinkling_refreshlayout.finishRefreshing();

                if (jobDataModel.getData().getSchoolList().size()<20){
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }else{
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }


            }else{
                mJobDataAdapter.addMoreData(jobDataModel.getData().getSchoolList());
                twinkling_refreshlayout.finishLoadmore();


                if (jobDataModel.getData().getSchoolList().size()<20){
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }else{
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }

            }

        }else{

            // An empty first page stops the spinner, turns load-more off, empties the list and
            // shows a not-found toast.
            if (mIsRefresh){
                twinkling_refreshlayout.finishRefreshing();
                //第一页没有数据禁止上拉加载
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData.clear();
                if (jobDataModel!=null&& TextUtils.equals(jobDataModel.getMsg(),"error")
                        &&TextUtils.equals(jobDataModel.getMsg(),"操作错误")){

                    mJobDataAdapter.setData(mJobListData);
                    showToast("哎呀，没有找到你想要找的院校");

                    return;
                }
                showToast("哎呀，没有找到你想要找的院校");
                if (jobDataModel!=null&&jobDataModel.getData()!=null&&jobDataModel.getData().getSchoolList()!=null){
                    mJobListData.addAll(jobDataModel.getData().getSchoolList());
                    mJobDataAdapter.setData(mJobListData);
                }else{
                    mJobDataAdapter.setData(mJobListData);
                }




            }else{

                // An empty load-more page just stops the footer and turns load-more off.
                twinkling_refreshlayout.finishLoadmore();
                //没有更多的数据则禁止加载更多
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
            }


        // Same replace-or-append and page-size rules as the school block, applied to the major
        // list and mJobDataAdapter2.
        if (jobDataModel!=null&&jobDataModel.getData()!=null&&jobDataModel.getData().getMajorList()!=null&&jobDataModel.getData().getMajorList().size()>0){

            if (mIsRefresh){

                mJobListData2.clear();
                mJobListData2.addAll(jobDataModel.getData().getMajorList());
                mJobDataAdapter2.setData(mJobListData2);
                twinkling_refreshlayout.finishRefreshing();

                if (jobDataModel.getData().getMajorList().size()<20){
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }else{
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }


            }else{
                mJobDataAdapter2.addMoreData(jobDataModel.getData().getMajorList());
                twinkling_refreshlayout.finishLoadmore();


                if (jobDataModel.getData().getMajorList().size()<20){
                    twinkling_refreshlayout.setEnableLoadmore(false);
                }else{
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }

            }

        }else{

            if (mIsRefresh){
                twinkling_refreshlayout.finishRefreshing();
                //第一页没有数据禁止上拉加载
                twinkling_refreshlayout.setEnableLoadmore(false);
                mJobListData2.clear();
                if (jobDataModel!=null&& TextUtils.equals(jobDataModel.getMsg(),"error")
                        &&TextUtils.equals(jobDataModel.getMsg(),"操作错误")){

                    mJobDataAdapter2.setData(mJobListData2);
                    showToast("哎呀，没有找到你想要找的专业");

                    return;
                }
                showToast("哎呀，没有找到你想要找的专业");
                if (jobDataModel!=null&&jobDataModel.getData()!=null&&jobDataModel.getData().getMajorList()!=null){
                    mJobListData2.addAll(jobDataModel.getData().getMajorList());
                    mJobDataAdapter2.setData(mJobListData2);
                }else{
                    mJobDataAdapter2.setData(mJobListData2);
                }




            }else{

                twinkling_refreshlayout.finishLoadmore();
                //没有更多的数据则禁止加载更多
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the trimmed text for the search action; nothing is sent while typing.
        groupName5 = s.toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition5;
    }

    @Override
    public void onFailue(String msg) {

    }


    private void showRedBao() {

    }

}
