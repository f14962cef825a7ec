/*
 * Result holder with an int code, which is 0 when unset, and a message string.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmpSaveLeaveBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
