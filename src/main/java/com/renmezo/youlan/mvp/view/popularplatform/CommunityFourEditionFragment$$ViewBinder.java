/*
 * Connects a CommunityFourEditionFragment to its inflated layout. bind looks up each required view
 * by id in source, casts it to the field's type and stores it on the target, then wires the issue
 * and search rows to the target's onViewClicked. unbind clears the same five fields, so it belongs
 * after bind and before the view tree is dropped.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CommunityFourEditionFragment$$ViewBinder<T extends com.renmezo.youlan.mvp.view.popularplatform.CommunityFourEditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mAppbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
    target.mViewpagertab = (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'"), R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    // The issue row both fills mIssue and gets a click listener, so the found view is kept in a
    // local to serve both steps.
    view = (View) finder.findRequiredView(source, R.id.ll_issue, "field 'mIssue' and method 'onViewClicked'");
    target.mIssue = (LinearLayout) finder.castView(view, R.id.ll_issue, "field 'mIssue'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search row has no field and only gets a listener, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.lin_serch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the old view tree be collected while the fragment instance lives
    // on.
    target.mToolbar = null;
    target.mAppbar = null;
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mIssue = null;
  }
}
