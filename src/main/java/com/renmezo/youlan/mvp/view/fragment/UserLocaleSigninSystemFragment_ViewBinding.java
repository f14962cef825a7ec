/*
 * Wires the sign-in fragment's views to its fields and its click handler, then undoes that wiring.
 * The constructor looks up each view by id in the inflated source, casting it where the field type
 * needs that. It routes the close icon and the confirm button to the target's single onViewClicked
 * method. unbind may run only once; after it, the target's view fields are null and neither button
 * reports clicks.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class UserLocaleSigninSystemFragment_ViewBinding implements Unbinder {
  private UserLocaleSigninSystemFragment target;

  /**
   * Held only so unbind can remove the close icon's click listener; the confirm button's view is
   * kept for the same reason.
   */
  private View imgCloseView;

  private View btnLocaleSigninSureView;

  public UserLocaleSigninSystemFragment_ViewBinding(
      final UserLocaleSigninSystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here at
    // bind time rather than later as a null field. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    // Both clickable views share onViewClicked, which must tell them apart by the view passed in.
    // The debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtLocaleSigninId = Utils.findRequiredViewAsType(source, R.id.et_locale_signin_id, "field 'mEtLocaleSigninId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_locale_signin_sure, "field 'mBtnLocaleSigninSure' and method 'onViewClicked'");
    target.mBtnLocaleSigninSure = Utils.castView(view, R.id.btn_locale_signin_sure, "field 'mBtnLocaleSigninSure'", Button.class);
    btnLocaleSigninSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLocaleSigninLogo = Utils.findRequiredViewAsType(source, R.id.ll_locale_signin_logo, "field 'mLlLocaleSigninLogo'", LinearLayout.class);
    target.mTvLocaleSigninInto = Utils.findRequiredViewAsType(source, R.id.tv_locale_signin_into, "field 'mTvLocaleSigninInto'", TextView.class);
    target.mTvLocaleSigninPhone = Utils.findRequiredViewAsType(source, R.id.tv_locale_signin_phone, "field 'mTvLocaleSigninPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLocaleSigninSystemFragment target = this.target;
    // The target is cleared just after this check, so a second call throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgClose = null;
    target.mTvTitle = null;
    target.mEtLocaleSigninId = null;
    target.mBtnLocaleSigninSure = null;
    target.mLlLocaleSigninLogo = null;
    target.mTvLocaleSigninInto = null;
    target.mTvLocaleSigninPhone = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnLocaleSigninSureView.setOnClickListener(null);
    btnLocaleSigninSureView = null;
  }
}
