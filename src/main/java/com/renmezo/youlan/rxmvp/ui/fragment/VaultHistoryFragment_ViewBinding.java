/*
 * Binds VaultHistoryFragment's title, refresh layout, list and empty-state views to views found
 * under a root view, and routes taps on the close view to its onViewClicked. The constructor looks
 * up each view by id, casts it to the field's type and stores it on the fragment. It also keeps
 * the close view, so unbind can detach its listener. unbind may run only once, and after it the
 * fragment's view fields are null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds VaultHistoryFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class VaultHistoryFragment_ViewBinding implements Unbinder {
  private VaultHistoryFragment target;

  private View viewFlClose;

  public VaultHistoryFragment_ViewBinding(final VaultHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
    // Throws if the layout has no fl_close view, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a burst of
    // rapid taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaultHistoryFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.refresh_layout = null;
    target.recyclerView = null;
    target.ll_empty_layout = null;

    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
