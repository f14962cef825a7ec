/*
 * Lists new-user tasks and sends a tap on a task row to the screen that does that task. onClick
 * drops fast double taps, lets the back row finish and then checks login and phone binding. If the
 * check fails, the tapped view waits in pendingView until reFreshData gets a RefreshUrl carrying
 * one of the two values given to the check. The sign-in row opens its dialog only after a server
 * count reply.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新手任务：兑换码、完善简历、完善资料、投一个职位、关注企业、连续签到、发帖、点评，每项得工币；点一项去做
 */
public class NewPersonTaskActivity extends BaseActivity {
    /** 登录、绑定手机后回来接着做的 EventBus 值 */
    private static final int mLoginValue = 6760031;
    /**
     * This is passed with mLoginValue to the login and bind check. reFreshData accepts either
     * value, so a RefreshUrl posted elsewhere with the same number would also replay a pending
     * tap.
     */
    private static final int mBindValue = 6760032;

    @BindView(R.id.tv_get_newcode)
    TextView mTvGetNewcode;
    @BindView(R.id.tv_content)
    TextView mTvGetNewcodeContent;
    @BindView(R.id.img_get_newcode)
    ImageView mImgGetNewcode;
    @BindView(R.id.rl_get_newcode)
    RelativeLayout mRlGetNewcode;
    @BindView(R.id.tv_person_jd)
    TextView mTvPersonJd;
    @BindView(R.id.tv_content1)
    TextView mTvPersonJdContent;
    @BindView(R.id.img_person_jd)
    ImageView mImgPersonJd;
    @BindView(R.id.rl_person_jds)
    RelativeLayout mRlPersonJd;
    @BindView(R.id.tv_person_zl)
    TextView mTvPersonZl;
    @BindView(R.id.img_person_zl)
    ImageView mImgPersonZl;
    @BindView(R.id.rl_person_zl)
    RelativeLayout mRlPersonZl;
    @BindView(R.id.tv_one_job)
    TextView mTvOneJob;
    @BindView(R.id.tv_content3)
    TextView mTvOneJobContent;
    @BindView(R.id.img_one_job)
    ImageView mImgOneJob;
    @BindView(R.id.rl_one_job)
    RelativeLayout mRlOneJob;
    @BindView(R.id.tv_attche_company)
    TextView mTvAttcheCompany;
    @BindView(R.id.tv_content4)
    TextView mTvAttcheCompanyContent;
    @BindView(R.id.img_attche_company)
    ImageView mImgAttcheCompany;
    @BindView(R.id.rl_attach_company)
    RelativeLayout mRlAttachCompany;
    @BindView(R.id.tv_signd_days)
    TextView mTvSingdDays;
    @BindView(R.id.tv_continu_qd)
    TextView mTvContinuQd;
    @BindView(R.id.tv_content5)
    TextView mTvContinuQdContent;
    @BindView(R.id.img_continu_qd)
    ImageView mImgContinuQd;
    @BindView(R.id.rl_continu_qd)
    RelativeLayout mRlContinuQd;
    @BindView(R.id.tv_post_topic)
    TextView mTvPostTopic;
    @BindView(R.id.tv_content6)
    TextView mTvPostTopicContent;
    @BindView(R.id.img_post_topic)
    ImageView mImgPostTopic;
    @BindView(R.id.rl_post_topic)
    RelativeLayout mRlPostTopic;
    @BindView(R.id.tv_post_comment_content)
    TextView mCompanyCommentContent;
    @BindView(R.id.tv_post_comment_gold)
    TextView mCompanyCommentGold;
    @BindView(R.id.img_post_comment)
    ImageView mImgCompanyComment;

    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * The row tapped while the login or bind check failed, or null when nothing waits. A second
     * failed tap replaces the first, so only the latest is kept.
     */
    private View pendingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_person_task);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * This is the shared handler for all rows. reFreshData calls it again with a stored view, and
     * then every check here, the double-click guard included, runs once more.
     */
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.rl_back) {
            finish();
            return;
        }
        // When this returns false, the tap is parked instead of acted on. A later RefreshUrl
        // carrying either value retries it.
        if (!IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
            pendingView = view;
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_get_newcode:
                startActivity(new android.content.Intent(this, UseRedemptionCodeActivity.class));
                break;
            case R.id.rl_person_jds:
                // Type 31 with baseType "directbaseresume" goes to the rxmvp host, while type 24
                // below goes to the popularplatform host of the same name.
                bundle.putInt("type", 31);
                bundle.putString("baseType", "directbaseresume");
                com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity.newInstance(this, bundle);
                break;
            case R.id.rl_person_zl:
                bundle.putInt("type", 24);
                com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity.newInstance(this, bundle);
                break;
            case R.id.rl_continu_qd:
                openSign();
                break;
            default:
                // 投职位、关注企业、发帖、点评都在首页做
                finish();
                break;
        }
    }

    /** 签到弹窗，同我的工币：今天已签到不再开；连续签到天数向服务器取 */
    private void openSign() {
        // The stored signDate is compared with today's mark from SigndActivity, and equal means
        // already signed: a toast shows and no request is sent. TextUtils.equals counts two nulls
        // as equal and null against text as unequal.
        if (TextUtils.equals(AbSharedUtil.getString(this, "signDate"), SigndActivity.signMark(this))) {
            ToastUtil(Res.getString(R.string.gold_signed));
            return;
        }
        // The dialog opens inside the callback with the fetched count, so nothing shows until the
        // reply arrives.
        SigndActivity.requestSignCount(this, count -> SigndActivity.newInstance(this, count));
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        // A replay needs three things: the event carries one of this screen's values, a tap is
        // pending, and the check now passes. If the check still fails, pendingView stays set.
        if ((refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) && pendingView != null
                && IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
            View view = pendingView;
            // Cleared before onClick so the replay cannot repeat itself. onClick sets it again
            // only if its own check fails.
            pendingView = null;
            onClick(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under the "signCount" tag while the screen is being destroyed.
        MyVolley.cancleQueue("signCount");
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
