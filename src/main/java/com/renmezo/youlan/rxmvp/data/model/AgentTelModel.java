/*
 * Read-only response with a success flag, a string payload in data and a message, all left at
 * defaults unless set from outside.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class AgentTelModel implements Serializable {
    private boolean success;
    private String data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
