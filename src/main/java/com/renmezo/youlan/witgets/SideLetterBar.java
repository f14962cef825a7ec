/*
 * Vertical index bar that splits its height into equal slots, one per label, with each label drawn
 * centred in its slot. A touch maps the finger's y to a slot. When the slot changes, the listener
 * and an optional overlay TextView receive the label. The chosen label stays highlighted on a
 * shaded background until the finger lifts.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：按下/滑动时回调所在字母，并在浮层上显示该字母
 */
public class SideLetterBar extends View {

    /**
     * Two text labels followed by A to Z, 28 slots in all.
     */
    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted slot, or -1 when nothing is being touched.
     */
    private int mChoose = -1;
    private boolean mShowBg = false;
    private OnLetterChangedListener mListener;
    private TextView mOverlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置滑动时显示当前字母的浮层
     */
    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBg) {
            canvas.drawColor(Color.parseColor("#1A000000"));
        }
        int height = getHeight();
        int width = getWidth();
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#26C4B6") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Slot centre minus half the ascent-descent sum puts the text's visual middle on the
            // slot centre.
            float y = singleHeight * i + singleHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Y as a fraction of the height, times 28: on a 560-px bar, y 45 gives 2.25, truncated to
        // 2, the "A" slot. Touches far enough past either end fall outside 0..27 and are ignored
        // below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mShowBg = true;
                // Callbacks fire only when the slot changes, so moving within one letter does not
                // repeat them.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(LETTERS[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(LETTERS[index]);
                    }
                }
                invalidate();
                break;
            // Up, cancel and any other action clear the selection and hide the overlay.
            default:
                mShowBg = false;
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Always true, so the bar keeps receiving the move and up events that follow a down.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
