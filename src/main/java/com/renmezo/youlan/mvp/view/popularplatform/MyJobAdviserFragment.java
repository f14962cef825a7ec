/*
 * Opens the job adviser's web page in a titled web view, with login parameters added by
 * UserUtils.getWaparameters.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;

import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserUtils;

/**
 * 我的求职顾问：bundle 里的 agentId 对应顾问的H5主页（带登录参数）。
 */
public class MyJobAdviserFragment extends WebViewWithTitleFragment {

    public static MyJobAdviserFragment newInstance(Bundle bundle) {
        MyJobAdviserFragment fragment = new MyJobAdviserFragment();
        // A null bundle or a missing key yields an empty agentId, so the URL still ends with
        // "agentId=".
        fragment.setArguments(args(UserUtils.getWaparameters(MyApplication.getContext(), APPConfig.H5_HOST + "app/agent/myAdviser?agentId=" + (bundle == null ? "" : bundle.getString("agentId", "")), true), "我的求职顾问", true));
        return fragment;
    }
}
