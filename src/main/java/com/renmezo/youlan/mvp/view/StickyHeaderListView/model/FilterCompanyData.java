package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterCompanyData implements Serializable {
    private List<String> sorts;

    public List<String> getSorts() {
        return sorts;
    }

    public void setSorts(List<String> sorts) {
        this.sorts = sorts;
    }
}
