/*
 * Binds the notification fragment's tab strip, pager and trip icon from source into fields of
 * target, and routes clicks on img_trip and rl_back to target.onViewClicked through debounced
 * listeners. rl_back is looked up only for its listener, so unbind clears just the three stored
 * fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class PlatformNotificationFragment$$ViewBinder<T extends PlatformNotificationFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    // img_trip is both stored and clickable, and onViewClicked tells it apart from rl_back by view
    // id.
    view = finder.findRequiredView(source, R.id.img_trip, "field 'img_trip' and method 'onViewClicked'");
    target.img_trip = finder.castView(view, R.id.img_trip, "field 'img_trip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped and the listeners stay attached, so the fragment must
   * not use these fields after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.viewpagertab = null;
    target.img_trip = null;
    target.view_pager = null;
  }
}
