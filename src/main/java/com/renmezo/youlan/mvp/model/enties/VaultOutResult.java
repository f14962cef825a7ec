/*
 * Outcome holding a success flag, a string code and a msg, each exposed by a getter.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class VaultOutResult implements Serializable {
    private boolean success;
    private String code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
