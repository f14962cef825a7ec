/*
 * Binds the two views of the unread-message row, its text and its clickable parent layout, into a
 * notRedMessageViewHolder by resource id, and clears both fields on unbind.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class CommunitySyaAdapter$notRedMessageViewHolder$$ViewBinder<T extends CommunitySyaAdapter.notRedMessageViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Both lookups fail at bind time if the row layout lacks either id.
    target.mTvMessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_not_red_message, "field 'mTvMessage'"), R.id.tv_not_red_message, "field 'mTvMessage'");
    target.mLinParent = finder.castView((View) finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'"), R.id.lin_parent, "field 'mLinParent'");
  }

  @Override public void unbind(T target) {
    target.mTvMessage = null;
    target.mLinParent = null;
  }
}
