/*
 * Looks up the single view with id fl_employee_service in the object passed to bind and stores it
 * in the activity's mFlEmployeeService field, and unbind sets that field back to null.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class EmployeeServicesActivity$$ViewBinder<T extends EmployeeServicesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, using the quoted field description in its
        // message, so a layout without this view fails at bind time.
        view = (View) finder.findRequiredView(source, R.id.fl_employee_service, "field 'mFlEmployeeService'");
        target.mFlEmployeeService = finder.castView(view, R.id.fl_employee_service, "field 'mFlEmployeeService'");
    }

    @Override
    public void unbind(T target) {
        target.mFlEmployeeService = null;
    }
}
