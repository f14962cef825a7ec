/*
 * Holds a list of boxed Long values. Unboxing a null element into a long throws
 * NullPointerException.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CurrentTimeList implements Serializable {
    private List<Long> data;

    public List<Long> getData() {
        return data;
    }
}
