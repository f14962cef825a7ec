package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

import com.renmezo.youlan.mvp.data.RefreshUrl;

import org.greenrobot.eventbus.Subscribe;

/**
 * 员工助手（前一版入口）：页面与 EmploHelperFragement2 相同，登录、绑定手机后的续办同样经 refreshData
 */
public class EmploHelperFragement extends EmploHelperFragement2 {

    public static EmploHelperFragement newInstance() {
        EmploHelperFragement fragment = new EmploHelperFragement();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Subscribe
    @Override
    public void refreshData(RefreshUrl url) {
        super.refreshData(url);
    }
}
