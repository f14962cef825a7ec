package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class TravelingEntity implements Serializable {
    private boolean noData;
    private int height;
    private String type;
    private String from;

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }
}
