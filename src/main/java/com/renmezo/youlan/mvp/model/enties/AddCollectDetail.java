/*
 * Serializable holder of one private msg string, readable only through getMsg.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AddCollectDetail implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
