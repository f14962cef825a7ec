/*
 * Binds the record-list fragment's fields to views found by id in the given root view and routes
 * taps on the close frame to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every field and removing the listener, and a second unbind call throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalarySignRecodListFragment_ViewBinding implements Unbinder {
  private FullSkySalarySignRecodListFragment target;

  /**
   * Keeps the close view so unbind can detach its click listener after the fragment's own field
   * has been nulled.
   */
  private View view7f0a0270;

  @UiThread
  public FullSkySalarySignRecodListFragment_ViewBinding(final FullSkySalarySignRecodListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    view7f0a0270 = view;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClicked runs, on top of the
    // fragment's own fast-click check.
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
  @CallSuper
  public void unbind() {
    FullSkySalarySignRecodListFragment target = this.target;
    // The target is nulled first, so calling unbind again reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;

    // The listener is removed explicitly because the view itself may outlive the binding.
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
  }
}
