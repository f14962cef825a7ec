/*
 * Hosts the resume fragment stack. The root MyResumeBaseInfoFragment is loaded into
 * fl_platform_content, and each StartBrotherEventResume event pushes its target fragment onto this
 * activity's stack with horizontal transitions.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.StartBrotherEventResume;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.ui.fragment.MyResumeBaseInfoFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的简历: 承载简历首页, 其中各项编辑页以StartBrotherEventResume在本页打开
 */
public class MyResumeBaseInfoActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_for_fragment;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // After recreation the fragments are restored from saved state, so loading the root again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_platform_content, MyResumeBaseInfoFragment.newInstance());
        }
    }

    @Subscribe
    public void startBrother(StartBrotherEventResume event) {
        start(event.targetFragment);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
