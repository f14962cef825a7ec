/*
 * Single callback that reports the picked moment as a Date, plus a view argument.
 */
package com.renmezo.youlan.util.pickview;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器的确定回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
