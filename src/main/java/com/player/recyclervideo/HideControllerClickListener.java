/*
 * Click handler that, only when the video view is not playing, hides the controller's alpha and jd
 * layers, re-enables relC and allows vertical scrolling again. While playback runs, a click
 * changes nothing.
 */
package com.player.recyclervideo;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * <p>
 * 描述：alpha reclycle 隐藏
 * </p>
 */

@NBSInstrumented
class HideControllerClickListener implements View.OnClickListener {

    final TikTokActivity56 activity;

    HideControllerClickListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Reverses what ShowControllerClickListener sets, but only in the paused case.
        if (!activity.mIjkVideoView.isPlaying()) {
            activity.mTikTokController.getAlphaRel().setVisibility(View.GONE);
            activity.mTikTokController.getJdRel().setVisibility(View.GONE);
            activity.mTikTokController.getRelC().setEnabled(true);
            activity.layoutManager.setmCanVerticalScroll(true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
