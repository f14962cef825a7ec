// Stand-in for SlantedTextView: a corner ribbon, a slanted band across the top-right corner with a short text on it.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        // attrs goes only to View; the library's own XML attributes (band color, text, text size,
        // band length, mode) are not read here, unlike the library, which applies them.
        super(context, attrs);
        bandPaint.setColor(Color.parseColor("#FF963D"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().density);
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float band = Math.min(w, h) / 2.5f;
        Path path = new Path();
        path.moveTo(w - band * 2, 0);
        path.lineTo(w - band, 0);
        path.lineTo(w, band);
        path.lineTo(w, band * 2);
        path.close();
        canvas.drawPath(path, bandPaint);
        canvas.save();
        canvas.rotate(45, w - band, band);
        canvas.drawText(text, w - band, band - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
