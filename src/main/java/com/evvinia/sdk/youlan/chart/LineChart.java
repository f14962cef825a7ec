/*
 * A custom view that plots the first data set of its LineData as a polyline, inside a plot area
 * inset by label margins. onDraw fixes the y range (from setYRange or from the set), spaces x
 * slots evenly, and draws the background, grid and labels. It then maps each entry to pixels,
 * records that position on the entry with setPoint, and draws the optional fill, the line, the
 * circles and the values. onTouchEvent later reads those recorded positions, so selection depends
 * on a completed draw of the current data.
 */
package com.evvinia.sdk.youlan.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evvinia.sdk.youlan.chart.data.Entry;
import com.evvinia.sdk.youlan.chart.data.LineData;
import com.evvinia.sdk.youlan.chart.data.LineDataSet;
import com.evvinia.sdk.youlan.chart.inteface.OnChartValueSelectedListener;
import com.evvinia.sdk.youlan.chart.utils.Utils;
import com.evvinia.sdk.youlan.chart.utils.XLabels;
import com.evvinia.sdk.youlan.chart.utils.YLabels;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 折线图：按 y 轴范围画出各点连线（可填充），带横向网格线、x/y 轴标签。点击时选中最近的点，
 * 把它交给 OnChartValueSelectedListener（点的位置已记在 Entry 上）。
 */
public class LineChart extends View {

	private LineData mData;
	private final XLabels mXLabels = new XLabels();
	private final YLabels mYLabels = new YLabels();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Formats both the y-axis labels and the point values with exactly three decimals; for
	 * example, 2.5 prints as 2.500.
	 */
	private final DecimalFormat mYFormat = new DecimalFormat("0.000");

	private String mDescription = "";
	private String mNoDataText = "No chart data available.";
	private int mBorderColor = Color.GRAY;
	private boolean mDragEnabled = true;
	private boolean mDoubleTapToZoomEnabled = true;
	private boolean mDrawYValues = true;
	private boolean mDrawLegend = true;
	private boolean mDrawYLabels = true;
	private boolean mDrawGridBackground = true;
	private boolean mHighlightEnabled = true;
	private boolean mDrawVerticalGrid = true;
	private boolean mDrawHorizontalGrid = true;
	private float mYMin = 0f;
	private float mYMax = 0f;
	/**
	 * Set only by setYRange and not reset by clear or setData, so a fixed range stays in force for
	 * later data.
	 */
	private boolean mCustomYRange = false;

	private OnChartValueSelectedListener mSelectionListener;

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clear() {
		mData = null;
		invalidate();
	}

	public void setData(LineData data) {
		mData = data;
		invalidate();
	}

	public LineData getData() {
		return mData;
	}

	public void setDescription(String desc) { mDescription = desc; }
	public void setNoDataText(String text) { mNoDataText = text; }
	public void setBorderColor(int color) { mBorderColor = color; }
	public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
	public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
	public void setDrawYValues(boolean draw) { mDrawYValues = draw; }
	public void setDrawLegend(boolean draw) { mDrawLegend = draw; }
	public void setDrawYLabels(boolean draw) { mDrawYLabels = draw; }
	public void setDrawGridBackground(boolean draw) { mDrawGridBackground = draw; }
	public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
	public void setDrawVerticalGrid(boolean draw) { mDrawVerticalGrid = draw; }
	public void setDrawHorizontalGrid(boolean draw) { mDrawHorizontalGrid = draw; }
	public XLabels getXLabels() { return mXLabels; }
	public YLabels getYLabels() { return mYLabels; }

	/**
	 * 固定 y 轴范围
	 *
	 * @param invalidate 是否马上重画
	 */
	public void setYRange(float minY, float maxY, boolean invalidate) {
		mYMin = minY;
		mYMax = maxY;
		mCustomYRange = true;
		if (invalidate) {
			invalidate();
		}
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
		mSelectionListener = l;
	}

