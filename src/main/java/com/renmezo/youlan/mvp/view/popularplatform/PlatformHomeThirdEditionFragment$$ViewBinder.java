/*
 * Connects the popular-platform home fragment to its inflated layout. bind looks up each required
 * view by resource id in source, casts it and stores it in the matching field of target. Clickable
 * views also get a listener that forwards the click to target.onViewClicked, and every clickable
 * view shares that one handler, so the fragment must tell them apart by view id. unbind later
 * clears the stored fields, so bind must run before the fragment touches any of them.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class PlatformHomeThirdEditionFragment$$ViewBinder<T extends PlatformHomeThirdEditionFragment> implements ViewBinder<T> {
  /**
   * The lookups run in a fixed order, and the first missing id stops the rest, leaving later
   * fields unset, because findRequiredView throws instead of returning null.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block overwrites it; the listeners use their
    // own parameter p0, not this variable.
    View view;
    // The quoted text is used only in the exception message when the id is absent from the layout,
    // and it names the field so the failing binding can be found.
    view = finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'");
    // castView checks the found view against the declared field type, so changing a field's type
    // in the fragment without changing the layout widget makes binding fail here instead of later.
    target.lin_search_jobs = finder.castView(view, R.id.lin_search_jobs, "field 'lin_search_jobs'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    target.twinkling_refreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // The description names both a field and the click method because this view is stored and is
    // also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // DebouncingOnClickListener drops a click that arrives after another debounced click but
    // before the main thread runs its next posted task, and that guard is shared by all its
    // instances, so two of these views tapped at the same instant produce one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_header_select_city and lin_select_city are different ids, and only the latter, stored as
    // mLinSelectCity, gets a click listener.
    view = finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'");
    target.lin_header_select_city = finder.castView(view, R.id.lin_header_select_city, "field 'lin_header_select_city'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-wired view repeats this pattern, so adding one means a new block here, and its id
    // must also be handled by onViewClicked, which receives every one of these clicks.
    view = finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
    target.btn_every_chek_corn = finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_chat_findjob and iv_chat_findjob, which is wired further down, both call onViewClicked,
    // so the handler sees two different ids for these controls.
    view = finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
    target.btn_chat_findjob = finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'");
    target.tv_select_city = finder.castView(view, R.id.tv_select_city, "field 'tv_select_city'");
    view = finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'");
    target.lin_select_branch = finder.castView(view, R.id.lin_select_branch, "field 'lin_select_branch'");
    view = finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
    target.ll_search_jobs = finder.castView(view, R.id.ll_search_jobs, "field 'll_search_jobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'");
    target.job_recyclerView = finder.castView(view, R.id.job_recyclerView, "field 'job_recyclerView'");
    // Field names need not follow the id: tv_home_city is stored in mTvHomeCity, and the
    // description string quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'");
    target.float_chat_find_work = finder.castView(view, R.id.float_chat_find_work, "field 'float_chat_find_work'");
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mIvDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'mIvDownArrow'");
    view = finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'");
    target.mTvSignd = finder.castView(view, R.id.tv_signd, "field 'mTvSignd'");
    view = finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mBannerHomeTop = finder.castView(view, R.id.banner_home_top, "field 'mBannerHomeTop'");
    view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.mLlNoBanner = finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'");
    target.upmarquee_view = finder.castView(view, R.id.upmarquee_view, "field 'upmarquee_view'");
    view = finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    target.award_upmarquee_view = finder.castView(view, R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    view = finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'");
    target.tv_return_tip = finder.castView(view, R.id.tv_return_tip, "field 'tv_return_tip'");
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
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
    target.bottom_adv_banner = finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
    target.location_shop = finder.castView(view, R.id.location_shop, "field 'location_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_recommend and btn_new_post are stored without listeners, so any click handling for them
    // has to be set up by the fragment itself.
    view = finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_recommend = finder.castView(view, R.id.btn_recommend, "field 'btn_recommend'");
    view = finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_new_post = finder.castView(view, R.id.btn_new_post, "field 'btn_new_post'");
    // From here on, views are only wired to onViewClicked and never assigned to a field, so the
    // fragment cannot reach them through fields and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment stops holding view references.
   * The listeners stay on the views themselves, and any field read after this returns null.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind but does not matter here; a field added to bind should also get a
    // null assignment in this list.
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
  }
}
