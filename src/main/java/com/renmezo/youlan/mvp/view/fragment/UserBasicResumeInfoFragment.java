/*
 * Creates the shared basic-resume page with only befrom and updateresume.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

import com.renmezo.youlan.mvp.data.ChangeUserResume;

import org.greenrobot.eventbus.Subscribe;

/**
 * 简历基本资料（M 路由 7、20）：与 rxmvp 的基本资料页是同一个页面，befrom、updateresume 同样由参数带入
 */
public class UserBasicResumeInfoFragment extends com.renmezo.youlan.rxmvp.ui.fragment.MyUserBasicResumeInfoFragment {

    public static UserBasicResumeInfoFragment newInstance(String befrom, int updateresume) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        UserBasicResumeInfoFragment fragment = new UserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    @Override
    public void changeUserResume(ChangeUserResume change) {
        super.changeUserResume(change);
    }
}
