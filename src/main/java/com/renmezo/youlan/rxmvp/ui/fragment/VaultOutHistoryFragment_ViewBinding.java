/*
 * Binds VaultOutHistoryFragment's title, refresh layout, list, header row and loading views to
 * views found under a root view, and sends close taps to onViewClicked. Each view is looked up by
 * id and cast to its field's type, and a missing view throws during construction. The close view
 * is kept, so unbind can remove its listener. unbind may be called only once; after that, every
 * bound field on the fragment is null.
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
import com.renmezo.youlan.witgets.LoadingLayout;

/**
 * Binds VaultOutHistoryFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class VaultOutHistoryFragment_ViewBinding implements Unbinder {
  private VaultOutHistoryFragment target;

  private View viewFlClose;

  public VaultOutHistoryFragment_ViewBinding(final VaultOutHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The refresh layout is looked up under the id refreshlayout, so this fragment's layout must
    // use that id.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refresh_layout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The header row is bound as a LinearLayout, so its view in the layout must be a LinearLayout
    // or a subclass of it.
    target.rl_headview = Utils.findRequiredViewAsType(source, R.id.rl_headview, "field 'rl_headview'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaultOutHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.refresh_layout = null;
    target.recyclerView = null;
    target.rl_headview = null;
    target.ll_loading = null;

    // Removing the listener stops the close view from keeping the fragment alive through the
    // anonymous click handler.
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
