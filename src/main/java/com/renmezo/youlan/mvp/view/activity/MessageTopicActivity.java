package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeInteractionFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 社区互动消息（别人对我的帖子的回复、点赞）：消息首页和社区消息条点进来，列表就是 HomeInteractionFragment
 */
public class MessageTopicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_for_fragment);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_platform_content, HomeInteractionFragment.newInstance(new Bundle()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("message_topic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_topic");
        MobclickAgent.onPause(this);
    }
}
