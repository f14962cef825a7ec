/*
 * Connects the views of the job list fragment's layout to its fields and click handler. bind looks
 * up each required view by resource id inside source, casts it to the field's declared type and
 * stores it on target. Fifteen views get a debounced click listener that forwards to
 * target.onViewClicked. unbind later sets the same twenty-four fields back to null. bind has to
 * run after the layout exists in source and before the fragment touches any of these fields, and
 * unbind belongs at view teardown so the fragment stops holding the views.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeJobTypeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Binder typed on the fragment class, so T exposes its view fields and onViewClicked directly;
 * those members must therefore be reachable from this package, which both classes share.
 */
public class PlatformHomeJobListFragment2$$ViewBinder<T extends PlatformHomeJobListFragment2>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * finder decides how source is searched for ids, for example as a root View or an Activity, so
   * the same code serves both. Each lookup is required: a missing id or a view of the wrong type
   * stops binding with an exception whose message includes the quoted description, and fields
   * bound earlier in the method stay set.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // Pattern for field-only views: findRequiredView returns the view for the id, castView checks
    // it against the field type, and the string names the field in any failure message.
    target.lin_search_jobs = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'"));
    target.twinkling_refreshlayout = ((TwinklingRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"));
    target.lin_header_select_city = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'"));
    target.tv_select_city = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'"));
    target.job_recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'"));
    // Views that need both a field and a listener are looked up once into a local, so the same
    // instance gets the cast and the listener; the description names both uses because either one
    // makes the view required.
    View homeCityView = (View)finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = ((TextView)finder.castView(homeCityView, R.id.tv_home_city, "field 'mTvHomeCity'"));
    // target is final so the anonymous listener can capture it; the listener keeps a reference to
    // the fragment for as long as the view holds the listener.
    homeCityView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        // Every listener in this method forwards to this one method with the clicked view, so
        // onViewClicked must branch on that view to tell the fifteen sources apart.
        target.onViewClicked(view);
      }
    });
    View searchView = (View)finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = ((LinearLayout)finder.castView(searchView, R.id.lin_serch, "field 'mLinSerch'"));
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    View selectCityView = (View)finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = ((LinearLayout)finder.castView(selectCityView, R.id.lin_select_city, "field 'mLinSelectCity'"));
    selectCityView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    // Field and id names differ here: toolbar is filled from lion_tool_bar, so renaming either
    // side means updating this line.
    target.toolbar = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lion_tool_bar, "field 'toolbar'"), R.id.lion_tool_bar, "field 'toolbar'"));
    target.mIvDownArrow = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'"));
    target.ll_tuijian = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tuijian, "field 'll_tuijian'"), R.id.ll_tuijian, "field 'll_tuijian'"));
    target.mBannerHomeTop = ((Banner)finder.castView((View)finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'"));
    target.mLlNoBanner = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'"));
    target.appbar = ((AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'"));
    target.tv_username = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'"), R.id.tv_username, "field 'tv_username'"));
    target.tv_kf_wechat = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_kf_wechat, "field 'tv_kf_wechat'"), R.id.tv_kf_wechat, "field 'tv_kf_wechat'"));
    target.marqueeView = ((MarqueeView)finder.castView((View)finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'"), R.id.marqueeView, "field 'marqueeView'"));
    target.ll_tip = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'"), R.id.ll_tip, "field 'll_tip'"));
    target.tv_five_title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_five_title, "field 'tv_five_title'"), R.id.tv_five_title, "field 'tv_five_title'"));
    // castView must succeed against the custom FilterHomeJobTypeView class, so the layout element
    // with id flite_view has to be that view or a subclass of it.
    target.fliteView = ((FilterHomeJobTypeView)finder.castView((View)finder.findRequiredView(source, R.id.flite_view, "field 'fliteView'"), R.id.flite_view, "field 'fliteView'"));
    // Same double use as above: ll_progessbar is both stored and clickable, so a tap on it also
    // goes to onViewClicked.
    View progressBarContainer = (View)finder.findRequiredView(source, R.id.ll_progessbar, "field 'll_progessbar' and method 'onViewClicked'");
    target.ll_progessbar = ((LinearLayout)finder.castView(progressBarContainer, R.id.ll_progessbar, "field 'll_progessbar'"));
    progressBarContainer.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.home_progressbar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.home_progressbar, "field 'home_progressbar'"), R.id.home_progressbar, "field 'home_progressbar'"));
    target.fl_jobList_bar = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_jobList_bar, "field 'fl_jobList_bar'"), R.id.fl_jobList_bar, "field 'fl_jobList_bar'"));
    target.tv_timer = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'"), R.id.tv_timer, "field 'tv_timer'"));
    ((View)finder.findRequiredView(source, R.id.lin_select_branch, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // From lin_select_branch down, the views are click targets only: no field keeps them, so
      // unbind has nothing to clear for them, yet the lookup still fails binding if the id is
      // absent.
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.ll_search_jobs, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.ll_signin, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_famous_job, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_trainaddmoney, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_invite_friend, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_close_tj, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }
  
  /**
   * Clears every field bind assigned so the fragment no longer holds the old views once their
   * layout is gone. Click listeners set in bind stay on those views and keep pointing at target;
   * only the field references are dropped.
   */
  public void unbind(T target)
  {
    // Order here is not significant; each line only nulls one field, and a field added in bind
    // needs a matching line here.
    target.lin_search_jobs = null;
    target.twinkling_refreshlayout = null;
    target.lin_header_select_city = null;
    target.tv_select_city = null;
    target.job_recyclerView = null;
    target.mTvHomeCity = null;
    target.mLinSerch = null;
    target.mLinSelectCity = null;
    target.toolbar = null;
    target.mIvDownArrow = null;
    target.ll_tuijian = null;
    target.mBannerHomeTop = null;
    target.mLlNoBanner = null;
    target.appbar = null;
    target.tv_username = null;
    target.tv_kf_wechat = null;
    target.marqueeView = null;
    target.ll_tip = null;
    target.tv_five_title = null;
    target.fliteView = null;
    target.ll_progessbar = null;
    target.home_progressbar = null;
    target.fl_jobList_bar = null;
    target.tv_timer = null;
  }
}
