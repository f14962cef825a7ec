/*
 * Connects the views of PlatformHomeJobListFragment4's layout to its fields and its click
 * handling, through ButterKnife's Finder and ViewBinder contract. bind looks each view up by
 * resource id in source, casts it to the type of the field it goes into and stores it on target.
 * For the views whose description says method 'onViewClicked', bind also installs a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, so that one
 * method has to dispatch on the view id. unbind runs after bind and nulls every field bind
 * assigned, but it leaves the listeners on the views.
 */
package com.tellerel.type4and5;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * Typed on the fragment class so that target's fields and onViewClicked can be reached directly
 * from this package. The binder keeps no state of its own, so one instance can bind any number of
 * targets.
 */
public class PlatformHomeJobListFragment4$$ViewBinder<T extends PlatformHomeJobListFragment4> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the Finder knows how to search. finder.findRequiredView fails with an
     * error built from the quoted description when an id is absent. A layout that lacks any of
     * these ids therefore stops binding at that lookup and leaves every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the declared type of the field. If a layout
        // element's class changes but the field's type does not, binding fails here, and the
        // message carries the same description string.
        target.lin_search_jobs= finder.castView(finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
        target.twinkling_refreshlayout=finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
        // A view that is both stored and clickable is looked up once into a local, so the same
        // instance receives both the field assignment and the listener. The description names both
        // uses so that an error for a missing id reports both.
        View view = finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
        target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts on the
        // clicked view has run. That guard is shared by all such listeners, so two quick taps on
        // different bound views can deliver only one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener passes the clicked view itself. target.onViewClicked must
                // therefore tell the sources apart by view id, and any new clickable view needs
                // its id handled in that method too.
                target.onViewClicked(view);
            }
        });
        // Plain bindings like this one register no listener, so clicks on lin_header_select_city
        // are not forwarded by this binder.
        target.lin_header_select_city=finder.castView(finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
        View screenView = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
        target.rl_screen = finder.castView(screenView, R.id.rl_screen, "field 'rl_screen'");
        screenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
		// btn_every_chek_corn uses that exact spelling in the id, the field and the description.
		// Renaming any of them means changing this line and the matching unbind line together.
		View btnEveryCheckCorn = finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
        target.btn_every_chek_corn = finder.castView(btnEveryCheckCorn, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
        btnEveryCheckCorn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View btnChatFindjob = finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
        target.btn_chat_findjob = finder.castView(btnChatFindjob, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
        btnChatFindjob.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tv_select_city = finder.castView(finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
        target.lin_select_branch = finder.castView(finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
        View searchJobs = finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
        target.ll_search_jobs = finder.castView(searchJobs, R.id.ll_search_jobs, "field 'll_search_jobs'");
        searchJobs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // job_recyclerView is stored as a plain field, and twinkling_refreshlayout likewise. No
        // adapter, layout manager or refresh listener is set on either here.
        target.job_recyclerView = finder.castView(finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
        // The field and id names differ here: mTvHomeCity holds R.id.tv_home_city. Error
        // descriptions use the field name, not the id name.
        View homeCity = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
        target.mTvHomeCity = finder.castView(homeCity, R.id.tv_home_city, "field 'mTvHomeCity'");
        homeCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.float_chat_find_work=finder.castView(finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
        // mLinSerch is bound to R.id.lin_serch, which is separate from lin_search_jobs and
        // ll_search_jobs above. All three are required lookups, so removing any of them from the
        // layout breaks binding.
        View linSerch = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
        target.mLinSerch = finder.castView(linSerch, R.id.lin_serch, "field 'mLinSerch'");
        linSerch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mLinSelectCity (lin_select_city) is clickable. The other city-related views,
        // lin_header_select_city, tv_select_city and lin_select_branch, are stored without
        // listeners.
        View linSelectCity = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
        target.mLinSelectCity = finder.castView(linSelectCity, R.id.lin_select_city, "field 'mLinSelectCity'");
        linSelectCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
		// toolbar is filled from R.id.lion_tool_bar. The field's declared type decides what
		// castView must return; the binder itself names no view class.
		target.toolbar=finder.castView(finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'");
        target.mIvDownArrow = finder.castView(finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
        target.mTvSignd = finder.castView(finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
        // mBannerHomeTop and mLlNoBanner are both required lookups. Switching between them has to
        // be done with visibility rather than by removing either one from the layout.
        target.mBannerHomeTop = finder.castView(finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
        target.mLlNoBanner = finder.castView(finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
        target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
        target.award_upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
        target.tv_return_tip = finder.castView(finder.findRequiredView(source,R.id.tv_return_tip,"field 'tv_return_tip'"),R.id.tv_return_tip, "field 'tv_return_tip'");
        // The local is named tv_check_salary but holds R.id.rl_check_salary. It is the same view
        // that ends up in target.rl_check_salary and gets the listener.
        View tv_check_salary = finder.findRequiredView(source,R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
        target.rl_check_salary=finder.castView(tv_check_salary, R.id.rl_check_salary, "field 'rl_check_salary'");
        tv_check_salary.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View localStore = finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
        target.iv_local_store = finder.castView(localStore, R.id.iv_local_store, "field 'iv_local_store'");
        localStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // bottom_adv_banner gets its listener on the banner view as a whole. What reaches
        // onViewClicked is that view, with id bottom_adv_banner.
        View brandAdver = finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
        target.bottom_adv_banner = finder.castView(brandAdver, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
        brandAdver.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View shop = finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
        target.location_shop = finder.castView(shop, R.id.location_shop, "field 'location_shop'");
        shop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
		// btn_recommend, btn_new_post and btn_earn_most are bound without listeners, so any click
		// handling for them is not set up by this binder.
		target.btn_recommend=finder.castView(finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
        target.btn_new_post=finder.castView(finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
        target.btn_earn_most=finder.castView(finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
        target.tv_tips01=finder.castView(finder.findRequiredView(source,R.id.tv_tips01,"field 'tv_tips01'"),R.id.tv_tips01,"field 'tv_tips01'");
        // rl_wechat is clickable as a whole, and tv_copy_wechat further down gets its own listener
        // without a field. Both clicks arrive at onViewClicked and are told apart only by id.
        View wechat = finder.findRequiredView(source,R.id.rl_wechat,"field 'rl_wechat' and method 'onViewClicked'");
        target.rl_wechat=finder.castView(wechat,R.id.rl_wechat,"field 'rl_wechat'");
        wechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // tv_left, tv_left2 and tv_left3 are three separate required views, and unbind nulls each
        // one.
        target.tv_left = finder.castView(finder.findRequiredView(source,R.id.tv_left,"field 'tv_left'"),R.id.tv_left,"field 'tv_left'");
        target.tv_left2 = finder.castView(finder.findRequiredView(source,R.id.tv_left2,"field 'tv_left2'"),R.id.tv_left2,"field 'tv_left2'");
        target.tv_left3 = finder.castView(finder.findRequiredView(source,R.id.tv_left3,"field 'tv_left3'"),R.id.tv_left3,"field 'tv_left3'");
        // tv_211Txt through tv_jyTxt below all follow one pattern: a required lookup, a cast into
        // the field of the same name, and a debounced listener that calls onViewClicked. A new
        // entry of this kind needs all three steps plus a null line in unbind.
        View tv_211Txt = finder.findRequiredView(source,R.id.tv_211Txt,"field 'tv_211Txt' and method 'onViewClicked'");
        target.tv_211Txt = finder.castView(tv_211Txt,R.id.tv_211Txt,"field 'tv_211Txt'");
        tv_211Txt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_985Txt = finder.findRequiredView(source, R.id.tv_985Txt, "field 'tv_985Txt' and method 'onViewClicked'");
        target.tv_985Txt = finder.castView(tv_985Txt, R.id.tv_985Txt, "field 'tv_985Txt'");
        tv_985Txt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_ybyxTxt = finder.findRequiredView(source, R.id.tv_ybyxTxt, "field 'tv_ybyxTxt' and method 'onViewClicked'");
        target.tv_ybyxTxt = finder.castView(tv_ybyxTxt, R.id.tv_ybyxTxt, "field 'tv_ybyxTxt'");
        tv_ybyxTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_bkTxt = finder.findRequiredView(source,R.id.tv_bkTxt,"field 'tv_bkTxt' and method 'onViewClicked'");
        target.tv_bkTxt = finder.castView(tv_bkTxt,R.id.tv_bkTxt, "field 'tv_bkTxt'");
        tv_bkTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_dqgcTxt = finder.findRequiredView(source,R.id.tv_dqgcTxt,"field 'tv_dqgcTxt' and method 'onViewClicked'");
        target.tv_dqgcTxt = finder.castView(tv_dqgcTxt,R.id.tv_dqgcTxt, "field 'tv_dqgcTxt'");
        tv_dqgcTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_kjTxt = finder.findRequiredView(source,R.id.tv_kjTxt,"field 'tv_kjTxt' and method 'onViewClicked'");
        target.tv_kjTxt = finder.castView(tv_kjTxt,R.id.tv_kjTxt, "field 'tv_kjTxt'");
        tv_kjTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_lcyxTxt = finder.findRequiredView(source,R.id.tv_lcyxTxt,"field 'tv_lcyxTxt' and method 'onViewClicked'");
        target.tv_lcyxTxt = finder.castView(tv_lcyxTxt,R.id.tv_lcyxTxt, "field 'tv_lcyxTxt'");
        tv_lcyxTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_gcglTxt = finder.findRequiredView(source,R.id.tv_gcglTxt,"field 'tv_gcglTxt' and method 'onViewClicked'");
        target.tv_gcglTxt = finder.castView(tv_gcglTxt,R.id.tv_gcglTxt, "field 'tv_gcglTxt'");
        tv_gcglTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_yyTxt = finder.findRequiredView(source,R.id.tv_yyTxt,"field 'tv_yyTxt' and method 'onViewClicked'");
        target.tv_yyTxt = finder.castView(tv_yyTxt,R.id.tv_yyTxt, "field 'tv_yyTxt'");
        tv_yyTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tv_jyTxt = finder.findRequiredView(source,R.id.tv_jyTxt,"field 'tv_jyTxt' and method 'onViewClicked'");
        target.tv_jyTxt = finder.castView(tv_jyTxt,R.id.tv_jyTxt, "field 'tv_jyTxt'");
        tv_jyTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // leftRecyclerView, leftRecyclerView2 and leftRecyclerView3 take rv_sort_left,
        // rv_sort_left2 and rv_sort_left3. The numeric suffixes match one to one.
        target.leftRecyclerView = finder.castView(finder.findRequiredView(source,R.id.rv_sort_left,"field 'leftRecyclerView'"),R.id.rv_sort_left,"field 'leftRecyclerView'");
        target.leftRecyclerView2 = finder.castView(finder.findRequiredView(source,R.id.rv_sort_left2,"field 'leftRecyclerView2'"),R.id.rv_sort_left2,"field 'leftRecyclerView2'");
        target.leftRecyclerView3 = finder.castView(finder.findRequiredView(source,R.id.rv_sort_left3,"field 'leftRecyclerView3'"),R.id.rv_sort_left3,"field 'leftRecyclerView3'");
        // mEtSearchKeyword is the last stored field. Every lookup after it only attaches a
        // listener.
        target.mEtSearchKeyword = finder.castView(finder.findRequiredView(source,R.id.et_search_keyword,"field 'mEtSearchKeyword'"),R.id.et_search_keyword,"field 'mEtSearchKeyword'");
        ((View) finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // The fifteen views from here on are looked up only to attach a listener and are never
            // stored on target, so unbind has nothing to clear for them. The cast to View gives
            // the generic lookup a concrete type so that setOnClickListener can be called.
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source,R.id.tv_copy_wechat,"method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source,R.id.backTxt2,"method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears every field bind set, so target no longer holds the views. The click listeners stay
     * attached to the views and still reference target.
     */
    @Override
    public void unbind(T target) {
    // Each stored field gets one line here, in the same order as in bind. A field added to bind
    // without a matching line here keeps its view after unbind.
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
        target.tv_tips01=null;
        target.rl_wechat=null;
        target.tv_left=null;
        target.tv_left2=null;
        target.tv_left3=null;
        target.tv_211Txt=null;
        target.tv_985Txt=null;
        target.tv_ybyxTxt=null;
        target.tv_bkTxt=null;
        target.tv_dqgcTxt=null;
        target.tv_kjTxt=null;
        target.tv_lcyxTxt=null;
        target.tv_gcglTxt=null;
        target.tv_yyTxt=null;
        target.tv_jyTxt=null;
        target.leftRecyclerView=null;
        target.leftRecyclerView2=null;
		target.leftRecyclerView3=null;
        // After unbind, reading any of these fields on target gives null.
        target.mEtSearchKeyword = null;
    }
}
