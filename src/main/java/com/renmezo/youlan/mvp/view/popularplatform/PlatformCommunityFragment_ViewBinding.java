/*
 * Looks up the views of one fragment layout by resource id, stores them in the fragment's fields,
 * and sends clicks on two of them to the fragment's single onClick handler. The constructor does
 * every lookup against the inflated root it is given. unbind later reverses each assignment and
 * detaches both listeners, so the two calls form one bind-then-release cycle for each view
 * hierarchy.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.google.android.material.tabs.TabLayout;

public class PlatformCommunityFragment_ViewBinding implements Unbinder {
  private PlatformCommunityFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field is cleared separately.
   */
  private View tvNotRedMessageView;

  /**
   * fl_save has no fragment field, so this reference is the only way unbind can reach it.
   */
  private View flSaveView;

  public PlatformCommunityFragment_ViewBinding(final PlatformCommunityFragment target, View source) {
    this.target = target;

    target.fl_close = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'fl_close'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", RelativeLayout.class);
    View view;
    // One found view serves both the field and the listener, so a missing id fails once, with a
    // message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_not_red_message, "field 'tv_not_red_message' and method 'onClick'");
    target.tv_not_red_message = Utils.castView(view, R.id.tv_not_red_message, "field 'tv_not_red_message'", TextView.class);
    tvNotRedMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformCommunityFragment target = this.target;
    // A second unbind has nothing left to release and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_close = null;
    target.tv_title = null;
    target.img_save = null;
    target.lin_parent = null;
    target.tv_not_red_message = null;
    target.tab_layout = null;

    tvNotRedMessageView.setOnClickListener(null);
    tvNotRedMessageView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
  }
}
