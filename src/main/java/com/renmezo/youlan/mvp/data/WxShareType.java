/*
 * Immutable holder of one int index, set only in the constructor.
 */
package com.renmezo.youlan.mvp.data;

public class WxShareType {
    private int index;

    public WxShareType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
