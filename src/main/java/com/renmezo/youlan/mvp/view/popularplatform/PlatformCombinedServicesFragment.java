/*
 * Opens the combined services introduction page in a titled web view, with login parameters added.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserUtils;

/**
 * 综合服务（旧路由 t60）：服务介绍的H5页面（带登录参数）。
 */
public class PlatformCombinedServicesFragment extends WebViewWithTitleFragment {

    public static PlatformCombinedServicesFragment newInstance() {
        PlatformCombinedServicesFragment fragment = new PlatformCombinedServicesFragment();
        // The service path is joined to APPConfig.H5_HOST, then passed through getWaparameters.
        fragment.setArguments(args(UserUtils.getWaparameters(MyApplication.getContext(), APPConfig.H5_HOST + "app/combinedServices", true), "综合服务", true));
        return fragment;
    }
}
