package com.evvinia.sdk.youlan.chart.inteface;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch-listener for the LineChart; does not consume touch events.
 */
public class OnDrawLineChartTouchListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
