/*
 * Wires the views of a job list layout into fields of PlatformHomeJobListFragment5 and sends their
 * clicks to it. bind looks up each resource id in source through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on target. For clickable ids it also attaches a
 * debouncing listener that hands the clicked View to target.onViewClicked, so that one handler
 * must tell all 28 click targets apart by their id. Fourteen of those ids get a listener only and
 * no field. unbind clears the 37 fields that bind sets but leaves the listeners on the views.
 */
package com.tellerel.type4and5;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The type parameter lets this binder fill any subclass of PlatformHomeJobListFragment5, since it
 * only touches fields and the onViewClicked method that the fragment declares.
 */
public class PlatformHomeJobListFragment5$$ViewBinder<T extends PlatformHomeJobListFragment5> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no rollback. findRequiredView throws as soon as an id is absent from
   * source, and castView throws when a view is not of the expected type. A failure partway
   * therefore leaves earlier fields set and later ones untouched. The quoted description strings
   * only feed those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every clickable id. Each listener captures target rather than this local, so
    // overwriting it between steps does not affect listeners already installed.
    View view;
    // Views with no click handling are found and cast in one expression. Here the id and the field
    // name match, but several later fields take an id with a different name.
    target.lin_search_jobs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
    target.twinkling_refreshlayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // For views that are both a field and a click target, the view is fetched once into view. It
    // is then cast for the field and given its listener from that same reference.
    view = (View) finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = (LinearLayout) finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // The ButterKnife debouncing listener drops further clicks that arrive before its re-enable
    // runs on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, which is the one found by this id; onViewClicked relies
        // on that to branch on its id.
        target.onViewClicked(p0);
      }
    });
    // lin_header_select_city, tv_select_city and lin_select_city are distinct ids bound to
    // distinct fields, as are lin_search_jobs and ll_search_jobs. Only some of them carry a click
    // listener.
    target.lin_header_select_city = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
    view = (View) finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = (LinearLayout) finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although named like a button, this target is stored as a FrameLayout. The layout must
    // declare this id on a FrameLayout or a subclass of it for the cast to pass.
    view = (View) finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
    target.btn_every_chek_corn = (FrameLayout) finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
    target.btn_chat_findjob = (FrameLayout) finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
    target.lin_select_branch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_jobs, "field 'll_search_jobs' and method 'onViewClicked'");
    target.ll_search_jobs = (LinearLayout) finder.castView(view, R.id.ll_search_jobs, "field 'll_search_jobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.job_recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
    // Here the field mTvHomeCity reads the id tv_home_city. Renaming either the field or the
    // layout id means updating both this lookup and the matching line in unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = (TextView) finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.float_chat_find_work = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
    view = (View) finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = (LinearLayout) finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = (LinearLayout) finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field toolbar is filled from the id lion_tool_bar and is cast to LinearLayout, not to a
    // toolbar widget.
    target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'");
    target.mIvDownArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mTvSignd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
    // mBannerHomeTop and mLlNoBanner are both bound unconditionally, so both views must exist in
    // the layout even if only one is shown at a time.
    target.mBannerHomeTop = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mLlNoBanner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.appbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    // The two marquee fields share the UPMarqueeView type but come from separate ids, so each can
    // be driven independently.
    target.upmarquee_view = (UPMarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
    target.award_upmarquee_view = (UPMarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    target.tv_return_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
    view = (View) finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
    target.rl_check_salary = (RelativeLayout) finder.castView(view, R.id.rl_check_salary, "field 'rl_check_salary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
    target.iv_local_store = (ImageView) finder.castView(view, R.id.iv_local_store, "field 'iv_local_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
    target.bottom_adv_banner = (ImageView) finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
    target.location_shop = (TextView) finder.castView(view, R.id.location_shop, "field 'location_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons here are bound as fields without listeners; any click handling for them is
    // left to target.
    target.btn_recommend = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_new_post = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_earn_most = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
    target.tv_tips01 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'"), R.id.tv_tips01, "field 'tv_tips01'");
    view = (View) finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = (RelativeLayout) finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tv_t2 is read from the id t2. In the next steps, tv_backTxt comes from backTxt and
    // img_searchImg from searchImg2.
    target.tv_t2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.t2, "field 'tv_t2'"), R.id.t2, "field 'tv_t2'");
    view = (View) finder.findRequiredView(source, R.id.backTxt, "field 'tv_backTxt' and method 'onViewClicked'");
    target.tv_backTxt = (TextView) finder.castView(view, R.id.backTxt, "field 'tv_backTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_searchImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.searchImg2, "field 'img_searchImg'"), R.id.searchImg2, "field 'img_searchImg'");
    // This is the last field lookup. If bind gets past it, all 37 fields that unbind clears have
    // been assigned.
    target.mEtSearchKeyword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_keyword, "field 'mEtSearchKeyword'"), R.id.et_search_keyword, "field 'mEtSearchKeyword'");
    // From here on each id only gets a listener. No field is written, so target keeps no reference
    // to these views and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_professional_education, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_chat_findjob is a separate id from btn_chat_findjob bound earlier. Both route to the same
    // onViewClicked, which sees a different view id for each.
    view = (View) finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click target. Like the others, it forwards the tapped view to
    // target.onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each field written in bind to null so that target stops holding the views. It does not
   * remove the click listeners, which stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // The order here follows bind. Adding a field in bind without a matching line here leaves that
    // view referenced from target after unbind.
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
    target.tv_backTxt = null;
    target.img_searchImg = null;
    // After this line every bound field is null. Code in target that reads these fields after
    // unbind must check for null or run only while the views are bound.
    target.mEtSearchKeyword = null;
  }
}
