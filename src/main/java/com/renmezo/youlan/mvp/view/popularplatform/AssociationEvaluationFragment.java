/*
 * Runs a two-tab screen for a club voting contest: the first tab lists entries in a two-column
 * grid with a vote button, and the second shows a ranking with medals for the top three. One
 * TwinklingRefreshLayout serves both tabs. The selected tab index decides which list a pull-down
 * or load-more reloads, and each tab has its own page counter and refresh/append flag that the
 * network callbacks read to finish the right gesture and either replace or extend the data. Every
 * pull-down also refetches the contest summary (deadline, days left, total votes). Voting and
 * sharing first pass a login-and-phone-binding check; if the user has to log in, the pending
 * action type is remembered and replayed when a matching RefreshUrl event arrives. A successful
 * vote posts a VotePlus event that this fragment also receives, so the voted entry's count is
 * bumped in both lists without a reload.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.VotePlus;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.mvp.model.enties.AssociationShareModel;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotes;
import com.renmezo.youlan.mvp.model.enties.platform.SurplusVotesShare;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvalu;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.GlideCircleTransform;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.player.GridSpacingItemDecoration;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment built on BaseFragment. Views are bound by ButterKnife in onCreateView, but all
 * listeners, adapters and the first network load are set up later in onLazyInitView.
 */
public class AssociationEvaluationFragment extends BaseFragment {

    /**
     * Header icon that initView swaps to a share icon and makes visible; its tap is handled
     * through the fl_save case in onClick.
     */
    @BindView(R.id.img_save)
    ImageView img_save;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds two tabs. Position 0 is the vote list and position 1 the ranking, and the selected
     * position is mirrored into mCurrentPosition for the refresh listener.
     */
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Its vertical offset decides whether pull-to-refresh is allowed; see initAppbar.
     */
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    /**
     * Shared by both tabs: its target view is switched to whichever RecyclerView is visible, and
     * its load-more flag is reset on each tab change and after each vote-list response.
     */
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Container of the vote grid, shown only while tab 0 is selected.
     */
    @BindView(R.id.ll_list_vote)
    LinearLayout ll_list_vote;
    @BindView(R.id.recycler_view_vote)
    RecyclerView recycler_view_vote;
    /**
     * The deadline, the two day digits and the vote total are filled only by a successful
     * getActionCurrentInfo response.
     */
    @BindView(R.id.tv_teacher_deadline)
    TextView tv_teacher_deadline;
    /**
     * Receives the tens part of the remaining days, while tv_teacher_day_02 receives the ones
     * digit.
     */
    @BindView(R.id.tv_teacher_day_01)
    TextView tv_teacher_day_01;
    @BindView(R.id.tv_teacher_day_02)
    TextView tv_teacher_day_02;
    @BindView(R.id.tv_teacher_vote_num)
    TextView tv_teacher_vote_num;
    /**
     * Container of the ranking grid, shown only while tab 1 is selected.
     */
    @BindView(R.id.ll_list_rank)
    LinearLayout ll_list_rank;
    @BindView(R.id.recycler_view_rank)
    RecyclerView recycler_view_rank;
    /**
     * Wraps the total-vote counter and is shown only when the total reaches 300.
     */
    @BindView(R.id.ll_vote_bg)
    LinearLayout ll_vote_bg;

    /**
     * Both adapters render the same item type. The vote adapter is fed from mVoteLists and the
     * rank adapter from mRankLists, and votePlus edits items through the adapters' own data.
     */
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mVoteAdapter, mRankAdapter;

    /**
     * Zero means the vote tab is active, any other value the rank tab; onRefresh and onLoadMore
     * branch on it to pick which list to load.
     */
    private int mCurrentPosition = 0;
    //投票页下拉次序
    private int mPositionOneIndex = 1;
    //排行页下拉次序
    private int mPositionTwoIndex = 1;
    //投票页下拉操作模式true下拉 false上拉
    private boolean mIsPositionOneRefresh;
    //排行页下拉操作模式true下拉 false上拉
    private boolean mIsPositionTwoRefresh;



    //投票页数据
    private List<TeacherEvalu.TeacherEvaluInfo> mVoteLists = new ArrayList<>();
    //排行页数据
    private List<TeacherEvalu.TeacherEvaluInfo> mRankLists = new ArrayList<>();

