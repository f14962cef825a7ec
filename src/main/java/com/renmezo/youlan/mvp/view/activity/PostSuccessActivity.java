/*
 * Shows the screen after a successful post. newInstance packs an enterprise id, a job name, a
 * reward coin string and a show flag into the intent, and onCreate reads them back after
 * ButterKnife binding. initView then fills the multi-coloured hint text and picks the reward line.
 * Clicks on the bound views go through onClick, which shares the enterprise page or closes the
 * screen.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.BabushkaText;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PostSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_colose)
    TextView mTvColose;
    @BindView(R.id.btn_share_title)
    Button mBtnShareTitle;
    @BindView(R.id.tv_content)
    BabushkaText mTvContent;
    @BindView(R.id.tv_reward_coin)
    TextView mTvRewardCoin;
   @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    /**
     * The key text ends with a space; put and get both go through this one constant, so they keep
     * matching.
     */
    private static final String ENTERPRISEID =  "ENTERPRISEID ";
    private static final String JOBNAME =  "JOBNAME";
    private static final String REWARD_COIN =  "reward_coin";
    private static final String REWARD_SHOW =  "reward_show";
    private String mReward_coin;
    private String mJobName;
    private String mEnterpriseId;
    private boolean isShow;

    /**
     * No new-task flag is set, so the given context must be one that can start activities
     * directly, such as an activity.
     */
    public static void newInstance(Context context,String enterPriseId,String jobName,String rewardCoin,boolean isShow) {
        Intent intent = new Intent(context, PostSuccessActivity.class);
        intent.putExtra(ENTERPRISEID, enterPriseId);
        intent.putExtra(JOBNAME, jobName);
        intent.putExtra(REWARD_COIN, rewardCoin);
        intent.putExtra(REWARD_SHOW, isShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_success);
        // Binding must come before initView, which writes to the bound text views.
        ButterKnife.bind(this);
        mEnterpriseId = getIntent().getStringExtra(ENTERPRISEID);
        mJobName = getIntent().getStringExtra(JOBNAME);
        mReward_coin=getIntent().getStringExtra(REWARD_COIN);
        // A missing flag defaults to false, which selects the plain success tip instead of the
        // reward message.
        isShow = getIntent().getBooleanExtra(REWARD_SHOW,false);
        initView();

    }

    private void initView() {
            // reset clears earlier pieces so that the three pieces below, grey, accent green and
            // grey, form the whole sentence before display renders it.
            mTvContent.reset();
            mTvContent.addPiece(new BabushkaText.Piece.Builder("优蓝金币可以在")
                    .textColor(Color.parseColor("#999999"))
                    .textSizeRelative(1.0f)
                    .build());

            mTvContent.addPiece(new BabushkaText.Piece.Builder("优蓝商城")
                    .textColor(Color.parseColor("#26c4b6"))
                    .textSizeRelative(1.0f)
                    .build());

            mTvContent.addPiece(new BabushkaText.Piece.Builder("中兑换礼品")
                    .textColor(Color.parseColor("#999999"))
                    .textSizeRelative(1.0f)
                    .build());
            mTvContent.display();
        if (isShow) {
            // The reward coin string fills the placeholder in the congratulation text.
            mTvRewardCoin.setText(String.format(Res.getString(R.string.tv_congratulate), mReward_coin));
        }else{
            mTvRewardCoin.setText(Res.getString(R.string.comment_success_tip));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_share_title,R.id.tv_colose,R.id.tv_content,R.id.rl_back})
    public void onClick(View v) {
        // The analytics agent is told of each click before the view id is dispatched.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_content:
                if (!CommonUtil.isFastDoubleClick()) {

                }
                break;
            case R.id.btn_share_title:
                // The fast double-click guard drops repeated taps; the share joins the job name,
                // the reward text formatted with the coin string, and an enterprise page link
                // ending in the enterprise id.
                if(!CommonUtil.isFastDoubleClick()) {
                    ViewUtils.invalidFriend(mJobName, String.format(Res.getString(R.string.app_share), mReward_coin), this, "https://m.jobs.example/enterprise/companySourseDetail/" + mEnterpriseId + ".html?souce=1");
                }
                break;
            // The close text and the back area fall through to the same back navigation.
            case R.id.tv_colose:
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

}
