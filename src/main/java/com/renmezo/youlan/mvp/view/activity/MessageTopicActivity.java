/*
 * Hosts the community notice fragment as the root of its frame, loading it only on a first
 * creation. It gives this activity's fragment transitions a horizontal animation.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.MineCommunityNoticeFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 社区消息：别人对我的帖子的评论与回复
 */
public class MessageTopicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fragment_host);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_circle_content, MineCommunityNoticeFragment.newInstance());
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
