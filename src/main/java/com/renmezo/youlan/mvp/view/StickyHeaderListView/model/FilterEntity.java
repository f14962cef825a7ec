package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class FilterEntity implements Serializable {
    private String value;
    private String key;
    private boolean selected;

    public FilterEntity(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }
}
