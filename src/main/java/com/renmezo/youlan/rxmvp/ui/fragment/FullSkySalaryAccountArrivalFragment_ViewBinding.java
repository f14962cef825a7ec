/*
 * Binds the arrival fragment's five view fields and routes taps on the close view to
 * onViewClicked; unbind undoes both. The constructor fetches the close view once, casts it for the
 * field and attaches a debouncing listener to it. The other four views are looked up by id and
 * cast in one step, failing at once if one is missing or has the wrong type. unbind nulls every
 * field, detaches the listener and throws if called again.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalaryAccountArrivalFragment_ViewBinding implements Unbinder {
  private FullSkySalaryAccountArrivalFragment target;

  /**
   * Kept separately from target.mFlClose so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View flCloseView;

  public FullSkySalaryAccountArrivalFragment_ViewBinding(
      final FullSkySalaryAccountArrivalFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseView = view;
    // DebouncingOnClickListener drops repeated taps before onViewClicked runs, and onViewClicked
    // then applies its own fast double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'mLinEmptyView'", LinearLayout.class);
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FullSkySalaryAccountArrivalFragment target = this.target;
    // A second unbind call throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // captured target.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
