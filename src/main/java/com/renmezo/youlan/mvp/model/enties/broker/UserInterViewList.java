package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class UserInterViewList implements Serializable {
    private String data;
    private String status;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
