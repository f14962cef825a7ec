package com.evvinia.sdk.youlan.chart.utils;

import com.evvinia.sdk.youlan.chart.data.LineData;
import com.evvinia.sdk.youlan.chart.data.LineDataSet;

/**
 *FillFormatter决定折线图填充区域的起始线位置。
 */
public interface FillFormatter {

    /**
    *返回给定数据集的填充线位置
    */
    public float getFillLinePosition(LineDataSet dataSet, LineData data, float chartMaxY, float chartMinY);
}
