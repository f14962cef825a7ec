/*
 * Old-style ButterKnife binder for HomeMessageMianFragment. Of the three views it binds, only
 * rl_back gets a debounced click listener forwarding to onClick; tv_title and tv_unread_number are
 * only looked up.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class HomeMessageMianFragment$$ViewBinder<T extends HomeMessageMianFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is attached to these two views; each one only has to exist under the root.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_unread_number, "field 'tv_unread_number'");
        target.tv_unread_number = finder.castView(view, R.id.tv_unread_number, "field 'tv_unread_number'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the rl_back listener stays on the view.
        target.mRlBack = null;
        target.tv_title = null;
        target.tv_unread_number = null;
    }
}
