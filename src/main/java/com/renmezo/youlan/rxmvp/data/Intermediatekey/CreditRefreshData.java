/*
 * Serializable pair of an int value and a URL, both set in the constructor with no setters, so it
 * is fixed after creation.
 */
package com.renmezo.youlan.rxmvp.data.Intermediatekey;

import java.io.Serializable;

public class CreditRefreshData implements Serializable {
    private int value;
    private String url;

    public CreditRefreshData(int value, String url) {
        this.value = value;
        this.url = url;
    }

    public int getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
