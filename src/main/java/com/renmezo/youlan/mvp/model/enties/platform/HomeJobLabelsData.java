/*
 * Carries one type name string exposed through a single getter.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class HomeJobLabelsData implements Serializable {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
