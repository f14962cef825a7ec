/*
 * One entry of a user's record history: clock-up and clock-down times, status, operator, changed
 * value, start and end times and a creation time, all as strings.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserRecordItem implements Serializable {
    /**
     * Times are already text; parsing them needs a date pattern that this class does not define.
     */
    private String clockUpTimeString;
    private String clockDownTimeString;
    private String status;
    private String operator;
    private String changeValue;
    private String startTime;
    private String endTime;
    private String createTime;

    public String getClockUpTimeString() {
        return clockUpTimeString;
    }

    public String getClockDownTimeString() {
        return clockDownTimeString;
    }

    public String getStatus() {
        return status;
    }

    public String getOperator() {
        return operator;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