    /**
     * Request code passed as both code arguments to the login/bind check and compared against
     * RefreshUrl values to know the login was started here.
     */
    private int mToLoginAndBind = 60090;
    private int mToShareIndex = 60091;
    //登录绑定后执行的操作类型
    private int mToLoginAndBindType = 0;
    /**
     * Entry whose vote button was tapped last. It is set before the login check, so it is still
     * available when the vote is replayed after login, and showVoteDialog and actionToVote read
     * its ids.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    private int mVotePosition;

    /**
     * Takes no arguments; all data is loaded from the network after the view is lazily
     * initialised.
     */
    public static AssociationEvaluationFragment newInstance() {
        AssociationEvaluationFragment fragment = new AssociationEvaluationFragment();
        return fragment;
    }

    /**
     * Registers with EventBus once per view creation; onDestroyView unregisters, and EventBus
     * throws if the same subscriber is registered twice without that pairing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_association_evaluation, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Order matters here: the views and both adapters must be set up before initRefresh, because
     * initRefresh ends with startRefresh, whose request callbacks write into the adapters. The
     * vote container is made visible to match tab 0, which is selected first.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initAppbar();
        initView();
        ll_list_vote.setVisibility(View.VISIBLE);
        ll_list_rank.setVisibility(View.GONE);
        initVoteAdapter();
        initRankAdapter();
        initRefresh();
    }

    /**
     * Lets a pull-down refresh only when the app bar is fully expanded; otherwise a downward drag
     * scrolls the collapsed bar back out instead of starting a refresh.
     */
    private void initAppbar() {
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded and negative values mean partly or fully
                // collapsed. Over-scroll stays off in both cases.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableOverScroll(false);
                } else {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }


