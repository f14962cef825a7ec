/*
 * Connects the fragment's layout views to its fields and sends clicks from five views to one
 * onViewClicked handler. bind looks up each view by id in the source and casts four of them into
 * the target's fields. It attaches a debouncing click listener to all five, including rl_back,
 * which gets no field. unbind only clears the four fields.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * T may be the fragment itself or any subclass of it. The fields stay null until bind has run.
 */
public class ApplyIntentionFragment$$ViewBinder<T extends ApplyIntentionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // layout, and the description string goes into that failure message.
        view = (View) finder.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv' and method 'onViewClicked'");
        target.job_salary_tv = (TextView) finder.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'");
        // DebouncingOnClickListener drops a click that follows too closely after another, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.job_statr_tv, "field 'job_statr_tv' and method 'onViewClicked'");
        target.job_statr_tv = (TextView) finder.castView(view, R.id.job_statr_tv, "field 'job_statr_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.job_post_tv, "field 'job_post_tv' and method 'onViewClicked'");
        target.job_post_tv = (TextView) finder.castView(view, R.id.job_post_tv, "field 'job_post_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apply_intention_button, "field 'apply_intention_button' and method 'onViewClicked'");
        target.apply_intention_button = (Button) finder.castView(view, R.id.apply_intention_button, "field 'apply_intention_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_back has no field, so its view is only wired for clicks and unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the field references. Listeners set in bind stay on the views.
        target.job_salary_tv = null;
        target.job_statr_tv = null;
        target.job_post_tv = null;
        target.apply_intention_button = null;
    }
}
