/*
 * Binds the views of a HourlyWorkerFragment layout to the fragment's fields and sends clicks on
 * nine views to the fragment's single onViewClicked handler. The constructor looks up each view by
 * id under the source root and casts it where the fragment has a typed field. It keeps a private
 * reference to each clickable view so that unbind can later remove its listener. unbind is meant
 * to run once after the constructor: it nulls the fragment's view fields and the stored click
 * targets, and a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import zhouyou.flexbox.widget.TagFlowLayout;

public class HourlyWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value marks the bindings
   * as already released.
   */
  private HourlyWorkerFragment target;

  /**
   * Click-target references used only by unbind to remove listeners. Four of these views are also
   * stored on fragment fields; the other five (rl_address, rl_jobtype, rl_filter, btn_reset,
   * btn_ok) are held only here.
   */
  private View rlBackView;

  private View tvAddressView;

  private View tvJobtypeView;

  private View tvFilterView;

  private View rlAddressView;

  private View rlJobtypeView;

  private View rlFilterView;

  private View btnResetView;

  private View btnOkView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails with the quoted description if the
   * id is absent from source or the view has the wrong type. A layout change that drops or retypes
   * one of these ids therefore breaks binding instead of leaving a null field.
   */
  public HourlyWorkerFragment_ViewBinding(final HourlyWorkerFragment target, View source) {
    this.target = target;

    target.lin_drawlayout = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'lin_drawlayout'", DrawerLayout.class);
    // Reused for every clickable view: it is found as a plain View, cast for the fragment field
    // when there is one, kept in its own field for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.rl_back, "field 'mLlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly before it calls
    // doClick. Every handler here forwards to the same onViewClicked, which has to tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.img_top_bg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'img_top_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jobtype, "field 'tv_jobtype' and method 'onViewClicked'");
    target.tv_jobtype = Utils.castView(view, R.id.tv_jobtype, "field 'tv_jobtype'", TextView.class);
    tvJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onViewClicked'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tag flow layouts are bound as fields only and get no click listener.
    target.flow_academic_requirements = Utils.findRequiredViewAsType(source, R.id.flow_academic_requirements, "field 'flow_academic_requirements'", TagFlowLayout.class);
    target.flow_salary_range = Utils.findRequiredViewAsType(source, R.id.flow_salary_range, "field 'flow_salary_range'", TagFlowLayout.class);
    // These views have no fragment field. Their click binding is the only use, so the local
    // reference is the only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jobtype, "method 'onViewClicked'");
    rlJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The null check and the target reset come before any other work. A repeated call therefore
   * fails with IllegalStateException instead of reaching setOnClickListener on fields that are
   * already null.
   */
  @Override
  public void unbind() {
    HourlyWorkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the fragment's references to the bound views so they are no longer reachable through
    // the fragment.
    target.lin_drawlayout = null;
    target.mLlBack = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mRlJobData = null;
    target.twinkling_refreshlayout = null;
    target.img_top_bg = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_address = null;
    target.tv_jobtype = null;
    target.tv_filter = null;
    target.flow_academic_requirements = null;
    target.flow_salary_range = null;

    // Each listener captured the fragment as target, so the listener is detached from its view
    // before the view reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvJobtypeView.setOnClickListener(null);
    tvJobtypeView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlJobtypeView.setOnClickListener(null);
    rlJobtypeView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
