/*
 * Shows a vertical feed of company videos, one page at a time, with a single shared IjkVideoView
 * that is moved into whichever page is selected, plus a panel listing that company's jobs. Pages
 * arrive one at a time: findBySearchData sends a request through the presenter, and each result
 * comes back through refreshJobsList, which appends a VideoBean to mVideoList. Reaching the bottom
 * of the list requests one more item. Loading first walks forward from the starting id with
 * mIndexCount, then, once the forward end is detected, walks backward with mIndexCountSave. Each
 * startPlay also requests a job list, and refreshJobList loads the result into the adapter shown
 * inside the controller.
 */
package com.player.recyclervideo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemChildTouchListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.UserBehaviorHabitsUtil;
import com.renmezo.youlan.util.UserUtils;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.player.newRecycler.newActivityTry.DemandSearchContract;
import com.player.newRecycler.newActivityTry.DemandSearchPresenter;
import com.player.newRecycler.newActivityTry.NewTryAutoDefaultResumeBean2;
import com.player.recyclervideo.adapter.JoneBaseAdapter56;
import com.player.recyclervideo.adapter.TikTokOneVideoAdapter;
import com.player.recyclervideo.bean.VideoBean;
import com.player.recyclervideo.util.OnViewPagerListener;
import com.player.recyclervideo.view.TikTokController2;
import com.player.recyclervideo.view.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of DemandSearchPresenter. Several contract callbacks have empty bodies, so
 * only refreshJobsList and refreshJobList change the screen.
 */
public class TikTokActivity56 extends BaseMvpActivity<DemandSearchPresenter> implements DemandSearchContract.View {
    private static final String TAG = "haha";
    /**
     * Controller attached to mIjkVideoView; it supplies the logo, titles, overlays and the job
     * RecyclerView that this activity fills and wires up.
     */
    TikTokController2 mTikTokController;
    IjkVideoView mIjkVideoView;
    RecyclerView mRecyclerView;
    ViewPagerLayoutManager layoutManager;
    List<VideoBean> mVideoList;
    /**
     * Adapter position of the page now playing; it starts at 0, which is the page onInitComplete
     * plays first.
     */
    int mCurrentPosition;
    private RecyclerView job_recyclerView;
    private JoneBaseAdapter56<JobDataModel.JobModel> mJobDataAdapter;
    private TikTokOneVideoAdapter tikTokAdapter;
    private LinearLayout allll;
    private TextView mStartTxt;
    private TextView mPauseTxt;
    /**
     * Id sent with forward requests (handTesttype 2); read from the "indexstr" extra and raised by
     * one each time the bottom is reached while loading forward.
     */
    int mIndexCount = 1;
    /**
     * Id sent with backward requests (handTesttype 1); starts at the same extra, drops by 3 when
     * loading turns backward, then by one for each bottom reached.
     */
    int mIndexCountSave = 1;
    /**
     * List size when the last bottom-triggered request was sent, so repeated onScrolled calls at
     * the same bottom send only one request; a drag sets it to -1 so the next bottom may ask again
     * even if the list did not grow.
     */
    private int mRequestedSize = 0;
    /**
     * Every DataBean received, in arrival order, including items that are not added to mVideoList.
     */
    private List<NewTryAutoDefaultResumeBean2.DataBean> listsOne = new ArrayList<>();
    private List<VideoBean> vdBList = new ArrayList<>();
    /**
     * mVideoList size recorded when a forward item with nextData "false" was appended; stays -1
     * until that happens.
     */
    private int size = -1;
    /**
     * Backward counterpart of size, keyed on preData "false"; starts at 0.
     */
    private int sizePre;
    /**
     * False while loading forward; set to true once the forward end is detected, and nothing in
     * this class sets it back.
     */
    boolean next2pre = false;
    private String indexstrnext = "false";
    List<JobDataModel.JobModel> mJobListData = new ArrayList<>();

