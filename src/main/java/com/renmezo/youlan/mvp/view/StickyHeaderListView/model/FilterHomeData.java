/*
 * Serializable pair of FilterEntity lists, sorts and categorys. Each is read and replaced as a
 * whole, and the setters keep the given list itself rather than a copy.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterHomeData implements Serializable {
    private List<FilterEntity> sorts;
    private List<FilterEntity> categorys;

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<FilterEntity> categorys) {
        this.categorys = categorys;
    }
}
