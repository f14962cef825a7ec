/*
 * Holds an index given at construction; this class provides no way to read it back.
 */
package com.renmezo.youlan.mvp.data;

public class SelectView {
    private int index;

    public SelectView(int index) {
        this.index = index;
    }
}
