/*
 * Binds an OpenWelfareMallFragment to its dialog layout. The constructor fills the fragment's two
 * input fields, the activation button, the close icon and the close container. It attaches
 * debounced listeners to the activation button and the close container, and both forward taps to
 * the fragment's onViewClicked. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears all five fragment fields and may run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class OpenWelfareMallFragment_ViewBinding implements Unbinder {
  private OpenWelfareMallFragment target;

  private View view2131364740;

  private View view2131363379;

  public OpenWelfareMallFragment_ViewBinding(final OpenWelfareMallFragment target, View source) {
    this.target = target;

    View view;
    target.mEtActivationName = Utils.findRequiredViewAsType(source, R.id.et_activation_name, "field 'mEtActivationName'", EditText.class);
    target.mEtActivationId = Utils.findRequiredViewAsType(source, R.id.et_activation_id, "field 'mEtActivationId'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that same
    // view's type and throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_activation_welfare, "field 'mTvActivationWelfare' and method 'onViewClicked'");
    target.mTvActivationWelfare = Utils.castView(view, R.id.tv_activation_welfare, "field 'mTvActivationWelfare'", TextView.class);
    view2131364740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked'");
    target.mLlClose = Utils.castView(view, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    view2131363379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenWelfareMallFragment target = this.target;
    // Because target is nulled just below, any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtActivationName = null;
    target.mEtActivationId = null;
    target.mTvActivationWelfare = null;
    target.mIvClose = null;
    target.mLlClose = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131364740.setOnClickListener(null);
    view2131364740 = null;
    view2131363379.setOnClickListener(null);
    view2131363379 = null;
  }
}
