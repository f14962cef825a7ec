/*
 * Connects a PlatformHomeJobListFragment6_YX instance to its inflated layout: bind looks up each
 * view by resource id, casts it into the matching field on the fragment, and attaches debounced
 * click listeners that all forward to the one target.onViewClicked(View) method. unbind reverses
 * only the field assignments by nulling the fields bind set. bind needs the layout holding these
 * ids to already exist under source. Because every listener calls the same method, onViewClicked
 * has to tell the clicked views apart by their id.
 */
package com.tellerel.type6_YX;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * Generic over T so the binder also accepts subclasses of the fragment; it writes target's fields
 * directly from this class, so those fields must be visible within this package.
 */
public class PlatformHomeJobListFragment6_YX$$ViewBinder<T extends PlatformHomeJobListFragment6_YX> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners never read it, since they receive the
    // clicked view as p0, so overwriting it in the next block does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'");
    // castView hands back the found view typed to the field through generic inference, which is
    // why no explicit cast appears; a layout widget of the wrong class surfaces on this line.
    target.lin_search_jobs = finder.castView(view, R.id.lin_search_jobs, "field 'lin_search_jobs'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    target.twinkling_refreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // A description naming both a field and 'onViewClicked' marks a view that is stored and also
    // clickable; the listener goes on the same view object just cast into the field.
    view = finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable,
    // posted to the main thread, has run. That gate is shared by all such listeners, so two quick
    // taps on different views here still yield a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how onViewClicked learns which of the many
        // clickable views fired.
        target.onViewClicked(p0);
      }
    });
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
    // The field name need not match the id: tv_home_city lands in mTvHomeCity, and the description
    // uses the field name so an error points at the Java side.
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
    // lion_tool_bar is stored as toolbar; changing either the layout id or the field name means
    // updating both halves of this pair, here and in unbind.
    view = finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.lion_tool_bar, "field 'toolbar'");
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
    // btn_recommend, btn_new_post and btn_earn_most are stored but given no listener here, so any
    // click handling for them has to be set up by the fragment itself.
    view = finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_recommend = finder.castView(view, R.id.btn_recommend, "field 'btn_recommend'");
    view = finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_new_post = finder.castView(view, R.id.btn_new_post, "field 'btn_new_post'");
    view = finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'");
    target.btn_earn_most = finder.castView(view, R.id.btn_earn_most, "field 'btn_earn_most'");
    view = finder.findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'");
    target.tv_tips01 = finder.castView(view, R.id.tv_tips01, "field 'tv_tips01'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Short ids are used as they stand: t2 goes into tv_t2, searchImg2 into img_searchImg, while
    // l2 keeps its own name.
    view = finder.findRequiredView(source, R.id.t2, "field 'tv_t2'");
    target.tv_t2 = finder.castView(view, R.id.t2, "field 'tv_t2'");
    view = finder.findRequiredView(source, R.id.searchImg2, "field 'img_searchImg'");
    target.img_searchImg = finder.castView(view, R.id.searchImg2, "field 'img_searchImg'");
    view = finder.findRequiredView(source, R.id.l2, "field 'l2'");
    target.l2 = finder.castView(view, R.id.l2, "field 'l2'");
    // Two parallel sets follow, webLin with mWebDetail and progressBar, then webLin2 with
    // mWebDetail2 and progressBar2, so each container has its own progress bar field.
    view = finder.findRequiredView(source, R.id.webLin, "field 'webLin'");
    target.webLin = finder.castView(view, R.id.webLin, "field 'webLin'");
    view = finder.findRequiredView(source, R.id.web_detail, "field 'mWebDetail'");
    target.mWebDetail = finder.castView(view, R.id.web_detail, "field 'mWebDetail'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.webLin2, "field 'webLin2'");
    target.webLin2 = finder.castView(view, R.id.webLin2, "field 'webLin2'");
    view = finder.findRequiredView(source, R.id.web_detail2, "field 'mWebDetail2'");
    target.mWebDetail2 = finder.castView(view, R.id.web_detail2, "field 'mWebDetail2'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
    // From here on the views are only made clickable and are not stored on the fragment, so the
    // description names just the method. They are still required, so a layout lacking any of them
    // fails in bind just as a missing field view would.
    view = finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; once it succeeds, every field that unbind clears has been assigned
    // and every listener is attached.
    view = finder.findRequiredView(source, R.id.backImg2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting a field to null only drops the reference; it neither detaches the view nor resets
    // its state.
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
    target.tv_tips01 = null;
    target.rl_wechat = null;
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
