package com.renmezo.youlan.witgets.fpshadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * 带阴影的卡片布局：在内容四周留出阴影宽度，画圆角白底和阴影
 */
public class FpShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public FpShadowLayout(Context context) {
        this(context, null);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FpShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowRadius = dp(6);
        mCornerRadius = dp(8);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mShadowRadius, 0, dp(1), Color.parseColor("#33000000"));
        int pad = (int) mShadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        super.onDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
