/*
 * Image view that pinch-zooms between 1x and 4x of a fit-centre start and lets the user drag the
 * zoomed image. The first touch switches to a matrix scale type seeded by fitCenter. After that,
 * the scale detector and the drag code both edit the one shared matrix, and fixTranslation
 * re-centres or clamps it after each change.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、放大后可拖动的图片（1 到 4 倍）
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fit-centre matrix, not the matrix's absolute scale.
     */
    private float mScale = 1f;
    private float mLastX, mLastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so mScale stays within 1..4: at mScale 3, a factor of 2 is cut
                // to 4/3, ending at 4.
                float factor = Math.max(1f / mScale, Math.min(detector.getScaleFactor(), MAX_SCALE / mScale));
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Runs only while the scale type is not yet MATRIX; fitCenter sets it, so later touches
        // keep the current zoom.
        if (getScaleType() != ScaleType.MATRIX) {
            fitCenter();
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only when zoomed in and not mid-pinch, so a pinch does not also pan.
                if (!mScaleDetector.isInProgress() && mScale > 1f) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    fixTranslation();
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, the last position is taken from the other finger so the
                // next move does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        // 没有缩放时保留点击事件
        return mScale > 1f || super.onTouchEvent(event);
    }

    /**
     * 以居中适配的矩阵作为缩放起点
     */
    private void fitCenter() {
        Drawable d = getDrawable();
        // Scale that fits the whole drawable: a 2000x1000 image in a 1000x1000 view gives 0.5, and
        // the 500-px-high result is then offset 250 px down to centre it.
        float s = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(s, s);
        mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2, (getHeight() - d.getIntrinsicHeight() * s) / 2);
        mScale = 1f;
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(mMatrix);
    }

    /**
     * 图片比控件大时不露出边缘，比控件小时居中
     */
    private void fixTranslation() {
        Drawable d = getDrawable();
        float[] v = new float[9];
        mMatrix.getValues(v);
        float w = d.getIntrinsicWidth() * v[Matrix.MSCALE_X];
        float h = d.getIntrinsicHeight() * v[Matrix.MSCALE_Y];
        // A dimension no larger than the view is centred; a larger one has its offset kept between
        // (view size minus image size) and 0, so no edge shows.
        float dx = w <= getWidth() ? (getWidth() - w) / 2 - v[Matrix.MTRANS_X]
                : Math.min(0, Math.max(getWidth() - w, v[Matrix.MTRANS_X])) - v[Matrix.MTRANS_X];
        float dy = h <= getHeight() ? (getHeight() - h) / 2 - v[Matrix.MTRANS_Y]
                : Math.min(0, Math.max(getHeight() - h, v[Matrix.MTRANS_Y])) - v[Matrix.MTRANS_Y];
        mMatrix.postTranslate(dx, dy);
    }
}
