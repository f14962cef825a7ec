/*
 * Three distinct int constants for location progress, compared by value. The class holds no state.
 */
package com.renmezo.youlan.mvp.model.enties;

public class LocateState {
    /**
     * 正在定位
     */
    public static final int LOCATING = 111;
    /**
     * 定位失败
     */
    public static final int FAILED = 666;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
}
