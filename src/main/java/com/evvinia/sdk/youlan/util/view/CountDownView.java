/*
 * A clock-style countdown view that shows the time left until an end date as days, hours, minutes
 * and seconds, inflated from a layout into this LinearLayout. A public startCountDown works out
 * the remaining milliseconds, draws them once, then runs an Android CountDownTimer whose ticks
 * update mCount, redraw the fields and pass the remaining time to an optional CountDownListener.
 * On finish the timer is dropped, the display is reset to zeros and the listener is told.
 * stopCountDown cancels without redrawing, and the fields keep the last value shown.
 */
package com.evvinia.sdk.youlan.util.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;

import java.util.Date;

public class CountDownView extends LinearLayout {
    private TextView tv_name;
    private TextView tv_dd;
    private TextView tv_hh;
    private TextView tv_mm;
    private TextView tv_ss;
    private LinearLayout ll_time;
    private LinearLayout ll_day;

    /**
     * The day product is 86,400,000, which still fits in an int; the splits below are done in long
     * because count is a long.
     */
    private final int millisPerDay = 24 * 60 * 60 * 1000;
    private final int millisPerHour = 60 * 60 * 1000;
    private final int millisPerMinute = 60 * 1000;
    private final int millisPerSecond = 1000;

    private CountDownTimer mTimer = null;
    private CountDownListener mCountDownListener = null;
    /**
     * Remaining milliseconds; rewritten by every tick and set to 0 on finish.
     */
    private long mCount = 0;
    private long mInterval = 0;

