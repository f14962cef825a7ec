/*
 * Binds the collected-jobs fragment to its layout: four views land in its fields, and both the
 * back row and the go-to-jobs text send clicks to one onViewClicked, which has to tell them apart
 * by the view it receives. Each clickable view gets its own field so unbind can remove exactly the
 * listeners added here. unbind is one-shot; a second call throws since target was already cleared.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds MyCollectJobFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class MyCollectJobFragment_ViewBinding implements Unbinder {
  private MyCollectJobFragment target;

  private View viewRlBack;
  private View viewTvGojob;

  public MyCollectJobFragment_ViewBinding(final MyCollectJobFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.ll_blank_layout = Utils.findRequiredViewAsType(source, R.id.ll_blank_layout, "field 'll_blank_layout'", LinearLayout.class);
    target.ll_recycle_layout = Utils.findRequiredViewAsType(source, R.id.ll_recycle_layout, "field 'll_recycle_layout'", LinearLayout.class);
    // The quoted text names the handler, not a field, because this view is looked up only to
    // attach a click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second clickable; the first one is already saved
    // in viewRlBack.
    view = Utils.findRequiredView(source, R.id.tv_gojob, "method 'onViewClicked'");
    viewTvGojob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.ll_blank_layout = null;
    target.ll_recycle_layout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvGojob.setOnClickListener(null);
    viewTvGojob = null;
  }
}
