/*
 * Binds a MyVaultFragment to its inflated layout. The constructor looks up the count text view and
 * wires four clickable views so that each tap goes to the fragment's single onViewClicked handler,
 * where the view's id tells the taps apart. Each clicked view is kept in its own field so that
 * unbind can later detach its listener and drop the reference. unbind must run once, after the
 * constructor.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class MyVaultFragment_ViewBinding implements Unbinder {
  private MyVaultFragment target;

  private View view2131365077;

  private View view2131364960;

  private View view2131365707;

  private View view2131364100;

  public MyVaultFragment_ViewBinding(final MyVaultFragment target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: if the layout lacks this id or the view is not a TextView, it
    // throws instead of leaving the field null.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view2131365077 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earn_gold, "method 'onViewClicked'");
    view2131364960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_out, "method 'onViewClicked'");
    view2131365707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131364100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyVaultFragment target = this.target;
    // A second unbind would find the view fields already nulled, so it fails here with a clear
    // message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;

    // Each listener captures the fragment, so clearing it stops a view that outlives this binding
    // from keeping the fragment reachable.
    view2131365077.setOnClickListener(null);
    view2131365077 = null;
    view2131364960.setOnClickListener(null);
    view2131364960 = null;
    view2131365707.setOnClickListener(null);
    view2131365707 = null;
    view2131364100.setOnClickListener(null);
    view2131364100 = null;
  }
}
