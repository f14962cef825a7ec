/*
 * Connects the detail fragment's five annotated view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and assigns it to target. It fails
 * at once if a view is absent or of the wrong type. Only fields are bound here, with no click
 * listeners. unbind nulls the same five fields and may run only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalaryAccountArrivalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; setting it to null marks the bindings as cleared.
   */
  private FullSkySalaryAccountArrivalDetailFragment target;

  public FullSkySalaryAccountArrivalDetailFragment_ViewBinding(
      FullSkySalaryAccountArrivalDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class. The
    // quoted field name appears in that error message.
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'mLinEmptyView'", LinearLayout.class);
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FullSkySalaryAccountArrivalDetailFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view hierarchy be collected while the fragment object lives
    // on.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
