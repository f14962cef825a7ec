/*
 * Shows instruction text in a TextView, and during an action adds a countdown of the whole seconds
 * left. startCountDown fixes the end time from the last setTimeOut value and starts a runnable
 * that re-posts itself every 200 ms on uiHandler. The loop stops when time runs out or the action
 * type is NONE, and the plain text is then restored. uiHandler must run on the UI thread, because
 * the runnable writes to the view.
 */
package com.zaltevio.face.yitufaceverificationsdk.views;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zaltevio.face.utilities.configs.FacialActionType;

/**
 * 动作提示: 显示提示文字, 动作进行时在文字后显示倒计时秒数
 */
public class InstructionView {
    private final Activity activity;
    private final Handler uiHandler;
    private final TextView textView;
    private String instructionText = "";
    private int actionType;
    private long timeOut;
    private long countDownEnd;

    /**
     * Each run either renders the plain text and stops, or writes the remaining time and re-posts
     * itself.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            long remaining = countDownEnd - System.currentTimeMillis();
            if (remaining <= 0 || actionType == FacialActionType.NONE) {
                render();
                return;
            }
            // Seconds are rounded up: 7201 ms left shows 8s, and 1 ms shows 1s.
            textView.setText(instructionText + " " + ((remaining + 999) / 1000) + "s");
            uiHandler.postDelayed(this, 200);
        }
    };

    public InstructionView(Activity activity, Handler uiHandler, View view) {
        this.activity = activity;
        this.uiHandler = uiHandler;
        this.textView = (TextView) view;
    }

    public void setInstructionText(final String text) {
        // null becomes an empty string, and the view is updated on the UI thread.
        instructionText = text == null ? "" : text;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    private void render() {
        textView.setText(instructionText);
    }

    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
        // Setting NONE cancels a pending countdown at once.
        if (actionType == FacialActionType.NONE) {
            uiHandler.removeCallbacks(countDown);
        }
    }

    public void setTimeOut(long timeOutInMilliSec) {
        this.timeOut = timeOutInMilliSec;
    }

    public void startCountDown() {
        countDownEnd = System.currentTimeMillis() + timeOut;
        // Removing pending posts first keeps a restart from running two loops at the same time.
        uiHandler.removeCallbacks(countDown);
        uiHandler.post(countDown);
    }

    /** 提示文字呼吸闪烁 */
    public void startAnimation() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fades between full and 0.4 opacity, 800 ms each way, reversing without end.
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.4f);
                animation.setDuration(800);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                textView.startAnimation(animation);
            }
        });
    }

    public void stopAnimation() {
        // Clears the view directly instead of through runOnUiThread, so it must be called on the
        // UI thread.
        textView.clearAnimation();
    }

    public void release() {
        // Stops both the countdown loop and the animation.
        uiHandler.removeCallbacks(countDown);
        textView.clearAnimation();
    }
}
