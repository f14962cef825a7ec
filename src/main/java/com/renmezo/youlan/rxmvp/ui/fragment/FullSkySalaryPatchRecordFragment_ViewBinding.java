/*
 * Attaches the record fragment's view fields to views looked up by id in the given root, and
 * routes clicks on fl_close through a DebouncingOnClickListener to onViewClicked. unbind reverses
 * this and may run only once; a second call throws IllegalStateException because target is already
 * null.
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

public class FullSkySalaryPatchRecordFragment_ViewBinding implements Unbinder {
  private FullSkySalaryPatchRecordFragment target;

  /**
   * Kept so unbind can remove the click listener from fl_close.
   */
  private View flCloseView;

  public FullSkySalaryPatchRecordFragment_ViewBinding(
      final FullSkySalaryPatchRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    flCloseView = view;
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
    FullSkySalaryPatchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's view references, which is why stopRefresh checks for null
    // afterwards.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;

    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
