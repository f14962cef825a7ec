/*
 * Binds BlankFragment to its layout: it finds tv_content and tv_resumit and stores them in the
 * target's fields, and sends clicks on tv_resumit and fl_close to the target's one onViewClicked
 * handler. unbind clears the stored fields but leaves the listeners on the views.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class BlankFragment$$ViewBinder<T extends BlankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_resumit, "field 'tv_resumit' and method 'onViewClicked'");
    target.tv_resumit = finder.castView(view, R.id.tv_resumit, "field 'tv_resumit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_close is looked up only to attach a listener. No field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_content = null;
    target.tv_resumit = null;
  }
}
