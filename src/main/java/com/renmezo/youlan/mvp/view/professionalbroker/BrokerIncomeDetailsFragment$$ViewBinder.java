/*
 * Binds the income-details fragment's title, toolbar, list, refresh layout and three other views
 * from the source by resource id, casting each to its field's type. ButterKnife's findRequiredView
 * fails with the quoted field description when a view is missing. The home-top and close images
 * also get a debounced click listener that forwards to the fragment's onViewClicked. unbind later
 * nulls all seven fields.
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

public class BrokerIncomeDetailsFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.professionalbroker.BrokerIncomeDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'");
    target.mToolbarTop = (Toolbar) finder.castView(view, R.id.toolbar_top, "field 'mToolbarTop'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefresh'");
    // This description names both the field and the method, because one view is bound to
    // mIvHomeTop and also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = (ImageView) finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    // DebouncingOnClickListener drops taps that arrive too close together, so rapid taps do not
    // call onViewClicked twice. Both images share the same handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = (ImageView) finder.castView(view, R.id.img_close, "field 'mImgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_income_details, "field 'mRlIncomeDetails'");
    target.mRlIncomeDetails = (RelativeLayout) finder.castView(view, R.id.rl_income_details, "field 'mRlIncomeDetails'");
  }

  /**
   * Nulls every bound field so the fragment stops holding the views. The fragment's code checks
   * mRefresh for null because of this.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbarTop = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mIvHomeTop = null;
    target.mImgClose = null;
    target.mRlIncomeDetails = null;
  }
}
