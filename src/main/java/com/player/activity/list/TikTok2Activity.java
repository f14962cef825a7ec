/*
 * A vertical player that shows one video per page. The video list and starting index arrive as
 * Intent extras; a RecyclerView with ViewPagerLayoutManager shows one page with its cover image
 * per entry; and a single IjkVideoView is moved into whichever page is selected. The layout
 * manager's callbacks drive playback: onInitComplete starts the first video, onPageSelected
 * switches to a new position, and onPageRelease releases the player when its page leaves.
 * mCurrentPosition records the playing page, and the activity lifecycle pauses, resumes and
 * releases the same player.
 */
package com.player.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.player.AutoDefaultResumeBean2;
import com.player.recyclervideo.adapter.TikTokOneVideoAdapter;
import com.player.recyclervideo.util.OnViewPagerListener;
import com.player.recyclervideo.view.TikTokController2;
import com.player.recyclervideo.view.ViewPagerLayoutManager;
import com.renmezo.youlan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频墙的 VerticalViewPager 方式: 上下翻页播放视频墙传来的整个列表 "mVideoListStr", 从点中的那条开始.
 */
public class TikTok2Activity extends AppCompatActivity {

    /**
     * This is the extra key for the starting position. The list itself is read under
     * "mVideoListStr", which start expects the caller's bundle to contain.
     */
    private static final String KEY_INDEX = "index";

    private IjkVideoView mIjkVideoView;
    private TikTokController2 mTikTokController;
    private RecyclerView mRecyclerView;
    private List<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> mVideoList = new ArrayList<>();
    private int mCurrentPosition;

    /**
     * putExtras copies the bundle first, so an "index" already inside it is overwritten by the
     * index argument.
     */
    public static void start(Context context, int index, Bundle bundle) {
        Intent intent = new Intent(context, TikTok2Activity.class);
        intent.putExtras(bundle);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok56);
        List<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> list =
                (List<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean>) getIntent().getSerializableExtra("mVideoListStr");
        // A missing list leaves mVideoList empty, and the bounds check in startPlay then turns
        // every play request into a no-op.
        if (list != null) {
            mVideoList.addAll(list);
        }
        // This defaults to 0 when no index was passed. It seeds both the initial scroll and the
        // first play from onInitComplete.
        mCurrentPosition = getIntent().getIntExtra(KEY_INDEX, 0);

        mIjkVideoView = new IjkVideoView(this);
        // Looping makes each video restart by itself, so only a page change or the lifecycle stops
        // playback.
        mIjkVideoView.setPlayerConfig(new PlayerConfig.Builder().setLooping().build());
        mTikTokController = new TikTokController2(this);
        mIjkVideoView.setVideoController(mTikTokController);
        // 点视频 暂停/继续
        mTikTokController.getRelC().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                } else {
                    mIjkVideoView.resume();
                }
            }
        });

        mRecyclerView = findViewById(R.id.rv);
        TikTokOneVideoAdapter<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean> adapter =
                new TikTokOneVideoAdapter<AutoDefaultResumeBean2.DataBean.CompanyVideoListBean>(mRecyclerView, R.layout.item_tik_tok56) {
                    @Override
                    public void fillItemData(BGAViewHolderHelper helper, int position, AutoDefaultResumeBean2.DataBean.CompanyVideoListBean model) {
                        // Each page binds only its cover image; the player is never created per
                        // item and is moved in by startPlay.
                        Glide.with(getApplication()).load(model.getCompanyVideoLogoPath()).placeholder(R.mipmap.bg_one_digital_job)
                                .error(R.mipmap.bg_one_digital_job).dontAnimate().into(helper.getImageView(R.id.thumb));
                    }
                };
        // With vertical orientation each full-height item becomes a page, and the layout manager
        // snaps one page at a time.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first attached page plays mCurrentPosition, which is still the starting
                // index read from the Intent at this point.
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that holds the player releases it; recycling any other page leaves
                // playback alone.
                if (mCurrentPosition == position) {
                    mIjkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Settling back on the same page after a partial drag is ignored, so the video
                // does not restart.
                if (mCurrentPosition == position) {
                    return;
                }
                // mCurrentPosition is updated after the switch, so from now on onPageRelease and
                // this check compare against the new page.
                startPlay(position);
                mCurrentPosition = position;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(mVideoList);
        // Jumps straight to the starting index, so the list opens on the tapped video rather than
        // at the top.
        layoutManager.scrollToPosition(mCurrentPosition);
    }

    /**
     * 把唯一的播放器移到这一页的容器里播放
     */
    private void startPlay(int position) {
        // Out-of-range positions do nothing, and so does every position when the list is empty.
        if (position < 0 || position >= mVideoList.size()) {
            return;
        }
        AutoDefaultResumeBean2.DataBean.CompanyVideoListBean video = mVideoList.get(position);
        // The layout manager reports a selection only when it has a single child, so child 0 is
        // the page being selected.
        FrameLayout playerContainer = mRecyclerView.getChildAt(0).findViewById(R.id.container);
        Glide.with(this).load(video.getCompanyVideoLogoPath()).placeholder(R.mipmap.bg_one_digital_job)
                .error(R.mipmap.bg_one_digital_job).dontAnimate().into(mTikTokController.getThumb());
        // A View can have only one parent, so the player is removed from its previous page's
        // container before it joins the new one; adding it while still attached would throw.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        playerContainer.addView(mIjkVideoView);
        Glide.with(getApplication()).load(video.getCompanyLogo()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).dontAnimate().into(mTikTokController.getXgImg2());
        mTikTokController.getTt1().setText(video.getCompanyName());
        mTikTokController.getTt2().setText(video.getCityName());
        // The URL is set before start, so each page switch plays that page's video from the
        // beginning.
        mIjkVideoView.setUrl(video.getCompanyVideoPath());
        mIjkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
        mIjkVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume pause and resume the one shared player, and onDestroy releases it
        // for good.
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
        mIjkVideoView.release();
    }
}
