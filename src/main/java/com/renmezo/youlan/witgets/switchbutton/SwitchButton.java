/*
 * Draws a pill-shaped on/off switch in place of CompoundButton's usual look: a rounded track whose
 * fill colour depends on the checked state, with a white round thumb at the right end when checked
 * and at the left end when not. onMeasure asks for a default 48×28dp plus padding. onDraw clamps
 * the track to that same size from the top-left padding corner, so a larger view leaves empty
 * space to the right and below. Toggling on click comes from CompoundButton, because the
 * constructor makes the view clickable.
 */
package com.renmezo.youlan.witgets.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换选中状态，选中时滑块在右、底色为主题色
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mDefaultWidth;
    private final int mDefaultHeight;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultWidth = dp(48);
        mDefaultHeight = dp(28);
        setClickable(true);
        // With no background and no button drawable, only the shapes drawn in onDraw appear.
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(mDefaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(mDefaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // With no padding at density 3, a view 200px wide still draws a track only 144px wide.
        float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), mDefaultWidth);
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), mDefaultHeight);
        float radius = height / 2;
        mRect.set(left, top, left + width, top + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked() ? Color.parseColor("#26C4B6") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float margin = dp(2);
        // At density 3, a height of 84px gives radius 42, margin 6 and thumb radius 36; when
        // checked, the thumb centre sits 42px in from the right edge, so it shares its centre with
        // the track's end cap.
        float thumbRadius = radius - margin;
        float cx = isChecked() ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
