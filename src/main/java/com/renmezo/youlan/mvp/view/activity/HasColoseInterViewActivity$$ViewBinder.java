/*
 * Binds four views into the activity: its toolbar, the list, the refresh container and an outer
 * content view. Each one is found by id and cast to its field's type. unbind sets all four fields
 * back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class HasColoseInterViewActivity$$ViewBinder<T extends HasColoseInterViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // findRequiredView fails here with the quoted description if the layout has no rv_list, and
    // the later fields are then left unassigned.
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.castView(view, R.id.rv_list, "field 'mRvList'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // This content view is looked up last, so it is only assigned once the three lookups before it
    // have succeeded.
    view = (View) finder.findRequiredView(source, R.id.content_has_colose_inter_view, "field 'mContentHasColoseInterView'");
    target.mContentHasColoseInterView = finder.castView(view, R.id.content_has_colose_inter_view, "field 'mContentHasColoseInterView'");
  }

  /**
   * Clears exactly the four fields assigned in bind, so none of the views stays referenced by the
   * activity.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRvList = null;
    target.mSwipeRefreshLayout = null;
    target.mContentHasColoseInterView = null;
  }
}
