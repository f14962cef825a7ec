/*
 * Connects the inflated overtime-detail layout to the fragment's fields. bind looks up each view
 * by its resource id, casts it to the field's declared type and stores it. It then gives the back
 * button a click handler that forwards to the fragment's onViewClicked. unbind clears the same
 * eleven fields, so the fragment lets go of its views once its view is destroyed.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OvertimeDetailFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.fragment.OvertimeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is missing from
    // source, so every one of these ids must exist in the layout. castView then converts the view
    // to the type the target field declares.
    view = finder.findRequiredView(source, R.id.normal_mutil, "field 'tv_normalmutil'");
    target.tv_normalmutil = finder.castView(view, R.id.normal_mutil, "field 'tv_normalmutil'");
    view = finder.findRequiredView(source, R.id.normal_overtime, "field 'tv_normaldetail'");
    target.tv_normaldetail = finder.castView(view, R.id.normal_overtime, "field 'tv_normaldetail'");
    view = finder.findRequiredView(source, R.id.normal_income, "field 'tv_normalincome'");
    target.tv_normalincome = finder.castView(view, R.id.normal_income, "field 'tv_normalincome'");
    view = finder.findRequiredView(source, R.id.weekend_mutil, "field 'tv_weekendmutil'");
    target.tv_weekendmutil = finder.castView(view, R.id.weekend_mutil, "field 'tv_weekendmutil'");
    view = finder.findRequiredView(source, R.id.weekend_overtime, "field 'tv_weekenddetail'");
    target.tv_weekenddetail = finder.castView(view, R.id.weekend_overtime, "field 'tv_weekenddetail'");
    view = finder.findRequiredView(source, R.id.weekend_income, "field 'tv_weekendincome'");
    target.tv_weekendincome = finder.castView(view, R.id.weekend_income, "field 'tv_weekendincome'");
    view = finder.findRequiredView(source, R.id.festival_mutil, "field 'tv_festivalmutil'");
    target.tv_festivalmutil = finder.castView(view, R.id.festival_mutil, "field 'tv_festivalmutil'");
    view = finder.findRequiredView(source, R.id.festival_overtime, "field 'tv_festivaldetail'");
    target.tv_festivaldetail = finder.castView(view, R.id.festival_overtime, "field 'tv_festivaldetail'");
    view = finder.findRequiredView(source, R.id.festival_income, "field 'tv_festivalincome'");
    target.tv_festivalincome = finder.castView(view, R.id.festival_income, "field 'tv_festivalincome'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.alllayout, "field 'alllayout'");
    target.alllayout = finder.castView(view, R.id.alllayout, "field 'alllayout'");
    // The back button gets no field, only a listener. DebouncingOnClickListener keeps rapid
    // repeated taps from each reaching onViewClicked.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_normalmutil = null;
    target.tv_normaldetail = null;
    target.tv_normalincome = null;
    target.tv_weekendmutil = null;
    target.tv_weekenddetail = null;
    target.tv_weekendincome = null;
    target.tv_festivalmutil = null;
    target.tv_festivaldetail = null;
    target.tv_festivalincome = null;
    target.mRefreshLayout = null;
    target.alllayout = null;
  }
}
