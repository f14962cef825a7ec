/*
 * Offers two ways to create the shared basic-resume page. Both store befrom and updateresume; one
 * adds INTO_PERSON_TYPE and the other adds job_agent_id.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;

/**
 * 基本资料（简历）：员工助手和 M 路由 31 用的这一份与 rxmvp 的同一个页面，只是各自的入口
 */
public class MyUserBasicResumeInfoFragment extends com.renmezo.youlan.rxmvp.ui.fragment.MyUserBasicResumeInfoFragment {

    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int updateresume, int INTO_PERSON_TYPE) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        bundle.putInt("INTO_PERSON_TYPE", INTO_PERSON_TYPE);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the keys put here are in the arguments, so this instance carries no INTO_PERSON_TYPE,
     * and the first overload carries no job_agent_id.
     */
    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int updateresume, String jobAgentId) {
        Bundle bundle = new Bundle();
        bundle.putString("befrom", befrom);
        bundle.putInt("updateresume", updateresume);
        bundle.putString("job_agent_id", jobAgentId);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
