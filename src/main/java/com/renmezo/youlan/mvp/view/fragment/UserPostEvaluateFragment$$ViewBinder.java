/*
 * Binds the evaluation fragment's bar, content text, flow layout, submit button, edit field and
 * star view by id, and routes clicks on the submit button and the back area to the fragment's
 * single onClick method through debouncing listeners. Unbind nulls the six fields but leaves the
 * listeners in place.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class UserPostEvaluateFragment$$ViewBinder<T extends UserPostEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEvaluateBar = finder.castView(finder.findRequiredView(source, R.id.evaluate_bar, "field 'mEvaluateBar'"), R.id.evaluate_bar, "field 'mEvaluateBar'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.mFlowLayout = finder.castView(finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'"), R.id.flow_layout, "field 'mFlowLayout'");
    // One lookup serves both the field and the click listener, so the description names both for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.btn_sumbit, "field 'mBtnSumbit' and method 'onClick'");
    target.mBtnSumbit = finder.castView(view, R.id.btn_sumbit, "field 'mBtnSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'"), R.id.edit_content, "field 'mEditContent'");
    target.mEsvStarEvaluate = finder.castView(finder.findRequiredView(source, R.id.esv_star_evaluate, "field 'mEsvStarEvaluate'"), R.id.esv_star_evaluate, "field 'mEsvStarEvaluate'");
    // The back area gets only a click handler and no field, which is why unbind does not touch it;
    // onClick receives the clicked view, so it can tell the two views apart by id.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEvaluateBar = null;
    target.tvContent = null;
    target.mFlowLayout = null;
    target.mBtnSumbit = null;
    target.mEditContent = null;
    target.mEsvStarEvaluate = null;
  }
}
