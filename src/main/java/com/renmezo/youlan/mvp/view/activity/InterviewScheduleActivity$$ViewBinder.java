/*
 * Binds the activity's toolbar, tab layout, view pager and one text view from the source into its
 * fields. Each is found by a required-id lookup and cast to its field's type. unbind sets all four
 * back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class InterviewScheduleActivity$$ViewBinder<T extends InterviewScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The pager's id is viewPager, in camel case, while the tab and toolbar ids use underscores.
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The view with id tv_singe is stored in the field mTvsinge; both names are kept exactly as
    // they appear.
    view = (View) finder.findRequiredView(source, R.id.tv_singe, "field 'mTvsinge'");
    target.mTvsinge = finder.castView(view, R.id.tv_singe, "field 'mTvsinge'");
  }

  /**
   * Sets the same four fields to null, so any use of them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvsinge = null;
  }
}
