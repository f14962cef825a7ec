/*
 * Hosts the circle detail fragment. Both starters put a circle id, source type, name and icon into
 * the intent; the one-argument form passes empty strings for the last three. `onCreate` closes the
 * page when the id is empty and otherwise loads the fragment once, on first creation.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.TopicDetailFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 圈子主页：圈子名称与圈内帖子（话题圈详情页）
 */
public class CircleHomeCircleListActivity extends BaseActivity {

    private static final String CIRCLEID = "CIRCLEID";
    private static final String FROMTYPE = "FROMTYPE";
    private static final String CIRCLENAME = "CIRCLENAME";
    private static final String CIRCLEICON = "CIRCLEICON";

    public static void newIntance(Context context, String circleId) {
        // Starts with only the circle id; source type, name and icon are empty strings.
        newInstance(context, circleId, "", "", "");
    }

    /**
     * @param fromType   来源（"1" 为我的圈子）
     * @param circleName 已知的圈子名称，可为空
     * @param circleIcon 已知的圈子图标，可为空
     */
    public static void newInstance(Context context, String circleId, String fromType, String circleName, String circleIcon) {
        Intent intent = new Intent(context, CircleHomeCircleListActivity.class);
        intent.putExtra(CIRCLEID, circleId);
        intent.putExtra(FROMTYPE, fromType);
        intent.putExtra(CIRCLENAME, circleName);
        intent.putExtra(CIRCLEICON, circleIcon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fragment_host);
        String circleId = getIntent().getStringExtra(CIRCLEID);
        // 没有圈子id无从加载
        if (TextUtils.isEmpty(circleId)) {
            finish();
            return;
        }
        // A recreated activity restores its fragment from saved state, so it is loaded only once.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_circle_content, TopicDetailFragment.newInstance(circleId));
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // Horizontal slide transitions for fragments in this page.
        return new DefaultHorizontalAnimator();
    }
}
