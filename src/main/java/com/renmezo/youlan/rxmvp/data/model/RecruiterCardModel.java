package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class RecruiterCardModel implements Serializable {
    private boolean success;
    private String data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
