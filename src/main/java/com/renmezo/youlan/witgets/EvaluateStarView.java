/*
 * Draws five 20 dp stars with 6 dp gaps and fills them in gold according to mStarRange. In
 * editable mode, a touch sets a whole star count from 1 to 5 by the finger's x position.
 * showStarRange switches the view to read-only for good and lets the last star fill partly through
 * clipping. The count is always the range rounded up.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评价：可点选星数（getStarCount），或用 showStarRange 只读显示小数分值
 */
public class EvaluateStarView extends View {

    private static final int STAR_NUM = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mStarSpace;
    /**
     * The whole stars picked, or the read-only value rounded up; it is 0 until set.
     */
    private int mStarCount = 0;
    /**
     * The amount onDraw fills; star i fills by the part of this value above i.
     */
    private float mStarRange = 0;
    private boolean mEditable = true;

    public EvaluateStarView(Context context) {
        this(context, null);
    }

    public EvaluateStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStarSize = dp(20);
        mStarSpace = dp(6);
    }

    /**
     * 只读显示分值（0~5，可带小数）
     */
    public void showStarRange(float range) {
        mEditable = false;
        // Clamped to 0 to 5. For example, 3.4 shows three full stars and 40% of the fourth, with a
        // count of 4.
        mStarRange = Math.max(0, Math.min(STAR_NUM, range));
        mStarCount = (int) Math.ceil(mStarRange);
        invalidate();
    }

    /**
     * 用户选中的星数
     */
    public int getStarCount() {
        return mStarCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is five stars plus four gaps plus padding, e.g. 5×20 + 4×6 = 124 dp
        // wide; resolveSize lets the parent's spec override it.
        int w = getPaddingLeft() + getPaddingRight() + STAR_NUM * mStarSize + (STAR_NUM - 1) * mStarSpace;
        int h = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEditable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns its width plus the gap after it. For example, with 20 and 6 px, x =
            // 30 gives 30/26 → 1, plus 1, so 2 stars.
            int count = (int) (x / (mStarSize + mStarSpace)) + 1;
            // Touches left of the first star or past the last clamp to 1 or 5, so a touch cannot
            // set 0.
            count = Math.max(1, Math.min(STAR_NUM, count));
            if (count != mStarCount) {
                mStarCount = count;
                mStarRange = count;
                invalidate();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Reporting a click on release lets click listeners see the new rating.
                performClick();
            }
            // Consuming the event keeps the rest of the gesture coming to this view.
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_NUM; i++) {
            float x = left + i * (mStarSize + mStarSpace);
            buildStar(x, top);
            // Each star is painted grey in full; the gold pass then covers only its filled part.
            mPaint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(1, mStarRange - i));
            if (fill > 0) {
                int save = canvas.save();
                // The clip keeps the left fill fraction of the star's box, e.g. 0.4 × 20 px = 8 px
                // of gold.
                canvas.clipRect(x, top, x + mStarSize * fill, top + mStarSize);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStar, mPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top) {
        mStar.reset();
        float r = mStarSize / 2f;
        float inner = r * 0.4f;
        float cx = left + r;
        float cy = top + r;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer radius and the inner radius (0.4 of it) every
            // 36°, starting straight up at -90°, which traces a five-pointed star.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(px, py);
            } else {
                mStar.lineTo(px, py);
            }
        }
        mStar.close();
    }

    private int dp(float value) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
