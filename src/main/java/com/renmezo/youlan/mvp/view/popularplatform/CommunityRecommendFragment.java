/*
 * Builds the community recommend home page from two requests that run together on every pull-down:
 * one fills the top banner and one fills six list sections plus a three-slot vote ranking. Every
 * section is shown only while its data is non-empty, so a failed or empty response collapses it.
 * Sign-in, check salary and vote first ask IsLoginAndBindPhone; when that returns false, the same
 * action runs later from refreshData, matched by request code. The fragment registers with
 * EventBus between onCreateView and onDestroyView. It receives those RefreshUrl events and the
 * ChangeBtnColor event that switches the sign-in entry to its signed state.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeBtnColor;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityRecomendList;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityRecommendBot;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityTopBannerData;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityTopBannerList;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.SigndActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityGoodClassAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityHighSalaryTraineeAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityMakefriendAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityNewestCommendAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunityRecommendCircleAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.RecommendFriendCircleAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区“推荐”：顶部轮播、签到、服务入口（查工资、充值、免费课程、赚佣金、蓝贝、领金币），
 * 推荐圈子、高薪学员、最新评论、好课推荐、交友投票（前三名）、工友圈，每块没有数据时整块隐藏。
 * 签到、查工资、交友投票要登录并绑定手机，登录回来由 refreshData 接着做；签到成功（ChangeBtnColor）后显示已签到。
 */
public class CommunityRecommendFragment extends BaseFragment {

    /**
     * Request tags given to each JoneBaseRequestTask; onDestroyView cancels the same tags through
     * MyVolley.
     */
    private static final String TAG_LIST = "getCommunityRecommend";
    private static final String TAG_BANNER = "getCommunityTopBanner";
    /**
     * Request codes come in login/bind pairs for isLoginOrBind and are matched again in
     * refreshData. Every fragment registered on EventBus receives every RefreshUrl, so these
     * values must not equal codes used by other fragments, or both would act on one event.
     */
    private static final int mToLoginSignin = 3130001;
    private static final int mToBindSignin = 3130002;
    private static final int mToLoginSalary = 3130003;
    private static final int mToBindSalary = 3130004;
    private static final int mToLoginVote = 3130005;
    private static final int mToBindVote = 3130006;

    @BindView(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.ll_signin)
    LinearLayout mLlSignin;
    @BindView(R.id.ll_online_class)
    LinearLayout mLlOnlineClass;
    @BindView(R.id.tv_recommend_circle_all)
    TextView mTvRecommendCircleAll;
    @BindView(R.id.rv_recommend_circle)
    RecyclerView mRvRecommendCircle;
    @BindView(R.id.tv_high_salary_all)
    TextView mTvHighSalaryAll;
    @BindView(R.id.rv_high_salary)
    RecyclerView mRvHighSalary;
    @BindView(R.id.tv_newest_comment_all)
    TextView mTvNewestCommentAll;
    @BindView(R.id.rv_newest_comment)
    RecyclerView mRvNewestComment;
    @BindView(R.id.tv_recommend_class_all)
    TextView mTvRecommendClassAll;
    @BindView(R.id.rv_recommend_class)
    RecyclerView mRvRecommendClass;
    @BindView(R.id.rl_check_salary)
    RelativeLayout mRlCheckSalary;
    @BindView(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @BindView(R.id.rl_free_course)
    RelativeLayout mRlFreeCourse;
    @BindView(R.id.rl_earn_commission)
    RelativeLayout mRlEarnCommission;
    @BindView(R.id.btn_lanbei)
    Button mBtnLanbei;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_signin)
    ImageView mIvSignin;
    @BindView(R.id.tv_signin)
    TextView mTvSignin;
    @BindView(R.id.ll_recommend_circle)
    LinearLayout mLlRecommendCircle;
    @BindView(R.id.ll_high_salary)
    LinearLayout mLlHighSalary;
    @BindView(R.id.ll_newest_commend)
    LinearLayout mLlNewestCommend;
    @BindView(R.id.ll_good_class)
    LinearLayout mLlGoodClass;
    @BindView(R.id.rv_friend_gril)
    RecyclerView mRvFriendGril;
    @BindView(R.id.btn_vote)
    Button mBtnVote;
    @BindView(R.id.ll_make_friend)
    LinearLayout mLlMakeFriend;
    @BindView(R.id.ll_make_friend_vote)
    LinearLayout mLlMakeFriendVote;
    @BindView(R.id.ll_activity)
    LinearLayout mLlActivity;
    @BindView(R.id.iv_big_image_01)
    ImageView mIvBigImage01;
    @BindView(R.id.tv_gril_name_01)
    TextView mTvGrilName01;
    @BindView(R.id.tv_vote_count_01)
    TextView mTvVoteCount01;
    @BindView(R.id.ll_item_gril_01)
    LinearLayout mLlItemGril01;
    @BindView(R.id.iv_big_image_02)
    ImageView mIvBigImage02;
    @BindView(R.id.tv_gril_name_02)
    TextView mTvGrilName02;
    @BindView(R.id.tv_vote_count_02)
    TextView mTvVoteCount02;
    @BindView(R.id.ll_item_gril_012)
    LinearLayout mLlItemGril012;
    @BindView(R.id.iv_big_image_03)
    ImageView mIvBigImage03;
    @BindView(R.id.tv_gril_name_03)
    TextView mTvGrilName03;
    @BindView(R.id.tv_vote_count_03)
    TextView mTvVoteCount03;
    @BindView(R.id.ll_item_gril_03)
    LinearLayout mLlItemGril03;
    @BindView(R.id.tv_recommend_friend_circle_all)
    TextView mTvRecommendFriendCircleAll;
    @BindView(R.id.rv_recommend_friend_circle)
    RecyclerView mRvRecommendFriendCircle;
    @BindView(R.id.ll_recommend_friend_circle)
    LinearLayout mLlRecommendFriendCircle;

