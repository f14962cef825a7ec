/*
 * Binds the toolbar, the message list and the refresh container from the source into the activity,
 * and unbind sets all three fields back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class ForJobMessageActivity$$ViewBinder<T extends ForJobMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any of the three ids is missing, findRequiredView throws and the fields after it are
        // left unassigned.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.rv_for_job_message, "field 'rvForJobMessage'");
        target.rvForJobMessage = finder.castView(view, R.id.rv_for_job_message, "field 'rvForJobMessage'");
        // The view with id swipeRefreshLayout is stored in rotateHeaderListViewFrame, and castView
        // converts it to whatever type that field declares.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = finder.castView(view, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvForJobMessage = null;
        target.rotateHeaderListViewFrame = null;
    }
}
