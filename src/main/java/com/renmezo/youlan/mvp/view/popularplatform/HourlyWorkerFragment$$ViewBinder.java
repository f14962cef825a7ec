/*
 * Binds the hourly-worker fragment's layout views to its fields after inflation and clears them on
 * teardown. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. Four of the views (back, search, fast-find-job button and top icon)
 * also get a debouncing click listener that forwards to target.onViewClicked. unbind sets the same
 * eleven fields back to null. The fragment relies on bind running before any of its init methods
 * touch these fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HourlyWorkerFragment$$ViewBinder<T extends HourlyWorkerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * bind is called with the inflated root as source; it must run before the fragment reads any of
   * these fields.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the views that need both a field and a click listener.
    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the quoted description
    // in the error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // The debouncing listener drops repeat clicks that arrive before the main thread resets it, so
    // a double tap triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single expression.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
    target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobNoData = finder.castView(finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'"), R.id.ll_job_no_data, "field 'mLlJobNoData'");
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    target.mFliteView = finder.castView(finder.findRequiredView(source, R.id.flite_view, "field 'mFliteView'"), R.id.flite_view, "field 'mFliteView'");
    target.mRlJobData = finder.castView(finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'"), R.id.rl_job_data, "field 'mRlJobData'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomFloatContent = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'"), R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  /**
   * unbind drops the fragment's references to the views; code that runs afterwards, such as late
   * network callbacks, sees these fields as null.
   */
  @Override
  public void unbind(T target) {
    target.mLlBack = null;
    target.mLinSerch = null;
    target.mToolbar = null;
    target.mBtnHomeFastFindJob = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mFliteView = null;
    target.mRlJobData = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mRefreshLayout = null;
  }
}
