/*
 * Click handler that restores the normal state: it hides the controller's alpha and jd layers,
 * re-enables relC and turns vertical scrolling back on, leaving playback as it is.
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
class ResetControllerClickListener implements View.OnClickListener {
    final TikTokActivity56 activity;

    ResetControllerClickListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit calls bracket the handler; no branch returns early, so each enter is
        // matched by an exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both branches run the same four steps, so the result is identical whether or not the
        // video is playing.
        if (activity.mIjkVideoView.isPlaying()) {

            activity.mTikTokController.getAlphaRel().setVisibility(View.GONE);
            activity.mTikTokController.getJdRel().setVisibility(View.GONE);
            activity.mTikTokController.getRelC().setEnabled(true);
            activity.layoutManager.setmCanVerticalScroll(true);

            //恢复状态，回归神魂 ，支持滑动 双击 隐藏背景
        } else {
            activity.mTikTokController.getAlphaRel().setVisibility(View.GONE);
            activity.mTikTokController.getJdRel().setVisibility(View.GONE);
            activity.mTikTokController.getRelC().setEnabled(true);
            activity.layoutManager.setmCanVerticalScroll(true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
