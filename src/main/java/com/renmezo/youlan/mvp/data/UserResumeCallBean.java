/*
 * Holds one int, read and written through its getter and setter, and defaults to 0.
 */
package com.renmezo.youlan.mvp.data;

public class UserResumeCallBean {
    private int mTytpe;

    public int getmTytpe() {
        return mTytpe;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }
}
