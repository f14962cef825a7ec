/*
 * Butter Knife binding for FullSkySalarySignRecodDetailedFragment: it fills the six @BindView
 * fields from the inflated source view and sends clicks on fl_close and month_tv to onViewClicked,
 * the same ids as the fragment's @OnClick. It keeps those two views so unbind can drop their
 * listeners. unbind also nulls every bound field, which is why the fragment's stopRefresh checks
 * its refresh layout for null.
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

public class FullSkySalarySignRecodDetailedFragment_ViewBinding implements Unbinder {
  private FullSkySalarySignRecodDetailedFragment target;

  private View flCloseView;

  private View monthTvView;

  /**
   * A missing id or a view of the wrong type throws here with an exception naming the field,
   * before the fragment uses any of these views.
   */
  public FullSkySalarySignRecodDetailedFragment_ViewBinding(
      final FullSkySalarySignRecodDetailedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'mLinEmptyView'", LinearLayout.class);
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'month_tv' and method 'onViewClicked'");
    target.month_tv = Utils.castView(view, R.id.month_tv, "field 'month_tv'", TextView.class);
    monthTvView = view;
    // A click passes this debounce and then the fragment's own fast-double-click check, so a tap
    // opens the month picker only when both allow it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullSkySalarySignRecodDetailedFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
    target.month_tv = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
    monthTvView.setOnClickListener(null);
    monthTvView = null;
  }
}
