package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserAuthData implements Serializable {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
