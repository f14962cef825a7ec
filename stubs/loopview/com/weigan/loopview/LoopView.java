// Stand-in for LoopView: a wheel of text items, the middle one selected, turned by dragging; it settles on the
// nearest item and tells its listener.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float offset;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selected = Math.min(selected, Math.max(0, items.size() - 1));
        invalidate();
    }

    public void setInitPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = center + (i - selected) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(Math.abs(y - center) < itemHeight / 2 ? Color.parseColor("#313131") : Color.parseColor("#AFAFAF"));
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging stops at the first and last item here; the library's LoopView wraps
                // around by default unless setNotLoop() is called.
                float min = -(items.size() - 1 - selected) * itemHeight, max = selected * itemHeight;
                offset = Math.max(min, Math.min(max, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the nearest item; the library's LoopView
                // keeps scrolling after a fling and animates the settle.
                int moved = Math.round(offset / itemHeight);
                selected = Math.max(0, Math.min(items.size() - 1, selected - moved));
                offset = 0;
                invalidate();
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
