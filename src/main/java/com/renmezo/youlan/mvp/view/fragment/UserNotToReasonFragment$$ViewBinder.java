/*
 * Binds the fragment's title text and reason list fields to views found by id in the given source,
 * failing with the field name in its message if a required view is absent; unbind clears both
 * fields again.
 */
package com.renmezo.youlan.mvp.view.fragment;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class UserNotToReasonFragment$$ViewBinder<T extends UserNotToReasonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRvReason = finder.castView(finder.findRequiredView(source, R.id.rv_reason, "field 'mRvReason'"), R.id.rv_reason, "field 'mRvReason'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRvReason = null;
  }
}
