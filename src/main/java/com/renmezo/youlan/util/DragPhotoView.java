/*
 * Turns an image view into a swipe-to-dismiss viewer by handling raw touch events itself. A press
 * records the start point. Once vertical movement passes the system touch slop, the view follows
 * the finger and shrinks. On release it fires the tap listener, hands the offsets to the exit
 * listener, or snaps back. Translation and scale are kept in fields and pushed to the view's
 * properties by apply().
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动关闭的大图：单指下拉时图片跟手移动并缩小，松手时拖得够远就退出，否则回位；轻点触发 onTap
 */
public class DragPhotoView extends AppCompatImageView {

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        /**
         * @param translateX 松手时的横向位移
         * @param translateY 松手时的纵向位移
         * @param width      图片宽
         * @param height     图片高
         */
        void onExit(DragPhotoView view, float translateX, float translateY, float width, float height);
    }

    // 下拉超过这个距离（px）松手即退出
    private static final float MAX_TRANSLATE_Y = 500;

    private OnTapListener mTapListener;
    private OnExitListener mExitListener;
    private float mMinScale = 0.5f;
    private float mDownX;
    private float mDownY;
    /**
     * Current offsets from the press point; apply() copies them onto the view.
     */
    private float mTranslateX;
    private float mTranslateY;
    private float mScale = 1;
    /**
     * Set once the slop is exceeded and held until release or cancel, so later small moves keep
     * tracking.
     */
    private boolean mDragging;
    private final int mTouchSlop;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop: the distance a move must exceed before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    /**
     * 拖动时缩小的下限
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                // Returning true claims the gesture, so later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // While a second finger is down, movement is ignored and the current position is
                // held.
                if (event.getPointerCount() > 1) {
                    return true;
                }
                float dy = event.getRawY() - mDownY;
                // Only vertical distance can start a drag; after that the horizontal offset
                // follows as well.
                if (mDragging || Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    mTranslateX = event.getRawX() - mDownX;
                    mTranslateY = dy;
                    // Scale shrinks with the fraction of view height dragged, clamped to
                    // [mMinScale, 1]: at height 2000, dy 400 gives 0.8, and dy 1500 gives 0.25,
                    // which is clamped to 0.5. A zero height before layout is treated as 1.
                    mScale = Math.max(mMinScale, Math.min(1, 1 - Math.abs(dy) / (getHeight() == 0 ? 1 : getHeight())));
                    apply();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mTapListener != null) {
                        mTapListener.onTap(this);
                    }
                } else if (Math.abs(mTranslateY) > MAX_TRANSLATE_Y && mExitListener != null) {
                    mExitListener.onExit(this, mTranslateX, mTranslateY, getWidth(), getHeight());
                } else {
                    reset();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back and fires no listener.
                reset();
                mDragging = false;
                return true;
            default:
                // Other actions, such as secondary-pointer events, go to the image view's own
                // handling.
                return super.onTouchEvent(event);
        }
    }

    private void reset() {
        mTranslateX = 0;
        mTranslateY = 0;
        mScale = 1;
        apply();
    }

    private void apply() {
        setTranslationX(mTranslateX);
        setTranslationY(mTranslateY);
        setScaleX(mScale);
        setScaleY(mScale);
    }
}
