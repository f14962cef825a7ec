/*
 * Binds the base-info input fragment's layout into its fields: a next button, title and tip texts,
 * front and reverse image slots with camera icons and labels, and a layout holding name and
 * card-number texts. Four views (next, close, front area, reverse area) all forward taps to the
 * fragment's one onViewClicked method, which has to tell them apart by view id. The constructor
 * binds everything in one pass, and unbind clears the fields and listeners. unbind may run only
 * once per binding.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class BaseInfoInputFragment_ViewBinding implements Unbinder {
  private BaseInfoInputFragment target;

  private View tvNextView;

  private View flCloseView;

  private View rlFrontView;

  private View rlReverseView;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, when the
   * id is absent from source. A layout edit that removes an id therefore fails here, not later as
   * a null field in the fragment.
   */
  public BaseInfoInputFragment_ViewBinding(final BaseInfoInputFragment target, View source) {
    this.target = target;

    View view;
    // tv_next is both a field and a click source. It is found once as a View, cast to TextView for
    // the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_front = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'img_front'", ImageView.class);
    target.img_reverse = Utils.findRequiredViewAsType(source, R.id.img_reverse, "field 'img_reverse'", ImageView.class);
    target.ll_resolve = Utils.findRequiredViewAsType(source, R.id.ll_resolve, "field 'll_resolve'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", TextView.class);
    target.img_reserse_camera = Utils.findRequiredViewAsType(source, R.id.img_reserse_camera, "field 'img_reserse_camera'", ImageView.class);
    target.img_front_camera = Utils.findRequiredViewAsType(source, R.id.img_front_camera, "field 'img_front_camera'", ImageView.class);
    target.tv_front = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tv_front'", TextView.class);
    target.tv_reveser = Utils.findRequiredViewAsType(source, R.id.tv_reveser, "field 'tv_reveser'", TextView.class);
    // fl_close, rl_front and rl_reverse are bound for clicks only. The fragment has no field for
    // them, so these fields are the only handle unbind has to detach their listeners.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front, "method 'onViewClicked'");
    rlFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reverse, "method 'onViewClicked'");
    rlReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseInfoInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_next = null;
    target.tv_tip = null;
    target.tv_title = null;
    target.img_front = null;
    target.img_reverse = null;
    target.ll_resolve = null;
    target.tv_name = null;
    target.tv_cardnum = null;
    target.img_reserse_camera = null;
    target.img_front_camera = null;
    target.tv_front = null;
    target.tv_reveser = null;

    // Listeners are set to null before the references go, because each anonymous listener holds
    // the fragment captured from the constructor and would keep it reachable from views that
    // outlive this binding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
    rlFrontView.setOnClickListener(null);
    rlFrontView = null;
    rlReverseView.setOnClickListener(null);
    rlReverseView = null;
  }
}
