/*
 * Binds CompanyWorkFragment's list, refresh layout, empty-state and data containers, back view and
 * toolbar title to its fields, and sends taps on the back view to onViewClicked. The constructor
 * runs each lookup once against the given root. unbind nulls the same six fields and removes the
 * one listener, and it can run only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds CompanyWorkFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class CompanyWorkFragment_ViewBinding implements Unbinder {
  private CompanyWorkFragment target;

  private View viewRlBack;

  public CompanyWorkFragment_ViewBinding(final CompanyWorkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or if the view is not of
    // the stated class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mLlBack' and method 'onViewClicked'");
    // castView checks the rl_back view against RelativeLayout, so changing its type in the layout
    // breaks binding.
    target.mLlBack = Utils.castView(view, R.id.rl_back, "field 'mLlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.twinkling_refreshlayout = null;
    target.mLlJobNoData = null;
    target.mRlJobData = null;
    target.mLlBack = null;
    target.tv_toolbar_title = null;

    // The view is kept in viewRlBack because the field mLlBack is already nulled by this point.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
