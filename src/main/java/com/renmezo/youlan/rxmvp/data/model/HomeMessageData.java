package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class HomeMessageData implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
