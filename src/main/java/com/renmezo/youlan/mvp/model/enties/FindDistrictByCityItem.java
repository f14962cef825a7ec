/*
 * Carries a single division number string, exposed only through its getter.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class FindDistrictByCityItem implements Serializable {
    private String divisionsNo;

    public String getDivisionsNo() {
        return divisionsNo;
    }
}
