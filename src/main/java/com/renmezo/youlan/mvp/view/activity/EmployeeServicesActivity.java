/*
 * Shows a single fragment inside a FrameLayout that ButterKnife binds after setContentView and
 * unbinds in onDestroy.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.fragment.EmployeeServicesFragment;

/**
 * 员工服务：页面内容就是 EmployeeServicesFragment
 */
public class EmployeeServicesActivity extends BaseActivity {

    @Bind(R.id.fl_employee_service)
    FrameLayout mFlEmployeeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_services);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // inflated layout. Adding the fragment only on a fresh start keeps it from being
        // duplicated on recreation.
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_employee_service, EmployeeServicesFragment.newInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
