/*
 * Serializable holder of an int, set at construction and changeable later through setmValue;
 * getmValue returns the latest value.
 */
package com.renmezo.youlan.mvp.data;

import java.io.Serializable;

public class SetValue implements Serializable{
    private boolean isSetVale;
    private int mValue;

    public SetValue(int vaule){
        this.mValue=vaule;
    }

    public void setmValue(int mValue){
        this.mValue=mValue;
    }
    public int getmValue() {
        return mValue;
    }
}
