/*
 * Holds a single string in data, with no success flag or message.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserSignInfoModel implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
