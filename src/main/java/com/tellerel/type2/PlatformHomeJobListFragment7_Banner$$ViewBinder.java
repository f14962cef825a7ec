/*
 * Wires the views of one fragment layout into PlatformHomeJobListFragment7_Banner fields and
 * routes their clicks into that fragment, using ButterKnife's ViewBinder contract. bind() looks up
 * each resource id under the given source, casts the view to the declared type of the receiving
 * field, and stores it. Clickable views also get a DebouncingOnClickListener, and every listener
 * here forwards to the single target.onViewClicked(View), which must tell the views apart by id.
 * unbind() later clears the same fields, so bind must run before the fragment touches them and
 * unbind after it stops. A missing id in the inflated layout makes bind fail immediately instead
 * of leaving a null field.
 */
package com.tellerel.type2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * The generic bound T lets the same binder serve the fragment or any subclass of it. The fields it
 * writes must therefore be visible to this package, not private.
 */
public class PlatformHomeJobListFragment7_Banner$$ViewBinder<T extends PlatformHomeJobListFragment7_Banner> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder hides whether source is an Activity, a View or a Dialog. The three-argument form
     * receives the root to search separately from the object whose fields are filled.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so the view is looked up
        // once and the same instance gets the listener and the field reference.
        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field in that
        // error. castView then checks the view against the field's declared type and reports a
        // mismatch with the same text.
        target.lin_search_jobs = finder.castView(finder.<View>findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
        target.twinkling_refreshlayout = finder.castView(finder.<View>findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
        // The description also names onViewClicked because this view is bound to a field and to
        // the click handler. If either binding is removed, this text and the listener block below
        // must change with it.
        view= finder.<View>findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
        target.lin_look_store= finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
        // The debouncing listener drops a second click that arrives before the main thread has
        // handled the first. This keeps a double tap from running onViewClicked twice for one
        // gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_header_select_city = finder.castView(finder.<View>findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
        // Same find, assign and listen pattern as above. Each such block must keep the lookup, the
        // cast and the listener in this order, because the listener uses the view found here.
        view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
        target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
        target.btn_every_chek_corn = finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
        target.btn_chat_findjob = finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_city = finder.castView(finder.<View>findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
        target.lin_select_branch = finder.castView(finder.<View>findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
        view = finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
        target.ll_search_jobs = finder.castView(view, R.id.ll_search_jobs, "field 'll_search_jobs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.job_recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
        // The field name here differs from the id: R.id.tv_home_city goes into mTvHomeCity.
        // Renaming either the layout id or the field means editing both the R.id reference and the
        // description string.
        view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
        target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.float_chat_find_work = finder.castView(finder.<View>findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
        // The id lin_serch and the field mLinSerch are spelled this way in the layout and the
        // fragment. Both spellings must stay in step with those sources.
        view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
        target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
        target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id lion_tool_bar fills the field named toolbar. The cast targets whatever
        // type the fragment declares for toolbar.
        target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'");
        target.mIvDownArrow = finder.castView(finder.<View>findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
        target.mTvSignd = finder.castView(finder.<View>findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
        // The banner view and the separate no-banner container are both required, so a layout
        // variant lacking either one fails binding rather than hiding the banner.
        target.mBannerHomeTop = finder.castView(finder.<View>findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
        target.mLlNoBanner = finder.castView(finder.<View>findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
        target.appbar = finder.castView(finder.<View>findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        // Both marquee views are required lookups. A layout that drops one of them throws here
        // instead of leaving that field null.
        target.upmarquee_view= finder.castView(finder.<View>findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
        target.award_upmarquee_view= finder.castView(finder.<View>findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
        target.tv_return_tip= finder.castView(finder.<View>findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
        view = finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
        target.rl_check_salary = finder.castView(view, R.id.rl_check_salary, "field 'rl_check_salary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
        target.iv_local_store = finder.castView(view, R.id.iv_local_store, "field 'iv_local_store'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         view = finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
        target.bottom_adv_banner = finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
        target.location_shop = finder.castView(view, R.id.location_shop, "field 'location_shop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three buttons and the tips text get fields but no listener from this binder. Any
        // click handling for them has to be attached elsewhere.
        target.btn_recommend=finder.castView(finder.<View>findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
        target.btn_new_post=finder.castView(finder.<View>findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
        target.btn_earn_most=finder.castView(finder.<View>findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
        target.tv_tips01=finder.castView(finder.<View>findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'"), R.id.tv_tips01, "field 'tv_tips01'");
        view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
        target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // R.id.t2 fills tv_t2, and on the next line R.id.searchImg2 fills img_searchImg. These
        // id-to-field pairs are not derivable from the names and must be updated together.
        target.tv_t2=finder.castView(finder.<View>findRequiredView(source, R.id.t2, "field 'tv_t2'"), R.id.t2, "field 'tv_t2'");
        target.img_searchImg=finder.castView(finder.<View>findRequiredView(source, R.id.searchImg2, "field 'img_searchImg'"), R.id.searchImg2, "field 'img_searchImg'");
        // l2 is bound only by id, with no listener.
        target.l2 =finder.castView(finder.<View>findRequiredView(source, R.id.l2, "field 'l2'"), R.id.l2, "field 'l2'");
        target.webLin =finder.castView(finder.<View>findRequiredView(source, R.id.webLin, "field 'webLin'"), R.id.webLin, "field 'webLin'");
        // Two parallel sets are bound: webLin, mWebDetail and progressBar, then webLin2,
        // mWebDetail2 and progressBar2. Each view is required, so both sets must exist in the
        // layout.
        target.mWebDetail =finder.castView(finder.<View>findRequiredView(source, R.id.web_detail, "field 'mWebDetail'"), R.id.web_detail, "field 'mWebDetail'");
        target.progressBar =finder.castView(finder.<View>findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.webLin2 =finder.castView(finder.<View>findRequiredView(source, R.id.webLin2, "field 'webLin2'"), R.id.webLin2, "field 'webLin2'");
        target.mWebDetail2 =finder.castView(finder.<View>findRequiredView(source, R.id.web_detail2, "field 'mWebDetail2'"), R.id.web_detail2, "field 'mWebDetail2'");
        target.progressBar2 =finder.castView(finder.<View>findRequiredView(source, R.id.progressBar2, "field 'progressBar2'"), R.id.progressBar2, "field 'progressBar2'");


        // From here on, views only get a click listener and no fragment field. The description
        // therefore mentions just the method, and unbind has nothing to clear for them.
        view=finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //找专业学历
        view=finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'");
        // This view, like the others in this block, is looked up only to attach the shared
        // handler. onViewClicked must recognise its id or the click does nothing useful.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Listener-only binding. The view reference is overwritten by the next lookup, so the
        // fragment cannot reach this view through this binder.
        view=finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // iv_chat_findjob gets only a listener, while btn_chat_findjob above gets both a field and
        // a listener. The two ids reach the same onViewClicked.
        view=finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Listener-only, like the neighbouring blocks. A missing id throws with the text "method
        // 'onViewClicked'" instead of a field name.
        view=finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });



        view=finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

       // tv_copy_wechat routes into the same handler as rl_wechat, which is also bound as a field
       // above.
       view=finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // backImg2 is the last click binding. Reordering these blocks does not change behaviour,
        // since each one only attaches a listener to its own view.
        view=finder.findRequiredView(source, R.id.backImg2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });



    }

    /**
     * Sets every field assigned in bind back to null so the fragment stops holding views from a
     * destroyed layout. Listeners attached in bind stay on the views themselves; only the
     * fragment's references are dropped.
     */
    @Override public void unbind(T target) {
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
        // appbar is cleared like the other fields. If a field is added to bind, it needs a
        // matching null line here to be released.
        target.appbar=null;
        target.upmarquee_view = null;
        target.award_upmarquee_view = null;
        target.tv_return_tip = null;
        target.rl_check_salary = null;
        target.iv_local_store = null;
        target.bottom_adv_banner = null;
        target.location_shop = null;

        // Clears the views bound without listeners in the later part of bind, in the same grouping
        // as their assignments.
        target.btn_recommend = null;
        target.btn_new_post = null;
        target.btn_earn_most = null;
        target.tv_tips01 = null;
        target.rl_wechat = null;
        // tv_t2 and img_searchImg are cleared by their field names, not by the ids t2 and
        // searchImg2 that filled them.
        target.tv_t2 = null;
        target.img_searchImg = null;
        target.l2 = null;
        target.webLin = null;
        target.mWebDetail = null;
        target.progressBar = null;
        target.webLin2 = null;
        target.mWebDetail2 = null;
        target.progressBar2 = null;

    }
}
