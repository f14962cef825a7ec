/*
 * Connects a PlatformHomeJobListFragment2 to its inflated layout through ButterKnife's Finder API.
 * bind looks up each view by resource id, casts it into the matching field on the target, and for
 * clickable views attaches a debouncing listener. Every listener calls the same
 * target.onViewClicked, passing the clicked view, so any per-view behaviour has to come from that
 * argument. unbind clears the same fields to null, so bind must run once the layout exists and
 * unbind once those views are torn down.
 */
package com.tellerel.type2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * 为界面的控件添加处理事件的
 * rl_student_work, rl_job_fail, rl_week_week 等只绑定点击事件
 */
public class PlatformHomeJobListFragment2$$ViewBinder<T extends PlatformHomeJobListFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the given Finder searches for ids. findRequiredView fails with an exception
   * quoting the description string when an id is absent from the layout, so a missing or renamed
   * view breaks binding at once rather than leaving a null field. castView infers the target type
   * from the field it is assigned to, so a layout widget whose class does not match the field's
   * declared type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field-only binding with no listener. The view is fetched and cast in one expression because
    // nothing else needs the reference.
    target.lin_search_jobs = finder.castView((View) finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
    target.twinkling_refreshlayout = finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // Holds each view that needs both a field and a listener, so the listener is attached to
    // exactly the View object that was cast into the field. It is reassigned for every such lookup
    // below.
    View view;
    view = (View) finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // This header city view is stored without a listener. The clickable city views are
    // tv_home_city and lin_select_city further down.
    target.lin_header_select_city = finder.castView((View) finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
    view = (View) finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
    target.btn_every_chek_corn = finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // btn_chat_findjob gets a listener. float_chat_find_work is only stored as a field, and
    // iv_chat_findjob is only wired for clicks with no field.
    view = (View) finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
    target.btn_chat_findjob = finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv_select_city = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
    target.lin_select_branch = finder.castView((View) finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
    // ll_search_jobs is clickable, while lin_search_jobs at the top is stored without a listener.
    // Both ids are required, so the layout must contain both.
    view = (View) finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
    target.ll_search_jobs = finder.castView(view, R.id.ll_search_jobs, "field 'll_search_jobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.job_recyclerView2 = finder.castView((View) finder.findRequiredView(source, R.id.job_recyclerView2, "field 'job_recyclerView2'"), R.id.job_recyclerView2, "field 'job_recyclerView2'");
    // The field name differs from the id here. The description strings use the field name, so a
    // rename must update the field, this lookup and the matching line in unbind together.
    view = (View) finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.float_chat_find_work = finder.castView((View) finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
    view = (View) finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // lin_select_city is distinct from lin_header_select_city and lin_select_branch. Only this one
    // forwards clicks to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The toolbar field is filled from the lion_tool_bar id, not from an id named toolbar.
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'");
    target.mIvDownArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mTvSignd = finder.castView((View) finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
    // Both the top banner and the no-banner view are bound, so the layout must declare both even
    // if only one is shown at a time.
    target.mBannerHomeTop = finder.castView((View) finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mLlNoBanner = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.upmarquee_view = finder.castView((View) finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
    target.award_upmarquee_view = finder.castView((View) finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    target.tv_return_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
    view = (View) finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
    target.rl_check_salary = finder.castView(view, R.id.rl_check_salary, "field 'rl_check_salary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
    target.iv_local_store = finder.castView(view, R.id.iv_local_store, "field 'iv_local_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The bottom banner view itself is clickable. A click anywhere on it reaches onViewClicked
    // with this view as the argument, independent of whatever the banner displays.
    view = (View) finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
    target.bottom_adv_banner = finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
    target.location_shop = finder.castView(view, R.id.location_shop, "field 'location_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // These three buttons are bound as fields only. This binder attaches no listener to them, so
    // any click handling for them has to be set up on the fields by the target.
    target.btn_recommend = finder.castView((View) finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_new_post = finder.castView((View) finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_earn_most = finder.castView((View) finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
    target.tv_tips01 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'"), R.id.tv_tips01, "field 'tv_tips01'");
    view = (View) finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // tv_t2 comes from R.id.t2 and img_searchImg from R.id.searchImg2. The field and id names do
    // not line up, so search by id when tracing these views in the layout.
    target.tv_t2 = finder.castView((View) finder.findRequiredView(source, R.id.t2, "field 'tv_t2'"), R.id.t2, "field 'tv_t2'");
    target.rel1tyu = finder.castView((View) finder.findRequiredView(source, R.id.rel1tyu, "field 'rel1tyu'"), R.id.rel1tyu, "field 'rel1tyu'");
    target.img_searchImg = finder.castView((View) finder.findRequiredView(source, R.id.searchImg2, "field 'img_searchImg'"), R.id.searchImg2, "field 'img_searchImg'");
    // From here to the end, the views get a listener but no field, so their descriptions name only
    // the method. They are still required lookups, and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // btn_zhaopinhui is handled like the other listener-only views: the click reaches
    // onViewClicked and the fragment keeps no reference to the button.
    view = (View) finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = (View) finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // tv_copy_wechat is listener-only, while rl_wechat above is both stored and clickable. Both
    // forward to the same handler with their own view as the argument.
    view = (View) finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // backRel is the last required lookup. If it is missing, bind throws after every earlier field
    // and listener has already been set.
    view = (View) finder.findRequiredView(source, R.id.backRel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  /**
   * Nulls, in the same order, each of the 35 fields that bind assigns, which drops the fragment's
   * strong references to the views. Listeners are not removed, so the views keep their anonymous
   * listeners, and through them the target, until the views themselves are released. Any field
   * added to bind needs a matching line here.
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
  }
}
