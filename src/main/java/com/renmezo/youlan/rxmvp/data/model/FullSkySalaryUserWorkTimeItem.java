/*
 * One work-time record whose id, user, hours, date, money, status and timestamps are read-only
 * strings returned as stored. The isOpend flag is the only field with a setter.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryUserWorkTimeItem implements Serializable {
    /**
     * Starts false and can be changed after loading through setOpend, unlike every other field
     * here.
     */
    private boolean isOpend;
    private String id;
    private String ylUserId;
    private String hour;
    private String recordDate;
    private String money;
    private String status;
    private String updateTime;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public String getHour() {
        return hour;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isOpend() {
        return isOpend;
    }

    public void setOpend(boolean opend) {
        isOpend = opend;
    }
}
