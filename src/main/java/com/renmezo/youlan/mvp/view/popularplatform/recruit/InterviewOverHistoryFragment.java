/*
 * Titled page that hosts a NotificationFragment showing the ended-interview type. onCreateView
 * sets the title and wires the back button to the activity. onLazyInitView adds the child into
 * fl_title_content.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.view.popularplatform.NotificationFragment;

/**
 * 我的面试-已结束：面试通知里“已结束”一页（type 3）。
 */
public class InterviewOverHistoryFragment extends BaseFragment {

    /** NotificationFragment 的“已结束”页 */
    private static final int TYPE_OVER = 3;

    public static InterviewOverHistoryFragment newInstance() {
        return new InterviewOverHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_title_container, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.interview_over_title);
        // Back goes through the activity's onBackPressed, the same as the system back key.
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Adds the child only if one is not already attached, which avoids a duplicate after a
        // restore or a second lazy init.
        if (findChildFragment(NotificationFragment.class) == null) {
            loadRootFragment(R.id.fl_title_content, NotificationFragment.newInstance(TYPE_OVER));
        }
    }
}
