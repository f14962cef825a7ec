package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class VaultCashDetailModel implements Serializable {
    private String data;
    private boolean success;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
