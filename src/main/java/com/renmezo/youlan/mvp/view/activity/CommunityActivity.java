/*
 * Shows PlatformCommunityFragment as the only content of the platform frame layout.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformCommunityFragment;

/**
 * 社区：页面内容就是 PlatformCommunityFragment（推荐 / 说说 / 话题）
 */
public class CommunityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_for_fragment);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one it had.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_platform_content, PlatformCommunityFragment.newInstance());
        }
    }
}
