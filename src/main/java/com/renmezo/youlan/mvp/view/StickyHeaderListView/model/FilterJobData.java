package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class FilterJobData implements Serializable {
    private String scales;
    private String types;

    public String getScales() {
        return scales;
    }

    public String getTypes() {
        return types;
    }
}
