/*
 * Binds the blue-coins fragment's title and count texts and sends taps on four views (the close
 * frame, the rule text, the history frame and the shop frame) to the fragment's onClick. The
 * constructor binds in one pass, unbind reverses it, and a second unbind throws.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class BlueCoinsFragment_ViewBinding implements Unbinder {
  private BlueCoinsFragment target;

  private View flCloseView;

  private View tvBlueCoinsRuleView;

  private View flBlueCoinsHistoryView;

  private View flBlueCoinsShopView;

  /**
   * Title and count become fields with no listener. The other four views get only a listener and
   * are kept here just so unbind can detach them. A missing id throws IllegalStateException at
   * bind time.
   */
  public BlueCoinsFragment_ViewBinding(final BlueCoinsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_blue_coins_count = Utils.findRequiredViewAsType(source, R.id.tv_blue_coins_count, "field 'tv_blue_coins_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue_coins_rule, "method 'onClick'");
    tvBlueCoinsRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_blue_coins_history, "method 'onClick'");
    flBlueCoinsHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_blue_coins_shop, "method 'onClick'");
    flBlueCoinsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueCoinsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_blue_coins_count = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment captured from the constructor and would otherwise keep it reachable from
    // the views.
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    tvBlueCoinsRuleView.setOnClickListener(null);
    tvBlueCoinsRuleView = null;
    flBlueCoinsHistoryView.setOnClickListener(null);
    flBlueCoinsHistoryView = null;
    flBlueCoinsShopView.setOnClickListener(null);
    flBlueCoinsShopView = null;
  }
}
