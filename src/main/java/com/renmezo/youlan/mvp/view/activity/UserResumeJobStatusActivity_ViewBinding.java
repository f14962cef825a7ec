/*
 * Binds views from UserResumeJobStatusActivity's layout onto the activity's fields and sends
 * clicks on five views to its single onClick method, then undoes both in unbind. The constructor
 * looks up each view by id under a source view and writes the title and four clickable text views
 * into the activity. It keeps each clickable view in a private field so that unbind can later
 * detach its listener. unbind may run only once; a second call throws.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserResumeJobStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private UserResumeJobStatusActivity target;

  private View tvSaveView;

  private View tvStatusOneView;

  private View tvStatusTwoView;

  private View tvStatusThreeView;

  private View flCloseView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public UserResumeJobStatusActivity_ViewBinding(UserResumeJobStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserResumeJobStatusActivity_ViewBinding(final UserResumeJobStatusActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // A missing view throws with this description in the message rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // Every click goes to the same onClick, which must tell views apart by id; the debouncing
    // listener drops repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_one, "field 'tv_status_one' and method 'onClick'");
    target.tv_status_one = Utils.castView(view, R.id.tv_status_one, "field 'tv_status_one'", TextView.class);
    tvStatusOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_two, "field 'tv_status_two' and method 'onClick'");
    target.tv_status_two = Utils.castView(view, R.id.tv_status_two, "field 'tv_status_two'", TextView.class);
    tvStatusTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_three, "field 'tv_status_three' and method 'onClick'");
    target.tv_status_three = Utils.castView(view, R.id.tv_status_three, "field 'tv_status_three'", TextView.class);
    tvStatusThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_close has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserResumeJobStatusActivity target = this.target;
    // Stops a second unbind, since the saved views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;
    target.tv_status_one = null;
    target.tv_status_two = null;
    target.tv_status_three = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvStatusOneView.setOnClickListener(null);
    tvStatusOneView = null;
    tvStatusTwoView.setOnClickListener(null);
    tvStatusTwoView = null;
    tvStatusThreeView.setOnClickListener(null);
    tvStatusThreeView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
