/*
 * Serializable wrapper around a list of CompanyActivityData. The list is null until set, and
 * serializing it requires the list and its elements to be serializable too.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CompanyActivityDataList implements Serializable{

    private List<CompanyActivityData> data;

    public List<CompanyActivityData> getData() {
        return data;
    }

    public void setData(List<CompanyActivityData> data) {
        this.data = data;
    }
}
