/*
 * Connects UserCollectionListActivity2's tab strip and pager fields to the views with matching ids
 * and sends clicks on both back controls to the activity's onClick; unbind clears the two view
 * fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class UserCollectionListActivity2$$ViewBinder<T extends UserCollectionListActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
        target.mViewpagertab = finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");

        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, on top of the
        // activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mViewpagertab = null;
        target.mViewpager = null;
    }
}