	private float offsetLeft() {
		// 36dp leaves room for y labels on the left edge; otherwise only an 8dp margin is kept.
		return mDrawYLabels && mYLabels.getPosition() == YLabels.YLabelPosition.LEFT ? Utils.convertDpToPixel(36f) : Utils.convertDpToPixel(8f);
	}

	/**
	 * offsetBottom and offsetTop reserve 20dp on whichever side carries the x labels, and 8dp on
	 * the other.
	 */
	private float offsetBottom() {
		return mXLabels.getPosition() == XLabels.XLabelPosition.BOTTOM ? Utils.convertDpToPixel(20f) : Utils.convertDpToPixel(8f);
	}

	private float offsetTop() {
		return mXLabels.getPosition() == XLabels.XLabelPosition.TOP ? Utils.convertDpToPixel(20f) : Utils.convertDpToPixel(8f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only the first data set is checked and drawn. When it is empty, the no-data text is
		// centred using the x-label colour and size.
		if (mData == null || mData.getDataSets().isEmpty() || mData.getDataSets().get(0).getEntryCount() == 0) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mXLabels.getTextColor());
			mPaint.setTextSize(mXLabels.getTextSize());
			mPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
			return;
		}
		// The right margin mirrors the left: 36dp when y labels are drawn anywhere but the left,
		// else 8dp.
		float left = offsetLeft(), right = getWidth() - (mDrawYLabels && mYLabels.getPosition() != YLabels.YLabelPosition.LEFT ? Utils.convertDpToPixel(36f) : Utils.convertDpToPixel(8f));
		float top = offsetTop(), bottom = getHeight() - offsetBottom();
		LineDataSet set = mData.getDataSets().get(0);
		float yMin = mCustomYRange ? mYMin : set.getYMin();
		float yMax = mCustomYRange ? mYMax : set.getYMax();
		// A flat or inverted range would make the scaling below divide by zero. For example, all
		// values 5 gives the range 5 to 6, so every point sits on the bottom line.
		if (yMax <= yMin) {
			yMax = yMin + 1f;
		}
		// There are as many x slots as labels or entries, whichever is more. With left 36, right
		// 292 and 5 slots, stepX is 256 / 4 = 64px. A single slot gives stepX 0, which puts every
		// point at the left edge.
		int count = Math.max(mData.getXVals().size(), set.getEntryCount());
		float stepX = count > 1 ? (right - left) / (count - 1) : 0f;

