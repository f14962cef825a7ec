/*
 * Draws one arc whose length follows the pull ratio and which rotates while a refresh runs, driven
 * by the PtrUIHandler callbacks. onUIPositionChange sets the length from the indicator's percent.
 * onUIRefreshBegin fixes it at full length and starts an endless spin animator. Complete and reset
 * stop the spin. onDraw renders from mPercent and mRotation alone.
 */
package com.renmezo.youlan.ptr.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.PtrUIHandler;
import com.renmezo.youlan.ptr.indicator.PtrIndicator;

/**
 * Material 风格的下拉头部：下拉时圆弧随距离变长，刷新时圆弧转动
 */
public class MaterialHeader extends View implements PtrUIHandler {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Side of the square holding the arc, 30 dp in pixels; the stroke is a tenth of it, 3 dp.
     */
    private final int mSize;
    /**
     * Pull ratio; 1 or more draws the full 300° arc.
     */
    private float mPercent;
    /**
     * Spin angle in degrees, 0 up to 360.
     */
    private float mRotation;
    private ValueAnimator mSpin;
    private PtrFrameLayout mPtrFrameLayout;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mSize / 10f);
        mPaint.setColor(Color.parseColor("#26C4B6"));
    }

    /**
     * 所在的下拉刷新容器，头部随它的状态刷新
     */
    public void setPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        mPtrFrameLayout = ptrFrameLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the arc plus vertical padding; width resolves the suggested minimum against
        // the parent's spec.
        int height = mSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        float inset = mPaint.getStrokeWidth();
        // Insetting by the stroke width keeps the thick stroke inside the horizontally centred
        // square below the top padding.
        mOval.set(cx - mSize / 2f + inset, top + inset, cx + mSize / 2f - inset, top + mSize - inset);
        // A percent of 0.5 gives 150°, and 1 or more gives 300°. At least 1° is drawn so a dot
        // shows at 0, and the start angle mRotation - 90 begins at the top of the circle.
        float sweep = Math.min(1f, mPercent) * 300f;
        canvas.drawArc(mOval, mRotation - 90, Math.max(sweep, 1f), false, mPaint);
    }

    private void stopSpin() {
        if (mSpin != null) {
            mSpin.cancel();
            // Dropping the reference keeps onAttachedToWindow from restarting a stopped spin.
            mSpin = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A spin cancelled by detaching during a refresh resumes on reattach.
        if (mSpin != null && !mSpin.isStarted()) {
            mSpin.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSpin != null) {
            // Unlike stopSpin this keeps the reference, so reattaching can restart it.
            mSpin.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        stopSpin();
        mPercent = 0;
        mRotation = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        stopSpin();
        mPercent = 1;
        // One full turn per second at constant speed, repeating until stopSpin.
        mSpin = ValueAnimator.ofFloat(0, 360);
        mSpin.setDuration(1000);
        mSpin.setRepeatCount(ValueAnimator.INFINITE);
        mSpin.setInterpolator(new LinearInterpolator());
        mSpin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSpin.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // The arc stays at its last angle; later position updates arrive with status COMPLETE and
        // shrink it as the header closes.
        stopSpin();
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Once bound to a frame, events from other frames are ignored; while unbound, any frame is
        // followed.
        if (frame != mPtrFrameLayout && mPtrFrameLayout != null) {
            return;
        }
        // During LOADING the arc stays at full length instead of following the offset.
        if (status != PtrFrameLayout.PTR_STATUS_LOADING) {
            mPercent = ptrIndicator.getCurrentPercent();
            invalidate();
        }
    }
}
