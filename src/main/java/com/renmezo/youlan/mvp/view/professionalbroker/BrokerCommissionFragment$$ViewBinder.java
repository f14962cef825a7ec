/*
 * Fills a BrokerCommissionFragment's six view fields from its inflated layout and clears them
 * again. bind finds each view by id as a required view, casts it to the field's type, and hooks
 * the home-top image's clicks to the fragment's onViewClicked. unbind sets the same six fields
 * back to null, so they stop holding views once the fragment's view is torn down.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import androidx.recyclerview.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BrokerCommissionFragment$$ViewBinder<T extends BrokerCommissionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_transfer_info, "field 'mTvTransferInfo'");
    target.mTvTransferInfo = finder.castView(view, R.id.tv_transfer_info, "field 'mTvTransferInfo'");
    // The description string names both the field and the click method, so a missing view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    // DebouncingOnClickListener passes clicks on to doClick, which sends the clicked view to
    // onViewClicked so its id can be switched on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_income_details, "field 'mRlIncomeDetails'");
    target.mRlIncomeDetails = finder.castView(view, R.id.rl_income_details, "field 'mRlIncomeDetails'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here; a new bound field needs a matching line in both
    // methods.
    target.mAppbar = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mTvTransferInfo = null;
    target.mIvHomeTop = null;
    target.mRlIncomeDetails = null;
  }
}