    /**
     * Released in onDestroyView. After unbinding, ButterKnife sets the bound view fields to null,
     * and the request callbacks test for that null.
     */
    private Unbinder unbinder;
    /**
     * Adapters are created in onLazyInitView, not onCreateView, so they are null until the lazy
     * init has run.
     */
    private CommunityRecommendCircleAdapter mCircleAdapter;
    private CommunityHighSalaryTraineeAdapter mTraineeAdapter;
    private CommunityNewestCommendAdapter mCommentAdapter;
    private CommunityGoodClassAdapter mClassAdapter;
    private CommunityMakefriendAdapter mFriendAdapter;
    private RecommendFriendCircleAdapter mWorkCircleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_recommend, container, false);
        // Binding must come first because onLazyInitView and the callbacks use the bound fields.
        // Registration is paired with the unregister in onDestroyView, and EventBus rejects
        // registering one object twice.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // list() returns the adapter it was given, so each field is set and its RecyclerView wired
        // in one step. Recommended circles, trainees and vote entries scroll horizontally;
        // comments, classes and work circle are vertical.
        mCircleAdapter = list(mRvRecommendCircle, RecyclerView.HORIZONTAL, new CommunityRecommendCircleAdapter(mRvRecommendCircle));
        mTraineeAdapter = list(mRvHighSalary, RecyclerView.HORIZONTAL, new CommunityHighSalaryTraineeAdapter(mRvHighSalary));
        mCommentAdapter = list(mRvNewestComment, RecyclerView.VERTICAL, new CommunityNewestCommendAdapter(mRvNewestComment));
        mClassAdapter = list(mRvRecommendClass, RecyclerView.VERTICAL, new CommunityGoodClassAdapter(mRvRecommendClass));
        mFriendAdapter = list(mRvFriendGril, RecyclerView.HORIZONTAL, new CommunityMakefriendAdapter(mRvFriendGril));
        mWorkCircleAdapter = list(mRvRecommendFriendCircle, RecyclerView.VERTICAL, new RecommendFriendCircleAdapter(mRvRecommendFriendCircle));
        mBannerHomeTop.setAdapter(new BGABanner.Adapter<ImageView, CommunityTopBannerData>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, CommunityTopBannerData model, int position) {
                // A banner item without a resource loads a null url, and Glide then shows the
                // error image.
                String url = model.getResource() == null ? null : model.getResource().getThumbImageUrl();
                Glide.with(_mActivity).load(url).error(R.mipmap.default_bg_teacher_evalution).centerCrop().into(itemView);
            }
        });
        // The page has pull-down refresh only; nothing is paged.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both requests start at once. Only the recommend response calls finishRefreshing,
                // so the spinner stops when that one answers, whatever the banner request does.
                requestBanner();
                requestRecommend();
            }
        });
        // startRefresh fires onRefresh above, so the first load takes the same path as a manual
        // pull-down.
        mRefreshLayout.startRefresh();
    }

    private <A extends BGARecyclerViewAdapter<?>> A list(RecyclerView recyclerView, int orientation, A adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, orientation, false));
        // Nested scrolling is turned off so the page scrolls as a whole instead of each inner list
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Both requests share these query parameters: device id, the stored token and the current
     * longitude and latitude.
     */
    private Uri.Builder builder(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("longitude", ParamUtils.getLongitude());
        builder.appendQueryParameter("latitude", ParamUtils.getLatitude());
        return builder;
    }

    private void requestBanner() {
        TaskHelper<CommunityTopBannerList, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder("https://life-api.uat.example/api/plat/v2/community/topBanner"),
                TAG_BANNER, 0, CommunityTopBannerList.class));
        task.setCallback(new Callback<CommunityTopBannerList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CommunityTopBannerList result, String s) {
                // A null field means the view was already unbound, so a late response is dropped.
                if (mBannerHomeTop == null) {
                    return;
                }
                // The banner is shown only for a successful, non-null, non-empty list; any other
                // outcome shows the no-banner placeholder instead.
                boolean has = code == Code.SUCESS && result != null && result.getData() != null && !result.getData().isEmpty();
                mBannerHomeTop.setVisibility(has ? View.VISIBLE : View.GONE);
                mLlNoBanner.setVisibility(has ? View.GONE : View.VISIBLE);
                if (has) {
                    mBannerHomeTop.setData(result.getData(), null);
                }
            }
        });
        task.execute();
    }

    private void requestRecommend() {
        TaskHelper<CommunityRecomendList, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder("https://life-api.uat.example/api/plat/v2/community/recommendHome"),
                TAG_LIST, 0, CommunityRecomendList.class));
        task.setCallback(new Callback<CommunityRecomendList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CommunityRecomendList result, String s) {
                if (mRefreshLayout == null) {
                    return;
                }
                // The spinner is stopped before the error check so it ends on failure too.
                mRefreshLayout.finishRefreshing();
                // On failure the sections keep whatever the previous load put in them, because
                // fill is not called.
                if (code != Code.SUCESS || result == null) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // Each fill replaces one section's rows and shows or hides its whole block.
                fill(mLlRecommendCircle, mCircleAdapter, result.getCircle());
                fill(mLlHighSalary, mTraineeAdapter, result.getEdu());
                fill(mLlNewestCommend, mCommentAdapter, result.getComment());
                fill(mLlGoodClass, mClassAdapter, result.getCourse());
                // The same bot list feeds both the horizontal friend list and showTopThree below.
                fill(mLlMakeFriend, mFriendAdapter, result.getBot());
                fill(mLlRecommendFriendCircle, mWorkCircleAdapter, result.getWorkCircle());
                showTopThree(result.getBot());
            }
        });
        task.execute();
    }

    /**
     * A null list becomes an empty one, so the adapter is cleared and the block hidden rather than
     * keeping stale rows. For example, a response without comment data empties mCommentAdapter and
     * hides mLlNewestCommend.
     */
    private <T> void fill(View block, BGARecyclerViewAdapter<T> adapter, List<T> data) {
        List<T> rows = data == null ? new ArrayList<T>() : data;
        adapter.setData(rows);
        block.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 交友投票：票数前三名 */
    private void showTopThree(List<CommunityRecommendBot> bots) {
        // These four arrays run in parallel: index i is the same ranking slot in each, and all
        // must keep three entries because the loop runs to items.length.
        LinearLayout[] items = {mLlItemGril01, mLlItemGril012, mLlItemGril03};
        ImageView[] images = {mIvBigImage01, mIvBigImage02, mIvBigImage03};
        TextView[] names = {mTvGrilName01, mTvGrilName02, mTvGrilName03};
        TextView[] counts = {mTvVoteCount01, mTvVoteCount02, mTvVoteCount03};
        // Slots at or past the list size are hidden. For example, with two bots, slots 0 and 1 are
        // filled, slot 2 is gone and the vote block stays visible; with null or empty input the
        // whole vote block is hidden.
        int size = bots == null ? 0 : bots.size();
        mLlMakeFriendVote.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < items.length; i++) {
            items[i].setVisibility(i < size ? View.VISIBLE : View.GONE);
            if (i < size) {
                CommunityRecommendBot bot = bots.get(i);
                Glide.with(_mActivity).load(bot.getIcon()).error(R.mipmap.icon_avatar).into(images[i]);
                names[i].setText(bot.getBot_name());
                // The vote count is formatted through the community_vote_count string resource.
                counts[i].setText(getString(R.string.community_vote_count, bot.getVote_count()));
            }
        }
    }

    /**
     * Disabling the entry stops further sign-in clicks for the life of this view; a new view
     * starts enabled again.
     */
    private void showSigned() {
        mTvSignin.setText(R.string.community_signed);
        mLlSignin.setEnabled(false);
    }

    @OnClick({R.id.ll_signin, R.id.ll_online_class, R.id.tv_recommend_circle_all, R.id.tv_high_salary_all,
            R.id.tv_newest_comment_all, R.id.tv_recommend_class_all, R.id.rl_check_salary, R.id.rl_recharge,
            R.id.rl_free_course, R.id.rl_earn_commission, R.id.btn_lanbei, R.id.btn_vote, R.id.ll_make_friend,
            R.id.ll_make_friend_vote, R.id.tv_recommend_friend_circle_all, R.id.rl_receive_goldcoin})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored before any navigation.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_signin:
                // When isLoginOrBind returns false, nothing opens here; the page opens from
                // refreshData once a RefreshUrl with one of these two codes arrives.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignin, mToBindSignin)) {
                    SigndActivity.newInstance(_mActivity, "");
                }
                break;
            // These three entries all lead to the same training page.
            case R.id.ll_online_class:
            case R.id.tv_recommend_class_all:
            case R.id.rl_free_course:
                start(TrainingHomeFragment.newInstance());
                break;
            case R.id.tv_recommend_circle_all:
                start(TopicCircleFragment.newInstance());
                break;
            case R.id.tv_high_salary_all:
                start(SkillSchoolFragment.newInstance());
                break;
            case R.id.tv_newest_comment_all:
                start(CommunityCommentFragment.newInstance());
                break;
            // The salary entry is gated by the same login/bind check, with its own pair of codes.
            case R.id.rl_check_salary:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalary, mToBindSalary)) {
                    start(MyVaultFragment.newInstance());
                }
                break;
            case R.id.rl_recharge:
                start(GoldToMoneyFragment.newInstance());
                break;
            case R.id.rl_earn_commission:
            case R.id.btn_lanbei:
                start(BlueCoinsFragment.newInstance(""));
                break;
            case R.id.rl_receive_goldcoin:
                start(EveryDayRedPacketFragment.newInstance());
                break;
            // The vote button and both make-friend blocks share one gate and one code pair.
            case R.id.btn_vote:
            case R.id.ll_make_friend:
            case R.id.ll_make_friend_vote:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginVote, mToBindVote)) {
                    start(MakeFriendsFragment.newInstance());
                }
                break;
            case R.id.tv_recommend_friend_circle_all:
                start(RecommendFriendCircleFragment.newInstance());
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Each code pair resumes the action its click started. Codes not listed here, which belong
        // to other fragments, are ignored.
        switch (refreshUrl.getmValue()) {
            case mToLoginSignin:
            case mToBindSignin:
                SigndActivity.newInstance(_mActivity, "");
                break;
            case mToLoginSalary:
            case mToBindSalary:
                start(MyVaultFragment.newInstance());
                break;
            case mToLoginVote:
            case mToBindVote:
                start(MakeFriendsFragment.newInstance());
                break;
        }
    }

    /** 签到页签到成功后发来 */
    @Subscribe
    public void changeButtonColor(ChangeBtnColor changeBtnColor) {
        // Skipped when the view is no longer bound.
        if (mTvSignin != null) {
            showSigned();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The order is: stop events, cancel both requests by tag, and unbind last. Callbacks that
        // still arrive then see null fields and return.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue(TAG_LIST);
        MyVolley.cancleQueue(TAG_BANNER);
        unbinder.unbind();
    }
}