		// 背景网格
		if (mDrawGridBackground) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(left, top, right, bottom, mPaint);
		}
		int labels = mYLabels.getLabelCount();
		mPaint.setTextSize(mYLabels.getTextSize());
		for (int i = 0; i < labels; i++) {
			// Labels are evenly spaced values from yMin at the bottom to yMax at the top. For
			// example, the range 0 to 10 with 6 labels gives 0, 2, 4, 6, 8 and 10.
			float value = yMin + (yMax - yMin) * i / (labels - 1);
			float y = bottom - (bottom - top) * i / (labels - 1);
			if (mDrawHorizontalGrid) {
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(mBorderColor);
				mPaint.setStrokeWidth(mYLabels.getLableSpaceLine());
				canvas.drawLine(left, y, right, y, mPaint);
			}
			if (mDrawYLabels) {
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(mYLabels.getTextColor());
				boolean atLeft = mYLabels.getPosition() == YLabels.YLabelPosition.LEFT;
				mPaint.setTextAlign(atLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
				canvas.drawText(mYFormat.format(value), atLeft ? left - 4 : right + 4, y, mPaint);
			}
		}
		mPaint.setTextSize(mXLabels.getTextSize());
		mPaint.setTextAlign(Paint.Align.CENTER);
		// Each x value gets one vertical grid line and one label. A null label keeps its grid line
		// but draws no text.
		for (int i = 0; i < mData.getXVals().size(); i++) {
			float x = left + stepX * i;
			if (mDrawVerticalGrid) {
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(mBorderColor);
				canvas.drawLine(x, top, x, bottom, mPaint);
			}
			String label = mData.getXVals().get(i);
			if (label != null) {
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(mXLabels.getTextColor());
				// With labels below the plot, the baseline sits one text size plus 4px under the
				// bottom edge. With labels above, it sits 4px over the top edge.
				float y = mXLabels.getPosition() == XLabels.XLabelPosition.BOTTOM ? bottom + mXLabels.getTextSize() + 4 : top - 4;
				canvas.drawText(label, x, y, mPaint);
			}
		}

		// 折线与填充
		List<Entry> entries = set.getYVals();
		Path line = new Path();
		for (int i = 0; i < entries.size(); i++) {
			Entry e = entries.get(i);
			// x comes from the entry's own x index, not its list position. y is scaled into the
			// plot: value 7.5 in the range 5 to 10, with top 20 and bottom 200, gives 200 - 0.5 ×
			// 180 = 110.
			float x = left + stepX * e.getXIndex();
			float y = bottom - (e.getVal() - yMin) / (yMax - yMin) * (bottom - top);
			// Stored so that the fill below and onTouchEvent can reuse the pixel position without
			// recomputing it.
			e.setPoint(x, y);
			if (i == 0) {
				line.moveTo(x, y);
			} else {
				line.lineTo(x, y);
			}
		}
		if (set.isDrawFilledEnabled() && !entries.isEmpty()) {
			// The fill copies the line, drops to the bottom edge under the last and then the first
			// point, and closes, shading the area under the curve.
			Path fill = new Path(line);
			fill.lineTo(entries.get(entries.size() - 1).getPointX(), bottom);
			fill.lineTo(entries.get(0).getPointX(), bottom);
			fill.close();
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(set.getFillColor());
			mPaint.setAlpha(set.getFillAlpha());
			canvas.drawPath(fill, mPaint);
			mPaint.setAlpha(255);
		}
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(set.getColor());
		mPaint.setStrokeWidth(set.getLineWidth());
		canvas.drawPath(line, mPaint);
		// Circles are filled or outlined according to the set. The style flips to fill for each
		// value text and then back, because stroked text would be drawn hollow.
		mPaint.setStyle(set.isFullCircles() ? Paint.Style.FILL : Paint.Style.STROKE);
		mPaint.setColor(set.getCircleColor());
		for (Entry e : entries) {
			canvas.drawCircle(e.getPointX(), e.getPointY(), set.getCircleSize(), mPaint);
			if (mDrawYValues) {
				mPaint.setStyle(Paint.Style.FILL);
				// Value text uses the circle colour and the x-label text size still on the paint.
				// It is centred 4px above the circle's top.
				canvas.drawText(mYFormat.format(e.getVal()), e.getPointX(), e.getPointY() - set.getCircleSize() - 4, mPaint);
				mPaint.setStyle(set.isFullCircles() ? Paint.Style.FILL : Paint.Style.STROKE);
			}
		}
		// Drawn right-aligned at the plot's bottom-right corner, reusing the paint's last colour
		// and text size.
		if (mDescription != null && mDescription.length() > 0) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(mDescription, right, bottom - 4, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without data, a listener or a data set, touches go to the default View handling.
		if (mData == null || mSelectionListener == null || mData.getDataSets().isEmpty()) {
			return super.onTouchEvent(event);
		}
		// Returning true for every event, including ACTION_DOWN, keeps the view receiving the
		// gesture until ACTION_UP, which is where selection happens.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Entry nearest = null;
			float best = Float.MAX_VALUE;
			for (Entry e : mData.getDataSets().get(0).getYVals()) {
				// Only horizontal distance counts, so a tap anywhere in a column picks that
				// column's point. Ties keep the earlier entry because the comparison is strict.
				float d = Math.abs(e.getPointX() - event.getX());
				if (d < best) {
					best = d;
					nearest = e;
				}
			}
			if (nearest != null) {
				// The second argument is the data set index, which is 0 because only the first set
				// is drawn.
				mSelectionListener.onValueSelected(nearest, 0);
			} else {
				// Reached only when the first set has no entries.
				mSelectionListener.onNothingSelected();
			}
		}
		return true;
	}
}
