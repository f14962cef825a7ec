/*
 * Looks up the name field and the company and job text views of the personal-info screen and
 * stores them in the fragment. It also sends clicks on the back button, save button, job row and
 * company row to the fragment's onViewClicked. The four clickable views are not stored, so unbind
 * clears only the three text fields.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name, "field 'tv_companyName'");
    target.tv_companyName = finder.castView(view, R.id.company_name, "field 'tv_companyName'");
    view = finder.findRequiredView(source, R.id.job_choose, "field 'tv_jobChoose'");
    target.tv_jobChoose = finder.castView(view, R.id.job_choose, "field 'tv_jobChoose'");
    view = finder.findRequiredView(source, R.id.name, "field 'edName'");
    target.edName = finder.castView(view, R.id.name, "field 'edName'");
    // The views from here on only get listeners; each call to onViewClicked receives the clicked
    // view, and the fragment branches on its id.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_choose_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_companyName = null;
    target.tv_jobChoose = null;
    target.edName = null;
  }
}
