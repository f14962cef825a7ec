/*
 * Collects time-picker settings in package-private fields, and build hands the builder itself to
 * TimePickerView. Each setter stores its argument and returns the builder for chaining. Arrays and
 * Calendars keep the very references the caller passed, so changing them before build changes what
 * the view receives. The six-slot arrays follow one column order: year, month, day, hours,
 * minutes, seconds.
 */
package com.renmezo.youlan.util.pickview;

import android.content.Context;
import android.view.Gravity;

import java.util.Calendar;

/**
 * 时间选择器的构建器
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    int layoutRes;
    CustomListener customListener;
    /**
     * Defaults: dismiss on an outside touch, anchored to the bottom, 18 sp text, 1.6 spacing and
     * centered labels.
     */
    boolean outSideCancelable = true;
    int gravity = Gravity.BOTTOM;
    /**
     * These three stay null until setDate or setRangDate supplies them.
     */
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    boolean centerLabel = true;
    int dividerColor;
    /** year, month, day, hours, minutes, seconds */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    /**
     * Six zeros by default, one offset for each column.
     */
    int[] xOffsets = new int[6];

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 默认选中的时间
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * 可选的时间范围
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        this.contentTextSize = textSizeContent;
        return this;
    }

    /**
     * 显示哪些列：年、月、日、时、分、秒
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored, not copied.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        // All six labels are replaced together, in column order.
        this.labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 各列的横向偏移（px）
     */
    public TimePickerBuilder setTextXOffset(int xoffset_year, int xoffset_month, int xoffset_day,
                                            int xoffset_hours, int xoffset_mins, int xoffset_seconds) {
        this.xOffsets = new int[]{xoffset_year, xoffset_month, xoffset_day, xoffset_hours, xoffset_mins, xoffset_seconds};
        return this;
    }

    /**
     * true 单位只在滚轮右侧显示一次，false 每一项后面都带单位
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        // Each call builds a new view from the current settings.
        return new TimePickerView(this);
    }
}
