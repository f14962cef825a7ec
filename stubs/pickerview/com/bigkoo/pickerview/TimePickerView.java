// Stand-in for pickerview 2.x's TimePickerView: wheels for the fields of its Type (year, month, day, hours,
// minutes), years within setRange; confirm reports the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        boolean date = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH;
        if (date) {
            // Until setRange, years run 1900 to 2100; the library's default range starts at 1990.
            year = wheel(1900, 2100);
        }
        if (type != Type.HOURS_MINS) {
            month = wheel(1, 12);
        }
        if (type != Type.HOURS_MINS && type != Type.YEAR_MONTH) {
            day = wheel(1, 31);
        }
        if (type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN) {
            hour = wheel(0, 23);
            minute = wheel(0, 59);
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        if (year != null) {
            year.setOnValueChangedListener(days);
        }
        if (month != null) {
            month.setOnValueChangedListener(days);
        }
        setTime(new Date());
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker w = addWheel();
        w.setMinValue(min);
        w.setMaxValue(max);
        return w;
    }

    /** Years shown: startYear to endYear. */
    public void setRange(int startYear, int endYear) {
        if (year != null) {
            year.setMinValue(startYear);
            year.setMaxValue(Math.max(startYear, endYear));
            fitDays();
        }
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        set(year, c.get(Calendar.YEAR));
        set(month, c.get(Calendar.MONTH) + 1);
        fitDays();
        set(day, c.get(Calendar.DAY_OF_MONTH));
        set(hour, c.get(Calendar.HOUR_OF_DAY));
        set(minute, c.get(Calendar.MINUTE));
    }

    private static void set(NumberPicker w, int value) {
        if (w != null) {
            w.setValue(Math.max(w.getMinValue(), Math.min(w.getMaxValue(), value)));
        }
    }

    private void fitDays() {
        if (day == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year != null ? year.getValue() : c.get(Calendar.YEAR), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker w : new NumberPicker[]{year, month, day, hour, minute}) {
            if (w != null) {
                w.setWrapSelectorWheel(cyclic);
            }
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        Calendar now = Calendar.getInstance();
        c.set(year != null ? year.getValue() : now.get(Calendar.YEAR), month != null ? month.getValue() - 1 : now.get(Calendar.MONTH),
                day != null ? day.getValue() : (type == Type.YEAR_MONTH ? 1 : now.get(Calendar.DAY_OF_MONTH)),
                hour != null ? hour.getValue() : 0, minute != null ? minute.getValue() : 0);
        listener.onTimeSelect(c.getTime());
    }
}
