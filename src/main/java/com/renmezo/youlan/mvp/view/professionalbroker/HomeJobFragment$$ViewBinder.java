/*
 * A ButterKnife view binder for HomeJobFragment. bind looks up each view by id in the source,
 * casts it into the matching fragment field and attaches debounced click listeners that all
 * forward to the fragment's onViewClicked. unbind nulls the same fields afterwards. The string
 * passed with each id only describes the field or method for the lookup and cast calls.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterBrokerHomeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import zhouyou.flexbox.widget.TagFlowLayout;

public class HomeJobFragment$$ViewBinder<T extends HomeJobFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids fails here
   * instead of leaving a null field. The view local is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.filterBroker, "field 'mFilterBroker'");
    target.mFilterBroker = finder.castView(view, R.id.filterBroker, "field 'mFilterBroker'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.rl_jobs, "field 'mRlJobs'");
    target.mRlJobs = finder.castView(view, R.id.rl_jobs, "field 'mRlJobs'");
    view = finder.findRequiredView(source, R.id.ll_no_jobs, "field 'mLlNoJobs'");
    target.mLlNoJobs = finder.castView(view, R.id.ll_no_jobs, "field 'mLlNoJobs'");
    // The iv_home_top view serves as both a field and a click target. Its listener is attached
    // after the cast, on the same view object that was stored in mIvHomeTop.
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.rl_perfect_userinfo, "field 'mRlPerfectUserinfo' and method 'onViewClicked'");
    target.mRlPerfectUserinfo = finder.castView(view, R.id.rl_perfect_userinfo, "field 'mRlPerfectUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    // ll_home_change_identity is looked up only to attach a listener. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_home_change_identity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the eleven fields set in bind, after which the fragment's null checks treat the
   * views as gone. Click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mAppbar = null;
    target.mFilterBroker = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mRlJobs = null;
    target.mLlNoJobs = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mCoordinatorLayout = null;
    target.mRlPerfectUserinfo = null;
    target.flow_layout = null;
  }
}
