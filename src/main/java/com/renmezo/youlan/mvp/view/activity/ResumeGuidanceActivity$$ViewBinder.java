/*
 * Binds ResumeGuidanceActivity's back row and start button by id, storing each view in the
 * target's field. Both clicks go to the target's onClick through debouncing listeners, and unbind
 * clears the two fields. findRequiredView fails with the given description when the layout lacks
 * an id.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class ResumeGuidanceActivity$$ViewBinder<T extends ResumeGuidanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a fast double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_start_guidance, "field 'mBtnStart' and method 'onClick'");
        target.mBtnStart = finder.castView(view, R.id.btn_start_guidance, "field 'mBtnStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.mRlBack = null;
        target.mBtnStart = null;
    }
}
