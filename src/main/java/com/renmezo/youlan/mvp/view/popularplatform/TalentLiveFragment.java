/*
 * Builds the talent-live web page fragment: its factory asks UserUtils.getWaparameters for the
 * app/talentLive page under APPConfig.H5_HOST and passes that address, the title and true to the
 * inherited args bundle.
 */
package com.renmezo.youlan.mvp.view.popularplatform;


import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserUtils;

/**
 * 人才直播：直播列表的H5页面（带登录参数）。
 */
public class TalentLiveFragment extends WebViewWithTitleFragment {

    public static TalentLiveFragment newInstance() {
        TalentLiveFragment fragment = new TalentLiveFragment();
        fragment.setArguments(args(UserUtils.getWaparameters(MyApplication.getContext(), APPConfig.H5_HOST + "app/talentLive", true), "人才直播", true));
        return fragment;
    }
}
