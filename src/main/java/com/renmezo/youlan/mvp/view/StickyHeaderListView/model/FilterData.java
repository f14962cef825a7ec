/*
 * Carries the data FilterView uses. category lists the cities for the city panel, sorts holds the
 * sort options, and categorys maps keys to option lists. FilterView reads the "1" and "2" entries
 * of that map into the upper and lower grids of the filter panel. The setters store the given
 * objects as they are.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import com.renmezo.youlan.mvp.model.enties.FindCityByBranchIdItem;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FilterData implements Serializable {
    private List<FindCityByBranchIdItem> category;
    private List<FilterEntity> sorts;
    private Map<String, List<FilterEntity>> categorys;

    public List<FindCityByBranchIdItem> getCategory() {
        return category;
    }

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public Map<String, List<FilterEntity>> getCategorys() {
        return categorys;
    }

    public void setCategory(List<FindCityByBranchIdItem> category) {
        this.category = category;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public void setCategorys(Map<String, List<FilterEntity>> categorys) {
        this.categorys = categorys;
    }
}
