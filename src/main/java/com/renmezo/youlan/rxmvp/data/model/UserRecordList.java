/*
 * Wraps a list of UserRecordItem entries with a code string; unlike most responses here, it has no
 * success flag.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserRecordList implements Serializable {
    private String code;
    private List<UserRecordItem> data;

    public String getCode() {
        return code;
    }

    public List<UserRecordItem> getData() {
        return data;
    }
}
