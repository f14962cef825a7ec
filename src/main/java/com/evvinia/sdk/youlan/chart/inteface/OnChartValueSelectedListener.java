package com.evvinia.sdk.youlan.chart.inteface;

import com.evvinia.sdk.youlan.chart.data.Entry;

/**
 *图表值被选择时的监听器
 */
public interface OnChartValueSelectedListener {

    /**
     *当一个值被选择时所调用的方法-即突出显示
     */
    public void onValueSelected(Entry e, int dataSetIndex);


    /**
     * 当没有选择任何值时回调，例如
         当用户点击图表上的空白区域
     */
    public void onNothingSelected();
}
