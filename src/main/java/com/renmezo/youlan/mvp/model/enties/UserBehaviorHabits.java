package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserBehaviorHabits implements Serializable {
    private long updateTime;
    private int amountCount;
    private String branchId;
    private String cityName;
    private String itemType;
    private String jobName;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getAmountCount() {
        return amountCount;
    }

    public void setAmountCount(int amountCount) {
        this.amountCount = amountCount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
