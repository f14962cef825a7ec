/*
 * Connects ManageIssueWorkFragment's fields and its click handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor finds each required view by id and casts it
 * into the matching fragment field. It also routes clicks on eight views to the single
 * onViewClicked method, which branches on the clicked view's id. Each clickable view is kept in
 * its own field so that unbind can remove its listener. unbind nulls the fragment's view fields
 * and can succeed only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ManageIssueWorkFragment_ViewBinding implements Unbinder {
  private ManageIssueWorkFragment target;

  private View tvAllClickView;
  private View tvIssuingClickView;
  private View tvCheckingClickView;
  private View tvDisableClickView;
  private View tvClosedClickView;
  private View rlBackClickView;
  private View tvCardClickView;
  private View llIssueClickView;

  /**
   * findRequiredView fails when an id is missing from source and uses the quoted description in
   * its message, so every listed id must exist in the layout.
   */
  public ManageIssueWorkFragment_ViewBinding(final ManageIssueWorkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllClickView = view;
    // The debouncing listener ignores a click that comes before the previous click has been fully
    // dispatched, so a fast double tap on a tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issuing, "field 'tv_issuing' and method 'onViewClicked'");
    target.tv_issuing = Utils.castView(view, R.id.tv_issuing, "field 'tv_issuing'", TextView.class);
    tvIssuingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tv_checking' and method 'onViewClicked'");
    target.tv_checking = Utils.castView(view, R.id.tv_checking, "field 'tv_checking'", TextView.class);
    tvCheckingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disable, "field 'tv_disable' and method 'onViewClicked'");
    target.tv_disable = Utils.castView(view, R.id.tv_disable, "field 'tv_disable'", TextView.class);
    tvDisableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closed, "field 'tv_closed' and method 'onViewClicked'");
    target.tv_closed = Utils.castView(view, R.id.tv_closed, "field 'tv_closed'", TextView.class);
    tvClosedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no click handler, so they are only looked up and cast, and no view
    // reference is kept for unbinding.
    target.ll_card_tip = Utils.findRequiredViewAsType(source, R.id.ll_card_tip, "field 'll_card_tip'", LinearLayout.class);
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    // rl_back, tv_card and ll_issue only carry clicks; no fragment field receives them, only the
    // local field that unbind later clears.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    tvCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    llIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageIssueWorkFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running on
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test these fields for null, for example twinkling_refreshlayout, to
    // drop responses that arrive after unbinding.
    target.tv_all = null;
    target.tv_issuing = null;
    target.tv_checking = null;
    target.tv_disable = null;
    target.tv_closed = null;
    target.ll_card_tip = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mRlJobData = null;
    target.twinkling_refreshlayout = null;

    // Removing each listener stops the views from calling into the fragment, and the stored view
    // references are then released.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvIssuingClickView.setOnClickListener(null);
    tvIssuingClickView = null;
    tvCheckingClickView.setOnClickListener(null);
    tvCheckingClickView = null;
    tvDisableClickView.setOnClickListener(null);
    tvDisableClickView = null;
    tvClosedClickView.setOnClickListener(null);
    tvClosedClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvCardClickView.setOnClickListener(null);
    tvCardClickView = null;
    llIssueClickView.setOnClickListener(null);
    llIssueClickView = null;
  }
}
