/*
 * Click handler that puts the screen into its overlay state. If the video is playing, it pauses it
 * and marks the controller paused; in either case it then shows the alpha and jd layers, disables
 * relC and blocks vertical scrolling. The overlay steps are the same in both branches, and only
 * the pause differs. ResetControllerClickListener undoes the overlay steps.
 */
package com.player.recyclervideo;

import android.util.Log;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * <p>
 * 描述：alpha reclycle 显示
 * </p>
 */

@NBSInstrumented
class ShowControllerClickListener implements View.OnClickListener {

    final TikTokActivity56 activity;
    ShowControllerClickListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (activity.mIjkVideoView.isPlaying()) {
            activity.mIjkVideoView.pause();
            // Setting the paused state right after pause keeps the controller's play state in line
            // with the video view.
            activity.mTikTokController.setPlayState(IjkVideoView.STATE_PAUSED);

            activity.mTikTokController.getAlphaRel().setVisibility(View.VISIBLE);
            activity.mTikTokController.getJdRel().setVisibility(View.VISIBLE);
            activity.mTikTokController.getRelC().setEnabled(false);
            // VideoScrollListener reapplies this same lock on each scroll event while the alpha
            // layer stays visible.
            activity.layoutManager.setmCanVerticalScroll(false);
            Log.d("haha","show"+activity.mIjkVideoView.isPlaying());
            //暂停状态 背景交给滑动 所以 禁止滑动 禁止双击 显示背景
        } else {
            activity.mTikTokController.getAlphaRel().setVisibility(View.VISIBLE);
            activity.mTikTokController.getJdRel().setVisibility(View.VISIBLE);
            activity.mTikTokController.getRelC().setEnabled(false);
            activity.layoutManager.setmCanVerticalScroll(false);
            Log.d("haha","hide"+activity.mIjkVideoView.isPlaying());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
