package com.player.recyclervideo;

import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * <p>
 * 描述：播放/暂停切换
 * </p>
 */

@NBSInstrumented
class PlayPauseClickListener implements View.OnClickListener {

    final TikTokActivity56 activity;
    PlayPauseClickListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Toggles playback. A playing view is paused and the controller is set to paused; otherwise
        // playback resumes and the controller is not updated here.
        if (activity.mIjkVideoView.isPlaying()) {
            activity.mIjkVideoView.pause();
            activity.mTikTokController.setPlayState(IjkVideoView.STATE_PAUSED);
        } else {
            activity.mIjkVideoView.resume();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
