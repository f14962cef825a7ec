package com.evvinia.sdk.youlan.chart.inteface;

import com.evvinia.sdk.youlan.chart.data.DataSet;
import com.evvinia.sdk.youlan.chart.data.Entry;

/**
 * 接口监听更改/添加数据完成。
 */
public interface OnDrawListener {

    /**
     * Called the moment the user finished drawing a particular dataset (by
     * leaving
     * his finger from the view while in draw-mode)
     *
     * @param dataSet
     */
    void onDrawFinished(DataSet dataSet);

    /**
     * Called the moment a new Entry has been added by the user at runtime
     * (only caused by finger-drawing)
     *
     * @param e
     */
    void onEntryAdded(Entry e);

    /**
     * Called the moment an existing Entry has been moved by the user at runtime
     * (only caused by finger-drawing)
     *
     * @param e
     */
    void onEntryMoved(Entry e);

}
