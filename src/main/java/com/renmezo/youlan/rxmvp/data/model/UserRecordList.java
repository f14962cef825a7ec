package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserRecordList implements Serializable {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
