/*
 * Connects FullSkySalaryRecordWorkTimeFragment to its inflated view. The constructor finds each
 * view by id and assigns it to the fragment's field. For the close button, the day label and the
 * OK button, it also installs a click listener that forwards to onViewClicked. Those three views
 * are kept in fields so unbind can detach their listeners; unbind then clears the fragment's view
 * fields and may run only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FullSkySalaryRecordWorkTimeFragment_ViewBinding implements Unbinder {
  private FullSkySalaryRecordWorkTimeFragment target;

  /**
   * The fl_close view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0270;

  private View view7f0a0c45;

  private View view7f0a00fa;

  public FullSkySalaryRecordWorkTimeFragment_ViewBinding(
      final FullSkySalaryRecordWorkTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks this id, so a
    // renamed id fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    view7f0a0270 = view;
    // DebouncingOnClickListener filters clicks repeated in quick succession, on top of the
    // fragment's own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    view7f0a0c45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mEditHour = Utils.findRequiredViewAsType(source, R.id.edit_hour, "field 'mEditHour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullSkySalaryRecordWorkTimeFragment target = this.target;
    // A second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.mTvYear = null;
    target.mEditHour = null;
    target.mBtnOk = null;

    // Listeners are removed so the views stop referencing the fragment after unbinding.
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
    view7f0a0c45.setOnClickListener(null);
    view7f0a0c45 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
