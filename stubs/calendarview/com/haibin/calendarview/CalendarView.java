// Stand-in for the calendar view library's CalendarView: a month grid (or, folded, the week of the selected day)
// that marks the days given by setSchemeDate, selects a day on tap (a day outside setRange is reported as out of
// range instead), and moves by month with scrollToPre / scrollToNext, telling its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told when the view folds to a week (isHidden: the month is hidden) or opens to the month again. */
    public interface OnMonthHiddenListener {
        void onMonthChange(boolean isHidden);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Calendar today;
    private int year;
    private int month;
    private Calendar selected;
    private int minDate = 19000101;
    private int maxDate = 21001231;
    private boolean weekMode;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnMonthHiddenListener hiddenListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnMonthHiddenListener(OnMonthHiddenListener listener) {
        hiddenListener = listener;
    }

    /** The days that may be selected, first and last included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = minYear * 10000 + minMonth * 100 + minDay;
        maxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    private boolean inRange(Calendar c) {
        int v = c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
        return v >= minDate && v <= maxDate;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** The days of the month shown. */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> list = new ArrayList<>();
        for (int d = 1; d <= daysIn(year, month); d++) {
            list.add(day(year, month, d));
        }
        return list;
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int oldYear = year;
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        selected = year == today.getYear() && month == today.getMonth() ? today : day(year, month, 1);
        invalidate();
        requestLayout();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (year != oldYear && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (selectListener != null && inRange(selected)) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    void setWeekMode(boolean week) {
        if (weekMode != week) {
            weekMode = week;
            requestLayout();
            invalidate();
            if (hiddenListener != null) {
                hiddenListener.onMonthChange(week);
            }
        }
    }

    private static int daysIn(int y, int m) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Blank cells before day 1 (weeks start on Sunday). */
    private int offset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        return (offset() + daysIn(year, month) + 6) / 7;
    }

    private int firstRow() {
        return weekMode && selected.getYear() == year && selected.getMonth() == month ? (offset() + selected.getDay() - 1) / 7 : 0;
    }

    private float cellHeight() {
        return 48 * density;
    }

    private float headerHeight() {
        return 28 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (headerHeight() + cellHeight() * (weekMode ? 1 : rows()));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cellHeight(), hh = headerHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, hh * 0.7f, paint);
        }
        int first = firstRow(), last = weekMode ? first : rows() - 1;
        for (int d = 1; d <= daysIn(year, month); d++) {
            int cell = offset() + d - 1, row = cell / 7;
            if (row < first || row > last) {
                continue;
            }
            Calendar c = day(year, month, d);
            float cx = cw * (cell % 7) + cw / 2, top = hh + ch * (row - first);
            Calendar scheme = schemes.get(c.toString());
            if (c.equals(selected)) {
                paint.setColor(Color.parseColor("#2E8AF6"));
                canvas.drawCircle(cx, top + ch / 2, Math.min(cw, ch) / 2 - 2 * density, paint);
            } else if (scheme != null && scheme.getSchemeColor() != 0) {
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, top + ch - 6 * density, 3 * density, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(!inRange(c) ? Color.LTGRAY : c.equals(selected) ? Color.WHITE : c.equals(today) ? Color.parseColor("#2E8AF6") : Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, top + ch * 0.5f, paint);
            // The small text under a day comes only from that day's entry in setSchemeDate's map.
            // The library's CalendarView works out the lunar date of every day itself.
            if (scheme != null && scheme.getLunar() != null && !scheme.getLunar().isEmpty()) {
                paint.setTextSize(9 * density);
                canvas.drawText(scheme.getLunar(), cx, top + ch * 0.8f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Only a tap does anything here: a swipe neither changes the month nor selects a day. The
        // library's CalendarView pages between months by swipe.
        if (event.getAction() != MotionEvent.ACTION_UP || event.getY() < headerHeight()) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = firstRow() + (int) ((event.getY() - headerHeight()) / cellHeight());
        int d = row * 7 + col - offset() + 1;
        if (col < 0 || col > 6 || d < 1 || d > daysIn(year, month)) {
            return true;
        }
        Calendar c = day(year, month, d);
        if (!inRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return true;
        }
        selected = c;
        invalidate();
        performClick();
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
