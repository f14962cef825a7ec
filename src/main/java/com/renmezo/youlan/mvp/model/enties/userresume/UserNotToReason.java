/*
 * Holds one selectable reason text with a check flag; both can be changed after creation.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserNotToReason implements Serializable {
    private String mReason;
    private boolean check;

    /**
     * The accessor names keep the field's m prefix, giving getmReason and setmReason.
     */
    public String getmReason() {
        return mReason;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
