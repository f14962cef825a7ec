/*
 * Opens the recruitment consultants' introduction page in a titled web view, with login parameters
 * added.
 */
package com.renmezo.youlan.mvp.view.popularplatform;


import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserUtils;

/**
 * 招聘顾问：顾问介绍的H5页面（带登录参数）。
 */
public class NewsConsultantsFragment extends WebViewWithTitleFragment {

    public static NewsConsultantsFragment newInstance() {
        NewsConsultantsFragment fragment = new NewsConsultantsFragment();
        // Login parameters are added to the H5 host path before the URL is stored in the
        // arguments.
        fragment.setArguments(args(UserUtils.getWaparameters(MyApplication.getContext(), APPConfig.H5_HOST + "app/agent/consultants", true), "招聘顾问", true));
        return fragment;
    }
}
