/*
 * Attaches a NerarCompnayActivity to its toolbar, the rb0 and rb1 buttons, the rg group and a view
 * pager. bind finds and casts each required view into the matching m-prefixed field. Both buttons
 * forward clicks to target.onClick. unbind later nulls all five fields so the activity keeps no
 * view references.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class NerarCompnayActivity$$ViewBinder<T extends com.renmezo.youlan.mvp.view.activity.NerarCompnayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The lookup fails if rb0 is absent from source. The description string names both the field
    // and the click method for that error, and rb1 follows the same pattern.
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRb0' and method 'onClick'");
    target.mRb0 = finder.castView(view, R.id.rb0, "field 'mRb0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1' and method 'onClick'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRg and mViewPager are only stored, with no listener attached.
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRg = null;
    target.mViewPager = null;
  }
}
