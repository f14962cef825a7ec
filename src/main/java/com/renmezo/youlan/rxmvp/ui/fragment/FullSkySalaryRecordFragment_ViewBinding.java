/*
 * Binds FullSkySalaryRecordFragment's back view, year label, record list and refresh layout to its
 * fields, and routes back-view taps through a debouncing listener to onViewClicked. unbind nulls
 * those four fields, removes the listener and throws if called a second time.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds FullSkySalaryRecordFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class FullSkySalaryRecordFragment_ViewBinding implements Unbinder {
  private FullSkySalaryRecordFragment target;

  private View viewRlBack;

  public FullSkySalaryRecordFragment_ViewBinding(final FullSkySalaryRecordFragment target, View source) {
    this.target = target;

    View view;
    // Kept both as a typed field and in viewRlBack, which unbind needs to detach the listener
    // after the field is nulled.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // runs its next post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mRcRecord = Utils.findRequiredViewAsType(source, R.id.rc_record_recevice, "field 'mRcRecord'", RecyclerView.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FullSkySalaryRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvYear = null;
    target.mRcRecord = null;
    target.twinkling_refreshlayout = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
