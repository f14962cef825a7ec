/*
 * Hosts the system message list and passes the whole intent extras bundle, which may be null, to
 * HomeSystemMessageFragment. It loads the fragment only on a first creation.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeSystemMessageFragment;

/**
 * 消息通知：推送的"notice"打开这里，内容为系统消息列表
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_host);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_message, HomeSystemMessageFragment.newInstance(getIntent().getExtras()));
        }
    }
}
