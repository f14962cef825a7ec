/*
 * Fills four view fields of a HomeServiceOrderDetailsFragment with views found by resource ID in
 * the given source. unbind later sets them to null. The fields can only be used after bind has
 * run.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeServiceOrderDetailsFragment$$ViewBinder<T extends com.renmezo.youlan.rxmvp.ui.fragment.HomeServiceOrderDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the ID is missing from the source, and castView fails when the
    // view found is not the field's type. The quoted field name is used in those error messages.
    target.twinklingRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinklingRefreshLayout'"), R.id.twinkling_refreshlayout, "field 'twinklingRefreshLayout'");
    target.rvOrderDetails = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'"), R.id.rv_order_details, "field 'rvOrderDetails'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.flClose = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_close, "field 'flClose'"), R.id.fl_close, "field 'flClose'");
  }

  @Override
  public void unbind(T target) {
    target.twinklingRefreshLayout = null;
    target.rvOrderDetails = null;
    target.tvTitle = null;
    target.flClose = null;
  }
}
