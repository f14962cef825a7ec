/*
 * A vertical ticker that shows adapter items in rows of fixed height. Every interval it slides the
 * rows up by one row, then reuses the row that left the top for the next item at the bottom.
 * setAdapter builds the rows and start schedules AnimRunnable, which calls performSwitch and
 * reposts itself. stop, or detaching from the window, cancels the pending post. mPositon, taken
 * modulo the adapter count, is the index of the item bound to the bottom row.
 */
package com.renmezo.youlan.witgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.MsgScrollAdapter;

public class AutoScrollLinearLayout extends LinearLayout {
    /**
     * Row height in dp. The constructor converts it to pixels into mAdvHeight, which sizes each
     * row and sets each slide step.
     */
    public static final int mAdvDefaultHeight = 60;
    /**
     * Default slide length and default gap between switches, in milliseconds.
     */
    public static final int DefaultAnimDuration = 1000;
    public static final int DefaultInterVal = 4000;
    private MsgScrollAdapter mAdapter;
    public AnimRunnable mAnimRunnable;
    private float mAdvHeight;
    private View mFirstView;
    private int mCurrentInterval;
    private Paint mPaint;
    /**
     * A running counter that only grows and is reduced modulo the item count when binding. With 3
     * items it goes 1, 2, 3, binding items 1, 2, 0.
     */
    private int mPositon;
    /**
     * Guards start so a second call cannot queue a second repeating post.
     */
    private boolean mIsStarted;
    private View mSecondView;
    private int mCurrentAnimDur;

    public AutoScrollLinearLayout(Context context) {
        this(context, null);
    }

    public AutoScrollLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnimRunnable = new AnimRunnable();
        setOrientation(LinearLayout.VERTICAL);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollLinearLayout);
        // Entries 0 and 1 of the styleable are read as duration and interval; an absent value
        // gives the default.
        mCurrentAnimDur = a.getInteger(0, DefaultAnimDuration);
        mCurrentInterval = a.getInteger(1, DefaultInterVal);
        // Both values reset together, so the gap never undercuts the slide: duration 1500 with
        // interval 1000 becomes 1000 and 4000.
        if (mCurrentInterval < mCurrentAnimDur) {
            mCurrentInterval = DefaultInterVal;
            mCurrentAnimDur = DefaultAnimDuration;
        }
        mAdvHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mAdvDefaultHeight, getResources().getDisplayMetrics());
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getLayoutParams().height;
        // A wrap_content height is replaced by exactly one row height, so only the top row shows
        // and the second waits below it.
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            getLayoutParams().height = (int) mAdvHeight;
        }
        if (mFirstView != null) {
            mFirstView.getLayoutParams().height = (int) mAdvHeight;
        }
        if (mSecondView != null) {
            mSecondView.getLayoutParams().height = (int) mAdvHeight;
        }
    }


    public void setAdapter(MsgScrollAdapter adapter) {
        mAdapter = adapter;
        setupAdapter();
    }

    /**
     * Requires mAdapter to be non-null. Stops any running cycle and rebuilds the children. Zero
     * items leaves the layout empty, and one item adds a single static row. Two or more add rows
     * bound to items 0 and 1, with mPositon at 1.
     */
    public void setupAdapter() {
        stop();
        removeAllViews();
        if (mAdapter.getCount() <= 0){
            return;
        }
        if (mAdapter.getCount() == 1) {
            mFirstView = mAdapter.getView();
            mAdapter.setItem(mFirstView, mAdapter.getItem(0));
            addView(mFirstView);
        } else {
            mFirstView = mAdapter.getView();
            mAdapter.setItem(mFirstView, mAdapter.getItem(0));
            mSecondView = mAdapter.getView();
            mAdapter.setItem(mSecondView, mAdapter.getItem(1));
            addView(mFirstView);
            addView(mSecondView);
            mIsStarted = false;
            mPositon = 1;
        }
    }

    public void start() {
        // Needs an adapter. It does nothing when already running or when there are fewer than two
        // items, since a switch moves both rows.
        if ((!mIsStarted) && (mAdapter.getCount() > 1)) {
            mIsStarted = true;
            postDelayed(mAnimRunnable, mCurrentInterval);
        }
    }

    private void performSwitch() {
        // Both rows move up one row height from their current offset: the top row leaves and the
        // second takes its place.
        ObjectAnimator firstAnim = ObjectAnimator.ofFloat(mFirstView, "translationY", mFirstView.getTranslationY() - mAdvHeight);
        ObjectAnimator secondAnim = ObjectAnimator.ofFloat(mSecondView, "translationY", mSecondView.getTranslationY() - mAdvHeight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(firstAnim, secondAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Offsets return to zero, and the child that left the top is rebound and moved to
                // index 1, so nothing visibly jumps. For example, with 3 items showing 0 and 1,
                // mPositon becomes 2 and the old top row shows item 2 under item 1.
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(0);
                mPositon++;
                View rm = getChildAt(0);
                mAdapter.setItem(rm, mAdapter.getItem(mPositon % mAdapter.getCount()));
                removeView(rm);
                addView(rm, 1);
            }
        });
        set.setDuration(mCurrentAnimDur);
        set.start();
    }

    public void stop() {
        // Removes only the pending post; a slide already running still reaches its end step.
        removeCallbacks(mAnimRunnable);
        mIsStarted =false;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public class AnimRunnable implements Runnable {
        @Override
        public void run() {
            performSwitch();
            // Reposting right after the slide starts makes each interval count from the start of
            // the previous switch.
            postDelayed(mAnimRunnable, mCurrentInterval);
        }
    }
}
