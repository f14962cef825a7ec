/*
 * Draws a circle outline with a tick inside, where only a fraction of the tick's length is drawn.
 * startAnimator drives that fraction from 0 to 1 and redraws on each frame; before any animation
 * the fraction is 1, so the full tick shows.
 */
package com.renmezo.youlan.witgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * 报名成功的对勾：圆圈内的对勾按动画一笔画出
 */
public class RightMarkerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDst = new Path();
    /**
     * Share of the tick's length to draw, from 0 to 1.
     */
    private float mProgress = 1f;

    public RightMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#31C4B6"));
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * 从头画出对勾，约 600ms
     */
    public void startAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float half = mPaint.getStrokeWidth() / 2;
        // The radius is reduced by half the stroke width so the ring's outer edge stays inside the
        // view.
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2 - half, mPaint);
        Path tick = new Path();
        // Tick points are fractions of the width and height, so the tick scales with the view.
        tick.moveTo(w * 0.28f, h * 0.52f);
        tick.lineTo(w * 0.44f, h * 0.68f);
        tick.lineTo(w * 0.74f, h * 0.36f);
        PathMeasure measure = new PathMeasure(tick, false);
        mDst.reset();
        // Copies the first part of the tick into mDst: at progress 0.5 only the first half of the
        // combined length of both strokes is drawn.
        measure.getSegment(0, measure.getLength() * mProgress, mDst, true);
        canvas.drawPath(mDst, mPaint);
    }
}
