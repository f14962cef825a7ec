/*
 * Binds the back button, code field and use button of UseRedemptionCodeActivity by id. Clicks on
 * both buttons go to the activity's single onClick, which tells them apart by view id, and unbind
 * nulls all three fields.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class UseRedemptionCodeActivity$$ViewBinder<T extends UseRedemptionCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // Both listeners go through ButterKnife's DebouncingOnClickListener, which drops further
        // clicks until the main thread has run its re-enable step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ed_code gets no listener; only its field is set.
        view = finder.findRequiredView(source, R.id.ed_code, "field 'ed_code'");
        target.ed_code = finder.castView(view, R.id.ed_code, "field 'ed_code'");
        view = finder.findRequiredView(source, R.id.bt_use_code, "field 'bt_use_code' and method 'onClick'");
        target.bt_use_code = finder.castView(view, R.id.bt_use_code, "field 'bt_use_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRlBack = null;
        target.ed_code = null;
        target.bt_use_code = null;
    }
}
