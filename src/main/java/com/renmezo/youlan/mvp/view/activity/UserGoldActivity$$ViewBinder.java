/*
 * Binds the back button, swipe-refresh layout and list of UserGoldActivity by id, and sends
 * back-button clicks to onClick; unbind clears the three fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class UserGoldActivity$$ViewBinder<T extends UserGoldActivity> implements ButterKnife.ViewBinder<T> {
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
        // onCreate builds MVCSwipeRefreshHelper on this layout, and that works because
        // ButterKnife.bind runs before it there.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rec_gold_list, "field 'rec_gold_list'");
        target.rec_gold_list = finder.castView(view, R.id.rec_gold_list, "field 'rec_gold_list'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity holds no view references, so code running later must not touch
        // these fields.
        target.mRlBack = null;
        target.mSwipeRefreshLayout = null;
        target.rec_gold_list = null;
    }
}
