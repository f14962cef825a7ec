/*
 * Binds the verify-code login screen's views to a LoginVerifyCodeActivity. bind stores the code
 * input, the phone label and the send button on target. It also routes clicks on the send button
 * and on the close image to target.onClick, which receives the clicked view so it can tell the two
 * apart.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class LoginVerifyCodeActivity$$ViewBinder<T extends com.renmezo.youlan.mvp.view.activity.LoginVerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_verifycode, "field 'et_verifycode'");
    target.et_verifycode = finder.castView(view, R.id.et_verifycode, "field 'et_verifycode'");
    view = finder.findRequiredView(source, R.id.tv_verifyphone, "field 'tv_verifyphone'");
    target.tv_verifyphone = finder.castView(view, R.id.tv_verifyphone, "field 'tv_verifyphone'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    // DebouncingOnClickListener suppresses a rapid repeat click before passing the view on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_close gets only a listener and no field, so unbind has nothing to clear for it.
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
    target.et_verifycode = null;
    target.tv_verifyphone = null;
    target.tv_send = null;
  }
}
