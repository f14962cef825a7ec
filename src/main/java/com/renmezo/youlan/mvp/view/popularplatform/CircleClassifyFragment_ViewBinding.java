/*
 * Butter Knife binding for CircleClassifyFragment. The constructor looks up the list, the publish
 * button and the refresh layout in the given view, assigns them to the fragment's fields, and
 * wires the publish and back buttons to the fragment's onClick. unbind reverses all of this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class CircleClassifyFragment_ViewBinding implements Unbinder {
  private CircleClassifyFragment target;

  private View view_rl_back;

  private View view_publish;

  public CircleClassifyFragment_ViewBinding(final CircleClassifyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from the layout, naming the field in the
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.publish, "field 'tvPublish'", TextView.class);
    view_publish = view;
    // DebouncingOnClickListener filters repeated fast taps before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view_rl_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleClassifyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvPublish = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their references to the fragment.
    view_rl_back.setOnClickListener(null);
    view_rl_back = null;
    view_publish.setOnClickListener(null);
    view_publish = null;
  }
}
