/*
 * Binds the views of PlatformInterviewFragment from a root view and routes clicks on
 * tv_loading_findjob to the fragment's onClick. The constructor fills ten of the fragment's fields
 * by id and type, and keeps the clickable view so that its listener can be removed later. unbind
 * nulls those same fields, detaches the listener and throws if it is called a second time.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformInterviewFragment_ViewBinding implements Unbinder {
  private PlatformInterviewFragment target;

  private View view7f0a0d52;

  public PlatformInterviewFragment_ViewBinding(final PlatformInterviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or if the view is not of the
    // given class, so the layout must contain all ten views.
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.refreshLayout_empty_view = Utils.findRequiredViewAsType(source, R.id.refreshLayout_empty_view, "field 'refreshLayout_empty_view'", TwinklingRefreshLayout.class);
    target.ll_loading_empty = Utils.findRequiredViewAsType(source, R.id.ll_loading_empty, "field 'll_loading_empty'", LoadingLayout.class);
    target.tv_loading_empty = Utils.findRequiredViewAsType(source, R.id.tv_loading_empty, "field 'tv_loading_empty'", TextView.class);
    target.recycler_empty_view = Utils.findRequiredViewAsType(source, R.id.recycler_empty_view, "field 'recycler_empty_view'", RecyclerView.class);
    target.tv_free_title = Utils.findRequiredViewAsType(source, R.id.tv_free_title, "field 'tv_free_title'", TextView.class);
    target.bga_banner_empty_view = Utils.findRequiredViewAsType(source, R.id.bga_banner_empty_view, "field 'bga_banner_empty_view'", BGABanner.class);
    target.appbarlayout_empty_view = Utils.findRequiredViewAsType(source, R.id.appbarlayout_empty_view, "field 'appbarlayout_empty_view'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loading_findjob, "method 'onClick'");
    view7f0a0d52 = view;
    // The debouncing listener drops repeat taps that come in before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so that the fragment's fields can still be cleared after
    // this.target is reset; resetting it first marks the bindings as cleared, so a second call
    // throws.
    PlatformInterviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.refreshLayout_empty_view = null;
    target.ll_loading_empty = null;
    target.tv_loading_empty = null;
    target.recycler_empty_view = null;
    target.tv_free_title = null;
    target.bga_banner_empty_view = null;
    target.appbarlayout_empty_view = null;

    // Detaching the listener means the view no longer refers to the fragment through this binding.
    view7f0a0d52.setOnClickListener(null);
    view7f0a0d52 = null;
  }
}
