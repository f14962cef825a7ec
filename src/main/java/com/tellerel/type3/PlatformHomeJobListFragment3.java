package com.tellerel.type3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.ChangeDataHomePageOpen;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.mvp.model.enties.PersonalCenterInfo;
import com.renmezo.youlan.mvp.model.enties.platform.GamesInfoData;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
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
import com.tellerel.LeftAdapter;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SortBean;
import com.tellerel.type2.LeftAdapter2;
import com.tellerel.type4and5.JobDataModel4;
import com.tellerel.type4and5.PlatformHomeJobListPresenter4;
import com.tellerel.type4and5.PlatformJobListContract4;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 院校搜索 (type 417): 按城市 / 类型 / 学历三排筛选的岗位列表; 下拉刷新, 上拉加载下一页.
 */
public class PlatformHomeJobListFragment3 extends BaseMvpFragment<PlatformHomeJobListPresenter4> implements PlatformJobListContract4.View {
    private static final int mToLoginSign = 90999;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;
    RedPacketCenterDialog redPacketCenterDialog = null;
    private IWXAPI iwxapi;
    private String mWeChatNum = "";
    private final int MSG_OPEM_WECHAT = 90992;
    /**
     * 每页条数; 返回不满一页即最后一页
     */
    private final int mPageSize = 20;
    private int mIndex = 1;
    private boolean mIsRefresh = true;
    private final LeftAdapter leftAdapter = new LeftAdapter();
    private final LeftAdapter2 leftAdapter2 = new LeftAdapter2();
    private final LeftAdapter3 leftAdapter3 = new LeftAdapter3();
    /**
     * 三排各自选中的位置和条件
     */
    private final int[] mSelected = new int[3];
    private final String[] mSearchKeys = {"全部", "全部", "全部"};
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;
    private final List<JobDataModel.JobModel> mJobListData = new ArrayList<>();

    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.rl_screen)
    LinearLayout rl_screen;
    @Bind(R.id.btn_every_chek_corn)
    FrameLayout btn_every_chek_corn;
    @Bind(R.id.btn_chat_findjob)
    FrameLayout btn_chat_findjob;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;
    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @Bind(R.id.tv_home_city)
    TextView mTvHomeCity;
    @Bind(R.id.float_chat_find_work)
    LinearLayout float_chat_find_work;
    @Bind(R.id.lin_serch)
    LinearLayout mLinSerch;
    @Bind(R.id.lin_select_city)
    LinearLayout mLinSelectCity;
    @Bind(R.id.lion_tool_bar)
    LinearLayout toolbar;
    @Bind(R.id.iv_down_arrow)
    ImageView mIvDownArrow;
    @Bind(R.id.tv_signd)
    TextView mTvSignd;
    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @Bind(R.id.award_upmarquee_view)
    UPMarqueeView award_upmarquee_view;
    @Bind(R.id.tv_return_tip)
    TextView tv_return_tip;
    @Bind(R.id.rl_check_salary)
    RelativeLayout rl_check_salary;
    @Bind(R.id.iv_local_store)
    ImageView iv_local_store;
    @Bind(R.id.bottom_adv_banner)
    ImageView bottom_adv_banner;
    @Bind(R.id.location_shop)
    TextView location_shop;
    @Bind(R.id.btn_recommend)
    Button btn_recommend;
    @Bind(R.id.btn_new_post)
    Button btn_new_post;
    @Bind(R.id.btn_earn_most)
    Button btn_earn_most;
    @Bind(R.id.tv_tips01)
    TextView tv_tips01;
    @Bind(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_left2)
    TextView tv_left2;
    @Bind(R.id.backImg)
    ImageView im_backImg;
    @Bind(R.id.tv_left3)
    TextView tv_left3;
    @Bind(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @Bind(R.id.rv_sort_left2)
    RecyclerView leftRecyclerView2;
    @Bind(R.id.rv_sort_left3)
    RecyclerView leftRecyclerView3;

    public static PlatformHomeJobListFragment3 newInstance() {
        PlatformHomeJobListFragment3 fragment = new PlatformHomeJobListFragment3();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition3;
    }

    @Override
    protected PlatformHomeJobListPresenter4 getPresenter() {
        return new PlatformHomeJobListPresenter4(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initRefresh();
        initJobAdapter();
        initLeftView();
        twinkling_refreshlayout.startRefresh();
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            showRedBao();
        }
    }

    private void initRefresh() {
        twinkling_refreshlayout.setHeaderView(new ProgressLayout(_mActivity));
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex++;
                getJobList();
            }
        });
    }

    /**
     * 三排筛选: 城市 / 类型 / 学历. 点一项选中它并重新搜索, 点"全部"取消这一排的选择.
     */
    private void initLeftView() {
        initLeftRow(leftRecyclerView, tv_left, leftAdapter, new String[]{"北京市", "上海市", "天津市", "江苏省", "河北省", "陕西省", "山西省", "浙江省", "广东省", "江西省"}, 0);
        initLeftRow(leftRecyclerView2, tv_left2, leftAdapter2, new String[]{"成考", "自考", "远程"}, 1);
        initLeftRow(leftRecyclerView3, tv_left3, leftAdapter3, new String[]{"专升本", "高起专", "中专"}, 2);
    }

    private void initLeftRow(RecyclerView recyclerView, final TextView allView, final SimpleRecyclerAdapter<SortBean> adapter,
                             String[] names, final int row) {
        List<SortBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SortBean sortBean = new SortBean();
            sortBean.bigSortId = i;
            sortBean.bigSortName = names[i];
            list.add(sortBean);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setListData(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean sort, int index) {
                mSelected[row] = index;
                mSearchKeys[row] = sort.bigSortName;
                allView.setBackgroundResource(R.drawable.shpe1);
                select(row, index, 0);
                twinkling_refreshlayout.startRefresh();
            }
        });
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allView.setBackgroundResource(R.drawable.shpe2);
                select(row, mSelected[row], 9);
                mSearchKeys[row] = "全部";
                twinkling_refreshlayout.startRefresh();
            }
        });
    }

    private void select(int row, int index, int type) {
        if (row == 0) {
            leftAdapter.setSelectedPosition(index, type);
        } else if (row == 1) {
            leftAdapter2.setSelectedPosition(index, type);
        } else {
            leftAdapter3.setSelectedPosition(index, type);
        }
    }

    /**
     * "全部" 不作为条件发送
     */
    private void getJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("branchId", ParamUtils.getBranchId());
        if (!"全部".equals(mSearchKeys[0])) {
            params.put("cityName", mSearchKeys[0]);
        }
        if (!"全部".equals(mSearchKeys[1])) {
            params.put("jobType", mSearchKeys[1]);
        }
        if (!"全部".equals(mSearchKeys[2])) {
            params.put("education", mSearchKeys[2]);
        }
        params.put("pageNumber", mIndex + "");
        params.put("pageSize", mPageSize + "");
        mPresenter.getJobList(params);
    }

    /**
     * 刷新时整页替换, 加载更多时接在后面; 不满一页即最后一页, 关掉加载更多
     */
    @Override
    public void refreshJobList(JobDataModel jobData) {
        if (twinkling_refreshlayout == null) {
            return;
        }
        stopResfrshAndLoadMore();
        List<JobDataModel.JobModel> rows = jobData.getData() == null ? new ArrayList<JobDataModel.JobModel>() : jobData.getData();
        if (mIsRefresh) {
            mJobListData.clear();
            mJobListData.addAll(rows);
            mJobDataAdapter.setData(mJobListData);
            if (rows.isEmpty()) {
                showToast("哎呀，没有找到你想要找的职位");
            }
        } else {
            mJobDataAdapter.addMoreData(rows);
        }
        twinkling_refreshlayout.setEnableLoadmore(rows.size() >= mPageSize);
    }

    @Override
    public void refreshJobList_SEARCH_SY(JobDataModel4 data) {
    }

    private void initJobAdapter() {
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel jobModel) {
                helper.setText(R.id.tv_company_name, jobModel.getTitle());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(jobModel.getCompanyName()) ? "" : jobModel.getCompanyName());
                // 优先显示区县，否则显示城市
                helper.setText(R.id.tv_focus, TextUtils.isEmpty(jobModel.getCountyText())
                        ? (TextUtils.isEmpty(jobModel.getCityText()) ? "" : jobModel.getCityText()) : jobModel.getCountyText());
                if (TextUtils.isEmpty(jobModel.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, jobModel.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                Glide.with(_mActivity).load(jobModel.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0 || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());
                bundle.putString("fromWhere", "HomePage");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        job_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        job_recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setData(mJobListData);
    }

    // Answers to requests this page does not send.
    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList model) {
    }

    @Override
    public void refreshShopData(YanlanShopList model) {
    }

    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData model) {
    }

    @Override
    public void refreshShandianGameUrl(GamesInfoData model) {
    }

    @Override
    public void freshaUserInfo(PersonalCenterInfo model, boolean isShowDialog) {
        if (isShowDialog) {
            showRedBao();
        }
    }

    @Override
    public void refreshWeChatNum(HomeWeChatNum model) {
        if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getWxAccount())) {
            mWeChatNum = model.getData().getWxAccount();
        }
    }

    @Override
    public void openWechat() {
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    @Override
    public void refreshUnbindTelNum(BaseModel model) {
    }

    @OnClick({R.id.lin_look_store, R.id.rl_screen, R.id.btn_every_chek_corn, R.id.btn_chat_findjob, R.id.ll_search_jobs, R.id.tv_home_city, R.id.lin_serch, R.id.lin_select_city, R.id.rl_check_salary, R.id.iv_local_store, R.id.bottom_adv_banner, R.id.location_shop, R.id.rl_wechat, R.id.backImg, R.id.rl_hour_work, R.id.rl_professional_education, R.id.rl_oversea_job, R.id.rl_high_return, R.id.iv_chat_findjob, R.id.rl_student_work, R.id.rl_job_fail, R.id.rl_week_week, R.id.btn_zhaopinhui, R.id.rl_chat_job, R.id.rl_coin_service, R.id.rl_store_service, R.id.rl_salaryhelper, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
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
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.rl_check_salary:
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
                CircledoingActivity.newIntance(_mActivity, "https://h5.jobs.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId()
                        + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude(), "门店详情", "");
                break;
            case R.id.btn_chat_findjob:
            case R.id.rl_chat_job:
            case R.id.iv_chat_findjob:
                connectServerOnLine();
                break;
            case R.id.rl_oversea_job:
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.jobs.example/oversea/views/overseasList.html?appSource=android&token="
                        + ParamUtils.getToken() + "&appUserId=" + ParamUtils.getUid(), "海外工作", "");
                break;
            case R.id.rl_professional_education:
                WebViewWithTitleActivity.newIntance(_mActivity, "https://training.jobs.example/#/?appkey=" + ParamUtils.getAppKey()
                        + "&appSource=android&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId()
                        + "&longitude=" + ParamUtils.getLongitude() + "&latitude=" + ParamUtils.getLatitude(), "职业培训班", "");
                break;
            case R.id.btn_every_chek_corn:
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
                _mActivity.onBackPressed();
                break;
        }
    }

    private void openPage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    /**
     * 连接客服在线: 登录并绑定手机后进入客服会话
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

    //首页招聘会入口
    private void goWebFailJob() {
        String urlstr = "https://h5.jobs.example/employV2/index.html?source=5&token=" + ParamUtils.getToken() +
                "&userId=" + ParamUtils.getUserId() + "&appkey=YOUR_APP_KEY" + "&fromkey=YOUR_FROM_KEY" + "&channelcode=" + MyApplication.getmAppQD();
        WebViewWithTitleActivity.newIntance(_mActivity, urlstr, "招聘会", "");
    }

    /**
     * 复制客服微信号; 装了微信时稍后打开微信
     */
    private void copyWeChat() {
        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
        if (iwxapi.isWXAppInstalled()) {
            ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
            getPresenter().delayToweChat(1500L);
        } else {
            showToast("您未安装微信,请安装后重试");
        }
    }

    /**
     * 登录用户进入本页时弹一次红包中心
     */
    private void showRedBao() {
        if (redPacketCenterDialog == null) {
            redPacketCenterDialog = new RedPacketCenterDialog(_mActivity);
            redPacketCenterDialog.setOnDialogClickListener(new RedPacketDialogClickListener(this));
        }
        redPacketCenterDialog.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    /**
     * Views are unbound in onDestroyView, so a late response must not touch them.
     */
    @Override
    public void stopResfrshAndLoadMore() {
        if (twinkling_refreshlayout != null) {
            twinkling_refreshlayout.finishRefreshing();
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (redPacketCenterDialog != null && redPacketCenterDialog.isShowing()) {
            redPacketCenterDialog.dismiss();
        }
        ButterKnife.unbind(this);
    }
}
