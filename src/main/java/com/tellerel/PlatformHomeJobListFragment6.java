package com.tellerel;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.SmallTopBannerAdapter;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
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
import com.tellerel.type2.BannerListModel2;
import com.tellerel.type2.JobDataModel2;
import com.tellerel.type2.MajorVolistModel2;
import com.tellerel.type2.PlatformHomeJobListPresenter2;
import com.tellerel.type2.PlatformJobListContract2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 教育首页: 当前城市的顶部banner和专业推荐, 点专业进入专业详情; 下拉重新加载.
 */
public class PlatformHomeJobListFragment6 extends BaseMvpFragment<PlatformHomeJobListPresenter2> implements PlatformJobListContract2.View {
    private static final int mToLoginSign = 90999;
    private static final int mToBindSign = 90900;
    private static final int mToLoginSalaryCheck = 644602;
    private static final int mToBindSalaryCheck = 644603;
    private static final int mToLoginKeFu = 644606;
    private static final int mToBindKeFu = 644607;
    RedPacketCenterDialog redPacketCenterDialog = null;
    private IWXAPI iwxapi;
    private String mWeChatNum = "";
    private JoneBaseAdapter<MajorVolistModel2> mMajorAdapter;
    private final List<MajorVolistModel2> mMajorListData = new ArrayList<>();
    private final List<BannerListModel2> mTopBannerLists = new ArrayList<>();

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
    @Bind(R.id.t2)
    TextView tv_t2;
    @Bind(R.id.searchImg2)
    ImageView img_searchImg;

    public static PlatformHomeJobListFragment6 newInstance() {
        PlatformHomeJobListFragment6 fragment = new PlatformHomeJobListFragment6();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhome_thirdedition6;
    }

    @Override
    protected PlatformHomeJobListPresenter2 getPresenter() {
        return new PlatformHomeJobListPresenter2(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        String cityName = AbSharedUtil.getString(_mActivity, "cityName");
        mTvHomeCity.setText(TextUtils.isEmpty(cityName) ? Res.getString(R.string.sh) : cityName);
        initBanner();
        initMajorAdapter();
        initRefresh();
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
        twinkling_refreshlayout.setEnableLoadmore(false);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getHomeJY();
            }
        });
    }

    /**
     * 当前城市的专业推荐和banner. 城市编码取按城市名保存的编码, 没有时用上海的.
     */
    private void getHomeJY() {
        String cityName = mTvHomeCity.getText().toString();
        String cityCode = AbSharedUtil.getString(_mActivity, cityName);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AbSharedUtil.getString("PHONENUMBER"));
        params.put("cityCode", TextUtils.isEmpty(cityCode) ? "310100" : cityCode);
        params.put("promotionLevel", "1");
        mPresenter.getHomeJY(params);
    }

    /**
     * 专业格子: 点一个专业进入专业详情 (41622)
     */
    private void initMajorAdapter() {
        mMajorAdapter = new JoneBaseAdapter<MajorVolistModel2>(job_recyclerView, R.layout.item_good_job_forth2) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MajorVolistModel2 model) {
                helper.setText(R.id.tv_company_name, TextUtils.isEmpty(model.getMajorName()) ? "" : model.getMajorName());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(model.getSchoolName()) ? "" : model.getSchoolName());
                Glide.with(_mActivity).load(model.getLogo()).placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
        mMajorAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0 || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mMajorAdapter.getData().get(position).getId() != null) {
                    Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    it.putExtra("type", 41622);
                    it.putExtra("majorId", mMajorAdapter.getData().get(position).getId());
                    startActivity(it);
                } else {
                    ToastUtil("暂无专业详情信息！");
                }
            }
        });
        job_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        job_recyclerView.setAdapter(mMajorAdapter);
        mMajorAdapter.setData(mMajorListData);
    }

    /**
     * 专业列表整页替换; 顶部banner有图时显示, 点图进入banner页 (41623)
     */
    @Override
    public void refreshHomeJY(JobDataModel2 model) {
        stopResfrshAndLoadMore();
        if (mBannerHomeTop == null || model.getData() == null) {
            return;
        }
        List<BannerListModel2> bannerList = model.getData().getBannerList();
        mTopBannerLists.clear();
        if (bannerList != null) {
            mTopBannerLists.addAll(bannerList);
        }
        List<String> images = new ArrayList<>();
        for (BannerListModel2 banner : mTopBannerLists) {
            images.add(banner.getImgUrl());
        }
        mBannerHomeTop.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        mLlNoBanner.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        mBannerHomeTop.setData(images, null);
        mMajorListData.clear();
        if (model.getData().getMajorVolist() != null) {
            mMajorListData.addAll(model.getData().getMajorVolist());
        }
        mMajorAdapter.setData(mMajorListData);
        if (mMajorListData.isEmpty()) {
            showToast("暂无推荐专业");
        }
    }

    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList data) {
    }

    private void initBanner() {
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<>());
        mBannerHomeTop.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                String jumpUrl = mTopBannerLists.get(position).getJumpUrl();
                if (jumpUrl != null) {
                    Intent it = new Intent(_mActivity, PlatformForFragmentActivity.class);
                    it.putExtra("type", 41623);
                    it.putExtra("majorId", jumpUrl);
                    startActivity(it);
                }
            }
        });
    }

    @OnClick({R.id.lin_look_store, R.id.rl_screen, R.id.btn_every_chek_corn, R.id.btn_chat_findjob, R.id.ll_search_jobs, R.id.tv_home_city, R.id.lin_serch, R.id.lin_select_city, R.id.rl_check_salary, R.id.iv_local_store, R.id.bottom_adv_banner, R.id.location_shop, R.id.rl_wechat, R.id.rl_hour_work, R.id.rl_professional_education, R.id.rl_oversea_job, R.id.rl_high_return, R.id.iv_chat_findjob, R.id.rl_student_work, R.id.rl_job_fail, R.id.rl_week_week, R.id.btn_zhaopinhui, R.id.rl_chat_job, R.id.rl_coin_service, R.id.rl_store_service, R.id.rl_salaryhelper, R.id.tv_copy_wechat})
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
     * 复制客服微信号
     */
    private void copyWeChat() {
        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
        if (iwxapi.isWXAppInstalled()) {
            ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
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
            redPacketCenterDialog.setOnDialogClickListener(new PlatformHomeJobListFragment6$13(this));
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
