/*
 * Ring chart drawn entirely in onDraw. It draws a full light background ring, then one coloured
 * arc per added item, sized by that item's share of the total weight. The arcs start at the top,
 * go clockwise and together cover the filled percentage times the animation fraction. Two lines of
 * text are centred in the ring, and the setters only store values and invalidate.
 */
package com.renmezo.youlan.witgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 额度圆环：灰色底环上按各项权重画出彩色弧段，整体只画到 filledPercent；
 * 环中间显示总额度和可用额度
 */
public class WheelIndicatorView extends View {

    private final List<WheelIndicatorItem> mItems = new ArrayList<WheelIndicatorItem>();
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mFilledPercent = 100;
    /**
     * Stays 1 until startItemsAnimation runs, so items are drawn in full when there is no
     * animation.
     */
    private float mAnimatedFraction = 1f;
    private String mTotal = "";
    private String mAvailable = "";

    public WheelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(12 * density);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * 0 到 100，超出的按边界算
     */
    public void setFilledPercent(int percent) {
        // For example, 150 becomes 100 and -5 becomes 0.
        mFilledPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /**
     * 总额度和可用额度的文字
     */
    public void setEDu(String total, String available) {
        mTotal = total;
        mAvailable = available;
        invalidate();
    }

    public void addWheelIndicatorItem(WheelIndicatorItem item) {
        mItems.add(item);
        invalidate();
    }

    public void startItemsAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatedFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Largest centred square, inset by half the stroke so the ring is not clipped at the
        // edges.
        mOval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        float total = 0;
        for (WheelIndicatorItem item : mItems) {
            total += item.getWeight();
        }
        // At 75 percent and animation fraction 0.5, the coloured part covers 135 degrees; items
        // weighted 1 and 2 then get 45 and 90 degrees.
        float sweepAll = 360f * mFilledPercent / 100 * mAnimatedFraction;
        // -90 degrees is the top of the circle in canvas angles.
        float start = -90;
        for (WheelIndicatorItem item : mItems) {
            // With zero or negative total weight nothing coloured is drawn, which avoids dividing
            // by zero.
            if (total <= 0) {
                break;
            }
            float sweep = sweepAll * item.getWeight() / total;
            mRingPaint.setColor(item.getColor());
            canvas.drawArc(mOval, start, sweep, false, mRingPaint);
            start += sweep;
        }
        float cy = getHeight() / 2f;
        // The total sits just above the centre line and the available amount below it, with
        // offsets scaled by the text size.
        canvas.drawText(mTotal, getWidth() / 2f, cy - mTextPaint.getTextSize() * 0.4f, mTextPaint);
        canvas.drawText(mAvailable, getWidth() / 2f, cy + mTextPaint.getTextSize() * 1.2f, mTextPaint);
    }
}
