package com.evvinia.sdk.youlan.chart.inteface;

import android.view.MotionEvent;

/**
 * 图表手势监听器
 */
public interface OnChartGestureListener {

    /**
     * 当图表被双击时调用
     * 
     * @param me
     */
    public void onChartDoubleTapped(MotionEvent me);

    /**
     * 当图表被单击时调用
     * 
     * @param me
     */
    public boolean onChartSingleTapped(MotionEvent me);

    /**
     * 当图表被长按时调用
     * 
     * @param me
     */
    public void onChartLongPressed(MotionEvent me);

    /**
     * 当图表上发生快速滑动时调用
     * 
     * @param me1
     * @param me2
     * @param velocityX
     * @param velocityY
     */
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

}
