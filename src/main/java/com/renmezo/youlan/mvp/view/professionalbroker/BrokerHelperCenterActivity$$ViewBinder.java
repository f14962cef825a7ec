/*
 * Copies BrokerHelperCenterActivity's title text and list views from the source view tree into the
 * target's fields, and sends taps on the close image to the target's onClick through a debouncing
 * listener. findRequiredView fails when an id is absent, and castView fails when the view has the
 * wrong type. unbind nulls the two fields.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class BrokerHelperCenterActivity$$ViewBinder<T extends com.renmezo.youlan.mvp.view.professionalbroker.BrokerHelperCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    // The close image is looked up only to attach the listener, so it has no field and unbind has
    // nothing to clear for it.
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
    target.recycler_view = null;
  }
}
