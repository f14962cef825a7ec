package com.evvinia.sdk.youlan.chart.inteface;

import android.graphics.RectF;
import android.view.View;

/**
 * 图表界面
 */
public interface ChartInterface {

    /**
     * @return x的增量
     */
    float getDeltaX();

    /**
     * @return y的增量
     */
    float getDeltaY();

    /**
     * 返回y轴的最小值
     * 
     * @return
     */
    float getYChartMin();

    /**
     * 返回y轴的最大值
     * 
     * @return
     */
    float getYChartMax();

    /**
     * @return 底部的偏移
     */
    float getOffsetBottom();

    /**
     * 返回左边的偏移
     * 
     * @return
     */
    float getOffsetLeft();

    /**
     * 返回右边的偏移
     * 
     * @return
     */
    float getOffsetRight();

    /**
     * 返回上面的偏移
     * 
     * @return
     */
    float getOffsetTop();

    /**
     * @return 图表视图
     */
    View getChartView();

    /**
     * @return 内容区域
     */
    RectF getContentRect();

    /**
     * 返回这个视图被分配的宽度
     * 
     * @return
     */
    int getWidth();

    /**
     * 返回这个视图被分配的高度
     * 
     * @return
     */
    int getHeight();

}
