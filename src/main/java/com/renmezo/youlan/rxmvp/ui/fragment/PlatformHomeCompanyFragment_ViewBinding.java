/*
 * Connects the home company fragment to its layout. Five views are assigned to the fragment's
 * fields, and two clickable views, the search text and the issue container, forward their clicks
 * to the fragment's onViewClicked. Both clickable views are also kept in private fields so unbind
 * can clear them. unbind nulls the fragment's fields and detaches both listeners, and it may be
 * called only once.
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

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterCompanyTypeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformHomeCompanyFragment_ViewBinding implements Unbinder {
  private PlatformHomeCompanyFragment target;

  private View view7f090686;

  private View view7f080180;

  public PlatformHomeCompanyFragment_ViewBinding(final PlatformHomeCompanyFragment target,
      View source) {
    this.target = target;

    View view;
    // The search text is both a field and a click source, so it is looked up first and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_search_company, "field 'tv_search_company' and method 'onViewClicked'");
    target.tv_search_company = Utils.castView(view, R.id.tv_search_company, "field 'tv_search_company'", TextView.class);
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.fliteView = Utils.findRequiredViewAsType(source, R.id.flite_view, "field 'fliteView'", FilterCompanyTypeView.class);
    // The issue container has no field in the fragment; it is held here only so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformHomeCompanyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_company = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mRlJobData = null;
    target.mRefreshLayout = null;
    target.fliteView = null;

    // The listeners capture the fragment, so detaching them stops these views from keeping the
    // fragment reachable.
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
  }
}