    /**
     * Sets the header title and icon, adds the two tabs, and installs the tab listener that swaps
     * containers and the refresh target.
     */
    private void initView() {
        img_save.setImageResource(R.mipmap.icon_share);
        img_save.setVisibility(View.VISIBLE);
        tv_title.setText("十佳魅力社团评比");
        tab_layout.addTab(tab_layout.newTab().setText("社团投票"));
        tab_layout.addTab(tab_layout.newTab().setText("社团魅力榜"));
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored first so that any refresh started below already loads the list of the
                // newly selected tab.
                mCurrentPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    ll_list_vote.setVisibility(View.VISIBLE);
                    ll_list_rank.setVisibility(View.GONE);
                    //设置刷新view
                    refreshLayout.setTargetView(recycler_view_vote);
                    // Ten is the page size getVoteLists requests. For example, 7 cached items mean
                    // the first page came back short, so load-more stays off; 10 or more leave it
                    // on.
                    if (mVoteLists.size() >= 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Only a tab that has never received data starts a refresh on selection;
                    // switching back later keeps the cached list.
                    if (mVoteLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                } else {
                    ll_list_vote.setVisibility(View.GONE);
                    ll_list_rank.setVisibility(View.VISIBLE);
                    refreshLayout.setTargetView(recycler_view_rank);
                    // The ranking request carries no page parameter, so load-more stays off on
                    // this tab.
                    refreshLayout.setEnableLoadmore(false);
                    if (mRankLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the two-column vote grid and its adapter over mVoteLists, then wires row taps to the
     * detail page and vote-button taps to vote().
     */
    private void initVoteAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_vote.setLayoutManager(gridLayoutManager);
        recycler_view_vote.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        (mVoteAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(
                recycler_view_vote, R.layout.adapter_association_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registers the vote button as a child-click view, so tapping it reaches the
                // item-child listener below instead of counting as a row click.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity)
                        .load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name,model.getTeacherName());
                helper.setText(R.id.tv_vote_count,model.getVoteCount());
                helper.setText(R.id.tv_vote_school,model.getName());
                Glide.with(_mActivity)
                        .load(model.getVideoImg())
                        .placeholder(R.mipmap.association_default_img)
                        .error(R.mipmap.association_default_img)
                        .into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc,model.getSchoolName());

            }
        }).setData(mVoteLists);
        recycler_view_vote.setHasFixedSize(true);
        recycler_view_vote.setAdapter(mVoteAdapter);
        // Opens the detail fragment for the tapped entry, keyed by its id.
        mVoteAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                start(AssociationEvalutionDetailFragment.newInstance(mVoteAdapter.getItem(position).getId()));
            }
        });
        mVoteAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The tapped entry and position are stored before checking which child was hit, so
                // vote() and the later dialog or request work on this entry.
                mVoteMode = mVoteAdapter.getItem(position);
                mVotePosition = position;
                if (childView.getId() == R.id.tv_vote_vote) {
                    vote();
                }
            }
        });
    }

    /**
     * Builds the two-column ranking grid over mRankLists. Row taps open the same detail fragment
     * as the vote grid, and there is no vote button here.
     */
    private void initRankAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_rank.setLayoutManager(gridLayoutManager);
        recycler_view_rank.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        (mRankAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_rank,
                R.layout.adapter_association_evalution_rank_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity)
                        .load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_rank_avatar));
                helper.setText(R.id.tv_rank_name,model.getTeacherName());
                helper.setText(R.id.tv_rank_vote_count,model.getVoteCount());
                helper.setText(R.id.tv_rank_serial_number,model.getName());
                Glide.with(_mActivity)
                        .load(model.getVideoImg())
                        .placeholder(R.mipmap.association_default_img)
                        .error(R.mipmap.association_default_img)
                        .into(helper.getImageView(R.id.iv_rank_show));
                helper.setText(R.id.tv_rank_show_desc,model.getSchoolName());
                // The first three positions show a medal image and every other position shows its
                // 1-based rank as text; for example, position 3 shows "4". Each branch sets both
                // visibilities because recycled holders keep the state of the row they showed
                // before.
                if (position == 0) {
                    helper.setVisibility(R.id.iv_rank_first,View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other,View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.association_first)
                            .into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 1) {
                    helper.setVisibility(R.id.iv_rank_first,View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other,View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.association_second)
                            .into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 2) {
                    helper.setVisibility(R.id.iv_rank_first,View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other,View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.association_third)
                            .into(helper.getImageView(R.id.iv_rank_first));
                } else {
                    helper.setVisibility(R.id.iv_rank_first,View.GONE);
                    helper.setVisibility(R.id.tv_rank_other,View.VISIBLE);
                    helper.setText(R.id.tv_rank_other,""+(position+1));
                }
            }
        }).setData(mRankLists);
        recycler_view_rank.setHasFixedSize(true);
        recycler_view_rank.setAdapter(mRankAdapter);
        mRankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                start(AssociationEvalutionDetailFragment.newInstance(mRankAdapter.getItem(position).getId()));
            }
        });
    }

    /**
     * Configures the shared refresh layout with a progress header, floating refresh, and load-more
     * and over-scroll off. It targets the vote grid first, installs the listener that routes
     * gestures by tab, and triggers the first load.
     */
    private void initRefresh() {
        //设置头部
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(60);
        //设置刷新view
        refreshLayout.setTargetView(recycler_view_vote);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout freshLayout) {
                super.onRefresh(refreshLayout);
                // The contest summary is refetched on every pull-down, whichever tab is active.
                getActionCurrentInfo();
                // A pull-down resets the tab's page to 1 and sets its refresh flag, so the
                // callback finishes the refresh gesture and replaces the list instead of
                // appending.
                if (mCurrentPosition == 0) {
                    mIsPositionOneRefresh = true;
                    mPositionOneIndex = 1;
                    getVoteLists();
                } else {
                    mIsPositionTwoRefresh = true;
                    mPositionTwoIndex = 1;
                    getRankingLists();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout freshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more advances the page before requesting it and clears the refresh flag, so
                // the callback finishes the footer gesture and appends. For example, page 1
                // becomes 2, and if that request fails the vote callback rolls it back to 1.
                if (mCurrentPosition == 0) {
                    mIsPositionOneRefresh = false;
                    mPositionOneIndex++;
                    getVoteLists();
                } else {
                    mPositionTwoIndex++;
                    mIsPositionTwoRefresh = false;
                    getRankingLists();
                }
            }
        });
        // Starts the initial load of the vote tab, which also fetches the contest summary through
        // onRefresh.
        refreshLayout.startRefresh();
    }

    /**
     * Requests one page of vote entries using the current vote page index and a size of 10. The
     * request tag "getVoteLists" is what onDestroyView cancels by.
     */
    private void getVoteLists() {
        String url = "https://life-api.uat.appserver.example/api/v1/vote/getCourseList";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("page", "" + mPositionOneIndex);
        builder.appendQueryParameter("size", "10");
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> voteListTask = new TaskHelper<>();
        voteListTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getVoteLists",
                1, TeacherEvalu.class));
        voteListTask.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu t, String exraData) {
                // Stops whichever gesture started this request, chosen by the refresh flag, so the
                // header or footer spinner ends on success and on failure alike.
                if (refreshLayout != null) {
                    if (mIsPositionOneRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failed load-more undoes the page increment, so the next attempt asks
                        // for the same page again; for example, page 3 fails, the index returns to
                        // 2, and the next load-more requests 3 again.
                        if (!mIsPositionOneRefresh) {
                            mPositionOneIndex--;
                        }
                        break;
                    case SUCESS:
                        if (refreshLayout == null) {
                            return;
                        }
                        // An empty or missing page on a pull-down clears the list; on load-more it
                        // just ends paging. Load-more is switched off in both cases.
                        if(t==null||t.getData()==null|| t.getData().size()<=0){
                            if (mIsPositionOneRefresh) {
                                mVoteLists.clear();
                                mVoteAdapter.setData(mVoteLists);
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                            return;
                        }
                        // A refresh replaces the cached list and allows paging only when a full
                        // page of at least 10 came back.
                        if (mIsPositionOneRefresh) {
                            mVoteLists.clear();
                            mVoteLists.addAll(t.getData());
                            mVoteAdapter.setData(mVoteLists);
                            if (mVoteLists.size()>=10) {
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        } else {
                            // A load-more response is appended through the adapter and paging
                            // stays enabled.
                            mVoteAdapter.addMoreData(t.getData());
                            refreshLayout.setEnableLoadmore(true);
                        }

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }

        });
        voteListTask.execute();
    }

    /**
     * Requests the whole ranking in one call with no paging parameters; the result replaces
     * mRankLists on a pull-down.
     */
    private void getRankingLists() {
        String url = "https://life-api.uat.appserver.example/api/v1/vote/getHomeCourseRankList";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> rankListTask = new TaskHelper<>();
        rankListTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getRankingLists",
                1, TeacherEvalu.class));
        rankListTask.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu t, String exraData) {
                if (refreshLayout != null) {
                    if (mIsPositionTwoRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                // Failures change nothing, so the previously shown ranking stays in place.
                switch (code) {
                    case FAIL:
                        break;
                    case SUCESS:
                        if (refreshLayout == null) {
                            return;
                        }
                        // An empty result on a pull-down clears the ranking so that stale entries
                        // are not shown.
                        if(t==null||t.getData()==null|| t.getData().size()<=0){
                            if (mIsPositionTwoRefresh) {
                                mRankLists.clear();
                                mRankAdapter.setData(mRankLists);
                            }
                            return;
                        }
                        if (mIsPositionTwoRefresh) {
                            mRankLists.clear();
                            mRankLists.addAll(t.getData());
                            mRankAdapter.setData(mRankLists);
                        } else {
                            mRankAdapter.addMoreData(t.getData());
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        rankListTask.execute();
    }

    /**
     * Asks the server how many free votes the user has left and picks the voting path from the
     * answer. A cancellable loading dialog is shown while it runs.
     */
    private void actionBeforeVote() {
        String url = "https://life-api.uat.appserver.example/api/v1/vote/getSurplusVotes";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> getBeforeTask = new TaskHelper<>();
        getBeforeTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionBeforeVote",
                0, SurplusVotes.class));
        getBeforeTask.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the dialog also cancels the queued request with the same tag, so no
                // result arrives after the user backs out.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes t, String exraData) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (t == null) {
                            return;
                        }
                        // A non-zero server code means the check was refused; the server message
                        // is shown and no vote is made.
                        if (t.code != 0) {
                            ToastUtil(t.msg);
                            return;
                        }
                        if (t.data == null) {
                            return;
                        }
                        // With more than one free vote the vote is sent directly; with 1 or fewer
                        // the confirmation dialog opens. For example, freeVotes 3 votes at once,
                        // while 1 or 0 shows the dialog.
                        if (t.data.freeVotes <= 1) {
                            //点击投票弹框
                            showVoteDialog();
                        } else if (t.data.freeVotes > 1) {
                            //直接投票
                            actionToVote();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        getBeforeTask.execute();
    }

    /**
     * Marks the pending action as share (type 0) before the login check, so refreshUrl can replay
     * the share after a successful login; when already logged in, the share text is requested at
     * once.
     */
    private void share() {
        mToLoginAndBindType = 0;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind,
                mToLoginAndBind)) {
            //分享链接
            requestShareTitle();
        }
    }

    private void actionShare(String title1, String title2) {
        Bundle bundle = new Bundle();
        MyApplication.setOtherIndex(mToShareIndex);
    }

    /**
     * Fetches the share titles behind a cancellable loading dialog and passes both titles on when
     * the response is present.
     */
    private void requestShareTitle() {
        String url = "https://life-api.uat.appserver.example/api/share/getShareContent";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        TaskHelper<AssociationShareModel, String> actionTask = new TaskHelper<>();
        actionTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestShareTitle",
                0, AssociationShareModel.class));
        actionTask.setCallback(new Callback<AssociationShareModel, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestShareTitle");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, AssociationShareModel t, String exraData) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (t != null) {
                            actionShare(t.getTitle1(),t.getTitle2());
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        actionTask.execute();
    }

    /**
     * Marks the pending action as vote (type 1) before the login check, for the same replay reason
     * as share(); when logged in it goes on to the free-vote check.
     */
    private void vote() {
        mToLoginAndBindType = 1;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind,
                mToLoginAndBind)) {
            actionBeforeVote();
        }
    }

    /**
     * Hands the selected entry's teacher id, teacher name and course id to the vote dialog
     * fragment; it relies on mVoteMode having been set by the grid's child-click listener.
     */
    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", mVoteMode.getTeacherInfoId());
        bundle.putString("teacherName", mVoteMode.getTeacherName());
        bundle.putString("courseId", mVoteMode.getId());
        AssociationEvalutionVoteDialogFragment voteDialogFragment = AssociationEvalutionVoteDialogFragment.newInstance(bundle);
        voteDialogFragment.show(getFragmentManager(),"AssociationEvalutionVoteDialogFragment");
    }

    /**
     * Sends a vote for mVoteMode with the user id, teacher id and course id behind a cancellable
     * loading dialog. The server message is shown whatever the result code.
     */
    private void actionToVote() {
        String url = "https://life-api.uat.appserver.example/api/v1/vote/videoVote";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> actionTask = new TaskHelper<>();
        actionTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionToVote",
                1, SurplusVotes.class));
        actionTask.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes t, String exraData) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (t == null) {
                            return;
                        }
                        ToastUtil(t.msg);
                        // Code 0 means the vote counted. The VotePlus event is delivered to every
                        // registered subscriber, including votePlus in this fragment, which bumps
                        // the count in place.
                        if (t.code == 0) {
                            //投票成功处理
                            EventBus.getDefault().post(new VotePlus(0,mVoteMode.getId()));
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        actionTask.execute();
    }

    /**
     * Loads the contest summary for the header. Any failure, non-zero code or missing data leaves
     * the header as it was.
     */
    private void getActionCurrentInfo() {
        String url = "https://life-api.uat.appserver.example/api/v1/vote/getAllVotes";
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> actionTask = new TaskHelper<>();
        actionTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getActionCurrentInfo",
                0, SurplusVotes.class));
        actionTask.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes t, String exraData) {
                switch (code) {
                    case FAIL:
                        break;
                    case SUCESS:
                        if (t == null) {
                            return;
                        }
                        if (t.code != 0) {
                            return;
                        }
                        if (t.data == null) {
                            return;
                        }
                        tv_teacher_deadline.setText(t.data.endDate);
                        // Splits the day count into two text views; for example, 27 gives "2" and
                        // "7", and 5 gives "0" and "5".
                        int surplusDays = t.data.surplusDays;
                        int bits = surplusDays % 10;
                        int tens = surplusDays / 10;
                        tv_teacher_day_01.setText(tens + "");
                        tv_teacher_day_02.setText(bits + "");
                        // The vote total is shown only from 300 upward; for example, 299 hides the
                        // counter block and 300 shows "300".
                        if (t.data.allVoteCount >= 300) {
                            ll_vote_bg.setVisibility(View.VISIBLE);
                            tv_teacher_vote_num.setText(t.data.allVoteCount+"");
                        } else {
                            ll_vote_bg.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        actionTask.execute();
    }


    /**
     * Handles the header and rule buttons. Rapid repeat taps are dropped by the double-click
     * check, so one tap cannot start two shares or open two pages.
     */
    @OnClick({R.id.fl_close, R.id.fl_save, R.id.ll_teacher_search, R.id.tv_teacher_vote_rule})
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save:
                // Sharing goes through the login check in share() first.
                share();
                break;
            case R.id.ll_teacher_search:
                // Opens the search fragment on top of this one.
                start(AssociationEvalutionSearchFragment.newInstance());
                break;
            case R.id.tv_teacher_vote_rule:
                // Opens the voting rules as a web page with a fixed title.
                CircledoingActivity.newIntance(_mActivity,
                        "https://life-api.appserver.example/ae/voRule.html", "投票规则", "");
                break;
        }
    }


    private void shareSuccess() {
        Uri uri = Uri.parse("https://c-appapi.appserver.example/api/v1/vote/share");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> shareTask = new TaskHelper<>();
        shareTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "shareSuccess",
                0, SurplusVotesShare.class));
        shareTask.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare t, String exraData) {
                switch (code) {
                    case FAIL:
                        break;
                    case SUCESS:
                        if (t == null) {
                            return;
                        }
                        if (t.code == 0 && t.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long cur, long total, Object exraData) {
            }
        });
        shareTask.execute();
    }

    /**
     * 登陆绑定成功后处理操作
     */
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Only events carrying this fragment's request code are handled. The remembered action
        // type picks what to replay: 0 repeats share() and 1 repeats vote(), each of which runs
        // the login check again before continuing.
        if (refreshUrl.getmValue() == mToLoginAndBind) {
            if(mToLoginAndBindType==0){
                share();
            }else if(mToLoginAndBindType==1){
                vote();
            }
        }
    }

    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        wxShareType.getIndex();
    }

    /**
     * 更新VotePlus
     */
    @Subscribe
    public void votePlus(VotePlus votePlus){
        // Only type-0 events are handled, and an empty id is ignored. Each adapter is searched for
        // the first item with the same id; its count is incremented and only that row is redrawn.
        // Both adapters are searched because the same entry can appear in both the vote list and
        // the ranking.
        if(votePlus.getType()==0){
            String votePlusId = votePlus.getVoteId();
            if(TextUtils.isEmpty(votePlusId)){
                return;
            }
            if(mVoteAdapter!=null){
                List<TeacherEvalu.TeacherEvaluInfo> data = mVoteAdapter.getData();
                if(data!=null){
                    for(int i=0;i<data.size();i++){
                        TeacherEvalu.TeacherEvaluInfo item = data.get(i);
                        String id = item.getId();
                        if(TextUtils.equals(votePlusId,id)){
                            item.setVoteCountPlus();
                            mVoteAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
            if(mRankAdapter!=null){
                List<TeacherEvalu.TeacherEvaluInfo> data = mRankAdapter.getData();
                if(data!=null){
                    for(int i=0;i<data.size();i++){
                        TeacherEvalu.TeacherEvaluInfo item = data.get(i);
                        String id = item.getId();
                        if(TextUtils.equals(votePlusId,id)){
                            item.setVoteCountPlus();
                            mRankAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes the EventBus registration made in onCreateView and cancels every request tag this
     * fragment issues.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getVoteLists");
        MyVolley.cancleQueue("getRankingLists");
        MyVolley.cancleQueue("getActionCurrentInfo");
        MyVolley.cancleQueue("shareSuccess");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("requestShareTitle");
    }
}
