/*
 * Hosts UserResumeFragment and pushes further fragments onto this activity's stack whenever a
 * StartBrotherEventResume arrives. The root fragment gets the "befrom" string and the
 * "updateresume" int, default 0, from the intent.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.mvp.view.fragment.UserResumeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的简历：承载 UserResumeFragment，简历各项的编辑页经 StartBrotherEventResume 在本页压栈
 */
public class UserResumeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_for_fragment);
        EventBus.getDefault().register(this);
        // Only on first creation; after recreation the fragment stack is restored, and loading
        // again would add a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_platform_content, UserResumeFragment.newInstance(getIntent().getStringExtra("befrom"),
                    getIntent().getIntExtra("updateresume", 0)));
        }
    }

    @Subscribe
    public void startBrother(StartBrotherEventResume event) {
        // start is inherited from BaseActivity and adds event.targetFragment on top of the current
        // fragment.
        start(event.targetFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
