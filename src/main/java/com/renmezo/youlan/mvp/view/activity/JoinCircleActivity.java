/*
 * Shows topic circles for one category. newIntance puts the category id in the intent, and
 * onCreate hands it to a TopicListFragment, which it loads as the root of the content frame.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.popularplatform.TopicListFragment;

/**
 * 相关圈子：同一分类下的话题圈，可进入圈子加入
 */
public class JoinCircleActivity extends BaseActivity {

    private static final String CATEGORYID = "CATEGORYID";

    /**
     * The id travels under the CATEGORYID extra but reaches the fragment as "circle_type". A null
     * categoryId passes through as null.
     */
    public static void newIntance(Context context, String categoryId) {
        Intent intent = new Intent(context, JoinCircleActivity.class);
        intent.putExtra(CATEGORYID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        ((TextView) findViewById(R.id.tv_title)).setText("相关圈子");
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs only on a first creation. After recreation the fragment manager restores the
        // existing fragment, so loading another would add a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("circle_type", getIntent().getStringExtra(CATEGORYID));
            TopicListFragment fragment = new TopicListFragment();
            fragment.setArguments(args);
            loadRootFragment(R.id.fl_circle_content, fragment);
        }
    }
}
