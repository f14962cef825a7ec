/*
 * Holds a save call's reply as three strings, code, data and msg, with no setters, so a result is
 * read, never built, here.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class SaveResultBean implements Serializable {
    private String code;
    private String data;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
