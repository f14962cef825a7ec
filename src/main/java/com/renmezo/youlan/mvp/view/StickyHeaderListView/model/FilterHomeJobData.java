/*
 * Serializable holder for four filter option lists (sorts, address, features and mores), each a
 * list of FilterEntity with a plain getter and setter.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;
import java.util.List;

public class FilterHomeJobData  implements Serializable{


    /**
     * All four lists stay null until their setter runs, so a getter's result must be checked
     * before iterating.
     */
    private List<FilterEntity> sorts;
    private List<FilterEntity> address;
    private List<FilterEntity> features;
    private List<FilterEntity> mores;

    public List<FilterEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getAddress() {
        return address;
    }

    public void setAddress(List<FilterEntity> address) {
        this.address = address;
    }

    public List<FilterEntity> getFeatures() {
        return features;
    }

    public void setFeatures(List<FilterEntity> features) {
        this.features = features;
    }

    public List<FilterEntity> getMores() {
        return mores;
    }

    public void setMores(List<FilterEntity> mores) {
        this.mores = mores;
    }
}
