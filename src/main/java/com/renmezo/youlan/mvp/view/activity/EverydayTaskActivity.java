/*
 * Shows a static daily-task page whose only behaviour is the back row. ButterKnife binds the
 * layout's views after setContentView, the back row then gets its click listener, and the bindings
 * are released in onDestroy. The other bound text and image fields are not read or changed
 * anywhere in this class.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

/**
 * 每日任务：发帖、看帖、回帖、点赞、评论各得工币的说明
 */
public class EverydayTaskActivity extends BaseActivity {
    @Bind(R.id.tv_post_topic)
    TextView mTvPostTopic;
    @Bind(R.id.tv_content)
    TextView mTvPostTopicContent;
    @Bind(R.id.img_post_topic)
    ImageView mImgPostTopic;
    @Bind(R.id.rl_post_topic)
    RelativeLayout mRlPostTopic;
    @Bind(R.id.tv_read_topic)
    TextView mTvReadTopic;
    @Bind(R.id.tv_content1)
    TextView mTvReadTopicContent;
    @Bind(R.id.img_read_topic)
    ImageView mImgReadTopic;
    @Bind(R.id.rl_read_topic)
    RelativeLayout mRlReadTopic;
    @Bind(R.id.tv_recode_topic)
    TextView mTvRecodeTopic;
    @Bind(R.id.tv_content2)
    TextView mReplyTopicContent;
    @Bind(R.id.img_recode_topic)
    ImageView mImgRecodeTopic;
    @Bind(R.id.rl_recode_topic)
    RelativeLayout mRlRecodeTopic;
    @Bind(R.id.tv_do_prise)
    TextView mTvDoPrise;
    @Bind(R.id.tv_title3)
    TextView mTvDoPrisesTitle;
    @Bind(R.id.tv_content3)
    TextView mTvDoPrisesContent;
    @Bind(R.id.img_do_prise)
    ImageView mImgDoPrise;
    @Bind(R.id.rl_do_prise)
    RelativeLayout mRlDoPrise;
    @Bind(R.id.tv_comment_content)
    TextView mCommentContent;
    @Bind(R.id.do_comment_plusgold)
    TextView mCommentPlusGold;
    @Bind(R.id.img_do_comment)
    ImageView mImgDoComment;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_task);
        ButterKnife.bind(this);
        // Must run after bind; before it, mRlBack is still null and this call would throw.
        mRlBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the views bound in onCreate so the fields stop holding the destroyed
        // layout.
        ButterKnife.unbind(this);
    }

    @NBSInstrumented
    static class BackClickListener implements View.OnClickListener {
        final EverydayTaskActivity activity;

        BackClickListener(EverydayTaskActivity everydayTaskActivity) {
            activity = everydayTaskActivity;
        }

        public void onClick(View view) {
            // The enter and exit instrumentation calls bracket the handler. New logic must go
            // between them and must not return early, or the exit call would be skipped.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Closes only when isFastDoubleClick reports false. The exit call still runs either way.
            if (!CommonUtil.isFastDoubleClick())
                activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
