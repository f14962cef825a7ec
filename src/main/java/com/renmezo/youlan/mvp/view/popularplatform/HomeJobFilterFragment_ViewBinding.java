/*
 * Binds HomeJobFilterFragment's views and clicks. The constructor looks up eight views into the
 * target's fields and attaches debounced listeners that forward clicks on three views to
 * target.onViewClicked. unbind reverses this by nulling the fields, detaching the listeners and
 * dropping the target, and it may run only once. fl_close is both a bound field and a click
 * source.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.renmezo.youlan.witgets.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HomeJobFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null marks the binding as cleared.
   */
  private HomeJobFilterFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view_tv_gojob_home;
  private View view_fl_close;
  private View view_iv_filter_chat_findjob;

  public HomeJobFilterFragment_ViewBinding(final HomeJobFilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has another type.
    target.mFliteView = Utils.findRequiredViewAsType(source, R.id.flite_view, "field 'mFliteView'", FilterHomeHourTypeView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.empty_tip = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'empty_tip'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // @OnClick names the ids by their old numeric values; these are the ids its switch handles.
    view = Utils.findRequiredView(source, R.id.tv_gojob_home, "method 'onViewClicked'");
    view_tv_gojob_home = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending.
    // All three views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view_fl_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_chat_findjob, "method 'onViewClicked'");
    view_iv_filter_chat_findjob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeJobFilterFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFliteView = null;
    target.mRecycler = null;
    target.empty_tip = null;
    target.mRefreshLayout = null;
    target.mAppbar = null;
    target.ll_loading = null;
    target.mFlClose = null;
    target.mTvTitle = null;

    // Listeners are cleared so the views stop holding anonymous classes that point back at the
    // target.
    view_tv_gojob_home.setOnClickListener(null);
    view_tv_gojob_home = null;
    view_fl_close.setOnClickListener(null);
    view_fl_close = null;
    view_iv_filter_chat_findjob.setOnClickListener(null);
    view_iv_filter_chat_findjob = null;
  }
}
