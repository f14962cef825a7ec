/*
 * Wires BlankFragment's tv_content and tv_resumit views to its fields. Taps on tv_resumit and
 * fl_close both go to the same onViewClicked, with the tapped view as argument. unbind clears the
 * fields and both listeners, and throws if called again.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renmezo.youlan.R;

/**
 * Binds BlankFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  private View viewTvResumit;
  private View viewFlClose;

  public BlankFragment_ViewBinding(final BlankFragment target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resumit, "field 'tv_resumit' and method 'onViewClicked'");
    target.tv_resumit = Utils.castView(view, R.id.tv_resumit, "field 'tv_resumit'", TextView.class);
    viewTvResumit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_close is only a click target, so it is looked up without being cast or stored in a field.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    viewFlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlankFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_resumit = null;

    // Both listeners are removed so neither view keeps a reference to the fragment.
    viewTvResumit.setOnClickListener(null);
    viewTvResumit = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
  }
}
