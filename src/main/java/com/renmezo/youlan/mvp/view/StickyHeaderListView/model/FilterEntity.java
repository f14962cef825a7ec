package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class FilterEntity implements Serializable {
    private String value;
    private String key;
    private boolean selected;

    /**
     * key is the label shown and compared ("不限", "综合排序"), value the code sent with a request.
     */
    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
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
