package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class BorkerJobsList implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
