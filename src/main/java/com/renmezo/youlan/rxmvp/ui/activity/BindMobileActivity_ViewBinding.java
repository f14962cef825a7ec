/*
 * Looks up BindMobileActivity's views under a root view, stores them in the activity's fields, and
 * routes taps on the get-code text to the activity's getCodes method. The constructor must run
 * before the activity touches those fields. unbind reverses this exactly once: it nulls the fields
 * and detaches the click listener.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.DivisionEditText;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to tell that the bindings were
   * already cleared.
   */
  private BindMobileActivity target;
  /**
   * Kept apart from the activity's mTvGetCode field so unbind can still reach the view to remove
   * its listener after that field is nulled.
   */
  private View tvGetCodeView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
      // Uses the window's decor view as the search root, so every bound id must sit inside this
      // activity's window.
      this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_phone_number, "field 'mEdtInputPhoneNumber'", DivisionEditText.class);
    // One lookup serves both the field and the click handler; the description names both uses for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCodes'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops taps that follow too quickly, so getCodes is not fired twice
    // by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodes();
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
    target.rl_real_name = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rl_real_name'", RelativeLayout.class);
    target.edt_input_name = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edt_input_name'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mEdtInputPhoneNumber = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;
    target.mBtnComplete = null;
    target.rl_real_name = null;
    target.edt_input_name = null;
    target.mEtInviteCode = null;
    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
