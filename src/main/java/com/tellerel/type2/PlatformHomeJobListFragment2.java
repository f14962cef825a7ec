/*
 * Runs a home screen that shows a top banner carousel, a two-column grid of majors inside a list
 * header, and a school ranking list below it, all filled from one presenter request.
 * onLazyInitView wires the WeChat API, the refresh layout, both adapters, location lookup and the
 * three sort tabs. Pull-down, load-more, tab clicks and EventBus filter events all end in
 * getHomeJyList, which turns the city label into a code and asks the presenter for data. The
 * answer comes back through refreshHomeJY, which uses the shared mIsRefresh flag to decide whether
 * to replace or append data and whether load-more stays on. Click handlers open pages, web views,
 * chat or the clipboard, and onDestroyView undoes the registrations and view bindings made
 * earlier.
 */
package com.tellerel.type2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAHeaderAndFooterAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePage;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.data.changeCity;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.BottomBannerModel;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.SmallTopBannerAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.HomeGoodJobDialogFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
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
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.tellerel.type2.adapter.MyAdapter;
import com.tellerel.type2_location.OnInfoFetchCallback;
import com.tellerel.type2_location.view.InfoService;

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
 * Besides the presenter's view contract, the fragment receives location results, chat events, a
 * dialog callback and info-fetch results; several of these callbacks only log or do nothing here.
 */
