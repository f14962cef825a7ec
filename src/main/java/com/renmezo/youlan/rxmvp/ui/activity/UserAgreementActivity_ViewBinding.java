/*
 * Wires click handling for UserAgreementActivity. The constructor finds four required views by id,
 * gives each a DebouncingOnClickListener that forwards the tapped view to onViewClicked, and keeps
 * each view in a field. unbind uses those fields to remove the listeners and drop the references
 * so the activity and its views can be released. Calling unbind twice throws.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View view7f0a0904;

  private View view7f0a0fa2;

  private View view7f0a081b;

  private View view7f0a02b9;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every click reaches the same onViewClicked, so the activity tells the views apart by their id.
   */
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    // The shared local is reassigned for each lookup, while the fields keep the per-view reference
    // that unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0a0904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_private_agreement, "method 'onViewClicked'");
    view7f0a0fa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_policy, "method 'onViewClicked'");
    view7f0a081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_sky_clause, "method 'onViewClicked'");
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are cleared, since afterwards there is no handle
    // left to detach them.
    view7f0a0904.setOnClickListener(null);
    view7f0a0904 = null;
    view7f0a0fa2.setOnClickListener(null);
    view7f0a0fa2 = null;
    view7f0a081b.setOnClickListener(null);
    view7f0a081b = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
  }
}
