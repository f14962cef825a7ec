/*
 * Pairs a tag string with a message string, both read through getters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class MsgScrollNotice implements Serializable {
    private String tag;
    private String msg;

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
