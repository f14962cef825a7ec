/*
 * Hosts the unfiltered interview list under its own history title bar: onCreateView inflates an
 * empty frame, and onLazyInitView fills it with one interview list fragment created with page
 * index 5, the index that carries no status filter.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;

/**
 * 面试历史记录：不分状态的全部推荐记录，即面试列表的第5页（自带“历史记录”标题栏）
 */
public class InterviewHistoryFragment extends BaseFragment {

    /** 面试列表里不带状态筛选的历史页 */
    private static final int HISTORY = 5;

    public static InterviewHistoryFragment newInstance() {
        Bundle args = new Bundle();
        InterviewHistoryFragment fragment = new InterviewHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interview_history, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A fragment manager that recreated this page has already restored the child, so a second
        // list is added only when no child exists yet; without this check two lists would stack in
        // one container.
        if (findChildFragment(ProkerInterviewChildFragment.class) == null) {
            loadRootFragment(R.id.fl_interview_history, ProkerInterviewChildFragment.newInstance(HISTORY));
        }
    }
}
