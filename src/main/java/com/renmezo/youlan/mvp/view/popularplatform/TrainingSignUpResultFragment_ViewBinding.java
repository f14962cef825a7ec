/*
 * Connects TrainingSignUpResultFragment to its inflated layout and later releases it. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the fragment; ButterKnife throws when an id is missing or has another type. The close icon also
 * gets a click listener that forwards to target.onClick. unbind reverses all of this and may run
 * only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class TrainingSignUpResultFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which nulls it and treats a null target as the sign that
   * bindings were already cleared.
   */
  private TrainingSignUpResultFragment target;

  /**
   * The close icon is kept so unbind can remove its click listener.
   */
  private View view7f080504;

  @UiThread
  public TrainingSignUpResultFragment_ViewBinding(final TrainingSignUpResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.iv_result_failed = Utils.findRequiredViewAsType(source, R.id.iv_result_failed, "field 'iv_result_failed'", ImageView.class);
    target.iv_result_success = Utils.findRequiredViewAsType(source, R.id.iv_result_success, "field 'iv_result_success'", ImageView.class);
    target.tv_result_title = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tv_result_title'", TextView.class);
    target.iv_result_avauter_01 = Utils.findRequiredViewAsType(source, R.id.iv_result_avauter_01, "field 'iv_result_avauter_01'", ImageView.class);
    target.iv_result_avauter_02 = Utils.findRequiredViewAsType(source, R.id.iv_result_avauter_02, "field 'iv_result_avauter_02'", ImageView.class);
    target.iv_result_avauter_03 = Utils.findRequiredViewAsType(source, R.id.iv_result_avauter_03, "field 'iv_result_avauter_03'", ImageView.class);
    target.tv_result_desc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tv_result_desc'", TextView.class);
    target.tv_result_failed = Utils.findRequiredViewAsType(source, R.id.tv_result_failed, "field 'tv_result_failed'", TextView.class);
    target.ll_result_success = Utils.findRequiredViewAsType(source, R.id.ll_result_success, "field 'll_result_success'", LinearLayout.class);
    target.tv_result_success_order = Utils.findRequiredViewAsType(source, R.id.tv_result_success_order, "field 'tv_result_success_order'", TextView.class);
    target.tv_result_success_company_position = Utils.findRequiredViewAsType(source, R.id.tv_result_success_company_position, "field 'tv_result_success_company_position'", TextView.class);
    target.tv_result_success_currentprices = Utils.findRequiredViewAsType(source, R.id.tv_result_success_currentprices, "field 'tv_result_success_currentprices'", TextView.class);
    target.tv_result_success_oldprices = Utils.findRequiredViewAsType(source, R.id.tv_result_success_oldprices, "field 'tv_result_success_oldprices'", TextView.class);
    target.tv_result_success_address = Utils.findRequiredViewAsType(source, R.id.tv_result_success_address, "field 'tv_result_success_address'", TextView.class);
    target.tv_result_success_phone = Utils.findRequiredViewAsType(source, R.id.tv_result_success_phone, "field 'tv_result_success_phone'", TextView.class);
    // The description string names the bound method and appears in the error ButterKnife raises if
    // the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_result_close, "method 'onClick'");
    view7f080504 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread. This comes on top of the fragment's own fast-double-click check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingSignUpResultFragment target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old layout.
    target.iv_result_failed = null;
    target.iv_result_success = null;
    target.tv_result_title = null;
    target.iv_result_avauter_01 = null;
    target.iv_result_avauter_02 = null;
    target.iv_result_avauter_03 = null;
    target.tv_result_desc = null;
    target.tv_result_failed = null;
    target.ll_result_success = null;
    target.tv_result_success_order = null;
    target.tv_result_success_company_position = null;
    target.tv_result_success_currentprices = null;
    target.tv_result_success_oldprices = null;
    target.tv_result_success_address = null;
    target.tv_result_success_phone = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    view7f080504.setOnClickListener(null);
    view7f080504 = null;
  }
}
