/*
 * Looks up eight views of a SkillSchoolFragment layout by id and assigns them to the fragment's
 * fields, and unbind sets those fields back to null. No listeners are attached, so target is the
 * only state this binding keeps. Every lookup is required, so a missing id or a view of the wrong
 * type makes the constructor throw before the later fields are set.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.NoscrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SkillSchoolFragment_ViewBinding implements Unbinder {
  private SkillSchoolFragment target;

  public SkillSchoolFragment_ViewBinding(SkillSchoolFragment target, View source) {
    this.target = target;

    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoscrollViewPager.class);
    target.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    target.mLlBottomFloatContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // mLine is taken as a plain View, so no type check is made for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    SkillSchoolFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
