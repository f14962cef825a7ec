/*
 * Result of saving bank details: a success flag and a text result named msg rather than message.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class SaveBankInfoResult implements Serializable {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
