/*
 * Assigns the tab strip, view pager, top image, bottom float layout, title, close frame, app bar
 * and divider line from an inflated training layout to the fragment. It attaches no click
 * listeners, so any click handling must be set up by the fragment. Each lookup is required, so an
 * id missing from the layout stops binding with an error. unbind nulls all eight fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.NoscrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SkillSchoolFragment$$ViewBinder<T extends SkillSchoolFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is found with its id and a field description, then cast to the declared field
    // type. The same description is used in the error message if the view is missing or of the
    // wrong type.
    target.mViewpagertab = finder.castView(finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'"), R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    target.mIvHomeTop = finder.castView(finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop'"), R.id.iv_home_top, "field 'mIvHomeTop'");
    target.mLlBottomFloatContent = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'"), R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mFlClose = finder.castView(finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'"), R.id.fl_close, "field 'mFlClose'");
    target.mAppbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
    // The divider is stored as a plain View, so no cast is needed.
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  /**
   * Runs when the fragment unbinds and drops every view reference set in bind.
   */
  @Override
  public void unbind(T target) {
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mTvTitle = null;
    target.mFlClose = null;
    target.mAppbar = null;
    target.mLine = null;
  }
}
