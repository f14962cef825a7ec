/*
 * A view that draws the first data set of its PieData as wedges sized by the values' absolute
 * sizes. setData and every rotation change call computeAngles, which stores each slice's middle
 * angle on its entry. onDraw recomputes the sweeps, scaled by the entry animation phase, and draws
 * the slices, the optional triangles, the hole, and the highlighted slice's texts. Callers do hit
 * testing themselves by turning a touch into a slice with getAngleForPoint and getIndexForAngle,
 * then marking it with highlightTouch.
 */
package com.evvinia.sdk.youlan.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evvinia.sdk.youlan.chart.data.Entry;
import com.evvinia.sdk.youlan.chart.data.PieData;
import com.evvinia.sdk.youlan.chart.data.PieDataSet;
import com.evvinia.sdk.youlan.chart.inteface.OnChartGestureListener;
import com.evvinia.sdk.youlan.chart.utils.Highlight;
import com.evvinia.sdk.youlan.chart.utils.ValueFormatter;

import java.util.List;

/**
 * 饼图（可带中间的空洞）。角度以右为 0 度、顺时针增加，第一个扇区从 rotationAngle 开始。
 * <p>选中（highlightTouch）的扇区沿中线向外移出 xyValueMove；标了 triangle 的值在扇区外缘中点画
 * 边长 triangleL 的三角标记；画值时数值前加 moneyMark（如 "+"、"-"）。</p>
 */
public class PieChart extends View {

	private PieData mData;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mCircleBox = new RectF();

	/**
	 * 270 degrees points straight up, so the first slice starts at the top.
	 */
	private float mRotationAngle = 270f;
	/**
	 * Both radii are percentages of the pie radius. The transparent ring shows only when it is
	 * larger than the hole.
	 */
	private float mHoleRadiusPercent = 50f;
	private float mTransparentCircleRadius = 55f;
	private int mHoleColor = Color.WHITE;
	private boolean mDrawHole = true;
	private boolean mDrawCenterText = true;
	private boolean mDrawXValues = true;
	private boolean mDrawYValues = true;
	private boolean mDrawLegend = true;
	private boolean mRotationEnabled = true;
	private boolean mUsePercentValues = false;
	private int mValueTextColor = Color.WHITE;
	private float mValueTextSize = 13f;
	private ValueFormatter mValueFormatter;
	private String mDescription = "";
	private String mNoDataText = "No chart data available.";
	private String mMoneyMark = "";
	private float mXyValueMove = 0f;
	private float mTriangleL = 0f;
	/**
	 * The fraction of each sweep that is drawn, from 0 to 1. animateXY drives it, and it stays 1
	 * otherwise.
	 */
	private float mPhase = 1f;
	/**
	 * One highlight at a time. Its x index picks both the slice that moves out and the slice whose
	 * texts are drawn.
	 */
	private Highlight mHighlight;

	private OnChartGestureListener mGestureListener;
	private final GestureDetector mGestureDetector;

