/*
 * Cycles a TextSwitcher through a list of strings with slide-in and slide-out animations. start
 * schedules a java.util.Timer that posts an empty message to handler after 100 ms and then every 5
 * seconds. handleMessage runs on the thread whose looper the handler was built with, and picks and
 * sets the next string. setTexts swaps the list, and stop cancels the timer.
 */
package com.evvinia.sdk.youlan.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TransTextView extends TextSwitcher {
    public List<String> mTexts = null;
    private Timer mTimer = null;
    private int size = 0;
    /**
     * Starts at -1 so the first advance shows index 0.
     */
    public int currIndex = -1;

    public TransTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new TextView(context, attrs);
            }
        });
        setInAnimation(AnimationUtils.loadAnimation(context,
                R.anim.anim_down_in));
        setOutAnimation(AnimationUtils.loadAnimation(context,
                R.anim.anim_up_out));
    }

    /**
     * The list is copied, so later edits to the caller's list are not seen. The previously held
     * copy is cleared first; the caller's list is left as it is.
     */
    public void setTexts(List<String> texts) {
        if (mTexts != null) {
            mTexts.clear();
        }
        mTexts = texts == null ? null : new ArrayList<String>(texts);

    }

    public void start() {
        // Cancelling the old timer first keeps repeated start calls from stacking timers.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 100, 5000);
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty list leaves the current text unchanged.
            if (mTexts == null || mTexts.size() == 0) {
                return;
            }
            size = mTexts.size();
            // With a single entry whose text the current view already shows (judged by
            // StringUtil.isNull), the entry is set again and currIndex does not move.
            if (size == 1
                    && !StringUtil.isNull(((TextView) getCurrentView())
                    .getText())) {
                setText(mTexts.get(0));
                return;
            } else {
                currIndex++;
                // With three texts, currIndex goes 0, 1, 2, 0. The reset also covers a list that
                // shrank below currIndex or an outside write to the public field.
                if (currIndex >= size || currIndex < 0) {
                    currIndex = 0;
                }
                setText(mTexts.get(currIndex));
            }

        }
    };

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
