/*
 * Draws a circular progress ring. A translucent white full circle is the track, and an opaque
 * white arc runs counterclockwise from the top for _current out of _max. SetCurrent stores the
 * value and redraws; SetMax only stores it, so a new maximum shows at the next draw. Only the
 * measured width is used, so the view is drawn as a square of that width.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 */
public class MineResumeCircleProgress extends View {

    private static final String TAG = "MyCircleProgress";

    //当前值
    private int _current = 1;

    //最高值
    private int _max = 100;

    private float _width;

    private float _arcWidth = 20;

    private Paint _paint = new Paint();

    private RectF _rectF;

    private Rect _rect;

    public MineResumeCircleProgress(Context context) {
        this(context, null);
    }

    public MineResumeCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineResumeCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _paint.setAntiAlias(true);
        _rectF = new RectF();
        _rect = new Rect();
    }

    public void SetCurrent(int current) {
        _current = current;
        invalidate();
    }

    public void SetMax(int max) {
        _max = max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        _width = this.getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(_arcWidth);
        _paint.setColor(Color.parseColor("#4DFFFFFF"));//进度条底色
        // The radius is width/2 minus the arc width, matching the inset of the arc's rectangle;
        // e.g. width 200 and arc 20 give centre 100 and radius 80, and the 20px stroke covers 70
        // to 90 from the centre.
        canvas.drawCircle(_width / 2, _width / 2, _width / 2 - _arcWidth, _paint);//绘制圆形

        _paint.setColor(Color.parseColor("#FFFFFF"));//进度条前景色
        // Start angle 270 is twelve o'clock, and the negative sweep runs counterclockwise. Integer
        // maths truncates: 25 of 100 gives 9000/100 = 90 degrees, 1 of 7 gives 51, and a _max of 0
        // throws ArithmeticException.
        _rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth);
        //绘制进度条
        canvas.drawArc(_rectF, 270, -(_current * 360 / _max), false, _paint);
    }
}
