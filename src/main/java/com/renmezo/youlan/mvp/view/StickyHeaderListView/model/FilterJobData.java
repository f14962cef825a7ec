/*
 * Serializable holder for two FilterEntity option lists, scales and types, exposed only through
 * getters. Nothing in the class assigns them.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterJobData implements Serializable {
    private List<FilterEntity> scales;
    private List<FilterEntity> types;

    public List<FilterEntity> getScales() {
        return scales;
    }

    public List<FilterEntity> getTypes() {
        return types;
    }
}
