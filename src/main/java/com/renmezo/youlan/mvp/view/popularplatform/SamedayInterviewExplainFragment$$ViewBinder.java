/*
 * Looks up the close frame and title text in an inflated same-day interview explanation layout and
 * stores them in the fragment's fields. Clicks on the close frame go to the fragment's
 * onViewClicked. unbind nulls both fields so the fragment stops holding views after its layout is
 * destroyed.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class SamedayInterviewExplainFragment$$ViewBinder<T extends SamedayInterviewExplainFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close frame needs both a field and a click handler, so the found view is kept in a local
    // variable and used for both.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener drops clicks that come too soon after the previous one before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
    View p0
  ) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mFlClose = null;
    target.mTvTitle = null;
  }
}
