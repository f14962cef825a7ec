/*
 * ImageView that clips its drawing to an oval or a rounded rectangle, set by XML attributes read
 * once at construction. The clip is applied in onDraw around the normal image drawing, within the
 * padding, and the canvas state is restored afterwards.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renmezo.youlan.R;

/**
 * 圆角/圆形图片：按 sriv_oval 裁成圆形，否则按 sriv_corner_radius 裁圆角
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private boolean mOval;
    private float mCornerRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyleAttr, 0);
        mOval = a.getBoolean(R.styleable.SelectableRoundedImageView_sriv_oval, false);
        mCornerRadius = a.getDimension(R.styleable.SelectableRoundedImageView_sriv_corner_radius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no oval and no positive radius the image is drawn without clipping.
        if (!mOval && mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The clip area is the content box, so the padding stays outside the rounded shape.
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mClipPath.reset();
        if (mOval) {
            // Oval takes precedence over the radius when both are set; a non-square view gives an
            // ellipse.
            mClipPath.addOval(mRect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        // The saved count lets restoreToCount undo exactly this clip before any later drawing.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
