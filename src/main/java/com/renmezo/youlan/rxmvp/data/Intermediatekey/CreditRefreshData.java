package com.renmezo.youlan.rxmvp.data.Intermediatekey;

import java.io.Serializable;

public class CreditRefreshData implements Serializable {
    private String value;
    private String url;

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
