/*
 * Pairs a BGAViewHolderHelper with its item's position so both can be passed around as one object.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * Description:<包装一下BGAViewHolderHelper,附带item位置> <br>
 */

public class BGAhelperWrapper {
    private BGAViewHolderHelper mHelper;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;


    public BGAViewHolderHelper getHelper() {
        return mHelper;
    }

    public void setHelper(BGAViewHolderHelper helper) {
        mHelper = helper;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
