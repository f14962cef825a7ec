/*
 * Connects an OvertimeStatisticsFragment to its inflated layout. bind looks up each required view
 * by id, casts it into the matching target field, and sends clicks on five views to the target's
 * single onViewClicked handler, which tells them apart by view id. unbind clears the nine view
 * fields again, so code on the target that checks a field for null can tell whether the views are
 * still attached.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class OvertimeStatisticsFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.fragment.OvertimeStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails during binding if the id is absent from the layout, using the
    // description string in its message; castView then converts the plain View to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.alllayout, "field 'alllayout'");
    target.alllayout = finder.castView(view, R.id.alllayout, "field 'alllayout'");
    view = finder.findRequiredView(source, R.id.date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.expected_income, "field 'tv_expectedincome'");
    target.tv_expectedincome = finder.castView(view, R.id.expected_income, "field 'tv_expectedincome'");
    view = finder.findRequiredView(source, R.id.base_allsalary, "field 'tv_baseallsalary'");
    target.tv_baseallsalary = finder.castView(view, R.id.base_allsalary, "field 'tv_baseallsalary'");
    view = finder.findRequiredView(source, R.id.base_salary, "field 'tv_basesalary'");
    target.tv_basesalary = finder.castView(view, R.id.base_salary, "field 'tv_basesalary'");
    view = finder.findRequiredView(source, R.id.overtime_salary, "field 'tv_overtimesalary'");
    target.tv_overtimesalary = finder.castView(view, R.id.overtime_salary, "field 'tv_overtimesalary'");
    // These two layouts are both kept in a field and given a click listener, so the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.base_salarylayout, "field 'baseSalarylayout' and method 'onViewClicked'");
    target.baseSalarylayout = finder.castView(view, R.id.base_salarylayout, "field 'baseSalarylayout'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not open two screens or shift the month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.overtime_work_salary, "field 'overtimelayout' and method 'onViewClicked'");
    target.overtimelayout = finder.castView(view, R.id.overtime_work_salary, "field 'overtimelayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and month buttons are only wired to the click handler and no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pre_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling these fields is what lets the fragment's network callback see, through its null check
   * on the refresh layout, that the views are gone.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.alllayout = null;
    target.tv_date = null;
    target.tv_expectedincome = null;
    target.tv_baseallsalary = null;
    target.tv_basesalary = null;
    target.tv_overtimesalary = null;
    target.baseSalarylayout = null;
    target.overtimelayout = null;
  }
}