    /**
     * Starts this screen with the given extras. initViewAndData reads the int "indexstr" and the
     * string "indexstrnext" from them, and Bundle.getInt returns 0 when "indexstr" is absent.
     */
    public static void newInstance(Context mContent, Bundle bundle) {
        Intent intent = new Intent(mContent, TikTokActivity56.class);
        intent.putExtras(bundle);
        mContent.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiktok56;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // Both counters start from the same id and diverge only once backward loading begins.
        mIndexCount = getIntent().getExtras().getInt("indexstr");
        mIndexCountSave = getIntent().getExtras().getInt("indexstr");
        indexstrnext = getIntent().getExtras().getString("indexstrnext");
        Log.d(TAG, "initViewAndData:进来了进来了迈着步伐进来了 mIndexCount" + mIndexCount);
    }

    @Override
    public void refreshJobsList(NewTryAutoDefaultResumeBean2.DataBean listItems) {
        listsOne.add(listItems);
        // Reads back the element just added, so dataBean is the same object as listItems and both
        // groups of values below are equal.
        NewTryAutoDefaultResumeBean2.DataBean dataBean = listsOne.get(listsOne.size() - 1);

        String cityName = listItems.getCityName();
        String companyVideoLogoPath = listItems.getCompanyVideoLogoPath();
        String companyVideoPath = listItems.getCompanyVideoPath();
        String companyId = listItems.getCompanyId();
        String id = listItems.getId();
        String nextData = listItems.getNextData();
        String preData = listItems.getPreData();
        String companyLogo = listItems.getCompanyLogo();

        String cityName2 = dataBean.getCityName();
        String companyVideoLogoPath2 = dataBean.getCompanyVideoLogoPath();
        String companyVideoPath2 = dataBean.getCompanyVideoPath();
        String companyId2 = dataBean.getCompanyId();
        String id2 = dataBean.getId();
        String nextData2 = dataBean.getNextData();
        String companyName2 = dataBean.getCompanyName();
        String companyLogo2 = dataBean.getCompanyLogo();
        Log.d(TAG, "refreshJobsList:listItems刷新出来的 " + cityName + "--" + companyVideoLogoPath + "--" + companyVideoPath
                + "--" + companyId + "--" + id + "---" + nextData);
        Log.d(TAG, "refreshJobsList:dataBean刷新出来的 " + cityName2 + "--" + companyVideoLogoPath2 + "--" + companyVideoPath2
                + "--" + companyId2 + "--" + id2 + "---" + nextData2);
        VideoBean videoBean = new VideoBean(cityName2, companyVideoLogoPath2, companyVideoPath2,
                companyId2, id2, nextData2, companyName2, companyLogo2);
        // This runs only while the list is still empty, so a page loaded later does not replace
        // the logo of the video being played.
        if (mVideoList.isEmpty()) {
            Glide.with(getApplication()).load(companyLogo).dontAnimate().into(mTikTokController.getXgImg2());
        }

        // In backward mode, preData "false" marks the far end. The first such item is appended and
        // its index is kept in sizePre. A later one that arrives while the list is still sizePre +
        // 1 long is dropped, and a toast is shown. preData must be non-null because equals is
        // called on it.
        if (next2pre) {
            if (preData.equals("false")&&sizePre + 1 == mVideoList.size()) {
                ToastUtil("到底了！");
            } else {
                if(preData.equals("false")) {
                    sizePre = mVideoList.size();
                }
                mVideoList.add(videoBean);
                tikTokAdapter.notifyDataSetChanged();
            }
        } else {
            // Forward mode mirrors this with nextData and size. For example, with 4 videos a
            // "false" item sets size to 4 and becomes the fifth. The next bottom request that
            // again returns "false" finds 4 + 1 == 5, so that item is dropped and loading turns
            // backward. Because size starts at -1, a first response with nextData "false" on an
            // empty list turns backward at once without adding anything.
            if (nextData.equals("false") && size + 1 == mVideoList.size()) {
                Log.d(TAG, "next 暂时没有更多数据" + "next2Pre---" + next2pre);
                next2pre = true;
                Log.d(TAG, "变更next2Pre为true---" + next2pre);
                // Backward loading starts 3 below the starting id. For example, a starting id of
                // 10 first asks for 7, and later bottoms ask for 6, then 5, and so on.
                mIndexCountSave -= 3;
                findBySearchData(1,mIndexCountSave);
            } else {
                // Records the index the end item is about to occupy, which the check above
                // compares against the list size on the next response.
                if(nextData.equals("false")) {
                    size = mVideoList.size();
                }
                mVideoList.add(videoBean);
                tikTokAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshJobList(JobDataModel dataModel) {
        JobDataModel.JobModel jobModel = dataModel.getData().get(0);
        String companyName = jobModel.getCompanyName();
        String cityText = jobModel.getCityText();
        mJobListData.clear();
        mJobListData.addAll(dataModel.getData());
        mJobDataAdapter.setData(mJobListData);
        mJobDataAdapter.notifyDataSetChanged();
        Log.d("kkios", "refreshJobList刷新到数据companyName: " + companyName + "--cityText:" + cityText);
        Log.d("kkios", "mJobListData.size()-----: " + mJobListData.size());
    }

    @Override
    public void toLogin() {

    }

    @Override
    public void stopLoadData() {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void stopResfrshAndLoadMore() {

    }

    /**
     * Builds the player, controller, pager and job list, and sends the first forward request using
     * the starting id in mIndexCount.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: oonCreateonCreateonCreatenCreate" + mIndexCount);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.str_tiktok);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_tiktok56);
        findBySearchData(2,mIndexCount);
        setStatusBarTransparent();
        // One player instance is shared by every page; startPlay detaches it from the old page's
        // container and adds it to the new one.
        mIjkVideoView = new IjkVideoView(this);
        // Looping keeps the current video repeating until another page is selected and startPlay
        // sets a new URL.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(playerConfig);
        mTikTokController = new TikTokController2(this);
        mIjkVideoView.setVideoController(mTikTokController);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(TikTokActivity56.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Tapping the video area toggles pause and resume. On pause, the state is also passed to
        // the controller so its play indicator matches.
        mTikTokController.getRelC().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    mTikTokController.setPlayState(IjkVideoView.STATE_PAUSED);
                } else {
                    mIjkVideoView.resume();
                }
            }
        });

        // Opens the job overlay. A playing video is paused first; both branches then show AlphaRel
        // and JdRel, disable the tap-to-pause area, and lock vertical paging so the overlay cannot
        // be scrolled away.
        mTikTokController.getReXC().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    mTikTokController.setPlayState(IjkVideoView.STATE_PAUSED);
                    mTikTokController.getAlphaRel().setVisibility(View.VISIBLE);
                    mTikTokController.getJdRel().setVisibility(View.VISIBLE);
                    mTikTokController.getRelC().setEnabled(false);
                    layoutManager.setmCanVerticalScroll(false);
                    Log.d(TAG, "show" + mIjkVideoView.isPlaying());
                } else {
                    mTikTokController.getAlphaRel().setVisibility(View.VISIBLE);
                    mTikTokController.getJdRel().setVisibility(View.VISIBLE);
                    mTikTokController.getRelC().setEnabled(false);
                    layoutManager.setmCanVerticalScroll(false);
                    Log.d(TAG, "hide" + mIjkVideoView.isPlaying());
                }
            }
        });
        // Closes the overlay and unlocks paging, but only while the video is not playing.
        mTikTokController.getXxImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIjkVideoView.isPlaying()) {
                    mTikTokController.getAlphaRel().setVisibility(View.GONE);
                    mTikTokController.getJdRel().setVisibility(View.GONE);
                    mTikTokController.getRelC().setEnabled(true);
                    layoutManager.setmCanVerticalScroll(true);
                }
            }
        });

        // Tapping the dim area closes the overlay and restores paging, whatever the play state.
        mTikTokController.getAlphaOneRel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIjkVideoView.isPlaying()) {
                    mTikTokController.getAlphaRel().setVisibility(View.GONE);
                    mTikTokController.getJdRel().setVisibility(View.GONE);
                    mTikTokController.getRelC().setEnabled(true);
                    layoutManager.setmCanVerticalScroll(true);
                } else {
                    mTikTokController.getAlphaRel().setVisibility(View.GONE);
                    mTikTokController.getJdRel().setVisibility(View.GONE);
                    mTikTokController.getRelC().setEnabled(true);
                    layoutManager.setmCanVerticalScroll(true);
                }
            }
        });

        mRecyclerView = findViewById(R.id.rv);
        // The job list lives inside the controller, so it is fetched here, after the controller is
        // created and before initJobAdapter binds an adapter to it.
        job_recyclerView = mTikTokController.getJob_recyclerView();
        initJobAdapter();
        allll = findViewById(R.id.allll);
        // refreshJobsList appends to this list and then notifies tikTokAdapter, which is handed
        // the list below.
        mVideoList = new ArrayList<>();
        tikTokAdapter = new TikTokOneVideoAdapter<VideoBean>(mRecyclerView, R.layout.item_tik_tok56) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VideoBean model) {
                Log.d("adapter", "onBindViewHolder: " + model.getLike());
                Glide.with(getApplication()).load(model.getThumb()).placeholder(R.mipmap.bg_one_digital_job).error(R.mipmap.bg_one_digital_job).dontAnimate().into(helper.getImageView(R.id.thumb));
            }

            @Override
            public void setOnRVItemChildTouchListener(BGAOnRVItemChildTouchListener onRVItemChildTouchListener) {
                super.setOnRVItemChildTouchListener(onRVItemChildTouchListener);
                // Shows a toast each time a child-touch listener is set on this adapter.
                Toast.makeText(mContext, "touch", Toast.LENGTH_SHORT).show();
            }
        };
        tikTokAdapter.setData(mVideoList);
        // The pager layout manager exposes setmCanVerticalScroll, which the overlay handlers use
        // to lock and unlock paging.
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(tikTokAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mRequestedSize = -1;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Re-applies the paging lock on every scroll event based on the overlay's
                // visibility, so an open overlay keeps both paging and the tap area disabled.
                if (mTikTokController.getAlphaRel().getVisibility() == View.VISIBLE) {
                    layoutManager.setmCanVerticalScroll(false);
                    mTikTokController.getRelC().setEnabled(false);
                } else {
                    layoutManager.setmCanVerticalScroll(true);
                    mTikTokController.getRelC().setEnabled(true);
                }

                // 滑动到底部时加载下一条数据
                if (!mRecyclerView.canScrollVertically(1) && mVideoList.size() != mRequestedSize) {
                    mRequestedSize = mVideoList.size();
                    Log.i(TAG, "滑动到底部");
                    // Backward mode lowers mIndexCountSave and sends handTesttype 1; forward mode
                    // raises mIndexCount and sends handTesttype 2.
                    if (next2pre) {
                        mIndexCountSave--;
                        Log.i(TAG, "--减减减减减减");
                        findBySearchData(1,mIndexCountSave);
                    } else {
                        mIndexCount++;
                        Log.i(TAG, "++加加加加加加");
                        findBySearchData(2,mIndexCount);
                    }
                }
                if (!mRecyclerView.canScrollVertically(-1)) {
                    Log.i(TAG, "滑动到顶部");
                }
            }
        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.i(TAG, "自动播放第一条 当前mVideoList.size()==" + mVideoList.size());
                // Plays the page at mCurrentPosition (0 at first). startPlay reads
                // mVideoList.get(position), so the list must already hold that page.
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Frees the player only when the page being released is the one playing, so
                // releasing a neighbouring page leaves playback alone.
                if (mCurrentPosition == position) mIjkVideoView.release();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already playing does nothing; otherwise playback
                // moves to the new page and the position is recorded.
                if (mCurrentPosition == position) return;
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        LinearLayoutManager jobLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        job_recyclerView.setLayoutManager(jobLayoutManager);
        job_recyclerView.setAdapter(mJobDataAdapter);
    }

    /**
     * Creates the job-row adapter and its click handler for the controller's job list;
     * job_recyclerView must already be set, because the adapter is built on it.
     */
    private void initJobAdapter() {
        (mJobDataAdapter = new JoneBaseAdapter56<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel jobModel) {
                Log.d("kkios", "mJobDataAdaptermJobDataAdaptermJobDataAdaptermJobDataAdapter: ");
                // Shows the hot badge only when isHot is exactly "1".
                if (TextUtils.equals(jobModel.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                // slanted_tv_hot is hidden in both cases; only img_fullday follows the
                // weekly-salary flag.
                if (TextUtils.equals(jobModel.getIsWeekSalary(), "1")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                // 薪酬
                if (TextUtils.isEmpty(jobModel.getTotalsalaryStr())) {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_money, jobModel.getTotalsalaryStr());
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                }
                // 悬赏金额
                if (TextUtils.isEmpty(jobModel.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, jobModel.getRewardPrice() + "元");
                }
                // 优先显示区县，否则显示城市
                String jobCityInfo = "";
                if (TextUtils.isEmpty(jobModel.getCountyText())) {
                    if (!TextUtils.isEmpty(jobModel.getCityText())) {
                        jobCityInfo += jobModel.getCityText();
                    }
                } else {
                    jobCityInfo += jobModel.getCountyText();
                }
                helper.setText(R.id.tv_focus, jobCityInfo);
                //标签处理 jobLabel
                if (TextUtils.isEmpty(jobModel.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    //,号分割处理字符串
                    if (jobModel.getJobLabel().contains(",")) {
                        String str[] = jobModel.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_label01).setVisibility(str.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, str.length >= 1 ? str[0] : "");
                        helper.getView(R.id.tv_label02).setVisibility(str.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, str.length >= 2 ? str[1] : "");
                        helper.getView(R.id.tv_label03).setVisibility(str.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, str.length >= 3 ? str[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, jobModel.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                helper.setText(R.id.tv_company_name, jobModel.getTitle());
                if (TextUtils.isEmpty(jobModel.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, jobModel.getCompanyName());
                }
                if (TextUtils.isEmpty(jobModel.getAgeStr())) {
                    helper.setText(R.id.tv_age_range_detail, "");
                } else {
                    helper.setText(R.id.tv_age_range_detail, "年龄 | " + jobModel.getAgeStr());
                }

                Glide.with(getApplicationContext())
                        .load(jobModel.getCompanyLogo())
                        .placeholder(R.mipmap.item_job_placeholder_img)
                        .error(R.mipmap.item_job_placeholder_img)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.img_logo));
                Log.d("kkios", "companyName: " + jobModel.getCompanyName() + "--cityText:" + jobModel.getCityText());
            }
        }).setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores negative positions, such as RecyclerView's NO_POSITION of -1.
                if (position < 0) {
                    return;
                }

                // Skips clicks that arrive too soon after the previous one, so a double tap opens
                // only one detail page.
                if (!CommonUtils.isFastDoubleClick()) {//多次快速点击跳转页面解决
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mJobDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mJobDataAdapter.getData().get(position).getBranchId());

                    bundle.putString("fromWhere", "HomePage");
                    // The detail screen is opened with the Application context rather than this
                    // activity.
                    PlatformForFragmentActivity.newInstance(TikTokActivity56.this.getApplication(), bundle);
                }
            }
        });
        mJobDataAdapter.setData(mJobListData);
    }

    /**
     * Moves the shared player into the page at position and starts its video. Before that, it
     * fills the controller's thumbnail, logo and titles and requests that company's job list.
     * Child 0 of the RecyclerView is used as the page's view rather than a view looked up by
     * position.
     */
    void startPlay(int position) {
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout playerContainer = itemView.findViewById(R.id.container);
        Glide.with(this)
                .load(mVideoList.get(position).getThumb())
                .placeholder(R.mipmap.bg_one_digital_job)
                .error(R.mipmap.bg_one_digital_job)
                .dontAnimate()
                .into(mTikTokController.getThumb());

        // A View can have only one parent, and addView throws IllegalStateException if the player
        // is still attached to the previous page's container.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        playerContainer.addView(mIjkVideoView);
        Log.d("haha", "startPlay: " + position + "----自动播放的第一条的视频地址-" + mVideoList.get(position).getUrl());
        Log.d("haha", "startPlay: " + position + "----公司名字-" + mVideoList.get(position).getCompanyName());

        Glide.with(getApplication()).load(mVideoList.get(position).getCompanyLogo()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).dontAnimate().into(mTikTokController.getXgImg2());
        mTikTokController.getTt1().setText(mVideoList.get(position).getCompanyName());
        mTikTokController.getTt2().setText(mVideoList.get(position).getTitle());
        // The like value is parsed with Integer.parseInt, so it must be a decimal integer or a
        // NumberFormatException is thrown. The parsed number is sent as company_id in the job
        // request.
        int like = Integer.parseInt(mVideoList.get(position).getLike());
        getJobList2(like);
        mIjkVideoView.setUrl(mVideoList.get(position).getUrl());
        mIjkVideoView.setScreenScale(5);
        mIjkVideoView.start();
    }

    /**
     * Set status bar transparent.
     */
    private void setStatusBarTransparent() {
        // Applies only on API 21 and above, where window insets listeners and setStatusBarColor
        // are available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Lets the view handle the insets normally, then returns them with the top
                    // inset set to 0. The layout therefore extends under the status bar, while the
                    // left, right and bottom insets are kept.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Asks the framework to dispatch insets again so the listener takes effect on the
            // current layout.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the screen is not in the foreground; onResume resumes the same
        // player.
        mIjkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIjkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the screen is destroyed.
        mIjkVideoView.release();
    }

    /**
     * Sends one search request through mPresenter. handTesttype 2 is used for forward loading and
     * 1 for backward loading, and id is the counter for that direction. The token comes from
     * shared preferences and client_id from the device.
     */
    void findBySearchData(int handTesttype, int indexCount) {
        Log.d("leoinitData", "setVideoListParames:");
        Log.d("DemandSearch2", "index:-------------- " + indexCount);
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(this, "token"));
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("handTesttype", handTesttype + "");
        params.put("id", indexCount + "");
        mPresenter.findBySearchData(params);
    }

    /**
     * Builds the same request as findBySearchData but sends it through getPresenter(), which
     * constructs a new DemandSearchPresenter on each call instead of using mPresenter.
     */
    private void findBySearchData2(int handTesttype, int indexCount) {
        Log.d("leoinitData", "setVideoListParames:");
        Log.d("DemandSearch2", "index:-------------- " + indexCount);
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(this, "token"));
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("handTesttype", handTesttype + "");
        params.put("id", indexCount + "");
        getPresenter().findBySearchData(params);
    }

    /**
     * Requests the job list shown in the overlay. startPlay passes the parsed like value here as
     * companyId.
     */
    private void getJobList2(int companyId) {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("token", AbSharedUtil.getString(this, "token"));
        params.put("client_id", UserUtils.getDeviceIds(this));
        params.put("company_id", companyId + "");
        mPresenter.getJobList(params);
    }

    @Override
    protected DemandSearchPresenter getPresenter() {
        return new DemandSearchPresenter(mContext, this);
    }
}
