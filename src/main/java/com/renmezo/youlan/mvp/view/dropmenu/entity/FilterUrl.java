/*
 * Holds the two double-grid selections in one lazily created instance. instance() uses
 * double-checked locking on the volatile field, so concurrent first calls still create only one
 * object.
 */
package com.renmezo.youlan.mvp.view.dropmenu.entity;

/**
 * The drop-down menu's current choices, one shared instance.
 */
public class FilterUrl {
    private static volatile FilterUrl filterUrl;

    public String doubleGridTop;
    public String doubleGridBottom;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }
}
