/*
 * A RelativeLayout with no behaviour of its own; the nested LetterView paints the letters A to Z
 * in one column spread over its full height.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 带字母索引的列表容器，右侧是 LetterView 字母条
 */
public class AbLetterFilterListView extends RelativeLayout {

    public AbLetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 竖排显示 A-Z 的字母条
     */
    public static class LetterView extends View {

        private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LetterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaint.setColor(Color.parseColor("#666666"));
            mPaint.setTextAlign(Paint.Align.CENTER);
            // 11 sp is converted to pixels, so the letters follow the user's font scale.
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The height is split into 26 equal rows. Each letter is centred horizontally, with
            // its baseline a quarter row above the row's bottom. For example, a 520 px view gives
            // 20 px rows, and the first baseline sits at 15.
            float single = getHeight() / (float) LETTERS.length();
            for (int i = 0; i < LETTERS.length(); i++) {
                canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, single * (i + 1) - single / 4, mPaint);
            }
        }
    }
}
