/*
 * Connects an AgentFragment to its inflated layout. The constructor finds seven views in the
 * source view by id and stores them in the fragment's fields. It then gives the back view and the
 * more-shop view debounced click listeners that both call the fragment's single onViewClicked
 * handler. unbind undoes all of this once, clearing the fragment's fields and detaching both
 * listeners.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AgentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here means the binding has already been released.
   */
  private AgentFragment target;

  /**
   * The fragment has no field for this view, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View viewRlBack;

  private View viewTvMoreShop;

  public AgentFragment_ViewBinding(final AgentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if source has no view with that id or
    // the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewbot = Utils.findRequiredViewAsType(source, R.id.recyclerViewbot, "field 'recyclerViewbot'", RecyclerView.class);
    target.tv_agent_num = Utils.findRequiredViewAsType(source, R.id.tv_agent_num, "field 'tv_agent_num'", TextView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable
    // runs, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'onViewClicked'");
    viewTvMoreShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_loading = null;
    target.ll_view = null;
    target.recyclerView = null;
    target.recyclerViewbot = null;
    target.tv_agent_num = null;
    target.tv_shop_title = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the fragment reachable.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvMoreShop.setOnClickListener(null);
    viewTvMoreShop = null;
  }
}
