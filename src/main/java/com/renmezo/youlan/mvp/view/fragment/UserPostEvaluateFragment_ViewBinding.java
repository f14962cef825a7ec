/*
 * Binds the evaluation form's views to the fragment's fields and routes the submit button and the
 * back area to its onClick method, then clears both on unbind. Each id must exist in the layout,
 * or the lookup throws during binding. unbind may run only once; it nulls the view fields and
 * removes both click listeners.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.EvaluateStarView;

import zhouyou.flexbox.widget.TagFlowLayout;

public class UserPostEvaluateFragment_ViewBinding implements Unbinder {
  private UserPostEvaluateFragment target;

  /**
   * Kept only so unbind can remove its listener. The back area's view is kept here for the same
   * reason, though the fragment has no field for it.
   */
  private View btnSumbitView;

  private View rlBackView;

  public UserPostEvaluateFragment_ViewBinding(final UserPostEvaluateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEvaluateBar = Utils.findRequiredViewAsType(source, R.id.evaluate_bar, "field 'mEvaluateBar'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onClick'");
    target.mBtnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'", Button.class);
    btnSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mEsvStarEvaluate = Utils.findRequiredViewAsType(source, R.id.esv_star_evaluate, "field 'mEsvStarEvaluate'", EvaluateStarView.class);
    // The back area is bound for its click only, so no fragment field is set. onClick tells it
    // apart from submit by its id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPostEvaluateFragment target = this.target;
    // this.target is nulled right after this check, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluateBar = null;
    target.tvContent = null;
    target.mFlowLayout = null;
    target.mBtnSumbit = null;
    target.mEditContent = null;
    target.mEsvStarEvaluate = null;

    btnSumbitView.setOnClickListener(null);
    btnSumbitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
