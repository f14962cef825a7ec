/*
 * Connects a LendMessageActivity's toolbar, list and refresh views to its fields through
 * ButterKnife. bind looks up each of the three required views in source, casts it to the field's
 * type and stores it on target. unbind clears the same three fields so the activity stops holding
 * them.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class LendMessageActivity$$ViewBinder<T extends com.renmezo.youlan.mvp.view.activity.LendMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The field rotateHeaderListViewFrame is filled from the swipeRefreshLayout id, not an id of
    // its own name. The quoted text names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.rotateHeaderListViewFrame = null;
  }
}
