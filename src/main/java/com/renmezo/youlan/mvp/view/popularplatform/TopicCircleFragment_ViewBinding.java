/*
 * Binds TopicCircleFragment's views. The constructor looks up each required view in source by id,
 * casts it into the fragment's field, and routes clicks on the publish text to onViewClicked
 * through a debouncing listener. unbind clears every field and the listener, and may run only
 * once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class TopicCircleFragment_ViewBinding implements Unbinder {
  private TopicCircleFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view_tv_publish;

  public TopicCircleFragment_ViewBinding(final TopicCircleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent from the layout
    // or the view has a different type.
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    view_tv_publish = view;
    // Butter Knife's debouncing listener ignores a further click until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", View.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TopicCircleFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvPublish = null;
    target.mLine1 = null;
    target.mAppbar = null;
    target.mViewpagertab = null;
    target.mViewpager = null;

    // Removing the listener drops the view's reference to the fragment held through the anonymous
    // listener.
    view_tv_publish.setOnClickListener(null);
    view_tv_publish = null;
  }
}
