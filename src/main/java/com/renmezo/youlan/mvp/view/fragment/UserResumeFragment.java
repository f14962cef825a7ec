/*
 * Creates the resume page with befrom and updateresume, and hooks resume-change events to the
 * parent's update.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.rxmvp.ui.fragment.MyResumeBaseInfoFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的简历（M 路由 8）：页面同 MyResumeBaseInfoFragment；简历某项改过（ChangeUserResume）就重新取简历
 */
public class UserResumeFragment extends MyResumeBaseInfoFragment {

    public static UserResumeFragment newInstance(String befrom, int updateresume) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        UserResumeFragment fragment = new UserResumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void changeResumeUserEducation(ChangeUserResume changeUserResume) {
        updateResumeUserEducation(null);
    }
}