	public PieChart(Context context) {
		this(context, null);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// onDown must return true, or the detector would ignore the rest of the gesture
				// and never report taps, flings or long presses.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// The tap counts as handled only when the listener says so.
				return mGestureListener != null && mGestureListener.onChartSingleTapped(e);
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (mGestureListener != null) {
					mGestureListener.onChartDoubleTapped(e);
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (mGestureListener != null) {
					mGestureListener.onChartLongPressed(e);
				}
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (mGestureListener != null) {
					mGestureListener.onChartFling(e1, e2, vx, vy);
				}
				return true;
			}
		});
	}

	public void setData(PieData data) {
		mData = data;
		// Angles are computed before the redraw, so the entries carry mid angles for the new data
		// at once.
		computeAngles();
		invalidate();
	}

	public PieData getData() {
		return mData;
	}

	public void setHoleColor(int color) { mHoleColor = color; }
	public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
	public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
	public void setDescription(String desc) { mDescription = desc; }
	public void setNoDataText(String text) { mNoDataText = text; }
	public void setDrawCenterText(boolean draw) { mDrawCenterText = draw; }
	public void setDrawHoleEnabled(boolean draw) { mDrawHole = draw; }
	public void setDrawLegend(boolean draw) { mDrawLegend = draw; }
	public void setDrawXValues(boolean draw) { mDrawXValues = draw; }
	public void setDrawYValues(boolean draw) { mDrawYValues = draw; }
	public void setValueTextColor(int color) { mValueTextColor = color; }
	public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
	public void setUsePercentValues(boolean percent) { mUsePercentValues = percent; }
	public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
	public void setOnChartGestureListener(OnChartGestureListener l) { mGestureListener = l; }

	/** 值文字大小（dp，6 到 24） */
	public void setValueTextSize(float size) {
		// Clamped to the range; for example, 30 becomes 24 and 2 becomes 6. onDraw multiplies the
		// size by the screen density.
		mValueTextSize = Math.max(6f, Math.min(24f, size));
	}

	/** 数值前的符号 */
	public void setMoneyMark(String mark) {
		mMoneyMark = mark == null ? "" : mark;
		invalidate();
	}

	/** 选中扇区向外移出的距离（像素） */
	public void setXyValueMove(float move) {
		mXyValueMove = move;
	}

	/** 三角标记的边长（像素） */
	public void setTriangleL(float length) {
		mTriangleL = length;
	}

	public void setRotationAngle(float angle) {
		// Java's % keeps the sign, so -90 stays -90. That is still a valid drawing start, and
		// computeAngles wraps the stored mid angles into 0 to 360.
		mRotationAngle = angle % 360f;
		computeAngles();
		invalidate();
	}

	/** 高亮（移出）一个扇区；null 取消 */
	public void highlightValues(Highlight[] highs) {
		// Only the first element of the array counts; null or an empty array clears the highlight.
		mHighlight = highs == null || highs.length == 0 ? null : highs[0];
		invalidate();
	}

	public void highlightTouch(Highlight high) {
		mHighlight = high;
		invalidate();
	}

	/** 从 fromAngle 转到 toAngle */
	public void spin(int durationMillis, float fromAngle, float toAngle) {
		ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
		animator.setDuration(durationMillis);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame sets the rotation, which recomputes the angles and redraws, so the
				// entry angles follow the spin.
				setRotationAngle((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	/** 入场动画：扇区从 0 展开 */
	public void animateXY(int durationX, int durationY) {
		// Both durations collapse into the longer one. computeAngles ignores the phase, so entries
		// hold their final angles throughout the animation.
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(Math.max(durationX, durationY));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mPhase = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	public PointF getCenter() {
		return new PointF(getWidth() / 2f, getHeight() / 2f);
	}

	public float getRadius() {
		// The margin keeps a moved-out slice and its triangle inside the view. A 400 by 300 view
		// with move 10 and triangle 12 gives 150 - 22 = 128; a view too small gives 0.
		return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - mXyValueMove - mTriangleL);
	}

	public float distanceToCenter(float x, float y) {
		PointF c = getCenter();
		return (float) Math.hypot(x - c.x, y - c.y);
	}

	/** 点相对圆心的角度（右为 0 度，顺时针） */
	public float getAngleForPoint(float x, float y) {
		PointF c = getCenter();
		// Screen y grows downward, so atan2 already runs clockwise. A point straight below the
		// centre gives 90 and one straight left gives 180; one straight above gives -90, which
		// becomes 270.
		float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
		return angle < 0 ? angle + 360f : angle;
	}

	/** 角度所在扇区的序号，没有时为 -1 */
	public int getIndexForAngle(float angle) {
		if (mData == null) {
			return -1;
		}
		List<Entry> entries = mData.getDataSets().get(0).getYVals();
		float sum = mData.getDataSets().get(0).getYValueSum();
		if (sum <= 0) {
			return -1;
		}
		// Makes the angle relative to the first slice's start and wraps it into 0 to 360. With
		// rotation 270 and values 1 and 3 (sweeps 90 and 270), angle 300 gives 30, which is slice
		// 0, and angle 0 gives 90, which is slice 1.
		float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
		float start = 0f;
		for (int i = 0; i < entries.size(); i++) {
			// Uses full sweeps, without the animation phase or the slice spacing. Negative values
			// count by their size.
			float sweep = Math.abs(entries.get(i).getVal()) / sum * 360f;
			if (a >= start && a < start + sweep) {
				return i;
			}
			start += sweep;
		}
		return -1;
	}

	private void computeAngles() {
		if (mData == null || mData.getDataSets().isEmpty()) {
			return;
		}
		PieDataSet set = mData.getDataSets().get(0);
		float sum = set.getYValueSum();
		float start = mRotationAngle;
		for (Entry e : set.getYVals()) {
			float sweep = sum <= 0 ? 0 : Math.abs(e.getVal()) / sum * 360f;
			// Stores the middle angle wrapped into 0 to 360; for example, start 270 with sweep 180
			// gives 360, which is stored as 0.
			e.setAngle(((start + sweep / 2f) % 360f + 360f) % 360f);
			start += sweep;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PointF c = getCenter();
		// Text sizes are dp values scaled by the screen density.
		float density = getResources().getDisplayMetrics().density;
		if (mData == null || mData.getDataSets().isEmpty() || mData.getDataSets().get(0).getEntryCount() == 0) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(Color.GRAY);
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPaint.setTextSize(12 * density);
			canvas.drawText(mNoDataText, c.x, c.y, mPaint);
			return;
		}
		PieDataSet set = mData.getDataSets().get(0);
		List<Entry> entries = set.getYVals();
		float sum = set.getYValueSum();
		float radius = getRadius();
		float start = mRotationAngle;
		mPaint.setTextSize(mValueTextSize * density);
		mPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < entries.size(); i++) {
			Entry e = entries.get(i);
			// A zero or negative sum gives every slice a zero sweep.
			float sweep = sum <= 0 ? 0 : Math.abs(e.getVal()) / sum * 360f * mPhase;
			float mid = start + sweep / 2f;
			double rad = Math.toRadians(mid);
			// Only the highlighted slice's centre moves, by xyValueMove along its middle angle,
			// and its triangle and texts move with it.
			float shift = mHighlight != null && mHighlight.getXIndex() == i ? mXyValueMove : 0f;
			float cx = c.x + (float) (Math.cos(rad) * shift);
			float cy = c.y + (float) (Math.sin(rad) * shift);
			mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(set.getColor(i));
			float space = set.getSliceSpace();
			// Half the slice space is cut from each side of the wedge, so space 2 and sweep 30
			// draw 28 degrees starting 1 degree in. A slice narrower than the space is drawn with
			// zero sweep.
			canvas.drawArc(mCircleBox, start + space / 2f, Math.max(0f, sweep - space), true, mPaint);
			if (e.isTriangle() && mTriangleL > 0) {
				// The entry's own colour is used when it is non-zero; otherwise the set's colour
				// for this slice.
				drawTriangle(canvas, cx, cy, radius, rad, e.getColor() != 0 ? e.getColor() : set.getColor(i));
			}
			if (mDrawYValues || mDrawXValues) {
				// With a hole, the text sits midway between the hole edge and the rim, so a 50%
				// hole puts it at 0.75 of the radius. Without a hole it sits at 0.6 of the radius.
				float textR = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
				float tx = cx + (float) (Math.cos(rad) * textR);
				float ty = cy + (float) (Math.sin(rad) * textR);
				mPaint.setColor(mValueTextColor);
				// Value and x label are drawn only for the highlighted slice, with the label one
				// text line lower.
				if (mDrawYValues && mHighlight != null && mHighlight.getXIndex() == i) {
					canvas.drawText(formatValue(e.getVal(), sum), tx, ty, mPaint);
				}
				if (mDrawXValues && mHighlight != null && mHighlight.getXIndex() == i && i < mData.getXVals().size()) {
					canvas.drawText(mData.getXVals().get(i), tx, ty + mPaint.getTextSize(), mPaint);
				}
			}
			start += sweep;
		}
		if (mDrawHole) {
			mPaint.setStyle(Paint.Style.FILL);
			// Drawn after the slices, so the translucent ring (alpha 80 of 255) and the hole cover
			// the slices' inner part.
			if (mTransparentCircleRadius > mHoleRadiusPercent) {
				mPaint.setColor(mHoleColor);
				mPaint.setAlpha(80);
				canvas.drawCircle(c.x, c.y, radius * mTransparentCircleRadius / 100f, mPaint);
				mPaint.setAlpha(255);
			}
			mPaint.setColor(mHoleColor);
			canvas.drawCircle(c.x, c.y, radius * mHoleRadiusPercent / 100f, mPaint);
		}
		// The centre text repeats the highlighted slice's formatted value.
		if (mDrawCenterText && mHighlight != null && mHighlight.getXIndex() < entries.size()) {
			mPaint.setColor(mValueTextColor);
			canvas.drawText(formatValue(entries.get(mHighlight.getXIndex()).getVal(), sum), c.x, c.y, mPaint);
		}
	}

	private void drawTriangle(Canvas canvas, float cx, float cy, float radius, double rad, int color) {
		// The tip lies triangleL beyond the rim on the middle angle, and the base lies 2px outside
		// the rim. The half-angle makes the base about triangleL wide: L 12 and radius 128 give
		// baseR 130, half ≈ 0.046 rad, and a base of about 12px.
		float tipR = radius + mTriangleL;
		float baseR = radius + 2f;
		double half = Math.atan2(mTriangleL / 2f, baseR);
		Path p = new Path();
		p.moveTo(cx + (float) (Math.cos(rad) * tipR), cy + (float) (Math.sin(rad) * tipR));
		p.lineTo(cx + (float) (Math.cos(rad - half) * baseR), cy + (float) (Math.sin(rad - half) * baseR));
		p.lineTo(cx + (float) (Math.cos(rad + half) * baseR), cy + (float) (Math.sin(rad + half) * baseR));
		p.close();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(color);
		canvas.drawPath(p, mPaint);
	}

	private String formatValue(float val, float sum) {
		// Percent mode shows the absolute share with a trailing % and no money mark. Without a
		// formatter, -25 of sum 100 becomes "25.0%". In normal mode, money mark "+" and value 12.5
		// give "+12.5".
		float v = mUsePercentValues && sum > 0 ? Math.abs(val) / sum * 100f : val;
		String text = mValueFormatter != null ? mValueFormatter.getFormattedValue(v) : String.valueOf(v);
		return mUsePercentValues ? text + "%" : mMoneyMark + text;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a gesture listener, the default View handling applies and the detector sees no
		// events.
		if (mGestureListener == null) {
			return super.onTouchEvent(event);
		}
		return mGestureDetector.onTouchEvent(event);
	}
}
