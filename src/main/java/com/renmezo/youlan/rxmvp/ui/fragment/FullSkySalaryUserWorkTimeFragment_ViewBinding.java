/*
 * Connects a FullSkySalaryUserWorkTimeFragment to its inflated layout. The constructor looks up
 * each required view in source by id and stores it in the matching fragment field. The close frame
 * and the record-hours button also get debounced click listeners, and both forward to the
 * fragment's onViewClicked(View). unbind reverses this by nulling the fields and detaching both
 * listeners; it may run only once per binding.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullSkySalaryUserWorkTimeFragment_ViewBinding implements Unbinder {
  private FullSkySalaryUserWorkTimeFragment target;

  /**
   * Holds the close frame so unbind can remove its click listener.
   */
  private View view2131362416;

  /**
   * Holds the record-hours button so unbind can remove its click listener.
   */
  private View view2131362050;

  public FullSkySalaryUserWorkTimeFragment_ViewBinding(final FullSkySalaryUserWorkTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the string names the field and method reported in
    // that error.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    view2131362416 = view;
    // Debounced, so rapid repeat taps are collapsed into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler; the fragment tells them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recording_hours, "field 'mBtnRecordingHours' and method 'onViewClicked'");
    target.mBtnRecordingHours = Utils.castView(view, R.id.btn_recording_hours, "field 'mBtnRecordingHours'", Button.class);
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'mLinEmptyView'", LinearLayout.class);
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
    target.mTvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'mTvAllTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and then clears the field, so a second unbind fails at the null
    // check instead of clearing twice.
    FullSkySalaryUserWorkTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mBtnRecordingHours = null;
    target.mTvDate = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
    target.mTvAllTime = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener objects.
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
  }
}
