/*
 * Holds a work status and an entry flag, both as strings; isEntry is text, not a boolean.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class WorkInfoData implements Serializable {
    private String status;
    private String isEntry;

    public String getStatus() {
        return status;
    }

    public String getIsEntry() {
        return isEntry;
    }
}
