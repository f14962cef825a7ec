/*
 * Hosts the publish fragment as the root of its frame and handles back presses: fragments on the
 * back stack are popped first, and the activity finishes only when none remain. newIntance starts
 * it for a topic, always with TYPE "2" plus the topic id, name and circle id as extras.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PublishCircleFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 发帖。来源页给 "TYPE"（"2" 为发话题）；从话题卡片进来时另带话题 id。
 */
public class PostTopicActivity extends BaseActivity {

    private static final String TYPE = "TYPE";
    private static final String TOPICID = "TOPICID";
    private static final String TOPICNAME = "TOPICNAME";
    private static final String CIRCLEID = "CIRCLEID";

    public static void newIntance(Context context, String topicId, String topicName, String circleId) {
        Intent intent = new Intent(context, PostTopicActivity.class);
        intent.putExtra(TYPE, "2");
        intent.putExtra(TOPICID, topicId);
        intent.putExtra(TOPICNAME, topicName);
        intent.putExtra(CIRCLEID, circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fragment_host);
        if (savedInstanceState == null) {
            // Loaded only on a first creation, so a recreated activity keeps the restored
            // fragment.
            loadRootFragment(R.id.fl_circle_content, PublishCircleFragment.newInstance());
        }
    }

    /** 发帖页上开的页面（选分类）返回时退回发帖页，发帖页上返回才关闭 */
    @Override
    public void onBackPressedSupport() {
        // For example, with one entry after opening the category picker, back pops to the publish
        // page. A second back sees a count of 0 and finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
