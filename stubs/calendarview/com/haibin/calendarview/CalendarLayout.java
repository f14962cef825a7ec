// Stand-in for the calendar view library's CalendarLayout: holds a CalendarView and folds it to the week of the
// selected day (shrink) or opens it to the whole month (expand).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        expand = true;
        CalendarView view = calendarView();
        if (view != null) {
            view.setWeekMode(false);
        }
    }

    public void shrink() {
        expand = false;
        CalendarView view = calendarView();
        if (view != null) {
            view.setWeekMode(true);
        }
    }

    /** Its CalendarView: inside it, else beside it. */
    private CalendarView calendarView() {
        CalendarView view = find(this);
        if (view == null && getParent() instanceof ViewGroup) {
            view = find((ViewGroup) getParent());
        }
        return view;
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof CalendarLayout) {
                continue;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
