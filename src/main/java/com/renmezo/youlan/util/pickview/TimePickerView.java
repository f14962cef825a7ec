package com.renmezo.youlan.util.pickview;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：按 setType 显示年/月/日/时/分/秒滚轮，限定在 setRangDate 的范围内，
 * returnData 回调选中的时间（未显示的列取 setDate 的值）
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.outSideCancelable, builder.gravity,
                builder.contentTextSize, builder.lineSpacingMultiplier, builder.centerLabel);
        listener = builder.listener;
        date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        startDate = builder.startDate;
        endDate = builder.endDate;
        setDividerColor(builder.dividerColor);
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker wheel = addWheel(label);
            wheel.setTranslationX(builder.xOffsets[i]);
            final int index = i;
            if (index == 1 || !centerLabel) {
                // Calendar months count from 0, the wheel shows them from 1.
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return (index == 1 ? value + 1 : value) + (centerLabel ? "" : label.trim());
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A day past the new month's end (e.g. 31 after picking February) becomes
                    // that month's last day instead of rolling into the next month.
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(FIELDS[index], newVal);
                    if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
                        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clampToRange();
                    refreshWheels();
                }
            });
            wheels[i] = wheel;
        }
        clampToRange();
        refreshWheels();
    }

    /** The range bounds the day; every hour and minute of a day within it can be picked. */
    private void clampToRange() {
        if (startDate != null && day(date) < day(startDate)) {
            date.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        }
        if (endDate != null && day(date) > day(endDate)) {
            date.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    private static int day(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Each wheel's range follows the columns before it, e.g. the days of the chosen month, and
     * the range's first and last day when the chosen year and month sit on its edge; hour,
     * minute and second always run through the whole day.
     */
    private void refreshWheels() {
        boolean atStart = startDate != null;
        boolean atEnd = endDate != null;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = date.getActualMinimum(field);
            int max = date.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
                max = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
            } else {
                if (atStart) {
                    min = Math.max(min, startDate.get(field));
                }
                if (atEnd) {
                    max = Math.min(max, endDate.get(field));
                }
            }
            int value = date.get(field);
            atStart = atStart && field != Calendar.DAY_OF_MONTH && value == startDate.get(field);
            atEnd = atEnd && field != Calendar.DAY_OF_MONTH && value == endDate.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Date selected = date.getTime();
            listener.onTimeSelect(selected, null);
        }
    }
}
