/*
 * Binds the views of a PlatformHomeJobListFragment2_location layout to the fragment's fields and
 * its click handler for ButterKnife. bind looks up each view id under source through the Finder,
 * casts the view to the field's declared type and stores it on the target. For clickable ids it
 * also attaches a debouncing listener that passes the clicked View to target.onViewClicked, so
 * that one method receives every click and must tell them apart by the view's id. unbind nulls the
 * same 39 fields that bind assigned, in the same order. bind must run before the target reads any
 * of these fields, and after unbind they are null again.
 */
package com.tellerel.type2_location;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.UPMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * T may be the fragment or any subclass of it. This class writes the fields and calls
 * onViewClicked directly from the same package, so none of them can be private in the fragment.
 */
public class PlatformHomeJobListFragment2_location$$ViewBinder<T extends PlatformHomeJobListFragment2_location> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This local is reused at the rl_hour_work lookup further down; every other lookup that
        // needs a View gets its own local.
        View view;
        // The description string only feeds the exception message. castView throws if the found
        // view is not a LinearLayout, for example if lin_search_jobs became a RelativeLayout in
        // the XML.
        target.lin_search_jobs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
        target.twinkling_refreshlayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
        // When an id serves both a field and a click, the View is kept in a local so that the same
        // instance is cast into the field and gets the listener.
        view = (View) finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
        target.lin_look_store = (LinearLayout) finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
        // After a click, DebouncingOnClickListener turns clicks off until a runnable posted to the
        // main thread turns them back on. The flag is shared by every such listener, so two quick
        // taps on different views bound here deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // p0 is the clicked view itself, which is the only thing onViewClicked has for
                // telling these many sources apart.
                target.onViewClicked(p0);
            }
        });
        target.lin_header_select_city = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
        View view2 = (View) finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
        target.rl_screen = (LinearLayout) finder.castView(view2, R.id.rl_screen, "field 'rl_screen'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both btn_ ids below are cast to FrameLayout, not Button, so the layout must declare a
        // FrameLayout or a subclass of it there, or castView throws.
        View view3 = (View) finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
        target.btn_every_chek_corn = (FrameLayout) finder.castView(view3, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
        target.btn_chat_findjob = (FrameLayout) finder.castView(view4, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
        target.lin_select_branch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
        View view5 = (View) finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
        target.ll_search_jobs = (LinearLayout) finder.castView(view5, R.id.ll_search_jobs, "field 'll_search_jobs'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two separate RecyclerViews are bound, and each id must resolve to its own view.
        target.job_recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
        target.job_recyclerView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.job_recyclerView2, "field 'job_recyclerView2'"), R.id.job_recyclerView2, "field 'job_recyclerView2'");
        // Field names need not match ids. tv_home_city goes into mTvHomeCity, and the same holds
        // for lin_serch to mLinSerch, lin_select_city to mLinSelectCity, lion_tool_bar to toolbar,
        // t2 to tv_t2 and searchImg2 to img_searchImg. Renaming an id in the XML means changing
        // the R.id here, not the field.
        View view6 = (View) finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
        target.mTvHomeCity = (TextView) finder.castView(view6, R.id.tv_home_city, "field 'mTvHomeCity'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.float_chat_find_work = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
        View view7 = (View) finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
        target.mLinSerch = (RelativeLayout) finder.castView(view7, R.id.lin_serch, "field 'mLinSerch'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
        target.mLinSelectCity = (LinearLayout) finder.castView(view8, R.id.lin_select_city, "field 'mLinSelectCity'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar field holds a RelativeLayout found under lion_tool_bar, not a toolbar
        // widget, so code using it only gets RelativeLayout methods.
        target.toolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'");
        target.mIvDownArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
        target.mTvSignd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
        // The cast checks the class against the library types BGABanner, AppBarLayout,
        // UPMarqueeView and, further down, IndexableLayout. The layout must use those classes or
        // subclasses at these ids.
        target.mBannerHomeTop = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
        target.mLlNoBanner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
        target.appbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.upmarquee_view = (UPMarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
        target.award_upmarquee_view = (UPMarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
        target.tv_return_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
        // rl_check_salary is both stored and clickable, like the other ids that have a local.
        View view9 = (View) finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
        target.rl_check_salary = (RelativeLayout) finder.castView(view9, R.id.rl_check_salary, "field 'rl_check_salary'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view10 = (View) finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
        target.iv_local_store = (ImageView) finder.castView(view10, R.id.iv_local_store, "field 'iv_local_store'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = (View) finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
        target.bottom_adv_banner = (ImageView) finder.castView(view11, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view12 = (View) finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
        target.location_shop = (TextView) finder.castView(view12, R.id.location_shop, "field 'location_shop'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three buttons are only stored. No listener is attached to them in this binder.
        target.btn_recommend = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
        target.btn_new_post = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
        target.btn_earn_most = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
        target.tv_tips01 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'"), R.id.tv_tips01, "field 'tv_tips01'");
        View view13 = (View) finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
        target.rl_wechat = (RelativeLayout) finder.castView(view13, R.id.rl_wechat, "field 'rl_wechat'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id t2 is stored under the field name tv_t2.
        target.tv_t2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.t2, "field 'tv_t2'"), R.id.t2, "field 'tv_t2'");
        target.rel1tyu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel1tyu, "field 'rel1tyu'"), R.id.rel1tyu, "field 'rel1tyu'");
        target.img_searchImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.searchImg2, "field 'img_searchImg'"), R.id.searchImg2, "field 'img_searchImg'");
        target.pic_contact_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pic_contact_back, "field 'pic_contact_back'"), R.id.pic_contact_back, "field 'pic_contact_back'");
        // This is the last field binding. From here to the end of bind, ids are bound only for
        // clicks.
        target.indexableLayout = (IndexableLayout) finder.castView((View) finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'"), R.id.indexableLayout, "field 'indexableLayout'");
        // The remaining fifteen ids get a listener but no field. Because their View is not kept,
        // unbind has nothing to clear for them, and their listeners stay on the views.
        view = (View) finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view14 = (View) finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view15 = (View) finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view16 = (View) finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_chat_findjob and btn_chat_findjob both reach onViewClicked, so the handler can only
        // separate them by id.
        View view17 = (View) finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
        view17.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view18 = (View) finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
        view18.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view19 = (View) finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
        view19.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view20 = (View) finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
        view20.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view21 = (View) finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
        view21.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view22 = (View) finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
        view22.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view23 = (View) finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
        view23.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view24 = (View) finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
        view24.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view25 = (View) finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
        view25.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_copy_wechat and rl_wechat are separate click sources that share the same handler.
        View view26 = (View) finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
        view26.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // backRel is the last click source bound. A missing backRel id throws only after every
        // field above has been assigned.
        View view27 = (View) finder.findRequiredView(source, R.id.backRel, "method 'onViewClicked'");
        view27.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references. No click listener is removed, so the anonymous listeners,
     * each of which holds target, stay on their views until those views are discarded.
     */
    @Override
    public void unbind(T target) {
        // These lines follow the order of bind. A field added to bind needs a matching null here,
        // or the target keeps the old view after unbind.
        target.lin_search_jobs = null;
        target.twinkling_refreshlayout = null;
        target.lin_look_store = null;
        target.lin_header_select_city = null;
        target.rl_screen = null;
        target.btn_every_chek_corn = null;
        target.btn_chat_findjob = null;
        target.tv_select_city = null;
        target.lin_select_branch = null;
        target.ll_search_jobs = null;
        target.job_recyclerView = null;
        target.job_recyclerView2 = null;
        target.mTvHomeCity = null;
        target.float_chat_find_work = null;
        target.mLinSerch = null;
        target.mLinSelectCity = null;
        target.toolbar = null;
        target.mIvDownArrow = null;
        target.mTvSignd = null;
        target.mBannerHomeTop = null;
        target.mLlNoBanner = null;
        target.appbar = null;
        target.upmarquee_view = null;
        target.award_upmarquee_view = null;
        target.tv_return_tip = null;
        target.rl_check_salary = null;
        target.iv_local_store = null;
        target.bottom_adv_banner = null;
        target.location_shop = null;
        target.btn_recommend = null;
        target.btn_new_post = null;
        target.btn_earn_most = null;
        target.tv_tips01 = null;
        target.rl_wechat = null;
        target.tv_t2 = null;
        target.rel1tyu = null;
        target.img_searchImg = null;
        target.pic_contact_back = null;
        target.indexableLayout = null;
    }
}
