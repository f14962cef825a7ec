/*
 * Draws a string as a row of equal-sized boxes, one character per box. initAttrs reads sizes and
 * colors from XML into two paints and measures the glyph "9" once, and every box's width and
 * height come from that measurement. setDrawText stores the string and asks for a redraw, and
 * onDraw lays the boxes out left to right from the view's top-left corner.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.renmezo.youlan.R;

/**
 * 说明：自定义文字分割View
 */
public class TextSplitView extends View {
    /**
     * Bounds of the "9" glyph, filled in initAttrs and used as the size of every character cell,
     * so each cell has the same size whatever character it holds.
     */
    private Rect mTextRect = new Rect();
    private Paint mTextPaint = new Paint();
    private Paint mTextBackgroundPaint = new Paint();
    private int textSize;//字体大小
    private int textColor;//字体颜色
    private int textBackground;//背景的颜色
    private int text_padding_top;
    private int text_padding_left;
    private int text_split_space;//分割间距大小
    //字体的大小
    private int default_textSize = 14;
    /**
     * These fallbacks, like default_textSize, are raw pixels, because getDimensionPixelSize
     * returns the default value unconverted when the attribute is absent.
     */
    private int default_padding = 3;
    private int default_space = 5;
    private String mText;

    public TextSplitView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public TextSplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TextSplitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TextSplitView);
        // Each index is a position in the R.styleable.TextSplitView array, so reordering that
        // declaration changes which attribute lands in which field.
        textSize = a.getDimensionPixelSize(4, default_textSize);
        textColor = a.getColor(1, Color.BLACK);
        textBackground = a.getColor(0, Color.TRANSPARENT);
        text_padding_top = a.getDimensionPixelSize(3, default_padding);
        text_padding_left = a.getDimensionPixelSize(2, default_padding);
        text_split_space = a.getDimensionPixelSize(5, default_space);
        a.recycle();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextBackgroundPaint.setColor(textBackground);
        mTextBackgroundPaint.setStyle(Paint.Style.FILL);
        // The digit is measured only after the paint has its final text size, since the bounds
        // depend on it.
        mTextPaint.getTextBounds("9", 0, 1, mTextRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mText stays null until setDrawText receives non-empty text, so nothing is drawn before
        // then.
        if (TextUtils.isEmpty(mText))
            return;
        for (int i = 0; i < mText.length(); i++) {
            // Cell i starts at i times a stride of glyph width plus split space plus twice the
            // left padding; with width 10, padding 3 and space 5 the stride is 21, so cell 2 spans
            // x 42 to 58 and y 0 to glyph height plus 6.
            canvas.drawRect((mTextRect.width() + text_split_space + text_padding_left * 2) * i, 0,
                    (mTextRect.width() + text_split_space + text_padding_left * 2) * i + mTextRect.width() + text_padding_left * 2,
                    mTextRect.height() + (text_padding_top * 2),
                    mTextBackgroundPaint);
            // Only character i is drawn, shifted right by the left padding, with its baseline at
            // glyph height plus top padding.
            canvas.drawText(mText, i, i + 1, (mTextRect.width() + text_split_space + text_padding_left * 2) * i + text_padding_left,
                    mTextRect.height() + text_padding_top,
                    mTextPaint);
        }
    }

    public void setDrawText(String text) {
        // Null or empty input is ignored, so the previous text stays on screen and this method
        // cannot clear the view.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mText = text;
        invalidate();
    }
}
