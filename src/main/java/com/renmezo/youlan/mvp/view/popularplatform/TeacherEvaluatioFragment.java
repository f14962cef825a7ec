/*
 * Drives a two-tab screen for a teacher video voting activity: a paged two-column grid of entries
 * to vote on, and a two-column ranking grid, both under a collapsing app bar with pull-to-refresh.
 * When the fragment first becomes visible, onLazyInitView builds the views and adapters and starts
 * a refresh. That refresh's listener loads the activity summary (deadline, days left, total votes)
 * plus the list of the tab held in mCurrentPosition. A vote button click stores the item in
 * mVoteMode, passes a login check and asks the server for the user's remaining votes, then either
 * opens a vote dialog or calls the vote endpoint, whose success posts a VotePlus event that
 * votePlus uses to raise the count in both grids. EventBus is registered in onCreateView and
 * unregistered in onDestroyView; in between it delivers login results that replay the pending
 * share or vote, and share results that report the share to the server.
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
import androidx.recyclerview.widget.OrientationHelper;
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

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * _mActivity, start and ToastUtil come from the superclass chain; the bound view fields are set
 * only after onCreateView has bound them, and network callbacks may arrive after the view is gone,
 * which is why the list callbacks test refreshLayout for null.
 */
public class TeacherEvaluatioFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_save)
    ImageView img_save;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ll_list_vote)
    LinearLayout ll_list_vote;
    @BindView(R.id.recycler_view_vote)
    RecyclerView recycler_view_vote;
    @BindView(R.id.ll_list_rank)
    LinearLayout ll_list_rank;
    @BindView(R.id.recycler_view_rank)
    RecyclerView recycler_view_rank;
    @BindView(R.id.tv_teacher_deadline)
    TextView tv_teacher_deadline;//截至日期
    @BindView(R.id.tv_teacher_day_01)
    TextView tv_teacher_day_01;//剩余天数-十位
    @BindView(R.id.tv_teacher_day_02)
    TextView tv_teacher_day_02;//剩余天数-个位
    @BindView(R.id.tv_teacher_vote_num)
    TextView tv_teacher_vote_num;//活动投票数
    @BindView(R.id.ll_vote_bg)
    LinearLayout ll_vote_bg;

    private SupportFragment[] mFragments = new SupportFragment[2];

    /**
     * Selected tab index: 0 is the vote grid, 1 is the ranking grid. Refresh and load-more read it
     * to decide which list to fetch, and the tab listener writes it before it may call
     * startRefresh.
     */
    private int mCurrentPosition = 0;//顶部tab标签选中
    /**
     * Page number sent with the vote list request, starting at 1. A refresh resets it to 1, a
     * load-more raises it before the request, and a failed load-more lowers it again, so after
     * pages 1 and 2 a failing request for page 3 leaves it at 2.
     */
    private int mPositionOneIndex = 1;//视频投票分页
    /**
     * Ranking page number, reset and raised like the vote one, though getRankingLists sends no
     * page parameter and load-more is turned off whenever the ranking tab is selected.
     */
    private int mPositionTwoIndex = 1;//视频排分页

    /**
     * True when the latest vote list request came from a pull-to-refresh, false for a load-more.
     * The response callback reads it to pick finishRefreshing or finishLoadmore and to replace
     * rather than append the list, so it describes whichever request was started last. The next
     * flag plays the same role for the ranking requests.
     */
    private boolean mIsPositionOneRefresh;//视频投票刷新
    private boolean mIsPositionTwoRefresh;//视频排刷新

    /**
     * Both adapters are built over the two lists below and are also read by votePlus, which edits
     * items in place and redraws single rows.
     */
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mVoteAdapter;
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mRankAdapter;

    /**
     * Backing lists handed to the adapters: a refresh clears and refills them, load-more appends
     * through addMoreData, and the tab listener reads their sizes to decide whether to enable
     * load-more or start a first refresh.
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mRankLists = new ArrayList<>();
    private List<TeacherEvalu.TeacherEvaluInfo> mVoteLists = new ArrayList<>();

    public static TeacherEvaluatioFragment newInstance() {
        return new TeacherEvaluatioFragment();
    }

    /**
     * Request value passed to the login and bind check and compared in refreshUrl, so only login
     * results carrying this value replay the pending action.
     */
    private int mToLoginAndBind = 50090;
    /**
     * Index stored in MyApplication before a share; wxShareRefresh calls shareSuccess only for a
     * WxShareType event with the same index.
     */
    private int mToShareIndex = 50091;
    /**
     * Tells refreshUrl which action to replay after login: share() sets 0 and vote() sets 1 before
     * their login checks.
     */
    private int mToLoginAndBindType = 0;//0分享 1投票

    //投票相关
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;//投票模型

    private int mVotePosition;//点击投票要执行的 列表位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation, container, false);
        // Binding comes first so the fields are set before any listener runs. The EventBus
        // registration that follows is undone in onDestroyView, giving one registration per
        // created view; EventBus throws when the same object is registered twice.
        ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters: the adapters must exist before initRefresh, because its startRefresh call
        // triggers onRefresh, whose callbacks fill mVoteLists and call mVoteAdapter.setData. The
        // vote grid is shown and the ranking grid hidden to match tab 0.
        initAppbar();
        initView();
        ll_list_vote.setVisibility(View.VISIBLE);
        ll_list_rank.setVisibility(View.GONE);
        initVoteAdapter();
        initRankAdapter();
        initRefresh();

    }

    private void initAppbar() {
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it is
                // scrolled up, so pull-to-refresh works only with the bar fully open; otherwise a
                // downward drag brings the bar back instead of starting a refresh. Overscroll
                // stays off in both cases.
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

    private void initRefresh() {
        // The refresh header floats over the content. Load-more starts disabled and is turned on
        // only once the vote list holds a full page of 10. The target starts as the vote grid
        // because tab 0 is shown first.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(60);
        refreshLayout.setTargetView(recycler_view_vote);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(TeacherEvaluatioFragment.this.refreshLayout);
                // A refresh on either tab also reloads the activity summary, then resets the
                // current tab's page to 1 and marks the request as a refresh before fetching.
                getActionCurrentInfo();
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
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(TeacherEvaluatioFragment.this.refreshLayout);
                // Load-more raises the page before fetching, and the vote callback lowers it again
                // on failure. The ranking branch runs only if load-more is enabled while tab 1 is
                // selected.
                if (mCurrentPosition == 0) {
                    mIsPositionOneRefresh = false;
                    ++mPositionOneIndex;
                    getVoteLists();

                } else {
                    ++mPositionTwoIndex;
                    mIsPositionTwoRefresh = false;
                    getRankingLists();
                }
            }
        });
        // Starts the first load: the layout calls onRefresh above, which fetches the summary and
        // page 1 of the vote list.
        refreshLayout.startRefresh();
    }

    /**
     * Two-column vertical grid with 10dp spacing. Each row binds avatar, name, vote count, school,
     * cover image and title, and the vote button is registered as a child click target.
     */
    private void initVoteAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, OrientationHelper.VERTICAL, false);
        recycler_view_vote.setLayoutManager(gridLayoutManager);
        recycler_view_vote.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        (mVoteAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_vote, R.layout.adapter_teacher_evalution_vote_item) {

            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Without this registration, taps on the vote button would not reach
                // onItemChildClick below.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            // The avatar loads circle-cropped with a default avatar on error, and the cover falls
            // back to a default teacher background. The getter values go straight to setText.
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo item) {
                Glide.with(_mActivity)
                        .load(item.getTeacherImg())// 加载图片
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)// 加载失败显示的图片
                        .into(helper.getImageView(R.id.iv_vote_avatar)); // 填充到ImageView上

                helper.setText(R.id.tv_vote_name, item.getTeacherName());
                //投票次数
                helper.setText(R.id.tv_vote_count, item.getVoteCount());

                helper.setText(R.id.tv_vote_school, item.getSchoolName());

                Glide.with(_mActivity)
                        .load(item.getVideoImg())// 加载图片
                        .error(R.mipmap.default_bg_teacher_evalution)// 加载失败显示的图片
                        .into(helper.getImageView(R.id.iv_vote_show)); // 填充到ImageView上

                helper.setText(R.id.tv_vote_show_desc, item.getName());



            }
        }).setData(mVoteLists);
        recycler_view_vote.setHasFixedSize(true);
        recycler_view_vote.setAdapter(mVoteAdapter);
        //条目点击
        mVoteAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Row taps open the detail screen for the tapped item's id, read from the
                // adapter's current data so the position matches the list on screen.
                start(TeacherEvaluatioDetailFragment.newInstance(mVoteAdapter.getItem(position).getId()));
            }
        });

        mVoteAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The item and position are stored before the id check. vote(), the dialog and the
                // vote request all read mVoteMode later, including the VotePlus id when the
                // response arrives, so they act on the item of the most recent child click.
                mVoteMode = mVoteAdapter.getItem(position);
                mVotePosition = position;
                if (childView.getId() == R.id.tv_vote_vote) {
                    vote();
                }
            }
        });
    }

    /**
     * Same grid as the vote list, without a vote button, plus a serial number and a place marker
     * on each row.
     */
    private void initRankAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, OrientationHelper.VERTICAL, false);
        recycler_view_rank.setLayoutManager(gridLayoutManager);
        recycler_view_rank.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        (mRankAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_rank, R.layout.adapter_teacher_evalution_rank_item) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo item) {
                Glide.with(_mActivity)
                        .load(item.getTeacherImg())// 加载图片
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)// 加载失败显示的图片
                        .into(helper.getImageView(R.id.iv_rank_avatar)); // 填充到ImageView上

                helper.setText(R.id.tv_rank_name, item.getTeacherName());
                //投票次数
                helper.setText(R.id.tv_rank_vote_count, item.getVoteCount());

                helper.setText(R.id.tv_rank_serial_number, item.getNumber());

                Glide.with(_mActivity)
                        .load(item.getVideoImg())// 加载图片
                        .error(R.mipmap.default_bg_teacher_evalution)// 加载失败显示的图片
                        .into(helper.getImageView(R.id.iv_rank_show)); // 填充到ImageView上

                helper.setText(R.id.tv_rank_show_desc, item.getName());

                // Rows at positions 0, 1 and 2 show a medal image and hide the text place. Every
                // other row hides the image and shows position + 1, so position 3 shows "4". Each
                // branch sets both visibilities because rows are recycled between positions.
                if (position == 0) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.icon_rank_01)// 加载图片
                            .into(helper.getImageView(R.id.iv_rank_first)); // 填充到ImageView上
                } else if (position == 1) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.icon_rank_02)// 加载图片
                            .into(helper.getImageView(R.id.iv_rank_first)); // 填充到ImageView上
                } else if (position == 2) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity)
                            .load(R.mipmap.icon_rank_03)// 加载图片
                            .into(helper.getImageView(R.id.iv_rank_first)); // 填充到ImageView上
                } else {
                    helper.setVisibility(R.id.iv_rank_first, View.GONE);
                    helper.setVisibility(R.id.tv_rank_other, View.VISIBLE);
                    helper.setText(R.id.tv_rank_other, "" + (position + 1));

                }
            }
        }).setData(mRankLists);
        recycler_view_rank.setHasFixedSize(true);
        recycler_view_rank.setAdapter(mRankAdapter);
        //条目点击
        mRankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                start(TeacherEvaluatioDetailFragment.newInstance(mRankAdapter.getItem(position).getId()));
            }
        });
    }

    private void initView() {
        // Turns the save button slot into a share button and adds the two tabs. The listener is
        // set after both tabs are added, so the automatic selection of the first tab does not fire
        // it.
        img_save.setImageResource(R.mipmap.icon_share);
        img_save.setVisibility(View.VISIBLE);
        tv_title.setText("360教学视频评比");
        tab_layout.addTab(tab_layout.newTab().setText("视频投票"));
        tab_layout.addTab(tab_layout.newTab().setText("视频榜"));

        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mCurrentPosition is written first because startRefresh below leads to onRefresh,
                // which reads it to choose the list.
                mCurrentPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    ll_list_vote.setVisibility(View.VISIBLE);
                    ll_list_rank.setVisibility(View.GONE);
                    refreshLayout.setTargetView(recycler_view_vote);
                    // Load-more is enabled only when the vote list holds at least one full page of
                    // 10 (for example 10 or 20 items, but not 7), and an empty list starts its
                    // first load.
                    if (mVoteLists.size() >= 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    if (mVoteLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                } else {
                    ll_list_vote.setVisibility(View.GONE);
                    ll_list_rank.setVisibility(View.VISIBLE);
                    refreshLayout.setTargetView(recycler_view_rank);
                    // Selecting the ranking tab turns load-more off, and its first selection with
                    // an empty list starts a refresh that fetches the ranking.
                    refreshLayout.setEnableLoadmore(false);
                    //首次刷新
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

    @OnClick({R.id.fl_close, R.id.fl_save, R.id.ll_teacher_search, R.id.tv_teacher_vote_rule})
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            //关闭
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            //分享
            case R.id.fl_save:
                share();
                break;
            case R.id.tv_teacher_vote_rule:
                // Opens the rules page in CircledoingActivity with its title.
                CircledoingActivity.newIntance(_mActivity, "https://ad.vote-app.example/act/360Teacher/voRule.html", "投票规则", "");
                break;
            //搜索
            case R.id.ll_teacher_search:
                start(TeacherEvaluatioSearchFragment.newInstance());
                break;
            default:
                break;
        }
    }

    //分享
    private void share() {
        // Type 0 is recorded before the check so that, if the user has to log in first, refreshUrl
        // calls share() again. When the check passes, only the share index is stored, for the
        // later share result event.
        mToLoginAndBindType = 0;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)) {
            Bundle bundle = new Bundle();
            MyApplication.setOtherIndex(mToShareIndex);

        }
    }

    //投票
    private void vote() {
        // Type 1 is recorded so that a completed login replays the vote. Once logged in,
        // actionBeforeVote checks the remaining votes before anything is cast.
        mToLoginAndBindType = 1;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)) {
            //判断有没余券
            actionBeforeVote();

        }
    }

    //获取投票列表的数据
    private void getVoteLists() {
        // Requests page mPositionOneIndex with size 10, the same size behind the 10-item
        // thresholds that enable load-more. The tag given to the task is the one onDestroyView
        // cancels.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getCourseList");
        Uri.Builder builder = uriBase.buildUpon();
        builder.appendQueryParameter("page", mPositionOneIndex + "");
        builder.appendQueryParameter("size", 10 + "");
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> voteTask = new TaskHelper<>();

        voteTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getVoteLists", 1, TeacherEvalu.class));

        voteTask.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu result, String extra) {
                // The refresh or load-more animation is ended before the result is examined,
                // chosen by mIsPositionOneRefresh. refreshLayout is tested for null in case the
                // view is gone.
                if (refreshLayout != null) {
                    if (mIsPositionOneRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        // A failed load-more gives back its page number so the next attempt asks
                        // for the same page. A failed refresh leaves the list unchanged and the
                        // page at 1.
                        if (!mIsPositionOneRefresh) --mPositionOneIndex;
                        break;
                    case SUCESS:
                        if (refreshLayout == null) return;
                        // A refresh with data replaces the list and enables load-more only for a
                        // full page. A load-more with data appends and keeps load-more on whatever
                        // the count: pages of 10, 10 and 4 leave it on, and the next empty page
                        // turns it off.
                        if (result != null && result.data != null && result.data.size() > 0) {
                            if (mIsPositionOneRefresh) {
                                mVoteLists.clear();
                                mVoteLists.addAll(result.getData());
                                mVoteAdapter.setData(mVoteLists);
                                if (mVoteLists.size() >= 10) {
                                    refreshLayout.setEnableLoadmore(true);
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                            } else {
                                mVoteAdapter.addMoreData(result.getData());
                                refreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty refresh empties the grid; an empty load-more only stops
                            // further load-more.
                            if (mIsPositionOneRefresh) {
                                mVoteLists.clear();
                                mVoteAdapter.setData(mVoteLists);
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }
        });
        voteTask.execute();
    }

    //获取排行榜的数据
    private void getRankingLists() {
        // Requests the ranking without any page or size parameter, so a refresh replaces the whole
        // ranking grid with whatever the server returns.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getHomeCourseRankList");
        Uri.Builder builder = uriBase.buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> voteTask = new TaskHelper<>();

        voteTask.setTask(new JoneBaseRequestTask(_mActivity, builder, "getRankingLists", 1, TeacherEvalu.class));

        voteTask.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu result, String extra) {
                if (refreshLayout != null) {
                    if (mIsPositionTwoRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                // Failures only end the animation; the list and page number stay as they were.
                switch (code) {
                    case EXCEPTION:
                        break;
                    case FAIL:
                        break;
                    case SUCESS:
                        if (refreshLayout == null) return;
                        // Non-empty data replaces the ranking on refresh and appends on load-more.
                        // An empty refresh clears it, and an empty load-more changes nothing.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            if (mIsPositionTwoRefresh) {
                                mRankLists.clear();
                                mRankLists.addAll(result.getData());
                                mRankAdapter.setData(mRankLists);
                            } else {
                                mRankAdapter.addMoreData(result.getData());
                            }
                        } else {
                            if (mIsPositionTwoRefresh) {
                                mRankLists.clear();
                                mRankAdapter.setData(mRankLists);
                            }
                        }
                        break;
                }
            }
        });
        voteTask.execute();
    }


    //获取是否有余券
    private void actionBeforeVote() {
        // Asks the server how many votes the current user has left before voting. Cancelling the
        // loading dialog also cancels the request by its tag; otherwise the dialog closes when the
        // response arrives.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getSurplusVotes");
        Uri.Builder builder = uriBase.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> surplusVotesTaskHelper = new TaskHelper<>();

        surplusVotesTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionBeforeVote", 0, SurplusVotes.class));

        surplusVotesTaskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });

            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // A non-zero result code shows the server's message and stops; a null
                        // result or null data ends silently.
                        if (result.code != 0) {
                            ToastUtil(result.msg);
                            return;
                        }
                        if (result.data == null) {
                            return;
                        }

                        // freeVotes of 1 opens the vote dialog, and more than 1 votes at once.
                        // With freeVotes of 0 or less, surplusCoin of 0 or 1 opens the dialog and
                        // any other value votes at once. So freeVotes 3 votes directly, freeVotes
                        // 0 with surplusCoin 1 opens the dialog, and freeVotes 0 with surplusCoin
                        // 5 votes directly.
                        if (result.data.freeVotes == 1) {
                            showVoteDialog();
                        } else if (result.data.freeVotes > 1) {
                            actionToVote();
                        } else {
                            if (result.data.surplusCoin == 1 || result.data.surplusCoin == 0) {
                                showVoteDialog();
                            } else {
                                actionToVote();
                            }
                        }
                        break;
                }
            }
        });
        surplusVotesTaskHelper.execute();
    }

    /**
     * Hands the stored item's teacher id, teacher name and course id to the vote dialog; mVoteMode
     * must already have been set by a vote button click.
     */
    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", mVoteMode.getTeacherInfoId());
        bundle.putString("teacherName", mVoteMode.getTeacherName());
        bundle.putString("courseId", mVoteMode.getId());
        TeacherEvaluatioVoteDialogFragment dialog = TeacherEvaluatioVoteDialogFragment.newInstance(bundle);
        dialog.show(getFragmentManager(), "TeacherEvaluatioVoteDialogFragment");
    }

    private void actionToVote() {
        // Casts a vote for the stored item, sending the user id, teacher id and course id. Like
        // the surplus query, it shows a cancellable loading dialog tied to its tag.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/videoVote");
        Uri.Builder builder = uriBase.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> surplusVotesTaskHelper = new TaskHelper<>();

        surplusVotesTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "actionToVote", 1, SurplusVotes.class));

        surplusVotesTaskHelper.setCallback(new Callback<SurplusVotes, String>() {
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
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // The server message is shown for every answered request. Only code 0
                        // posts VotePlus with type 0 and the course id, which votePlus here turns
                        // into a +1 on the matching rows.
                        ToastUtil(result.msg);
                        if (result.code == 0) {
                            //发送投票事件
                            EventBus.getDefault().post(new VotePlus(0, mVoteMode.getId()));
                        }
                        break;
                }
            }
        });
        surplusVotesTaskHelper.execute();
    }

    //活动当前
    private void getActionCurrentInfo() {
        // Loads the activity summary on every pull-to-refresh, on either tab; failures and
        // non-zero codes leave the header as it was.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/getAllVotes");
        Uri.Builder builder = uriBase.buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> surplusVotesTaskHelper = new TaskHelper<>();

        surplusVotesTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getActionCurrentInfo", 0, SurplusVotes.class));

        surplusVotesTaskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String extra) {
                switch (code) {
                    case EXCEPTION:
                        break;
                    case FAIL:
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if (result.code != 0) {
                            return;
                        }
                        if (result.data == null) {
                            return;
                        }
                        tv_teacher_deadline.setText(result.data.endDate);
                        // Days left are split into digits for the two boxes: the tens go to
                        // tv_teacher_day_01 and the units to tv_teacher_day_02. So 27 shows 2 and
                        // 7, 5 shows 0 and 5, and with 135 the first box shows 13.
                        int surplusDays = result.data.surplusDays;
                        int day1 = surplusDays % 10;
                        int day2 = surplusDays / 10;
                        tv_teacher_day_01.setText(day2 + "");
                        tv_teacher_day_02.setText(day1 + "");
                        // The total vote counter is shown only from 300 votes up and hidden below
                        // that.
                        if (result.data.allVoteCount >= 300) {
                            ll_vote_bg.setVisibility(View.VISIBLE);
                            tv_teacher_vote_num.setText(result.data.allVoteCount + "");
                        } else {
                            ll_vote_bg.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        surplusVotesTaskHelper.execute();
    }

    //分享成功
    private void shareSuccess() {
        // Reports a share to the server for the current user; it runs after a share result event
        // carrying the matching index.
        Uri uriBase = Uri.parse("https://c-appapi.vote-app.example/api/v1/vote/share");
        Uri.Builder builder = uriBase.buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> surplusVotesTaskHelper = new TaskHelper<>();

        surplusVotesTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "shareSuccess", 0, SurplusVotesShare.class));

        surplusVotesTaskHelper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String extra) {
                switch (code) {
                    case EXCEPTION:
                        break;
                    case FAIL:
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // The success toast appears only when the code is 0 and data is 1; other
                        // answers are silent.
                        if (result.code == 0 && result.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }
        });
        surplusVotesTaskHelper.execute();
    }

    //登录成功
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Handles login results posted on EventBus. Only the value this fragment passed to the
        // login check counts, and the action named by mToLoginAndBindType runs again, repeating
        // the login check before it proceeds.
        if (refreshUrl.getmValue() == mToLoginAndBind) {
            if (mToLoginAndBindType == 0) {
                share();
            } else if (mToLoginAndBindType == 1) {
                vote();
            }
        }
    }

    //微信——分享成功
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Share results carrying any other index are ignored here.
        if (wxShareType.getIndex() == mToShareIndex) {
            shareSuccess();
        }
    }

    //投票加 1
    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 events with a non-empty id are handled. The entry can sit in both grids, so
        // each adapter is searched for the first item with that id; its count is raised in place
        // and just that row is redrawn, while later items with the same id in the same list are
        // left alone.
        if (votePlus.getType() == 0) {
            String voteId = votePlus.getVoteId();
            if (TextUtils.isEmpty(voteId)) return;
            if (mVoteAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> data = mVoteAdapter.getData();
                if (data != null) {
                    for (int index = 0; index < data.size(); index++) {
                        TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = data.get(index);
                        if (TextUtils.equals(voteId, teacherEvaluInfo.getId())) {
                            teacherEvaluInfo.setVoteCountPlus();
                            mVoteAdapter.notifyItemChanged(index);
                            break;
                        }
                    }
                }
            }
            if (mRankAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> data = mRankAdapter.getData();
                if (data != null) {
                    for (int index = 0; index < data.size(); index++) {
                        TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = data.get(index);
                        if (TextUtils.equals(voteId, teacherEvaluInfo.getId())) {
                            teacherEvaluInfo.setVoteCountPlus();
                            mRankAdapter.notifyItemChanged(index);
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tag the tasks in this fragment were created with, then unregisters
        // from EventBus to balance the registration made in onCreateView.
        MyVolley.cancleQueue("getVoteLists");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("getRankingLists");
        MyVolley.cancleQueue("getActionCurrentInfo");
        MyVolley.cancleQueue("shareSuccess");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        //取消事件
        EventBus.getDefault().unregister(this);

    }
}
