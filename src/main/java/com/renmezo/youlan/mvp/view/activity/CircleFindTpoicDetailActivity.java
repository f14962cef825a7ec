/*
 * Hosts the post-detail fragment. The static starter puts the article id, type, article and source
 * index into the intent. `onCreate` closes the page when the id is missing, and on first creation
 * loads the detail fragment, telling it whether to open at the comments.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityHomeDetailsFragment;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 帖子详情：正文、点赞与评论。从评论区点进来（index 为 "1"）时直接到评论。
 */
public class CircleFindTpoicDetailActivity extends BaseActivity {

    private static final String ARTICLEID = "ARTICLEID";
    private static final String ARTICLETYPE = "ARTICLETYPE";
    private static final String ARTICLE = "ARTICLE";
    private static final String INDEX = "INDEX";

    /**
     * @param article 列表里已有的帖子，可为 null（详情按 id 取）
     * @param index   来源标记，"1" 表示从评论点进来
     */
    public static void newIntance(Context context, String articleId, String articleType, CircleArticleListItem article, String index) {
        Intent intent = new Intent(context, CircleFindTpoicDetailActivity.class);
        intent.putExtra(ARTICLEID, articleId);
        intent.putExtra(ARTICLETYPE, articleType);
        intent.putExtra(ARTICLE, article);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_fragment_host);
        String articleId = getIntent().getStringExtra(ARTICLEID);
        // Without an article id there is nothing to load, so the page closes at once.
        if (TextUtils.isEmpty(articleId)) {
            finish();
            return;
        }
        // On recreation the fragment is restored from saved state, so it is added only the first
        // time.
        if (savedInstanceState == null) {
            // Only the index "1" gives 1; null or any other value, such as "0", gives 0.
            int toComment = TextUtils.equals("1", getIntent().getStringExtra(INDEX)) ? 1 : 0;
            loadRootFragment(R.id.fl_circle_content, CommunityHomeDetailsFragment.newInstance(articleId, 0, toComment));
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions inside this page slide horizontally.
        return new DefaultHorizontalAnimator();
    }
}
