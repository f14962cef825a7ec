/*
 * Connects the two buttons of NoteDialogFragement, right_now_button and next_tip_button, to one
 * handler, its onViewClicked. That handler gets the clicked view, so it can tell the buttons apart
 * by id. The debouncing listeners drop repeat clicks that come in before the previous click has
 * been handled. unbind detaches both listeners and drops the stored views.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class NoteDialogFragement_ViewBinding implements Unbinder {
  private NoteDialogFragement target;

  private View view7f0a08ef;

  private View view7f0a07d1;

  public NoteDialogFragement_ViewBinding(final NoteDialogFragement target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_now_button, "method 'onViewClicked'");
    view7f0a08ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tip_button, "method 'onViewClicked'");
    view7f0a07d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // throws here instead of calling into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a08ef.setOnClickListener(null);
    view7f0a08ef = null;
    view7f0a07d1.setOnClickListener(null);
    view7f0a07d1 = null;
  }
}
