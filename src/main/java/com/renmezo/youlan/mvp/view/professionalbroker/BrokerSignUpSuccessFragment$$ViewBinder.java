/*
 * Connects the fragment's layout to its fields and click handler. bind looks up each required view
 * by id, casts it into the matching field, and attaches a debounced listener that forwards taps on
 * the share and close views to the fragment's onClick. unbind later clears the five view fields.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class BrokerSignUpSuccessFragment$$ViewBinder<T extends BrokerSignUpSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description in its message if the id is absent from the
    // layout. A removed or renamed view therefore breaks binding at once instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.iv_status = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_share = null;
  }
}
