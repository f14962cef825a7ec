package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class WelfareExchangeUrlData implements Serializable {
    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
