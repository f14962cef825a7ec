/*
 * Connects SalarySettingFragment to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching fragment field, and gives the back button, the job row and
 * the save button a click listener that forwards to target.onClick. unbind sets every field it
 * filled back to null.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class SalarySettingFragment$$ViewBinder<T extends SalarySettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error message. The back view is both stored in a field and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.back, "field 'backImg'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick. onClick then
    // applies its own CommonUtil.isFastDoubleClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jobchoose_layout, "field 'jobChooseLayout' and method 'onClick'");
    target.jobChooseLayout = finder.castView(view, R.id.jobchoose_layout, "field 'jobChooseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvjob'");
    target.tvjob = finder.castView(view, R.id.tv_job, "field 'tvjob'");
    view = finder.findRequiredView(source, R.id.ed_salary, "field 'edbaseSalary'");
    target.edbaseSalary = finder.castView(view, R.id.ed_salary, "field 'edbaseSalary'");
    view = finder.findRequiredView(source, R.id.ed_hoursalary, "field 'edhourSalary'");
    target.edhourSalary = finder.castView(view, R.id.ed_hoursalary, "field 'edhourSalary'");
    view = finder.findRequiredView(source, R.id.normal_mutil, "field 'ednormalTimes'");
    target.ednormalTimes = finder.castView(view, R.id.normal_mutil, "field 'ednormalTimes'");
    view = finder.findRequiredView(source, R.id.normal_overwork_salary, "field 'ednormalSalary'");
    target.ednormalSalary = finder.castView(view, R.id.normal_overwork_salary, "field 'ednormalSalary'");
    view = finder.findRequiredView(source, R.id.weekend_mutil, "field 'edweekendTimes'");
    target.edweekendTimes = finder.castView(view, R.id.weekend_mutil, "field 'edweekendTimes'");
    view = finder.findRequiredView(source, R.id.weekend_overwork_salary, "field 'edweekendSalary'");
    target.edweekendSalary = finder.castView(view, R.id.weekend_overwork_salary, "field 'edweekendSalary'");
    view = finder.findRequiredView(source, R.id.festival_mutil, "field 'edfestivalTimes'");
    target.edfestivalTimes = finder.castView(view, R.id.festival_mutil, "field 'edfestivalTimes'");
    view = finder.findRequiredView(source, R.id.festival_overwork_salary, "field 'edfestivalSalary'");
    target.edfestivalSalary = finder.castView(view, R.id.festival_overwork_salary, "field 'edfestivalSalary'");
    // The save button only gets a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears the eleven bound fields but leaves the click listeners on the views. The
    // fragment's focus handlers check these fields for null after this runs.
    target.backImg = null;
    target.jobChooseLayout = null;
    target.tvjob = null;
    target.edbaseSalary = null;
    target.edhourSalary = null;
    target.ednormalTimes = null;
    target.ednormalSalary = null;
    target.edweekendTimes = null;
    target.edweekendSalary = null;
    target.edfestivalTimes = null;
    target.edfestivalSalary = null;
  }
}