public class PlatformHomeJobListFragment2 extends BaseMvpFragment<PlatformHomeJobListPresenter2>
        implements PlatformJobListContract2.View, LocationMyaddress.locatioMyAddress,
        EMEventListener, HomeGoodJobDialogFragment.CallBannerName, OnInfoFetchCallback {
    /**
     * Text that the WeChat copy clicks put on the clipboard; it starts empty.
     */
    private String mWeChatNum = "";
    /**
     * Dismissed in onDestroyView when it is showing, so no dialog outlives the view.
     */
    RedPacketCenterDialog redPacketCenterDialog = null;
    private int filterPosition = -1;
    private boolean isRefreshing = true;

    /**
     * Rebuilt by initFilterView and update, which choose between the two sort lists from
     * ModelUtil.
     */
    private FilterHomeData filterData;
    @Bind(R.id.tv_tips01)
    TextView tv_tips01;
    @Bind(R.id.searchImg2)
    ImageView img_searchImg;
    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;

    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.lin_serch)
    RelativeLayout mLinSerch;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.rl_screen)
    LinearLayout rl_screen;
    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;
    @Bind(R.id.tv_return_tip)
    TextView tv_return_tip;
    /**
     * Recomputed from the city label on every getHomeJyList call and sent as the "cityCode"
     * request parameter.
     */
    private String cityCode_xlts;
    @Bind(R.id.btn_recommend)
    Button btn_recommend;
    @Bind(R.id.btn_new_post)
    Button btn_new_post;
    @Bind(R.id.btn_every_chek_corn)
    FrameLayout btn_every_chek_corn;
    @Bind(R.id.btn_chat_findjob)
    FrameLayout btn_chat_findjob;
    @Bind(R.id.btn_earn_most)
    Button btn_earn_most;
    @Bind(R.id.float_chat_find_work)
    LinearLayout float_chat_find_work;
    @Bind(R.id.bottom_adv_banner)
    ImageView bottom_adv_banner;
    @Bind(R.id.iv_local_store)
    ImageView iv_local_store;
    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;
    @Bind(R.id.location_shop)
    TextView location_shop;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.rel1tyu)
    RelativeLayout rel1tyu;
    @Bind(R.id.rl_check_salary)
    RelativeLayout rl_check_salary;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.t2)
    TextView tv_t2;
    TextView tv_addjob_tip;
    TextView tv_addservice_tip;
    /**
     * Chooses the branch id in the store page URL: true uses the current branch, false uses the
     * fixed branch 2.
     */
    private boolean isHasShopStore;
    private int mScrollHeight;
    private boolean isTopBanner;
    /**
     * Page-size threshold: a response list shorter than this turns load-more off. For example, 150
     * items disables it, while 200 items keeps it on.
     */
    private final int mPageSize = 200;
    /**
     * Page counter: the refresh listener resets it to 1 on pull-down and increments it on each
     * load-more, so after two load-mores it is 3.
     */
    private int mIndex = 1;
    /**
     * Set by the refresh listener before each request and read by refreshHomeJY to decide between
     * replacing the lists (true) and appending or finishing load-more (false).
     */
    private boolean mIsRefresh = true;
    /**
     * These filter values are overwritten together by changeHomePageData; of them and the sort
     * fields below, getHomeJyList sends only promotionLevel.
     */
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0";
    private String mOderType = "0";
    /**
     * The sort tabs set it to "1" for recommend, "2" for new posts and "3" for highest earning.
     */
    private String promotionLevel = "1";
    private String jiesuantype = "0";
    private String salaryTypes = "2";
    private String firstCityNameStr = "上海safaf";
    private boolean isChangeCity = false;

    /**
     * Image URLs built from mTopBannerLists in the same order, so a banner position indexes both
     * lists alike.
     */
    private List<String> mToplist = new ArrayList<>();
    // botttom adv banner
    private BottomBannerModel mBottomBannerModel;
    private List<BannerListModel2> mTopBannerLists = new ArrayList<>();

    /**
     * Request codes handed to IsLoginAndBindPhone, one pair per feature, so each login or
     * phone-binding detour can be told apart when its result returns; onActivityResult here only
     * forwards to super.
     */
    private static final int mLoginFail = 774634;
    private static final int mBindFail = 774635;
    private static final int mLoginGames = 774636;
    private static final int mBindGames = 774637;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSign = 90999;


    public static final int mToBindBestJOBValue = 644601;
    private static final int mBestJobValue = 644604;
    private static final int mBestJobBindValue = 644605;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;

    /**
     * Routes a banner click to handleAdvResourcePubRecord. The click position is used as an index
     * into mTopBannerLists, which refreshHomeJY fills in the same order as the image list it gives
     * the banner.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            BannerListModel2 adv = mTopBannerLists.get(position);
            if (adv != null) {
                handleAdvResourcePubRecord(adv);
            }
        }
    }

    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.lion_tool_bar)
    RelativeLayout toolbar;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @Bind(R.id.award_upmarquee_view)
    UPMarqueeView award_upmarquee_view;
    private ArrayList<String> MarqueeList = new ArrayList<>();
    //滚动公告
    private View marqueeViewContent;
    private View awardmarqueeViewContent;

    //领取奖金
    private List<View> awardviews = new ArrayList<>();

    public PlatformHomeJobListFragment2() {

    }

    /**
     * Creates the fragment with an empty arguments bundle, so getArguments() returns a bundle
     * rather than null.
     */
    public static PlatformHomeJobListFragment2 newInstance() {
        Bundle bundle = new Bundle();
        PlatformHomeJobListFragment2 fragment = new PlatformHomeJobListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.job_recyclerView2)
    RecyclerView job_recyclerView2;
    /**
     * header holds the inner majors grid and footer closes the school list; both are attached to
     * mMyAdapter in setHeaderView and setFooterView.
     */
    private View header;
    private View footer;
    RecyclerView job_recyclerView;
    private BGAHeaderAndFooterAdapter mBGAHeaderAndFooterAdapter;
    private JoneBaseAdapter<MajorVolistModel2> mJobDataAdapter;
    private JoneBaseAdapter<SchoolListModel2> mJobDataAdapter2;

    private StringTagAdapter mScreenAdapter;

    List<View> mListViews = new ArrayList<>();
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    private ProgressLayout mProgressLayout;

    /**
     * The null check covers calls that arrive after onDestroyView, when ButterKnife.unbind has
     * cleared the bound fields.
     */
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    /**
     * Each call builds a new presenter tied to the host activity, with this fragment as its view.
     */
    @Override
    protected PlatformHomeJobListPresenter2 getPresenter() {
        return new PlatformHomeJobListPresenter2(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition2;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static BottomBar mBottomBar;
    private String changecurrentCity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * job_recyclerView lives in the inflated header, not in the root layout, so it is looked up by
     * hand instead of bound. The header must exist before onLazyInitView configures the refresh
     * layout and the adapters.
     */
    @Override
    public void initView(View rootView) {
        header = View.inflate(getContext(), R.layout.header, null);
        footer = View.inflate(getContext(), R.layout.footer, null);
        job_recyclerView = header.findViewById(R.id.headerRecyclerview);
        super.initView(rootView);
    }

    /**
     * Set to "1" by onLazyInitView; the first onResume after that switches it to "0", so later
     * resumes take the else branch.
     */
    private String keyLazyStr;


    private IWXAPI iwxapi;

    /**
     * Steps run in order: WeChat API registration, refresh layout, adapters with header and
     * footer, and location lookup, whose success callback starts the first refresh. The three
     * setEnable calls near the end override the load-more setting from initRefresh; refreshHomeJY
     * can switch load-more back on when a full page arrives.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        keyLazyStr = "1";
        Log.d("shengmingzhouqi", "onLazyInitView: ");
        // The same app id is used to create and to register the API; iwxapi is later asked whether
        // WeChat is installed when the user copies the WeChat number.
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initRefresh();
        initGlobalRecycleView();
        initLoacationAddress();
        job_recyclerView.stopScroll();
        job_recyclerView2.stopScroll();
        initFilterView(1);
        btn_recommend.setPressed(true);
        initTagFlowData();
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setEnableLoadmore(false);
        twinkling_refreshlayout.setEnableRefresh(false);
        initAppBarChangeListener();
        StringUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityName"));
        NBSAppAgent.endTracer("onLazyInitView");
    }

    /**
     * Puts the progress header on the inner majors grid, not the outer school list. Both listener
     * callbacks go through getHomeJyList, and only mIsRefresh and mIndex tell them apart.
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
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Setting the flag before the request tells refreshHomeJY to replace the lists
                // rather than append to them.
                mIsRefresh = true;
                // 下拉刷新
                mIndex = 1;
                getHomeJyList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 上拉加载更多
                mIsRefresh = false;
                // The page number moves forward only here, so each load-more asks for the next
                // page.
                mIndex++;
                getHomeJyList();
            }
        });
    }

    //轮播广告栏
    private void requestADlist() {
        Map<String, String> map = new HashMap<String, String>();
    }

    /**
     * 显示满日发薪dialog
     */
    private FullDaySalaryDialog mFullDaySalaryDialog;

    /**
     * The dialog is created once and reused, and a new click listener is set on each show. Receive
     * closes the dialog and opens page type 74 only when the login and bind check passes; cancel
     * only closes it.
     */
    private void showFullDaySalaryDialog() {
        if (mFullDaySalaryDialog == null) {
            mFullDaySalaryDialog = new FullDaySalaryDialog<>(_mActivity);
        }
        mFullDaySalaryDialog.show();
        mFullDaySalaryDialog.setOnDialogClickListener(
                new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, int viewId) {
                        switch (viewId) {
                            case R.id.tv_receive:
                                //领取
                                mFullDaySalaryDialog.dismiss();
                                // When the check returns false, nothing more happens here; the
                                // request codes mToLoginSign and mToBindSign mark any login or
                                // bind screen it leads to.
                                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 74);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                                }

                                break;
                            case R.id.tv_cancle:
                                mFullDaySalaryDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * 获取顶部banner
     */
    private void getTopBannerList() {

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("appkey", "YOUR_APP_KEY");
        requestMap.put("client_id", UserUtils.getDeviceIds(mContext));
        requestMap.put("token", AbSharedUtil.getString(mContext, "token"));
        requestMap.put("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        mPresenter.getBottomBanner(requestMap);
    }

    /**
     * mMyAdapter must exist before setHeaderView and setFooterView run, because both attach their
     * views to it; that is why initJobAdapter2 comes first.
     */
    private void initGlobalRecycleView() {
        mListViews.clear();
        calcCount();
        initBannerView();
        initJobAdapter();
        //设置adapter
        initJobAdapter2();
        job_recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        job_recyclerView2.setAdapter(mMyAdapter);
        setHeaderView(job_recyclerView2);
        setFooterView(job_recyclerView2);


    }

    private MyAdapter mMyAdapter;


    private void setFooterView(RecyclerView view) {
        mMyAdapter.setFooterView(footer);
    }

    /**
     * Puts the majors grid, two columns wide, inside the header, and the header becomes
     * mMyAdapter's first item, so the grid scrolls together with the school list.
     */
    private void setHeaderView(RecyclerView view) {
        job_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        job_recyclerView.setAdapter(mJobDataAdapter);
        mMyAdapter.setHeaderView(header);

    }

    /**
     * Formats the current time as a date string and parses it back to drop the time of day, then
     * counts whole days from a fixed start date. When today is seven days after that date the
     * result is 7; a parse failure leaves it at 0.
     */
    private int calcCount() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long d1 = System.currentTimeMillis();
        String startTime = simpleDateFormat.format(new Date(d1));
        Date end;
        int longhhours = 0;
        try {
            end = simpleDateFormat.parse(startTime);
            longhhours = getGapCount(simpleDateFormat.parse("2018-08-03"), end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longhhours;
    }

    /**
     * 计算两个日期之间相差的天数（忽略时分秒）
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
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24L));
    }

    /**
     * 初始化BannerView
     */
    private void initBannerView() {

        //设置圆角
        GlideUtils.setClipViewCornerRadius(mBannerHomeTop, 10);
        GlideUtils.setClipViewCornerRadius(mLlNoBanner, 10);


        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<>());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());

    }


    /**
     * Starts a refresh, which ends in getHomeJyList, so this callback is what triggers the first
     * data load; an exception, for example from views that are already unbound, is only printed.
     */
    @Override
    public void onSuccess() {
        try {
            Log.d("tag", "获取的定位信息《userSelectAddress》==onSuccess");
            twinkling_refreshlayout.startRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRedBao() {
    }

    /**
     * Only new-message events are handled. The notifier shows them only while the app is in the
     * background. Offline-message events, which onResume also subscribes to, fall through to
     * default and are ignored.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                // 提示新消息
                if (APPConfig.isBackground(_mActivity)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void callSuccess() {
    }

    private List<String> mList23;


    /**
     * 处理顶部banner点击跳转
     */
    private void handleAdvResourcePubRecord(BannerListModel2 data) {

        if (data == null) {
            return;
        }

        String type = data.getJumpUrl();
        if (type != null) {
            Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
            it.putExtra("type", 41623);
            it.putExtra("majorId", type);
            startActivity(it);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void changeCityd(changeCity changecitys) {
    }

    /**
     * 处理底部广告
     */
    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList data) {


    }


    /**
     * Copies all six filter values from the event, including nulls, then starts a refresh so the
     * next request follows the new state.
     */
    @Subscribe
    public void changeHomePageData(ChangeDataHomePage homePage) {

        mLable = homePage.getJobWafre();
        mJobType = homePage.getJobType();
        mEducation = homePage.getJobEdu();
        mSalary = homePage.getJobSalary();
        jiesuantype = homePage.getJobSettlementType();
        salaryTypes = homePage.getJobSalaryType();
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * Backing lists shared with the adapters: mJobListData feeds the majors grid and mJobListData2
     * is passed to mMyAdapter in initJobAdapter2.
     */
    List<MajorVolistModel2> mJobListData = new ArrayList<>();
    List<SchoolListModel2> mJobListData2 = new ArrayList<>();

    /**
     * Builds the majors grid adapter over mJobListData. Items without a major name have their
     * detail row hidden. Glide shows the same placeholder while the logo loads and when it fails,
     * and dontAnimate skips the fade so recycled cells don't flicker.
     */
    private void initJobAdapter() {
        mJobListData.clear();
        mJobDataAdapter = new JoneBaseAdapter<MajorVolistModel2>(job_recyclerView, R.layout.item_good_job_forth2) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MajorVolistModel2 model) {

                if (TextUtils.isEmpty(model.getMajorName())) {
                    helper.setText(R.id.tv_company_name, "");
                    helper.getView(R.id.item2Rel).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item2Rel).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_company_name, model.getMajorName());
                }
                Glide.with(_mActivity).load(model.getLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
                if (TextUtils.isEmpty(model.getSchoolName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getSchoolName());
                }
            }
        };
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position, such as RecyclerView's NO_POSITION for an item being
                // removed, would make the list lookup below fail, so it returns early.
                if (position < 0) {
                    return;
                }
                if (!CommonUtils.isFastDoubleClick()) {

                    // An item without an id cannot open a detail page, so only a toast is shown.
                    if (mJobDataAdapter.getData().get(position).getId() != null) {
                        Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                        it.putExtra("type", 41622);
                        it.putExtra("majorId", mJobDataAdapter.getData().get(position).getId());
                        startActivity(it);
                    } else {
                        ToastUtil("暂无专业详情信息！");
                    }
                }
            }

        });
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * mMyAdapter starts with the empty shared list; refreshHomeJY later passes data in through
     * setmDatas.
     */
    private void initJobAdapter2() {

        mJobListData2.clear();
        mMyAdapter = new MyAdapter(mJobListData2, getContext());
    }

    /**
     * Reloads the branch list from "branch.json" into cityIds, creates the location helper only
     * once with this fragment as its receiver, and starts a location request on every call.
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
     * Position 1 selects the regular sort list and any other value selects the back-cost list;
     * unlike update, this also sets the category data.
     */
    private void initFilterView(int position) {
        filterData = new FilterHomeData();
        if (position == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
    }

    /**
     * Wires the entry row and the three sort tabs. Each tab sets its mOderType and promotionLevel
     * pair (0/1, 1/2, 2/3), starts a refresh, and restyles the buttons so only the chosen tab has
     * bg_line and the dark text color.
     */
    private void initTagFlowData() {

        rel1tyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    //跳转页面
                    Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    it.putExtra("type", 417);
                    startActivity(it);
                }
            }
        });

        btn_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                mOderType = "0";
                promotionLevel = "1";
                // startRefresh leads to the onRefresh callback, so the new promotionLevel goes out
                // with page 1 and replaces the current lists.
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
                mOderType = "1";
                promotionLevel = "2";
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
                mOderType = "2";
                promotionLevel = "3";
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
     * Compares only the part of each stored city name before the first '&'. For example, "A&B"
     * matches "A" but not "B". A null or empty list gives false.
     */
    private boolean isContant(List<CityId> cityIds, String cityName) {
        if (cityIds == null) {
            return false;
        } else {
            boolean isContant = false;
            for (int i = 0; i < cityIds.size(); i++) {
                if (cityIds.get(i).getCityName().split("\\&")[0].equals(cityName)) {
                    isContant = true;
                    break;
                }
            }
            return isContant;
        }
    }

    private List<CityId> cityIds = new ArrayList<>();

    /**
     * Returns the id of the first entry whose name equals the given name or contains it, so a
     * short name can match an earlier, longer entry. An empty string matches the first entry, and
     * no match gives "1".
     */
    public String getCityId(String cityName) {

        for (int i = 0; i < cityIds.size(); i++) {
            CityId cityId = cityIds.get(i);
            if (TextUtils.equals(cityId.getCityName(), cityName) || cityId.getCityName().contains(cityName)) {
                return cityId.getId();
            }
        }
        return "1";
    }

    public void getCurrentCityFilterSort(String currentCity) {

        if (!StringUtils.isEmpty(currentCity)) {
            // Only these exact three names pick the back-cost sorts, so a label with a suffix,
            // such as "苏州市", goes to update(1); empty input changes nothing.
            if (currentCity.equals("苏州") || currentCity.equals("无锡") || currentCity.equals("昆山")) {
                update(2);
            } else {
                update(1);
            }
        }
    }

    /**
     * Same sort choice as initFilterView, but the new FilterHomeData gets no categories set.
     */
    public void update(int a) {
        filterData = new FilterHomeData();
        if (a == 1) {
            filterData.setSorts(ModelUtil.getSortData());
        } else {
            filterData.setSorts(ModelUtil.getSortBackCost());
        }
    }

    @Override
    public void onStart() {
        Log.d("shengmingzhouqi", "onStart: " + AbSharedUtil.getString(_mActivity, "cityName"));
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("shengmingzhouqi", "onResume: " + AbSharedUtil.getString(_mActivity, "cityName"));

        // keyLazyStr must already be set, which onLazyInitView does before the first resume that
        // reaches this point.
        if (keyLazyStr.equals("1")) {
            Log.d("shengmingzhouqi", "if:" + keyLazyStr);
            keyLazyStr = "0";
        } else {
            Log.d("shengmingzhouqi", "else:" + keyLazyStr);
            Log.d("shengmingzhouqi", "到底是谁？");
        }


        // Page statistics start only when the static bottom bar is unset or on its first tab;
        // onPause checks the same condition so start and end calls stay paired.
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageStart(MobEventConstant.APP_shouye); //手动统计页面
        }


        // Registers for new and offline chat messages on every resume; onDestroyView removes the
        // listener.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage});

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBar == null || mBottomBar.getCurrentItemPosition() == 0) {
            MobclickAgent.onPageEnd(MobEventConstant.APP_shouye);
        }

    }


    private LocationMyaddress mLocationMyAddress;

    private String mPreCity;

    /**
     * Scans every installed package for the WeChat package name; a null package list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {// 判断是否安装了微信app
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

    /**
     * One fast-click gate covers every id. Most cases open PlatformForFragmentActivity with a
     * numeric page type: 4182 picks the city, 418 opens search, 70 the coin service, 68 student
     * work, 66 hourly work, 71 weekly work, 67 high return and 74 the check-in coin page.
     */
    @OnClick({R.id.lin_select_branch, R.id.rl_wechat, R.id.tv_home_city, R.id.rl_salaryhelper, R.id.rl_screen, R.id.btn_zhaopinhui, R.id.ll_search_jobs, R.id.lin_select_city, R.id.rl_job_fail, R.id.rl_check_salary, R.id.rl_hour_work, R.id.rl_week_week, R.id.rl_coin_service, R.id.location_shop, R.id.iv_local_store, R.id.lin_look_store, R.id.rl_student_work, R.id.rl_oversea_job, R.id.rl_professional_education, R.id.rl_high_return, R.id.bottom_adv_banner, R.id.rl_chat_job, R.id.iv_chat_findjob, R.id.rl_store_service, R.id.btn_every_chek_corn, R.id.btn_chat_findjob, R.id.tv_copy_wechat, R.id.backRel})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_select_city:
                Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                it.putExtra("type", 4182);
                startActivity(it);
                break;
            case R.id.tv_home_city:
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 4182);
                startActivity(intent);
                break;
            case R.id.lin_select_branch:
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent it2 = new Intent(_mActivity, CityPickerActivity.class);
                    // Opens the city picker with request code 233; onActivityResult here only
                    // forwards to super.
                    startActivityForResult(it2, 233);
                }
                break;
            case R.id.rl_screen:
                // Posts ChangeDataHomePageOpen(true) on the default bus for whichever subscriber
                // shows the filter panel.
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;

            case R.id.ll_search_jobs:
            case R.id.lin_serch:
                Intent it2 = new Intent(_mActivity, PlatformForFragmentActivity.class);
                it2.putExtra("type", 418);
                startActivity(it2);
                break;
            case R.id.rl_check_salary:
                // Only the login and bind check runs here; nothing opens when it returns true.
                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck);
                break;
            case R.id.rl_coin_service:
            case R.id.bottom_adv_banner:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.btn_zhaopinhui:
            case R.id.rl_job_fail:

                goFailJob();
                break;
            case R.id.rl_student_work:

                // Saves the current city and branch before opening the page; the hourly and
                // high-return cases do the same, while the weekly case does not.
                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                bundle = new Bundle();
                bundle.putInt("type", 68);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;

            case R.id.iv_local_store:
            case R.id.lin_look_store:
            case R.id.location_shop:
            case R.id.rl_store_service:
                String urlstr;
                // Both store URLs carry the current longitude and latitude; only the branch id
                // differs, the current one or the fixed 2.
                if (isHasShopStore) {
                    urlstr = "https://h5.jobs.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId()
                            + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, urlstr, "门店详情", "");
                } else {
                    urlstr = "https://h5.jobs.example/store/storeList.html?branch_id=" + 2 + "&longitude=" + ParamUtils.getLongitude()
                            + "&latitude=" + ParamUtils.getLatitude();
                    CircledoingActivity.newIntance(_mActivity, urlstr, "门店详情", "");
                }

                break;
            case R.id.btn_chat_findjob:
            case R.id.rl_chat_job:
            case R.id.iv_chat_findjob:
                connectServerOnLine();
                break;
            case R.id.rl_hour_work:

                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                bundle = new Bundle();
                bundle.putInt("type", 66);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                break;
            case R.id.rl_week_week:
                bundle = new Bundle();
                bundle.putInt("type", 71);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                break;
            case R.id.rl_high_return:

                UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                bundle = new Bundle();
                bundle.putInt("type", 67);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                break;
            case R.id.rl_oversea_job:
                String urlstr_oversea = "https://h5.jobs.example/oversea/views/overseasList.html?appSource=android&token="
                        + ParamUtils.getToken() + "&appUserId=" + ParamUtils.getUid();
                WebViewWithTitleActivity.newIntance(_mActivity, urlstr_oversea, "海外工作", "");
                break;
            case R.id.rl_professional_education:
                String urlstr_professional = "https://training.jobs.example/#/?appkey=" +
                        ParamUtils.getAppKey() + "&appSource=android&token=" + ParamUtils.getToken() + "&clientId="
                        + ParamUtils.getClientId() + "&phone=" + AbSharedUtil.getString("PHONENUMBER") + "&longitude=" +
                        ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude();
                WebViewWithTitleActivity.newIntance(_mActivity, urlstr_professional, "职业培训班", "");
                break;
            case R.id.btn_every_chek_corn:
                // Opens the same page type 74 as the full-day salary dialog, and under the same
                // login and bind request codes.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSign, mToBindSign)) {

                    Bundle bundle_giveCins = new Bundle();
                    bundle_giveCins.putInt("type", 74);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle_giveCins);

                }
                break;
            case R.id.rl_wechat:
            case R.id.tv_copy_wechat:

                // Copies mWeChatNum as plain text with no label; afterwards only a toast tells the
                // user whether WeChat is installed.
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
                if (iwxapi.isWXAppInstalled()) {
                    ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                } else {
                    showToast("您未安装微信,请安装后重试");
                }

                break;
            case R.id.rl_salaryhelper:

                Intent intent1 = new Intent(_mActivity, EmploHelperActivity.class);
                startActivity(intent1);
                break;
            case R.id.backRel:
                getActivity().onBackPressed();
                break;
        }
    }

    private final int MSG_OPEM_WECHAT = 90992;


    /**
     * 连接客服在线
     */
    private void connectServerOnLine() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginKeFu, mToBindKeFu)) {

            Intent intent = new Intent(_mActivity, ChatActivity.class);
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending update check, then dismisses the dialogs that are open so none
        // outlive the view.
        UpdateChecker.cancleCheckUpdateTask();
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }
        if (GoodJobDialog != null && GoodJobDialog.isVisible()) {
            GoodJobDialog.dismiss();
        }
        if (mFullDaySalaryDialog != null) {
            mFullDaySalaryDialog.dismiss();
        }
        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
        // After unbind the bound view fields become null, which is why refreshHomeJY and
        // stopResfrshAndLoadMore check them before use.
        ButterKnife.unbind(this);
    }

    private HomeGoodJobDialogFragment GoodJobDialog;

    /**
     * Both the job-fair button and the failed-job row end here and open the same web page.
     */
    private void goFailJob() {

        //首页招聘会入口
        goWebFailJob();

    }

    /**
     * Builds the job-fair page URL from the token, user id, app and source keys and the channel
     * code, then opens it in a titled web view.
     */
    public void goWebFailJob() {
        String urlstr = "https://h5.jobs.example/employV2/index.html?source=5&token=" + ParamUtils.getToken() +
                "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY" + "&fromkey=YOUR_FROM_KEY" + "&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, urlstr, "招聘会", "");
    }

    private String addcount, servicecount;

    /**
     * "0" means the last response had schools and "1" that it had none; zhuanyeKey below does the
     * same for majors. refreshHomeJY sets both before reading them and resets them after its
     * toast.
     */
    private String paihangKey;

    private String zhuanyeKey;

    private void initData2() {
        mList23 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mList23.add("header我是Item" + i);
        }
    }

    /**
     * Sends only the mobile number, the city code and promotionLevel; the page index and the
     * filter fields are not part of the request. The city label is also saved as "cityName", which
     * the lifecycle logs read back.
     */
    private void getHomeJyList() {
        Log.d("locationCity", "F2 --getHomeJyList: " + mTvHomeCity.getText().toString());
        // Matches the exact label text, with and without the 市 suffix. For example, "上海市" and "上海"
        // both give "310100"; any other text goes to default.
        switch (mTvHomeCity.getText().toString()) {

            case "上海市":
                cityCode_xlts = "310100";
                break;
            case "苏州市":
                cityCode_xlts = "\u3000\u3000320501     ";
                break;
            case "南京市":
                cityCode_xlts = "\u3000320100         ";
                break;
            case "重庆市":
                cityCode_xlts = "\u3000500100         ";
                break;
            case "成都市":
                cityCode_xlts = "\u3000510100         ";
                break;
            case "杭州市":
                cityCode_xlts = "\u3000" + "330100         ";
                break;
            case "天津市":
                cityCode_xlts = "\u3000120100         ";
                break;
            case "武汉市":
                cityCode_xlts = "\u3000420100         ";
                break;
            case "厦门市":
                cityCode_xlts = "\u3000\u3000350201     ";
                break;
            case "宁波市":
                cityCode_xlts = "\u3000\u3000330200     ";
                break;
            case "无锡市":
                cityCode_xlts = "\u3000\u3000320201     ";
                break;
            case "合肥市":
                cityCode_xlts = "\u3000\u3000340101     ";
                break;
            case "南昌市":
                cityCode_xlts = "\u3000\u3000360101     ";
                break;
            case "北京市":
                cityCode_xlts = "\u3000110100         ";
                break;
            case "西安市":
                cityCode_xlts = "\u3000610100         ";
                break;
            case "郑州市":
                cityCode_xlts = "\u3000410100         ";
                break;
            case "上海":
                cityCode_xlts = "310100";
                break;
            case "苏州":
                cityCode_xlts = "\u3000\u3000320501     ";
                break;
            case "南京":
                cityCode_xlts = "\u3000320100         ";
                break;
            case "重庆":
                cityCode_xlts = "\u3000500100         ";
                break;
            case "成都":
                cityCode_xlts = "\u3000510100         ";
                break;
            case "杭州":
                cityCode_xlts = "330100";
                break;
            case "天津":
                cityCode_xlts = "\u3000120100         ";
                break;

            case "武汉":
                cityCode_xlts = "\u3000420100         ";
                break;
            case "厦门":
                cityCode_xlts = "\u3000\u3000350201     ";
                break;
            case "宁波":
                cityCode_xlts = "\u3000\u3000330200     ";
                break;
            case "无锡":
                cityCode_xlts = "\u3000\u3000320201     ";
                break;
            case "合肥":
                cityCode_xlts = "\u3000\u3000340101     ";
                break;
            case "南昌":
                cityCode_xlts = "\u3000\u3000360101     ";
                break;
            case "北京":
                cityCode_xlts = "\u3000110100         ";
                break;
            case "西安":
                cityCode_xlts = "\u3000610100         ";
                break;
            case "郑州":
                cityCode_xlts = "\u3000410100         ";
                break;

            // An unknown label uses the code saved in preferences under that label's text. If none
            // is saved, it falls back to "330100", the same value the 杭州 case uses.
            default:
                if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, mTvHomeCity.getText().toString()))) {
                    cityCode_xlts = AbSharedUtil.getString(_mActivity, mTvHomeCity.getText().toString());
                    Log.d("locationCity", "F2 getHomeJyList:default自动加载保存的省份 " + mTvHomeCity.getText().toString() + "---" + cityCode_xlts);
                } else {
                    Log.d("locationCity", "F2 getHomeJyList:default自动默认杭州市所在的浙江: ");
                    cityCode_xlts = "330100";
                }
                break;
        }
        AbSharedUtil.putString(_mActivity, "cityName", mTvHomeCity.getText().toString());
        //获取首页列表
        Map<String, String> params2 = new HashMap<>();
        params2.put("mobile", AbSharedUtil.getString("PHONENUMBER"));
        params2.put("cityCode", cityCode_xlts);
        params2.put("promotionLevel", promotionLevel);
        Log.d("shengmingzhouqi", "getHomeJyList: text" + mTvHomeCity.getText().toString() + "cityCode--" + cityCode_xlts + "promotionLevel:  promotionLevel--" + promotionLevel);
        mPresenter.getHomeJY(params2);
    }


    /**
     * Handles one response in order: it stops the refresh indicator, fills the banner, fills the
     * majors grid, fills the school list, and finally shows at most one empty-data toast. It
     * returns early when the banner view is unbound or the response has no data.
     */
    @Override
    public void refreshHomeJY(JobDataModel2 jobDataModel2) {
        if (jobDataModel2 != null && jobDataModel2.getData() != null && jobDataModel2.getData().getSchoolList() != null) {
            if (jobDataModel2.getData().getSchoolList().size() == 1) {
                Log.d("itemonclick", "F2 refreshHomeJY : list:" + jobDataModel2.getData().getSchoolList().size() + jobDataModel2.getData().getSchoolList().get(0).getName());

            } else if (jobDataModel2.getData().getSchoolList().size() == 2) {
                Log.d("itemonclick", "F2  refreshHomeJY : list:" + jobDataModel2.getData().getSchoolList().size() + jobDataModel2.getData().getSchoolList().get(0).getName()
                        + "---" + jobDataModel2.getData().getSchoolList().get(1).getName());
            }
        }
        if (mIsRefresh) {
            if (twinkling_refreshlayout != null) {
                twinkling_refreshlayout.finishRefreshing();
            }
        }
        // A null banner field means the view was unbound in onDestroyView, so nothing is touched.
        if (mBannerHomeTop == null) {
            return;
        }

        if (jobDataModel2 == null || jobDataModel2.getData() == null) {
            return;
        }
        List<BannerListModel2> bannerList = jobDataModel2.getData().getBannerList();
        // A non-empty banner list shows the carousel and hides the placeholder; an empty or null
        // list does the reverse and sets isTopBanner to false.
        if (!(bannerList == null || bannerList.isEmpty())) {
            ViewUtils.setViewVisable(mBannerHomeTop);
            ViewUtils.setViewGone(mLlNoBanner);
            isTopBanner = true;
            // Both banner lists are rebuilt in the same order, so the click position in
            // TopBannerDelegate points at the matching record.
            mTopBannerLists.clear();
            mTopBannerLists.addAll(bannerList);
            mToplist.clear();
            for (BannerListModel2 bannerListModel : mTopBannerLists) {
                mToplist.add(bannerListModel.getImgUrl());
            }
            mBannerHomeTop.setData(mToplist, null);
            if (mBannerHomeTop.getViewPager() != null) {
                // Banner tracking runs only when the banner has a ViewPager to attach to.
                GrowingIO.trackBanner(mBannerHomeTop.getViewPager(), mToplist);
            }
        } else {
            isTopBanner = false;
            ViewUtils.setViewGone(mBannerHomeTop);
            ViewUtils.setViewVisable(mLlNoBanner);
        }

        if (twinkling_refreshlayout == null)
            return;
        // The earlier return guarantees a non-null response and data here, so this test reduces to
        // "the major list is non-empty".
        if (jobDataModel2 == null || jobDataModel2 != null && jobDataModel2.getData().getMajorVolist() != null && jobDataModel2.getData().getMajorVolist().size() > 0) {
            if (mIsRefresh) {
                zhuanyeKey = "0";
                mJobListData.clear();
                mJobListData.addAll(jobDataModel2.getData().getMajorVolist());
                mJobDataAdapter.setData(mJobListData);
                twinkling_refreshlayout.finishRefreshing();
                // With a page size of 200, a refresh returning 80 majors turns load-more off, and
                // one returning 200 keeps it on; the school section below makes the same decision
                // later and overrides this one.
                if (jobDataModel2.getData().getMajorVolist().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            } else {
                // Load-more appends the new page to the grid instead of replacing it.
                mJobDataAdapter.addMoreData(jobDataModel2.getData().getMajorVolist());
                twinkling_refreshlayout.finishLoadmore();
                if (jobDataModel2.getData().getMajorVolist().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }

        } else {

            zhuanyeKey = "1";
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);

                mJobListData.clear();
                if (jobDataModel2 == null) {
                    return;
                } else if (TextUtils.equals(jobDataModel2.getMsg(), "error")
                        || TextUtils.equals(jobDataModel2.getMsg(), "操作错误")) {
                    // An "error" or "操作错误" message empties the grid and shows a toast; returning
                    // here also skips the school list and the summary toasts.
                    mJobDataAdapter.setData(mJobListData);
                    showToast("暂无推荐专业");
                    return;
                } else {
                    if (jobDataModel2 == null || jobDataModel2.getData() == null || jobDataModel2.getData().getMajorVolist() == null) {
                        mJobDataAdapter.setData(mJobListData);
                    } else {
                        mJobListData.addAll(jobDataModel2.getData().getMajorVolist());
                        mJobDataAdapter.setData(mJobListData);
                    }
                }

            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);
            }
        }
        /*排行榜*/
        if (jobDataModel2 == null || jobDataModel2 != null && jobDataModel2.getData().getSchoolList() != null && jobDataModel2.getData().getSchoolList().size() > 0) {
            // Mirrors the majors section for the school list. Because it runs afterwards, its
            // page-size check decides load-more: 200 majors with 50 schools leaves load-more off.
            if (mIsRefresh) {
                paihangKey = "0";
                mJobListData2.clear();
                mJobListData2.addAll(jobDataModel2.getData().getSchoolList());
                mMyAdapter.setmDatas(mJobListData2);
                mMyAdapter.notifyDataSetChanged();
                twinkling_refreshlayout.finishRefreshing();
                if (jobDataModel2.getData().getSchoolList().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            } else {
                // On load-more the adapter is given only the new page's list, then redrawn.
                mMyAdapter.setmDatas(jobDataModel2.getData().getSchoolList());
                mMyAdapter.notifyDataSetChanged();
                twinkling_refreshlayout.finishLoadmore();
                if (jobDataModel2.getData().getSchoolList().size() < mPageSize) {
                    twinkling_refreshlayout.setEnableLoadmore(false);
                } else {
                    twinkling_refreshlayout.setEnableLoadmore(true);
                }
            }

        } else {

            // Marks the school list as empty for the summary below; on refresh the list is
            // cleared, and on load-more, loading stops.
            paihangKey = "1";
            if (mIsRefresh) {
                twinkling_refreshlayout.finishRefreshing();
                twinkling_refreshlayout.setEnableLoadmore(false);

                mJobListData2.clear();
                if (jobDataModel2 == null) {
                    return;
                } else if (TextUtils.equals(jobDataModel2.getMsg(), "error")
                        || TextUtils.equals(jobDataModel2.getMsg(), "操作错误")) {
                    // Same error handling as for majors: an "error" or "操作错误" message clears the
                    // list, shows its own toast, and returns before the summary toasts.
                    mMyAdapter.setmDatas(mJobListData2);
                    mMyAdapter.notifyDataSetChanged();
                    showToast("暂无排行");
                    return;
                } else {
                    if (jobDataModel2 == null || jobDataModel2.getData() == null || jobDataModel2.getData().getSchoolList() == null) {
                        mMyAdapter.setmDatas(mJobListData2);
                        mMyAdapter.notifyDataSetChanged();
                    } else {
                        mJobListData2.addAll(jobDataModel2.getData().getSchoolList());
                        mMyAdapter.setmDatas(mJobListData2);
                        mMyAdapter.notifyDataSetChanged();
                    }
                }
                Log.d("locationCity", "0有数据1没数据if (mIsRefresh) {   paihangKey:" + paihangKey + "  zhuanyeKey:" + zhuanyeKey);
            } else {
                twinkling_refreshlayout.finishLoadmore();
                twinkling_refreshlayout.setEnableLoadmore(false);

            }
        }


        Log.d("locationCity", "0有数据1没数据 paihangKey: " + paihangKey + "   zhuanyeKey:" + zhuanyeKey);
        // Shows one centered toast: one message when both sections were empty, otherwise one for
        // the empty section alone. The keys are reset to "0" so the next response starts from a
        // clean state.
        if (paihangKey.equals("1") && (zhuanyeKey.equals("1"))) {
            paihangKey = "0";
            zhuanyeKey = "0";
            if (mTvHomeCity.getText().toString().contains("浙江")) {
                Toast toast = Toast.makeText(getContext(), "当前类别暂无数据！", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(getContext(), "当前类别暂无数据！", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else if (paihangKey.equals("1")) {
            paihangKey = "0";

            Toast toast = Toast.makeText(getContext(), "暂无排行！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else if (zhuanyeKey.equals("1")) {
            zhuanyeKey = "0";
            Toast toast = Toast.makeText(getContext(), "暂无推荐专业！", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }


    }

    @Override
    public void onFailue(String msg) {

    }

    private void initAppBarChangeListener() {

    }

    /**
     * The info-fetch success result is only logged.
     */
    @Override
    public void onSuccess(String message) {
        Log.d("shengmingzhouqi", message);
    }

    /**
     * A failed info fetch is only logged.
     */
    @Override
    public void failure() {
        Log.d("shengmingzhouqi", "获取信息失败");
    }

    /**
     * Creates an InfoService with this fragment as its callback and starts the fetch; the outcome
     * only produces a log line.
     */
    public void fetchInfo(View view) {
        InfoService infoService = new InfoService(this);
        infoService.getInfo();
    }

}
