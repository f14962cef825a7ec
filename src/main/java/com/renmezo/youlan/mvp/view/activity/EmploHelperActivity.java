/*
 * Hosts one root fragment and pushes further fragments whenever a StartBrotherEventResume arrives
 * on the default EventBus. The bus registration made in onCreate is released in onDestroy, so
 * events reach this activity only between those two calls.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.mvp.view.fragment.EmploHelperFragement2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 员工助手：面试登记、入职、离职、工资查询都在 EmploHelperFragement2 里，子页面经 StartBrotherEventResume 压栈
 */
public class EmploHelperActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_for_fragment);
        EventBus.getDefault().register(this);
        // Only a fresh start adds the root fragment, because a recreated activity already has the
        // restored one in the container.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_platform_content, EmploHelperFragement2.newInstance());
        }
    }

    @Subscribe
    public void startBrother(StartBrotherEventResume event) {
        start(event.targetFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
