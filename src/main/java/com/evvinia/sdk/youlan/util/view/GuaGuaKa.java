/*
 * A scratch-card view: an opaque grey bitmap the size of the view is drawn on top, and finger
 * moves stroke a CLEAR-mode paint along the touch path into that bitmap, punching transparent
 * holes. onSizeChanged must create the bitmap before scratches show; moves made earlier only
 * extend the path and are cleared on the first move after the bitmap exists.
 */
package com.evvinia.sdk.youlan.util.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡：控件下面的内容被一层灰色涂层盖住，手指划过的地方涂层被刮掉
 */
public class GuaGuaKa extends View {

	private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private Bitmap mCover;
	private Canvas mCoverCanvas;

	public GuaGuaKa(Context context) {
		this(context, null);
	}

	public GuaGuaKa(Context context, AttributeSet attrs) {
		super(context, attrs);
		mEraser.setStyle(Paint.Style.STROKE);
		mEraser.setStrokeJoin(Paint.Join.ROUND);
		mEraser.setStrokeCap(Paint.Cap.ROUND);
		// The stroke width is 30 dp converted to pixels, for example 90 px on a density-3 screen.
		// Round caps and joins keep the cleared track smooth.
		mEraser.setStrokeWidth(30 * context.getResources().getDisplayMetrics().density);
		// CLEAR sets the pixels the stroke covers to fully transparent instead of painting a
		// colour.
		mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			// Each resize replaces the cover with a fresh solid grey bitmap and discards earlier
			// scratches. Because mPath is never reset, the next move redraws every old stroke onto
			// the new cover.
			mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCoverCanvas = new Canvas(mCover);
			mCoverCanvas.drawColor(Color.rgb(192, 192, 192));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// moveTo starts a new contour inside the same path, so earlier strokes stay in it and
			// are cleared again on every move, which changes nothing on pixels that are already
			// transparent.
			mPath.moveTo(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(event.getX(), event.getY());
			if (mCoverCanvas != null) {
				mCoverCanvas.drawPath(mPath, mEraser);
			}
			invalidate();
			break;
		default:
			break;
		}
		// Returning true for every action makes the view receive the MOVE events that follow a
		// DOWN.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mCover != null) {
			canvas.drawBitmap(mCover, 0, 0, null);
		}
	}
}
