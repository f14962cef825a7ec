package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * This binds the tab strip and the pager. Both ids must exist in fragment_message_third_edition or
 * binding throws. unbind sets both back to null.
 */
public class HomeMessageFragment2$$ViewBinder<T extends HomeMessageFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpagertab = (SmartTabLayout) finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewpagertab = null;
    target.mViewpager = null;
  }
}
