/*
 * Binds the fragment's title, tab bar and content frame from its layout into its fields, and
 * routes clicks on the close button to its onClick handler; unbind later clears those fields.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.google.android.material.tabs.TabLayout;

public class EmployeeSocialSecurityInfoFragment$$ViewBinder<T extends EmployeeSocialSecurityInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // inflated layout, so all four ids must be present.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
        target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        // The debouncing listener ignores clicks that follow too closely on one just handled, so a
        // quick double tap does not close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tab_layout = null;
        target.fl_content = null;
    }
}
