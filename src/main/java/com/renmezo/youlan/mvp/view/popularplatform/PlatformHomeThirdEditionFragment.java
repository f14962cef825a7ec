/*
 * Extends PlatformHomeFragment with a layout full of entry points and gives the base class this
 * layout's refresh view and job list through refreshView and jobListView. onViewClicked maps each
 * entry id to the page it opens and leaves unlisted ids to the parent. The salary entry is gated
 * by the login-and-bind check; if that check fails, refreshData opens the salary page later, once
 * a RefreshUrl arrives with one of this class's two codes. Every other RefreshUrl value still
 * reaches the parent's refreshData.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import java.util.ArrayList;

/**
 * 第三版首页：旧版首页的城市、搜索和职位列表，加上各类入口：门店、筛选、每日领金币、聊天找工作、
 * 查工资、小时工、海外工作、高返费、学生工、招聘会、周结工资。查工资要登录并绑定手机。
 */
public class PlatformHomeThirdEditionFragment extends PlatformHomeFragment {

    /**
     * Request codes for the salary entry, passed to the login-and-bind check and matched in
     * refreshData. They must not equal any code the parent handles, because refreshData consumes
     * them before calling super.
     */
    private static final int mToLoginSalary = 3160001;
    private static final int mToBindSalary = 3160002;

    @Bind(R.id.lin_search_jobs)
    LinearLayout lin_search_jobs;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @Bind(R.id.lin_look_store)
    LinearLayout lin_look_store;
    @Bind(R.id.lin_header_select_city)
    LinearLayout lin_header_select_city;
    @Bind(R.id.rl_screen)
    RelativeLayout rl_screen;
    @Bind(R.id.btn_every_chek_corn)
    TextView btn_every_chek_corn;
    @Bind(R.id.btn_chat_findjob)
    TextView btn_chat_findjob;
    @Bind(R.id.tv_select_city)
    TextView tv_select_city;
    @Bind(R.id.lin_select_branch)
    LinearLayout lin_select_branch;
    @Bind(R.id.ll_search_jobs)
    LinearLayout ll_search_jobs;
    @Bind(R.id.job_recyclerView)
    RecyclerView job_recyclerView;
    @Bind(R.id.float_chat_find_work)
    FrameLayout float_chat_find_work;
    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.upmarquee_view)
    TextView upmarquee_view;
    @Bind(R.id.award_upmarquee_view)
    TextView award_upmarquee_view;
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
    TextView btn_recommend;
    @Bind(R.id.btn_new_post)
    TextView btn_new_post;

    public static PlatformHomeThirdEditionFragment newInstance() {
        return new PlatformHomeThirdEditionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_home_third_edition;
    }

    @Override
    protected TwinklingRefreshLayout refreshView() {
        return twinkling_refreshlayout;
    }

    @Override
    protected RecyclerView jobListView() {
        return job_recyclerView;
    }

    @Override
    public void onViewClicked(View view) {
        // Ids share one case when they are different views for the same entry: the store row,
        // store icon and store text all open the shop page.
        switch (view.getId()) {
            case R.id.lin_look_store:
            case R.id.iv_local_store:
            case R.id.location_shop:
                start(YoulanShopFragment.newInstance());
                break;
            case R.id.rl_screen:
                start(HomeJobFilterFragment.newInstance(0));
                break;
            case R.id.btn_every_chek_corn:
                start(EveryDayRedPacketFragment.newInstance());
                break;
            case R.id.btn_chat_findjob:
            case R.id.iv_chat_findjob:
                start(MyJobAdviserFragment.newInstance(new android.os.Bundle()));
                break;
            case R.id.ll_search_jobs:
                start(PlatformSearchingFragment.newInstance());
                break;
            case R.id.rl_check_salary:
                // Opens the salary page at once only when the check returns true; otherwise
                // refreshData opens it after mToLoginSalary or mToBindSalary comes back.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalary, mToBindSalary)) {
                    start(MyVaultFragment.newInstance());
                }
                break;
            case R.id.bottom_adv_banner:
                start(CompanyActivityFragment.newInstance());
                break;
            case R.id.rl_hour_work:
                start(HourlyWorkerFragment.newInstance(0));
                break;
            case R.id.rl_oversea_job:
                start(OverseasWorkFragment.newInstance());
                break;
            case R.id.rl_high_return:
                // The high-return and student-work entries open the same page with an empty list
                // and an empty string, and differ only in the string resource passed second.
                start(HomeGoodJobFragment.newInstance2(new ArrayList<String>(), getString(R.string.platform_home_high_return), ""));
                break;
            case R.id.rl_student_work:
                start(HomeGoodJobFragment.newInstance2(new ArrayList<String>(), getString(R.string.platform_home_student_work), ""));
                break;
            case R.id.rl_job_fail:
                start(FamousEnterpriseRecruitFragment.newInstance());
                break;
            case R.id.rl_week_week:
                start(WeekSalaryFragment.newInstance(0));
                break;
            default:
                // Any id not listed above is handled by PlatformHomeFragment.onViewClicked.
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    public void refreshData(com.renmezo.youlan.mvp.data.RefreshUrl refreshUrl) {
        // The two salary codes are consumed here and never reach super; every other value falls
        // through to the parent's refreshData.
        switch (refreshUrl.getmValue()) {
            case mToLoginSalary:
            case mToBindSalary:
                start(MyVaultFragment.newInstance());
                break;
            default:
                super.refreshData(refreshUrl);
                break;
        }
    }
}
