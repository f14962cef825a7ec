/*
 * Pairs a string code with a nested LanBeiSalaryUrl record; getData may return null.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class LanBeiUrlData implements Serializable {
    private String code;
    private LanBeiSalaryUrl data;

    public String getCode() {
        return code;
    }

    public LanBeiSalaryUrl getData() {
        return data;
    }
}
