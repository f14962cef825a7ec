/*
 * One log line with a description, a log date and a value, all strings readable through getters
 * only.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserIntegralLogItem implements Serializable {
    private String description;
    private String logDate;
    private String value;

    public String getDescription() {
        return description;
    }

    public String getLogDate() {
        return logDate;
    }

    public String getValue() {
        return value;
    }
}
