/*
 * Wraps a private list of CitySelect entries. The getter returns that list itself, which may be
 * null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CityListSelect implements Serializable{
    private List<CitySelect> data;

    public List<CitySelect> getData() {
        return data;
    }

    public void setData(List<CitySelect> data) {
        this.data = data;
    }
}
