/*
 * Shows a countdown inside a LinearLayout, splitting the remaining milliseconds into a day count
 * and zero-padded hours, minutes and seconds. startCountDown works out the duration from two
 * dates, paints it at once, then replaces any running Android CountDownTimer with a new one. Each
 * tick repaints from the timer's remaining time and forwards it to an optional listener; finishing
 * shows all zeros. mTimer is the single shared timer handle, cleared by stopCountDown and by the
 * finish callback. Only the constructor taking attributes binds the child views.
 */
package com.evvinia.sdk.youlan.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;

import java.util.Date;

/**
 * 功能：倒计时
 */
public class CountDownView extends LinearLayout {

    /**
     * 商品名称
     */
    private TextView tv_name;

    /**
     * 倒计时显示 日
     */
    private LinearLayout ll_day;
    private TextView tv_dd;

    /**
     * 倒计时显示 时分秒
     */
    private LinearLayout ll_time;
    private TextView tv_hh;
    private TextView tv_mm;
    private TextView tv_ss;

    /**
     * These products fit in an int; a day is 86,400,000 ms. Dividing a long count by them promotes
     * the arithmetic to long.
     */
    private final int millisPerDay =  24*60*60*1000;
    private final int millisPerHour =  60*60*1000;
    private final int millisPerMinute =  60*1000;
    private final int millisPerSecond =  1000;

    private CountDownTimer mTimer = null;

    private CountDownListener mCountDownListener = null;

    /**
     * Remaining milliseconds as displayed. Each tick takes the timer's own remaining time.
     */
    private long mCount = 0;
    private long mInterval = 0;

    /**
     * onTick receives the remaining milliseconds. onFinish runs after the display has been set to
     * zero.
     */
    public interface CountDownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.youlan_view_count_down, this);

        tv_name = (TextView)findViewById(R.id.tv_name);

        ll_day = (LinearLayout)findViewById(R.id.ll_day);
        tv_dd = (TextView)findViewById(R.id.tv_dd);

        ll_time = (LinearLayout)findViewById(R.id.ll_time);
        tv_hh = (TextView)findViewById(R.id.tv_hh);
        tv_mm = (TextView)findViewById(R.id.tv_mm);
        tv_ss = (TextView)findViewById(R.id.tv_ss);
    }

    public boolean startCountDown(Date end) {
        return startCountDown(new Date(), end, 1000);
    }

    public boolean startCountDown(Date end, long interval) {
        return startCountDown(new Date(), end, interval);
    }

    public boolean startCountDown(Date start , Date end, long interval) {
        boolean ret = false;
        // Returns false and leaves the display and timer untouched when either date is null or
        // start is after end. Equal dates pass and give a count of 0.
        if(start == null || end == null || start.after(end)) {
            return ret;
        }

        // For example, start 10:00:00 and end 11:30:05 give 5,405,000 ms.
        mCount = end.getTime() - start.getTime();
        mInterval = interval;

        // Painting here shows the full duration before the timer's first tick.
        setDataToView(mCount);

        // A timer that is already running is cancelled and replaced by one with the new duration.
        startCountDown(mCount, interval);

        ret = true;

        return ret;
    }

    private void startCountDown(long count, long interval) {
        // stopCountDown always leaves mTimer null, so the check below passes and each call builds
        // a fresh timer.
        stopCountDown();
        if(mTimer == null) {
            mTimer = new CountDownTimer(count, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The display and the listener both use the timer's own millisUntilFinished.
                    mCount = millisUntilFinished;
                    setDataToView(mCount);

                    if(mCountDownListener != null) {
                        mCountDownListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing mTimer here means a later stopCountDown has nothing to cancel. A
                    // count of 0 makes setDataToView draw the zero state.
                    mTimer.cancel();
                    mTimer = null;
                    mCount = 0;
                    setDataToView(mCount);

                    if(mCountDownListener != null) {
                        mCountDownListener.onFinish();
                    }
                }
            };

            mTimer.start();
        }
    }

    public void stopCountDown() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void setDataToView(long count) {
        // Zero or negative counts, including the one from the finish callback, go to the all-zero
        // display.
        if(count <= 0) {
            setDataToViewDefual();
        }else {
            ll_time.setVisibility(VISIBLE);

            // For 90,061,000 ms: 1 day; the remainder 3,661,000 gives 1 hour; 61,000 gives 1
            // minute; 1,000 gives 1 second. This shows day 1 and 01:01:01. Sub-second remainders
            // are dropped, so 1,999 ms shows 00:00:01.
            long dd = (count)/millisPerDay;
            long hh = (count%millisPerDay)/millisPerHour;
            long mm = (count%millisPerDay%millisPerHour)/millisPerMinute;
            long ss = (count%millisPerDay%millisPerHour%millisPerMinute)/millisPerSecond;

            // The day row appears only when at least one full day remains; hours then stay below
            // 24.
            if(dd > 0) {
                ll_day.setVisibility(VISIBLE);
            }else {
                ll_day.setVisibility(GONE);
            }
            tv_dd.setText(""+dd);


            tv_hh.setText(hh < 10 ? "0"+hh : ""+hh);
            tv_mm.setText(mm < 10 ? "0"+mm : ""+mm);
            tv_ss.setText(ss < 10 ? "0"+ss : ""+ss);
        }

    }

    /**
     * Alternative layout showing the day count alone when at least a day remains, otherwise the
     * time alone. In the day branch, the hour, minute and second texts keep their earlier values.
     */
    private void setDataToViewShowDay(long count) {
        if (count <= 0) {
            setDataToViewDefual();
        } else {
            long dd = (count) / millisPerDay;
            long hh = (count % millisPerDay) / millisPerHour;
            long mm = (count % millisPerDay % millisPerHour) / millisPerMinute;
            long ss = (count % millisPerDay % millisPerHour % millisPerMinute) / millisPerSecond;

            if (dd > 0) {
                ll_day.setVisibility(VISIBLE);
                ll_time.setVisibility(GONE);

                tv_dd.setText("" + dd);
            } else {
                ll_day.setVisibility(GONE);
                ll_time.setVisibility(VISIBLE);

                tv_hh.setText(hh < 10 ? "0" + hh : "" + hh);
                tv_mm.setText(mm < 10 ? "0" + mm : "" + mm);
                tv_ss.setText(ss < 10 ? "0" + ss : "" + ss);
            }
        }
    }

    /**
     * Zero state: the day row is hidden and all four fields read "00". This includes the day
     * field, which the normal path writes unpadded.
     */
    private void setDataToViewDefual() {
        ll_day.setVisibility(GONE);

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
     * The setters only reassign the field. Later updates go to the new view, which this code does
     * not add to the layout.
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
     * The listener may be null or changed while counting, because each callback reads and checks
     * the field at that moment.
     */
    public void setmCountDownListener(CountDownListener mCountDownListener) {
        this.mCountDownListener = mCountDownListener;
    }




}
