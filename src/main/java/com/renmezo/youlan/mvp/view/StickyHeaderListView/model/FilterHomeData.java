package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterHomeData implements Serializable {
    private String sorts;
    private List<String> categorys;

    public String getSorts() {
        return sorts;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    public List<String> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<String> categorys) {
        this.categorys = categorys;
    }
}
