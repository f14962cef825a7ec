/*
 * Shows an AlertDialog of NumberPickers for year, month, day, hour and minute, limited to the
 * range parsed in the constructor. show seeds the pickers from the requested time. bound narrows
 * the month and day ranges whenever the year or month changes. The confirm button rebuilds the
 * date, clamps it into the range and hands it to ResultHandler. The two setters are read only when
 * show builds the dialog, so they must be called before show.
 */
package com.evvinia.sdk.youlan.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：在给定的起止时间（yyyy-MM-dd HH:mm）内选择，确定后把结果按同样格式交给
 * ResultHandler。可只显示月、日（不显示年份和具体时间），可循环滚动。
 */
public class CustomDatePicker {

	public interface ResultHandler {
		void handle(String time);
	}

	private static final String FORMAT = "yyyy-MM-dd HH:mm";

	private final Context mContext;
	private final ResultHandler mHandler;
	private final Calendar mStart = Calendar.getInstance();
	private final Calendar mEnd = Calendar.getInstance();
	private boolean mShowTimeAndYear = true;
	private boolean mLoop = false;

	public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
		mContext = context;
		mHandler = handler;
		SimpleDateFormat fmt = new SimpleDateFormat(FORMAT, Locale.CHINA);
		try {
			mStart.setTime(fmt.parse(startDate));
			mEnd.setTime(fmt.parse(endDate));
		} catch (ParseException e) {
			// A malformed start or end string fails here, instead of leaving the range at the
			// current time that the Calendar fields start with.
			throw new IllegalArgumentException("date format is " + FORMAT, e);
		}
	}

	/** 是否显示年份和具体时间 */
	public void showSpecificTimeAndYear(boolean show) {
		mShowTimeAndYear = show;
	}

	public void setIsLoop(boolean loop) {
		mLoop = loop;
	}

	/**
	 * 弹出选择框，初始选中 time（yyyy-MM-dd 或 yyyy-MM-dd HH:mm；不在范围内时取开始时间）
	 */
	public void show(String time) {
		final Calendar cur = (Calendar) mStart.clone();
		try {
			// Strings longer than 10 characters are parsed with minutes; shorter ones are parsed
			// as a date at 00:00. A date-only string for the start day is therefore before a start
			// with a later time, so it falls back to the start, as an out-of-range or unparseable
			// string does.
			Date d = time.length() > 10 ? new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time)
					: new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
			if (!d.before(mStart.getTime()) && !d.after(mEnd.getTime())) {
				cur.setTime(d);
			}
		} catch (ParseException e) {
			// 用开始时间
		}
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		final NumberPicker year = picker(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), cur.get(Calendar.YEAR));
		final NumberPicker month = picker(1, 12, cur.get(Calendar.MONTH) + 1);
		// The day range first follows the length of cur's month and is narrowed by the bound call
		// below.
		final NumberPicker day = picker(1, cur.getActualMaximum(Calendar.DAY_OF_MONTH), cur.get(Calendar.DAY_OF_MONTH));
		final NumberPicker hour = picker(0, 23, cur.get(Calendar.HOUR_OF_DAY));
		final NumberPicker minute = picker(0, 59, cur.get(Calendar.MINUTE));
		// bound runs once before display, so the first view already respects the range. For
		// example, in the start year, months before the start month are not offered.
		bound(year, month, day);
		NumberPicker.OnValueChangeListener rebound = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				bound(year, month, day);
			}
		};
		// Changes to day, hour and minute do not rerun bound, because only the year and month
		// change which days are valid.
		year.setOnValueChangedListener(rebound);
		month.setOnValueChangedListener(rebound);
		// Hiding the year and time only leaves those pickers out of the layout. Their values,
		// seeded from cur, still go into the result.
		if (mShowTimeAndYear) {
			layout.addView(year);
		}
		layout.addView(month);
		layout.addView(day);
		if (mShowTimeAndYear) {
			layout.addView(hour);
			layout.addView(minute);
		}
		new AlertDialog.Builder(mContext).setView(layout)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Calendar sel = Calendar.getInstance();
						sel.clear();
						// The day is set to 1 first and then clamped to the month's length. Day 31
						// in a 30-day month therefore becomes 30 instead of rolling into the next
						// month.
						sel.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
						sel.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), sel.getActualMaximum(Calendar.DAY_OF_MONTH)));
						// bound does not limit hour and minute. A time earlier than the start on
						// the start day, or later than the end on the end day, is replaced by the
						// start or end itself.
						if (sel.before(mStart)) {
							sel = (Calendar) mStart.clone();
						} else if (sel.after(mEnd)) {
							sel = (Calendar) mEnd.clone();
						}
						mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(sel.getTime()));
					}
				}).show();
	}

	/** 月、日只提供起止时间内的值：起止年份的月份、起止月份的日期按范围截取 */
	private void bound(NumberPicker year, NumberPicker month, NumberPicker day) {
		boolean startYear = year.getValue() == mStart.get(Calendar.YEAR);
		boolean endYear = year.getValue() == mEnd.get(Calendar.YEAR);
		// The month range is set before the day range because NumberPicker pulls its value into a
		// new range, and the day limits depend on that adjusted month. Example: with the start at
		// month 3, day 15 and the start year shown, months run 3..12, and in month 3 the days
		// start at 15.
		month.setMinValue(startYear ? mStart.get(Calendar.MONTH) + 1 : 1);
		month.setMaxValue(endYear ? mEnd.get(Calendar.MONTH) + 1 : 12);
		Calendar m = Calendar.getInstance();
		m.clear();
		m.set(year.getValue(), month.getValue() - 1, 1);
		day.setMinValue(startYear && month.getValue() == mStart.get(Calendar.MONTH) + 1 ? mStart.get(Calendar.DAY_OF_MONTH) : 1);
		day.setMaxValue(endYear && month.getValue() == mEnd.get(Calendar.MONTH) + 1 ? mEnd.get(Calendar.DAY_OF_MONTH)
				: m.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	private NumberPicker picker(int min, int max, int value) {
		NumberPicker p = new NumberPicker(mContext);
		p.setMinValue(min);
		p.setMaxValue(max);
		// The initial value is clamped into [min, max], so a value outside the range becomes the
		// nearest end.
		p.setValue(Math.max(min, Math.min(max, value)));
		// Wrap-around takes mLoop as it is when the picker is made.
		p.setWrapSelectorWheel(mLoop);
		return p;
	}
}
