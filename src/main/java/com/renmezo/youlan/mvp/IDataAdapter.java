/*
 * Contract for an adapter that exposes its current data, reports whether it is empty and receives
 * newly loaded data.
 */
package com.renmezo.youlan.mvp;

/**
 * 负责管理数据与视图的适配器
 *
 */
public interface IDataAdapter<DATA> {
    DATA getData();

    boolean isEmpty();

    void notifyDataChanged(DATA data, boolean isRefresh);
}
