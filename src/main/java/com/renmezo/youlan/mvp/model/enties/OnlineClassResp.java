/*
 * Holds a list of OnlineClassDataResp in a package-private field, which stays null until set.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.util.List;

public class OnlineClassResp {
    List<OnlineClassDataResp> data;

    public List<OnlineClassDataResp> getData() {
        return data;
    }

    public void setData(List<OnlineClassDataResp> data) {
        this.data = data;
    }
}
