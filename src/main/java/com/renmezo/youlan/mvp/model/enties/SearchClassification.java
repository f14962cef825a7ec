/*
 * Holds a single name string, exposed through getName only.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SearchClassification implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
