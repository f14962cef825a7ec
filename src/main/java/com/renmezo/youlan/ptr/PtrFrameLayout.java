/*
 * Hosts a header view above one content child and shifts both down by a shared pull offset kept in
 * PtrIndicator. onInterceptTouchEvent claims a downward drag once it passes the touch slop and
 * canPull agrees. onTouchEvent then scales finger movement by RESISTANCE and feeds it to movePos.
 * Release, autoRefresh and refreshComplete move the offset through animateTo, which also ends in
 * movePos. Status runs INIT, PREPARE, LOADING, COMPLETE and returns to INIT when the offset
 * reaches 0 outside loading; each step is broadcast to the PtrUIHandlers, and movePos requests a
 * layout so onLayout applies the offset.
 */
package com.renmezo.youlan.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.renmezo.youlan.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新容器：头部在内容上方，内容滚到顶时下拉露出头部，超过刷新位置松手即刷新，
 * 刷新完成（refreshComplete）后头部收回。刷新与否由 PtrHandler 决定，头部的界面由 PtrUIHandler 跟随。
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * Status values handed to PtrUIHandler.onUIPositionChange; LOADING and COMPLETE make canPull
     * refuse new drags.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Finger distance is divided by this, so a 34 px move shifts the header 20 px.
     */
    private static final float RESISTANCE = 1.7f;

    /**
     * Shared position state: onLayout writes the header height into it and reads the offset, and
     * movePos writes the offset.
     */
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    /**
     * Minimum downward travel below mDownY before a drag is claimed.
     */
    private final int mTouchSlop;
    private PtrHandler mPtrHandler;
    private View mHeaderView;
    private View mContent;
    /**
     * Changed only by onTouchEvent, autoRefresh, startRefresh, notifyComplete and movePos.
     */
    private byte mStatus = PTR_STATUS_INIT;
    private int mLoadingMinTime = 500;
    /**
     * Full closing duration; animations that open to the header height use a quarter of it, 250 ms
     * by default.
     */
    private int mDurationToCloseHeader = 1000;
    private long mLoadingStartTime;
    /**
     * mDownY is the touch-down y for the slop test; mLastY is the y of the last processed move,
     * used for per-event deltas.
     */
    private float mDownY;
    private float mLastY;
    /**
     * True from the slop crossing until UP or CANCEL; while true, onInterceptTouchEvent keeps
     * taking the gesture from children.
     */
    private boolean mDragging;
    /**
     * At most one animator drives the offset; a new drag or animation cancels the running one.
     */
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Duplicate registrations are ignored so a handler never receives an event twice.
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setHeaderView(View header) {
        // A replaced header is removed from the layout; setting the same view again keeps it in
        // place.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        // Only a view with no parent is added, so a header that is already a child here is not
        // added twice.
        if (header.getParent() == null) {
            addView(header);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 刷新状态至少保持的时间(ms)
     */
    public void setLoadingMinTime(int time) {
        mLoadingMinTime = time;
    }

    /**
     * 收回头部的动画时长(ms)
     */
    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    private View getContentView() {
        // Rebuilds the cache when it is empty or the cached view is no longer a direct child: the
        // first child that is not the header becomes the content, or null if there is none.
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    /**
     * Lays out without gravity. The header's bottom edge sits at paddingTop + offset, and each
     * visible non-header child sits at its left and top margins, moved down by offset. With a 100
     * px header and offset 40, the header spans paddingTop-60 to paddingTop+40.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = mPtrIndicator.getCurrentPosY();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (mHeaderView != null) {
            int headerHeight = mHeaderView.getMeasuredHeight();
            // The header height is learned here on each layout, so before the first layout the
            // indicator's height is 0.
            mPtrIndicator.setHeaderHeight(headerHeight);
            mHeaderView.layout(paddingLeft, paddingTop + offset - headerHeight,
                    paddingLeft + mHeaderView.getMeasuredWidth(), paddingTop + offset);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int l = paddingLeft + lp.leftMargin;
            int t = paddingTop + lp.topMargin + offset;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && canPull()) {
                    mDragging = true;
                    // Resetting mLastY here keeps the slop distance out of the offset.
                    mLastY = ev.getY();
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN keeps the following MOVE and UP events coming here when no child
                // handles them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Same slop test as in onInterceptTouchEvent, for gestures that no child consumed.
                if (!mDragging) {
                    if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                        mDragging = true;
                        mLastY = ev.getY();
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                    }
                    return true;
                }
                // The int cast below truncates toward zero, so a 3 px step moves the offset 1 px
                // (3 / 1.7 ≈ 1.76). An upward move gives a negative delta that pushes the header
                // back.
                float delta = (ev.getY() - mLastY) / RESISTANCE;
                mLastY = ev.getY();
                // The first downward move from a closed, idle position enters PREPARE and calls
                // onUIRefreshPrepare once.
                if (mStatus == PTR_STATUS_INIT && mPtrIndicator.getCurrentPosY() == 0 && delta > 0) {
                    mStatus = PTR_STATUS_PREPARE;
                    for (PtrUIHandler handler : mUIHandlers) {
                        handler.onUIRefreshPrepare(this);
                    }
                }
                // Clamped at 0 so pushing up never moves the content above its resting place.
                movePos(Math.max(0, mPtrIndicator.getCurrentPosY() + (int) delta), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Without a PtrHandler, a pull is allowed only when content exists and cannot scroll further
     * up; with one, the handler decides.
     */
    private boolean canPull() {
        if (mHeaderView == null || mStatus == PTR_STATUS_LOADING || mStatus == PTR_STATUS_COMPLETE) {
            return false;
        }
        View content = getContentView();
        return mPtrHandler == null ? content != null && !content.canScrollVertically(-1)
                : mPtrHandler.checkCanDoRefresh(this, content, mHeaderView);
    }

    /**
     * Chooses where the offset settles after release. In PREPARE, a pull of at least
     * getOffsetToRefresh (120 px for a 100 px header) starts a refresh and settles at the header
     * height. Any other non-loading state closes to 0 over the full duration, which resets the
     * status. While loading, the offset returns to the header height.
     */
    private void onRelease() {
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.isOverOffsetToRefresh()) {
            startRefresh();
            animateTo(mPtrIndicator.getHeaderHeight(), mDurationToCloseHeader / 4);
        } else if (mStatus != PTR_STATUS_LOADING) {
            animateTo(0, mDurationToCloseHeader);
        } else {
            animateTo(mPtrIndicator.getHeaderHeight(), mDurationToCloseHeader / 4);
        }
    }

    /**
     * UI handlers hear of the refresh before PtrHandler.onRefreshBegin; the start time feeds
     * refreshComplete's minimum-time check.
     */
    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        mLoadingStartTime = System.currentTimeMillis();
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /**
     * 不用下拉，直接开始刷新
     */
    public void autoRefresh() {
        // Ignored unless idle, so it cannot restart a refresh that is running or closing.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
        startRefresh();
        if (mHeaderView != null) {
            // An unmeasured header has height 0, so the opening animation is posted to run later
            // on the UI thread, after a pending measure may have set the height.
            if (mHeaderView.getMeasuredHeight() == 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        animateTo(mHeaderView.getMeasuredHeight(), mDurationToCloseHeader / 4);
                    }
                });
            } else {
                animateTo(mHeaderView.getMeasuredHeight(), mDurationToCloseHeader / 4);
            }
        }
    }

    /**
     * 刷新完成：至少停留 setLoadingMinTime 的时间后收回头部
     */
    public void refreshComplete() {
        // Only a running refresh can complete; other calls are ignored.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // Remaining minimum time: with the 500 ms default and 200 ms elapsed it waits 300 ms; with
        // 700 ms elapsed the value is -200 and completion is immediate.
        long delay = mLoadingMinTime - (System.currentTimeMillis() - mLoadingStartTime);
        if (delay <= 0) {
            notifyComplete();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyComplete();
                }
            }, delay);
        }
    }

    private void notifyComplete() {
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // movePos returns the status to INIT once this closing animation brings the offset to 0.
        animateTo(0, mDurationToCloseHeader);
    }

    /**
     * Animates from the current offset to the target, and each frame goes through movePos flagged
     * as not under touch; negative durations are clamped to 0.
     */
    private void animateTo(int to, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mPtrIndicator.getCurrentPosY(), to);
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                movePos((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    /**
     * The only place the offset changes. It stores the offset (PtrIndicator clamps it to 0 or
     * more), reports it with the current status, resets to INIT at 0 outside loading, then
     * requests a layout.
     */
    private void movePos(int to, boolean underTouch) {
        mPtrIndicator.setCurrentPos(to);
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, underTouch, mStatus, mPtrIndicator);
        }
        // Skipping INIT avoids repeated onUIReset calls while the offset rests at 0, and skipping
        // LOADING keeps a refresh from being ended by the offset alone.
        if (mPtrIndicator.getCurrentPosY() == 0 && mStatus != PTR_STATUS_LOADING && mStatus != PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
        requestLayout();
    }
}