    public interface CountDownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below can find them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_count_down, this);

        tv_name = (TextView) findViewById(R.id.tv_name);
        ll_day = (LinearLayout) findViewById(R.id.ll_day);
        tv_dd = (TextView) findViewById(R.id.tv_dd);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        tv_hh = (TextView) findViewById(R.id.tv_hh);
        tv_mm = (TextView) findViewById(R.id.tv_mm);
        tv_ss = (TextView) findViewById(R.id.tv_ss);
    }

    /**
     * Counts from now with a one-second tick.
     */
    public boolean startCountDown(Date endTime) {
        return startCountDown(new Date(), endTime, 1000);
    }

    public boolean startCountDown(Date endTime, long interval) {
        return startCountDown(new Date(), endTime, interval);
    }

    public boolean startCountDown(Date beginTime, Date endTime, long interval) {
        boolean start = true;
        // A missing date or a start later than the end returns false and leaves any running timer
        // and the display untouched; equal dates pass and start a zero-length countdown.
        if (beginTime == null || endTime == null || (beginTime.after(endTime))) {
            start = false;
        } else {
            mCount = endTime.getTime() - beginTime.getTime();
            mInterval = interval;
            // Draws the starting value at once rather than waiting for the timer's first callback.
            setDataToView(mCount);
            startCountDown(mCount, interval);
        }
        return start;
    }

    /**
     * A running timer is cancelled and replaced by one with the new length.
     */
    private void startCountDown(long count, long interval) {
        // Cancelling first clears mTimer, so the null check below passes and a fresh timer is
        // built with the new length.
        stopCountDown();
        if (mTimer == null) {
            mTimer = new CountDownTimer(count, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The display and the listener both use the timer's own remaining time.
                    mCount = millisUntilFinished;
                    setDataToView(mCount);
                    if (mCountDownListener != null) {
                        mCountDownListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing mTimer here makes a later stopCountDown a no-op and lets the next
                    // start build a new timer.
                    mTimer.cancel();
                    mTimer = null;
                    // Forcing zero keeps the display from stopping on the last tick's leftover
                    // value.
                    mCount = 0;
                    setDataToView(mCount);

                    if (mCountDownListener != null) {
                        mCountDownListener.onFinish();
                    }
                }
            };
            mTimer.start();
        }
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void setDataToView(long count) {
        if (count <= 0) {
            setDataToViewDefual();
        } else {
            ll_time.setVisibility(View.VISIBLE);
            // Each unit is the remainder after the larger units, divided by its own size; for
            // example 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            long days = count / millisPerDay;
            long hours = (count % millisPerDay) / millisPerHour;
            long minutes = ((count % millisPerDay) % millisPerHour) / millisPerMinute;
            long seconds = (((count % millisPerDay) % millisPerHour) % millisPerMinute) / millisPerSecond;
            // The day group shows only for a full day or more, while hours, minutes and seconds
            // always show, so hours stay below 24 and never carry the days.
            if (days > 0) {//大于一天
                ll_day.setVisibility(View.VISIBLE);
            } else {
                ll_day.setVisibility(View.GONE);
            }
            tv_dd.setText(days + "");
            // Pads single digits to two places, so 5 becomes "05".
            tv_hh.setText(hours < 10 ? "0" + hours : hours + "");
            tv_mm.setText(minutes < 10 ? "0" + minutes : minutes + "");
            tv_ss.setText(seconds < 10 ? "0" + seconds : seconds + "");
        }
    }

    /**
     * Same split as setDataToView, but when at least one day is left only the day count shows, and
     * otherwise only hours, minutes and seconds.
     */
    private void setDataToViewShowDay(long count) {
        if (count <= 0) {
            setDataToViewDefual();
        } else {
            long days = count / millisPerDay;
            long hours = (count % millisPerDay) / millisPerHour;
            long minutes = ((count % millisPerDay) % millisPerHour) / millisPerMinute;
            long seconds = (((count % millisPerDay) % millisPerHour) % millisPerMinute) / millisPerSecond;
            if (days > 0) {//大于一天
                ll_day.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tv_dd.setText(days + "");
            } else {
                ll_day.setVisibility(View.GONE);
                ll_time.setVisibility(View.VISIBLE);
                tv_hh.setText(hours < 10 ? "0" + hours : hours + "");
                tv_mm.setText(minutes < 10 ? "0" + minutes : minutes + "");
                tv_ss.setText(seconds < 10 ? "0" + seconds : seconds + "");
            }

        }
    }

    /**
     * Zero state used for counts of 0 or less: the day group is hidden and every field reads "00".
     */
    private void setDataToViewDefual() {
        ll_day.setVisibility(View.GONE);
        ll_time.setVisibility(VISIBLE);
        tv_dd.setText("00");
        tv_hh.setText("00");
        tv_mm.setText("00");
        tv_ss.setText("00");
    }

    public TextView getTv_name() {
        return tv_name;
    }

    /**
     * setDataToView writes to whatever views these fields hold, so replacing them changes which
     * views a running countdown updates.
     */
    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public TextView getTv_dd() {
        return tv_dd;
    }

    public void setTv_dd(TextView tv_dd) {
        this.tv_dd = tv_dd;
    }

    public LinearLayout getLl_day() {
        return ll_day;
    }

    public void setLl_day(LinearLayout ll_day) {
        this.ll_day = ll_day;
    }

    public LinearLayout getLl_time() {
        return ll_time;
    }

    public void setLl_time(LinearLayout ll_time) {
        this.ll_time = ll_time;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public TextView getTv_hh() {
        return tv_hh;
    }

    public void setTv_hh(TextView tv_hh) {
        this.tv_hh = tv_hh;
    }

    public TextView getTv_mm() {
        return tv_mm;
    }

    public void setTv_mm(TextView tv_mm) {
        this.tv_mm = tv_mm;
    }

    public TextView getTv_ss() {
        return tv_ss;
    }

    public void setTv_ss(TextView tv_ss) {
        this.tv_ss = tv_ss;
    }

    public CountDownListener getmCountDownListener() {
        return mCountDownListener;
    }

    /**
     * The listener is read on each tick and on finish, so it can be set or changed while a
     * countdown runs.
     */
    public void setmCountDownListener(CountDownListener mCountDownListener) {
        this.mCountDownListener = mCountDownListener;
    }
}
