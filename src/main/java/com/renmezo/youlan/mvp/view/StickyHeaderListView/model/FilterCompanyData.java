/*
 * Serializable holder for one list of sort options as FilterEntity items, read and replaced as a
 * whole through its getter and setter.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterCompanyData implements Serializable {
    private List<FilterEntity> sorts;

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }
}
