/*
 * Connects a TestFragment to its root view. The constructor looks up the list, the refresh layout
 * and the go button, and routes the button's taps to onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds TestFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  private View viewTvGo;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refresh_Layout'", TwinklingRefreshLayout.class);
    // tv_go is both a field and a click target, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Non-null target means the binding is still active. Nulling it first makes repeated unbind
    // calls throw.
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_Layout = null;
    target.tv_go = null;

    // Detaching the listener releases its captured reference to the fragment.
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
  }
}
