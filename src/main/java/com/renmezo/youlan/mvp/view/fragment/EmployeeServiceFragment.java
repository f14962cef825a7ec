/*
 * Shell screen that gates the employee service list behind login and phone binding. On lazy init
 * it asks IsLoginAndBindPhone whether the user is ready and, if so, loads EmployeeServicesFragment
 * into its container. Otherwise it waits for a RefreshUrl event carrying one of its two request
 * codes. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * M 路由 50 员工服务：要先登录并绑定手机，然后放入员工服务列表；登录、绑定回来（RefreshUrl）再放
 */
public class EmployeeServiceFragment extends BaseFragment {

    /**
     * Request codes passed to the login and bind check and matched against the RefreshUrl value
     * returned afterwards.
     */
    private static final int mLoginEmployeeService = 45005000;//员工服务
    private static final int mBindEmployeeService = 45005001;//员工服务

    public static EmployeeServiceFragment newInstance() {
        EmployeeServiceFragment fragment = new EmployeeServiceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee_service, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginEmployeeService, mBindEmployeeService)) {
            loadServices();
        }
    }

    private void loadServices() {
        // Loads the child only once, even when lazy init and a refresh event both succeed.
        if (findChildFragment(EmployeeServicesFragment.class) == null) {
            loadRootFragment(R.id.fl_employee_service, EmployeeServicesFragment.newInstance());
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        // Events carrying other codes are ignored, so refreshes meant for other screens do not
        // load the list.
        if (url != null && (url.getmValue() == mLoginEmployeeService || url.getmValue() == mBindEmployeeService)) {
            loadServices();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
