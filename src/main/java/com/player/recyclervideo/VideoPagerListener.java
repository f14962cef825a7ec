/*
 * Connects paging events to the activity's single player. Initial layout plays mCurrentPosition, a
 * newly selected page starts playing and becomes current, and releasing the current page releases
 * the player.
 */
package com.player.recyclervideo;

import android.util.Log;

import com.player.recyclervideo.util.OnViewPagerListener;

/**
 * <p>
 * 描述：翻页监听，切换时播放当前条目
 * </p>
 */

class VideoPagerListener implements OnViewPagerListener {
    final TikTokActivity56 activity;

    VideoPagerListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }

    @Override
    public void onInitComplete() {
        //自动播放第一条

        Log.i("haha", "自动播放第一条 当前mVideoList.size()==" + activity.mVideoList.size());
        activity.startPlay(activity.mCurrentPosition);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Releasing a page other than the current one leaves playback running.
        if (activity.mCurrentPosition == position) {
            activity.mIjkVideoView.release();
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Reselecting the current page, for example 3 when mCurrentPosition is 3, does not restart
        // it.
        if (activity.mCurrentPosition == position) {
            return;
        }
        activity.startPlay(position);

        activity.mCurrentPosition = position;
    }
}
