/*
 * Pairs a type string with a nested SelectedFilterEntityBean that carries only a key. Both classes
 * are Serializable and expose only getters, so nothing in them assigns the fields.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class FilterTwoEntity implements Serializable {
    private String type;
    private SelectedFilterEntityBean selectedFilterEntity;

    public String getType() {
        return type;
    }

    public SelectedFilterEntityBean getSelectedFilterEntity() {
        return selectedFilterEntity;
    }

    public static class SelectedFilterEntityBean implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
