/*
 * Wires LoginVerifyCodeActivity's view fields and click handling to a view tree, and undoes it in
 * unbind. The constructor looks up each view by id, assigns it to the activity, and attaches
 * debounced listeners that all call the activity's single onClick. It keeps the clicked views so
 * unbind can detach their listeners. Each binding can be unbound only once.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.renmezo.youlan.R;

/**
 * Binds LoginVerifyCodeActivity's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class LoginVerifyCodeActivity_ViewBinding implements Unbinder {
  private LoginVerifyCodeActivity target;

  private View viewTvSend;
  private View viewImgClose;

  public LoginVerifyCodeActivity_ViewBinding(LoginVerifyCodeActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginVerifyCodeActivity_ViewBinding(final LoginVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", PinEntryEditText.class);
    target.tv_verifyphone = Utils.findRequiredViewAsType(source, R.id.tv_verifyphone, "field 'tv_verifyphone'", TextView.class);
    // tv_send is both a field and a click target, so it is fetched once as a plain View and then
    // cast. The quoted description names the field in the error raised when the id is missing or
    // the type differs.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginVerifyCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_verifycode = null;
    target.tv_verifyphone = null;
    target.tv_send = null;

    // Detaching the listeners drops their references to the activity before the view fields are
    // released.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
