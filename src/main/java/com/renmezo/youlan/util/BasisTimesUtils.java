/*
 * Shows a date picker whose callers use months 1 to 12, while the platform dialog uses 0 to 11.
 * The start month is lowered by one on the way in, and the chosen month is raised by one on the
 * way out. Confirm and cancel both go to an optional listener. The returned dialog can hide its
 * day column so only the year and month are picked.
 */
package com.renmezo.youlan.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 日期选择弹框（月份 1-12）
 */
public class BasisTimesUtils {

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    /**
     * 弹出日期选择框
     *
     * @param isDialogTheme 是否用弹框样式（否则用日历样式）
     */
    public static MyDatePickerDialog showDatePickerDialog(Context context, boolean isDialogTheme, String title,
                                                          int year, int month, int day,
                                                          final OnDatePickerListener listener) {
        // A theme of 0 lets the dialog use the context's default dialog theme.
        int theme = isDialogTheme ? android.R.style.Theme_Holo_Light_Dialog : 0;
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onConfirm(y, m + 1, d);
                }
            }
        }, year, month - 1, day);
        // Closing the dialog without confirming is reported as onCancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }

    public static class MyDatePickerDialog extends DatePickerDialog {

        MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
            super(context, theme, listener, year, month, day);
        }

        /**
         * 不显示“日”，只选年月
         */
        public MyDatePickerDialog setDayGone() {
            // Looks up the platform's internal 'day' id at run time. If this picker has no such
            // view, nothing is hidden and the day stays visible.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayView = getDatePicker().findViewById(dayId);
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
            return this;
        }
    }
}
