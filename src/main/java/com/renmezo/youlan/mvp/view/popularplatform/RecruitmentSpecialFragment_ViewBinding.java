/*
 * Connects the views of a RecruitmentSpecialFragment layout to the fragment's fields and sends
 * clicks on four of them to the fragment's onViewClicked, then undoes both in unbind. The
 * constructor looks up each view in source by id and stores it on target. The four clickable views
 * are also kept in private fields so unbind can remove their listeners. unbind must come after the
 * constructor and can succeed only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterJobView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecruitmentSpecialFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private RecruitmentSpecialFragment target;

  /**
   * Clickable views are kept here because unbind removes their listeners through these fields,
   * after it has already nulled the matching fields on target.
   */
  private View flCloseClickView;
  private View btnHomeFastFindJobClickView;
  private View ivHomeTopClickView;
  private View tvSaveClickView;

  public RecruitmentSpecialFragment_ViewBinding(final RecruitmentSpecialFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and its error message uses this
    // description to name the field and method.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    // castView fails with the field name if the found view is not a FrameLayout.
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseClickView = view;
    // All four listeners call the same onViewClicked, so the fragment has to tell the clicks apart
    // by the view passed in. The debouncing listener ignores a click that arrives before the reset
    // from the previous click has been posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
    target.mBtnHomeFastFindJob = Utils.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'", Button.class);
    btnHomeFastFindJobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", FilterJobView.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    ivHomeTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'mToolbarTop'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is nulled, so the lines below can still
    // clear the fragment's fields.
    RecruitmentSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mBtnHomeFastFindJob = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mFilterView = null;
    target.mRlJobData = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mToolbarTop = null;
    target.mTvSave = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    flCloseClickView.setOnClickListener(null);
    flCloseClickView = null;
    btnHomeFastFindJobClickView.setOnClickListener(null);
    btnHomeFastFindJobClickView = null;
    ivHomeTopClickView.setOnClickListener(null);
    ivHomeTopClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
