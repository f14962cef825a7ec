/*
 * Connects NotificationFragment's layout views to its fields and sends taps on the appointment
 * button to its onClick method. bind must run before the fragment uses refresh_layout,
 * recyclerView or ll_empty, and unbind clears those fields afterward.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every view
        // here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        // The appointment button has no field, so only its click listener is kept;
        // DebouncingOnClickListener filters repeated taps before onClick runs.
        view = finder.findRequiredView(source, R.id.tv_go_appointment, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are nulled; the listener stays attached to the button view.
        target.refresh_layout = null;
        target.recyclerView = null;
        target.ll_empty = null;
    }
}
